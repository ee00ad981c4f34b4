package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob's interstitial ad: it takes the calls SgameAndroid makes and loads none. */
public final class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String id) {
	}

	/**
	 * Does nothing here; AdMob's loadAd requests an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
