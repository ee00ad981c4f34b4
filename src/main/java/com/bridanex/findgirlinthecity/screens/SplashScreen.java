/*
 * A first screen that draws nothing: on each frame it clears the colour buffer, lets the asset
 * manager load another part of the queue that show set up, and runs ExtendScreen's fade-in. When
 * loading has finished and the fade is over, it calls the image cache's splashLoaded.
 */
package com.bridanex.findgirlinthecity.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.bridanex.findgirlinthecity.Sgame;

public class SplashScreen extends ExtendScreen implements Screen {

	Sgame game;

	public SplashScreen(final Sgame game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		// Caps the step at 1/30 s as the other screens do.
		if (delta > 0.033333335f)
			delta = 0.033333335f;

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Nothing is drawn: no asset is loaded before splashLoaded hands them out, and it switches
		// to the menu, so it runs once.
		boolean loaded = game.assetManager.update();
		fadeIn(delta);
		// Both conditions are needed: if loading ends during the fade-in, the handover waits until
		// fadein turns false; if the fade ends first, it waits for update to return true.
		if (loaded && !fadein)
			game.imageCache.splashLoaded();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// Only queues the files; render loads them.
		game.imageCache.splashLoad();
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
