package com.zenbelia.familyguess;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

public class Asdf extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_asdf);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.asdf, menu);
		// Returning true lets the inflated menu show; returning false would keep it hidden.
		return true;
	}

}
