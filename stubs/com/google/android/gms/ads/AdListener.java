// Stand-in for Google Mobile Ads, which the registries here do not serve: the stand-in never loads an ad, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
