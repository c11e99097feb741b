/*
 * Shows, in portrait, the results of the round just played, reading the hit and pass counts that
 * PlayMode left in the Diccionario singleton and the background color stored there, and turns them
 * into a point total.
 */
package com.zenbelia.familyguess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Score extends Activity {
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		context=this;
		
		Diccionario diccionario=Diccionario.getInstance();
		
		View mRootView = findViewById(R.id.asdfScore);
		mRootView.setBackgroundColor(Color.parseColor(diccionario.getActualColor()));
		
		TextView success=(TextView)findViewById(R.id.cantSuccess);
		TextView passess=(TextView)findViewById(R.id.cantFails);
		TextView totalPonints=(TextView)findViewById(R.id.totalpoints);
		
		success.setText(String.valueOf(diccionario.getPuntajeActual()));
		passess.setText(String.valueOf(diccionario.getPasses()));
		// Each hit is worth 1000 and each pass costs 300, so 7 hits and 4 passes give 7000 - 1200
		// = 5800; enough passes make the total negative.
		int score=(diccionario.getPuntajeActual()*1000)-(diccionario.getPasses()*300);
		totalPonints.setText(String.valueOf(score));
	}
	
	@Override
	public void onBackPressed() 
	{
        // Back opens MainActivity instead of returning to PlayMode, which finished itself in
        // gameOver.
        Intent myIntent = new Intent(this.getApplicationContext(),MainActivity.class);
        context.startActivity(myIntent); 
        finish();
    }
}
