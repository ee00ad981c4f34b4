/*
 * Shared fade state for the screens. After init_fade, alpha rises at speedFade per second. Once
 * fadeout is set, alpha falls, and fadeOut reports true on every call after alpha passes below
 * zero.
 */
package com.bridanex.findgirlinthecity.screens;

public class ExtendScreen {

	public ExtendScreen() {
		init_fade();
	}

	public boolean fadein, fadeout;
	boolean button;
	public float alpha, speedFade = 3.0f;

	public void init_fade() {
		fadeout = false;
		fadein = true;
		alpha = 0.0f;
	}

	public boolean fadeIn(float delta) {
		boolean fi = false;

		if (fadein) {
			fadeout = false;
			alpha += speedFade * delta;
			if (alpha > 1.0f) {
				fadein = false;
				alpha = 1.0f;
				fi = true;
			}
		}
		return fi;
	}

	public boolean fadeOut(float delta) {
		boolean fo = false;

		if (fadeout) {
			fadein = false;
			alpha -= speedFade * delta;
			if (alpha < 0.0f) {
				fo = true;
			}
		}
		return fo;
	}

}
