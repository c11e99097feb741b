/*
 * Shows the chosen category's title and three example entries in the current colors, and loads the
 * interstitial through Diccionario. After five seconds on screen it asks Diccionario to show the
 * ad, once. The Play button rebuilds the play lists by title, opens PlayMode and finishes this
 * screen. A Runnable reposts itself on the main-thread handler until the ad is shown, and onPause
 * removes it.
 */
package com.zenbelia.familyguess;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("NewApi")
public class Info extends Activity {
	
	private long startTime = 0L;
	private Context context;
	/**
	 * Created on the main thread with this object, so the posted runnables run on the UI thread.
	 */
	private Handler customHandler = new Handler();
	long timeInMilliseconds = 0L;
	long timeSwapBuff = 0L;
	long updatedTime = 0L;
	long downTime = 0L;
	private InterstitialAd interstitial;
	/**
	 * Once true, the timer runnable stops reposting itself.
	 */
	private boolean advertShown;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		context = this;
		Diccionario diccionario = Diccionario.getInstance();
		diccionario.loadAdvert(this);
		
		View view = findViewById(R.id.asdfInfo);
		TextView tittle = (TextView) findViewById(R.id.CatTittleWhite);
		TextView desc = (TextView) findViewById(R.id.tittleInfo);
		TextView ex1 = (TextView) findViewById(R.id.example1);
		TextView ex2 = (TextView) findViewById(R.id.example2);
		TextView ex3 = (TextView) findViewById(R.id.example3);
		Button btnPlay = (Button) findViewById(R.id.buttonPlay);
		advertShown = false;
		
		// parseColor needs valid color strings, so actualColor and actualTimeColor must be set
		// before this screen opens.
		view.setBackgroundColor(Color.parseColor(diccionario.getActualColor()));
		desc.setTextColor(Color.parseColor(diccionario.getActualTimeColor()));

		ex1.setTextColor(Color.parseColor(diccionario.getActualTimeColor()));
		ex2.setTextColor(Color.parseColor(diccionario.getActualTimeColor()));
		ex3.setTextColor(Color.parseColor(diccionario.getActualTimeColor()));
		btnPlay.setBackgroundColor(Color.parseColor(diccionario.getActualTimeColor()));

		tittle.setText(diccionario.getListTittle());

		// Examples come from getEx, so they do not use up entries but may repeat each other.
		ex1.setText(diccionario.getEx());
		ex2.setText(diccionario.getEx());
		ex3.setText(diccionario.getEx());
		
		btnPlay.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Diccionario dic = Diccionario.getInstance();
				// Rebuilding both lists by title starts play from a full copy, whatever earlier
				// draws left behind.
				dic.setActualListByName(dic.getListTittle());
				Intent intent = new Intent(getApplicationContext(), PlayMode.class);
				context.startActivity(intent);			
				// Finishing means the back button in PlayMode skips this screen.
				finish();
			}			
		});
		startTime = SystemClock.uptimeMillis();
		customHandler.postDelayed(updateTimerThread, 0);
	}
	
	/**
	 * Builds its own interstitial, with the emulator marked as a test device, and shows it from
	 * onAdLoaded as soon as loading finishes.
	 */
	public void showAdvert(){
			interstitial = new InterstitialAd(this);
	        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .build();
	        interstitial.loadAd(adRequest);
	        AdListener adListener = new AdListener() {
				@Override
				public void onAdLoaded(){
						interstitial.show();
	            }
	        };
	        interstitial.setAdListener(adListener);
	}
	
	private Runnable updateTimerThread = new Runnable() {

		public void run() {
			if(!advertShown){
				// Example: startTime 10000 and uptime 15020 give 5020 ms, which reaches 5000, so
				// the ad is requested and advertShown stops the loop.
				timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
				updatedTime = timeSwapBuff + timeInMilliseconds;
				// Reposting with zero delay runs the check again on the next message-loop pass.
				customHandler.postDelayed(this, 0);
				if(updatedTime >= 5000){
					startTime += updatedTime;
					Diccionario dic = Diccionario.getInstance();
					dic.showAdvert();
					advertShown = true;
				}
			}
		}

	};
	
	@Override
	protected void onPause()
	{
	    // Stops the timer while the screen is paused; nothing here posts it again on resume.
	    customHandler.removeCallbacks(updateTimerThread);
	    super.onPause();

	}


}
