/*
 * Runs one timed guessing round in landscape: a five-second countdown, then play until the clock
 * reaches 65 seconds, during which a strong tilt on the accelerometer's z axis counts a hit or a
 * pass and shows the next card drawn from the Diccionario singleton. updateTimerThread reposts
 * itself on customHandler to drive the clock, and it shares inCountDown, stopDownLogic,
 * updatedTime and downTime with the sensor callbacks, which together allow at most one answer
 * every two seconds. onResume registers the sensor and restarts the timer, onPause removes both,
 * and gameOver hands the totals off to Score.
 */
package com.zenbelia.familyguess;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

@SuppressLint("NewApi") public class PlayMode extends Activity implements SensorEventListener {
	final String tag="IBMEyes";
	private Sensor smRot;
	private  float timestamp;
	private static final float NS2S = 1.0f / 1000000000.0f;
	private MediaPlayer mpCorrect,mpWrong,mpClock,mpEnd;
	private Context context;
	boolean interrupt;
	/**
	 * inCountDown blocks tilt handling while the countdown shows; stopDownLogic, once set by an
	 * answer, blocks further answers until the timer clears it; pause, once true, makes every
	 * later timer tick do nothing.
	 */
	private boolean startDownTime,pause,stopDownLogic,inCountDown;
	
	SensorManager sm=null;
	TextView xViewA=null;
	TextView yViewA=null;
	TextView zViewA=null;
	TextView xViewO=null;
	TextView yViewO=null;
	TextView zViewO=null;
	
	private long startTime = 0L;

	private Handler customHandler = new Handler();

	long timeInMilliseconds = 0L;
	/**
	 * updatedTime is timeSwapBuff plus the milliseconds since startTime, and it is the round clock
	 * that downTime is compared against.
	 */
	long timeSwapBuff = 0L;
	long updatedTime = 0L;
	private TextView timerValue,timerCountDown;
	private TextView title,desc;
	/**
	 * Value of updatedTime at the most recent hit or pass, used by the timer to end the two-second
	 * answer lockout.
	 */
	long downTime=0L;
	private final float[] deltaRotationVector = new float[4];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_mode);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		sm = (SensorManager)getSystemService(SENSOR_SERVICE);
		// The accelerometer is the sensor used, and onSensorChanged reads only its z value.
		smRot = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mpCorrect = MediaPlayer.create(this, R.raw.correct);
		mpWrong = MediaPlayer.create(this, R.raw.wrong);
		mpEnd = MediaPlayer.create(this, R.raw.end);
		mpClock = MediaPlayer.create(this, R.raw.clock);
		
		xViewA = (TextView)findViewById(R.id.xbox);
		yViewA = (TextView)findViewById(R.id.ybox);
		zViewA = (TextView)findViewById(R.id.zbox);
		xViewO = (TextView)findViewById(R.id.xboxo);
		yViewO = (TextView)findViewById(R.id.yboxo);
		zViewO = (TextView)findViewById(R.id.zboxo);

		context=this;
		interrupt=false;
		pause=false;
		stopDownLogic=false;
		startDownTime=true;
		inCountDown=true;
		// The shared hit and pass counters are reset so Score shows only this round's totals, and
		// an advert is loaded here so the quit dialog can call showAdvert.
		Diccionario diccionario=Diccionario.getInstance();
		diccionario.setAdvertEnable(false);
		diccionario.loadAdvert(this);
		diccionario.setPuntajeActual(0);
		diccionario.setPasses(0);
		
		
		timerValue = (TextView)findViewById(R.id.timerValue);
		timerCountDown = (TextView)findViewById(R.id.timerCountDown);
		// startTime is not reset in onResume, so time spent paused still counts toward the round.
		startTime = SystemClock.uptimeMillis();
		customHandler.postDelayed(updateTimerThread, 0);
		
		title = (TextView)findViewById(R.id.GuessTittle);
		desc = (TextView)findViewById(R.id.GuessDesc);
		
		View mRootView = findViewById(R.id.asdf);
		// Color.parseColor throws IllegalArgumentException if a stored color string is not in a
		// recognised format.
		mRootView.setBackgroundColor(Color.parseColor(diccionario.getActualColor()));
		timerValue.setTextColor(Color.parseColor(diccionario.getActualTimeColor()));		
		timerCountDown.setTextColor(Color.parseColor(diccionario.getActualTimeColor()));		
		
		// The first card is set now but stays hidden until the countdown ends.
		Nodo actual=diccionario.getRandom();
		title.setText(actual.getSigla());
		resizeTittle(actual);
		desc.setText(actual.getDesc());
	}

	private synchronized void stopThread(Runnable theThread)
	{
	}
	
	/**
	 * Plays the end sound, opens Score and finishes this activity, so the finished round is not
	 * left on the back stack.
	 */
	public void gameOver()
	{
		mpEnd.start();
		Intent myIntent = new Intent(this.getApplicationContext(),Score.class);
        context.startActivity(myIntent); 
        finish();
	}
	
	private Runnable updateTimerThread = new Runnable() 
	{
		// Each tick reposts itself with zero delay, so it runs again as soon as the main looper is
		// free, and the display and the two-second lockout are updated continuously rather than
		// once per second.
		public void run() 
		{
			if( !pause ) {
				timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
	
				updatedTime = timeSwapBuff + timeInMilliseconds;
				
				// Example: updatedTime 12,400 ms gives secs 12, and the display shows 07, the
				// seconds of play after the five-second countdown.
				int secs = (int) (updatedTime / 1000);
				timerValue.setText("" + String.format("%02d", secs-5));
	
				customHandler.postDelayed(this, 0);
				xViewA.setText("");
				yViewA.setText("");
				zViewA.setText("");
				xViewO.setText("");
				yViewO.setText("");
				zViewO.setText("");	
				
				// the first five seconds are a countdown before the round starts
				if(secs<=5)
				{
					// This runs on every countdown tick; calling start on a MediaPlayer that is
					// already playing leaves it playing.
					mpClock.start();
					inCountDown=true;
					// At secs 2 this shows 3, and at secs 5 it shows 0.
					timerCountDown.setText(""+String.format("%01d", (5-secs)));
					timerValue.setText("");
					title.setVisibility(View.INVISIBLE);
					desc.setVisibility(View.INVISIBLE);
				}
				else
				{
					timerCountDown.setText("");
					inCountDown=false;
					title.setVisibility(View.VISIBLE);
					desc.setVisibility(View.VISIBLE);
				}
				// re-enable tilt detection two seconds after the last answer
				if(stopDownLogic)
				{
					// Example: an answer at updatedTime 20,000 sets downTime to 20,000, and tilts
					// are ignored until a tick at or after 22,000 clears the flag.
					if(updatedTime-downTime>=2000)
						stopDownLogic=false;
				}	
				if(secs>=65){
					// pause is set before gameOver, so the tick already posted above returns
					// without doing anything and gameOver runs once.
					pause=true;
					gameOver();
				}
			}
		}
	};	
	
	/**
	 * Counts a hit and draws the next card with the same steps as a downward tilt, including
	 * starting the two-second lockout.
	 */
	public void testbtn()
	{
		mpCorrect.start();
		stopDownLogic=true;
		downTime=updatedTime;
		
		Diccionario diccionario=Diccionario.getInstance();
		diccionario.setPuntajeActual(diccionario.getPuntajeActual()+1);
		Nodo actual=diccionario.getRandom();
		title.setText(actual.getSigla());
		resizeTittle( actual);
		desc.setText(actual.getDesc());
	}

	
	/**
	 * The title is reset to size 50, then each loop pass lowers the same Paint's size by 2 and
	 * measures the text again until it fits; for example, on a display 1280 pixels wide the text
	 * must measure at most 1240 pixels.
	 */
	public void resizeTittle(Nodo n)
	{
		Display display = getWindowManager().getDefaultDisplay();
	    Point size = new Point();
	    display.getSize(size);
	    int width = size.x;
		title.setTextSize(50);
		Rect bounds = new Rect();
	    Paint textPaint = title.getPaint();
	    textPaint.getTextBounds(n.getSigla(), 0, n.getSigla().length(), bounds);
	    int textWidth = bounds.width();
	    while(textWidth > width-40)      // max width with right margin
	    {
	       Paint oldTextPaint = textPaint;
	       bounds = new Rect();
	       textPaint = title.getPaint();
	       textPaint.setTextSize(oldTextPaint.getTextSize()-2);
	       textPaint.getTextBounds(n.getSigla(), 0, n.getSigla().length(), bounds);
	       textWidth = bounds.width();
	   }
	}
	
	/**
	 * Only logs; SensorEventListener calls the overload that takes a Sensor, further down.
	 */
	public void onAccuracyChanged (int sensor, int accuracy) 
	{
	    Log.d(tag, "onAccuracyChanged: " + sensor + ", accuracy: " + accuracy);
	}
	
	@Override
	public void onSensorChanged(SensorEvent event) {
		// values[2] is acceleration along the z axis in m/s², about -9.8 with the screen facing
		// down and +9.8 with it facing up. A reading between -10 and -8 counts a hit, one between
		// 8 and 10 counts a pass, and anything else, such as the device held upright or a reading
		// at or beyond ±10, does nothing.
		if(!inCountDown)
		{
			if(event.values[2]>-10&&event.values[2]<-8)
			{
				// The flag stays set until the timer clears it two seconds later, so holding the
				// tilt scores only once.
				if(!stopDownLogic)
				{
					stopDownLogic=true;
					downTime=updatedTime;
					Diccionario diccionario=Diccionario.getInstance();
					diccionario.setPuntajeActual(diccionario.getPuntajeActual()+1);
					Nodo actual=diccionario.getRandom();
					title.setText(actual.getSigla());
					resizeTittle(actual);
					desc.setText(actual.getDesc());
					mpCorrect.start();
				}
			}
			else if(event.values[2]>8&&event.values[2]<10)
			{
				if(!stopDownLogic)
				{
					stopDownLogic=true;
					downTime=updatedTime;
					Diccionario diccionario=Diccionario.getInstance();
					diccionario.setPasses(diccionario.getPasses()+1);
					Nodo actual=diccionario.getRandom();
					title.setText(actual.getSigla());
					resizeTittle(actual);
					desc.setText(actual.getDesc());
					mpWrong.start();
				}
			}
		}
	}
	
	/**
	 * Angle-based form of the same hit and pass logic: with values[2] between 0 and 45, values[1]
	 * near ±180 counts a hit and values[1] within 20 of zero counts a pass, with exact zero
	 * excluded; no sound is played.
	 */
	public void onOrientationChanged(SensorEvent event) {
		if(!inCountDown)
		{
			if(event.values[2]>0&&event.values[2]<45)
			{
				if((event.values[1]>-180&&event.values[1]<-160)||(event.values[1]<180&&event.values[1]>160))
				{
					if(!stopDownLogic)
					{
						stopDownLogic=true;
						downTime=updatedTime;
						Diccionario diccionario=Diccionario.getInstance();
						diccionario.setPuntajeActual(diccionario.getPuntajeActual()+1);
						Nodo actual=diccionario.getRandom();
						title.setText(actual.getSigla());
						resizeTittle(actual);
						desc.setText(actual.getDesc());
					}
				}
				else if((event.values[1]>-20&&event.values[1]<0)||(event.values[1]<20&&event.values[1]>0))
				{
					if(!stopDownLogic)
					{
						stopDownLogic=true;
						downTime=updatedTime;
						Diccionario diccionario=Diccionario.getInstance();
						diccionario.setPasses(diccionario.getPasses()+1);
						Nodo actual=diccionario.getRandom();
						title.setText(actual.getSigla());
						resizeTittle(actual);
						desc.setText(actual.getDesc());
					}
				}
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This registration pairs with the unregister in onPause.
		sm.registerListener(this, smRot, SensorManager.SENSOR_DELAY_GAME);
		// The timer that onPause stops starts again; removing first keeps onCreate's post from
		// running twice.
		customHandler.removeCallbacks(updateTimerThread);
		customHandler.postDelayed(updateTimerThread, 0);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {

		// Removing the callback stops the self-reposting timer while the activity is hidden;
		// without this the loop would keep running and could reach gameOver in the background.
		customHandler.removeCallbacks(updateTimerThread);
		sm.unregisterListener(this);
		super.onPause();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onBackPressed() {
	    // Asks before leaving. Si shows the advert and finishes without going to Score, while No
	    // only closes the dialog and the round keeps running.
	    new AlertDialog.Builder(this)
	        .setIcon(android.R.drawable.ic_dialog_alert)
	        .setTitle(getString(R.string.exitTittle))
	        .setMessage(getString(R.string.exitMessage))
	        .setPositiveButton("Si", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	Diccionario diccionario=Diccionario.getInstance();
	            	diccionario.showAdvert();
	            	finish();
	            }
	    
	        })
	        .setNegativeButton("No", null)
	        .show();
	}

}
