package com.google.ads.mediation.admob;

/** Stand-in for AdMob's adapter class, which names whose extras an ad request carries. */
public final class AdMobAdapter {
}
