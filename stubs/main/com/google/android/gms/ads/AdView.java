package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for AdMob's banner view (ad services are not rebuilt here): a plain, empty View that
 * takes the calls SgameAndroid makes and shows no ad.
 */
public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String id) {
	}

	/**
	 * Empty in this stub, where AdMob's loadAd fetches an ad into the view.
	 */
	public void loadAd(AdRequest request) {
	}
}
