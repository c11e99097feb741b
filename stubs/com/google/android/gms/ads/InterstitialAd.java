// Stand-in for Google Mobile Ads, which the registries here do not serve: an interstitial that loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Does nothing here, so the listener's onAdLoaded is never called; Google Mobile Ads fetches
	 * an ad and reports to the listener.
	 */
	public void loadAd(AdRequest adRequest) {
	}

	public void setAdListener(AdListener adListener) {
	}

	/**
	 * Shows nothing here; the real class displays a loaded ad full screen.
	 */
	public void show() {
	}
}
