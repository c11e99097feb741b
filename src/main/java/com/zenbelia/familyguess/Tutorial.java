/*
 * Shows the tutorial layout when created; it keeps no state and adds no behaviour of its own.
 */
package com.zenbelia.familyguess;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tells how to play.
 */
public class Tutorial extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial);
	}

}
