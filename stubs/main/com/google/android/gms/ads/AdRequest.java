package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for AdMob's ad request: the builder takes the network extras and sends nothing. */
public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		/**
		 * The extras are dropped here, where AdMob's builder keeps them in the request.
		 */
		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
