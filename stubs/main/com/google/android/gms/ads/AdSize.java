package com.google.android.gms.ads;

/** Stand-in for AdMob's ad sizes: only the banner size that SgameAndroid asks for. */
public final class AdSize {

	/**
	 * Holds no width or height, unlike AdMob's 320x50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
