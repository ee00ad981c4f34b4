/*
 * End screen shown after a run. optio picks the background and decides whether GAMEOVER is drawn,
 * and the game screen's total score is displayed. On show, the screen reports the score through
 * actionResolver, saves through loadSave and starts a fade in. Any tap or the back, menu or home
 * key plays a sound and returns to the menu.
 */
package com.bridanex.findgirlinthecity.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.findgirlinthecity.Sgame;
import com.bridanex.findgirlinthecity.add.AudioModule;
import com.bridanex.findgirlinthecity.add.Bfonts;
import com.bridanex.findgirlinthecity.add.Bfonts2;
import com.bridanex.findgirlinthecity.add.IntToString;
import com.bridanex.findgirlinthecity.add.ZInput;

public class OverScreen extends ExtendScreen implements Screen {

	float x, y;
	boolean touch;
	int i;

	public Texture background, background2;

	SpriteBatch spriteBatch;
	Sgame game;
	public int optio;// 0 - game over, 1 - all levels completed

	public OverScreen(final Sgame game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		if (delta > 0.033333335f)
			delta = 0.033333335f;

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		x = ZInput.X();
		y = ZInput.Y();

		touch = Gdx.input.justTouched();

		spriteBatch.begin();

		spriteBatch.setColor(1, 1, 1, alpha);

		if (optio == 0)
			spriteBatch.draw(background, 0, 0, 320, 480);
		else
			spriteBatch.draw(background2, 0, 0, 320, 480);

		// Text alpha follows the fade at 90 percent opacity.
		Bfonts.setScale(0.35f);
		Bfonts.font.setColor(1, 1, 1, alpha * 0.9f);

		Bfonts2.font.setColor(1, 1, 1, alpha * 0.9f);

		if (optio == 0) {

			Bfonts.render(spriteBatch, "GAMEOVER!", 0, 410, 320, "CENTER");

		}

		Bfonts2.setScale(0.45f);
		Bfonts2.render(spriteBatch, "Your score\n" + IntToString.conv(game.gameScreen.score), 0, 280, 320, "CENTER");

		Bfonts2.setScale(0.35f);

		Bfonts2.render(spriteBatch, "Tap to continue!", 0, 120, 320, "CENTER");

		spriteBatch.end();

		fadeIn(delta);
		if (fadeOut(delta)) {
			game.setScreen(game.menuScreen);
		}

		// This key and tap check switches straight to the menu while fadeout is unset, which show
		// ensures on entry.
		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.MENU)
				|| Gdx.input.isKeyPressed(Keys.HOME) || touch) {
			if (fadeout == false) {
				AudioModule.playSFX(0);
				game.setScreen(game.menuScreen);
			}
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		game.actionResolver.TapForTap(true);
		game.actionResolver.showAds(false);
		// The score is read from the game screen, so it is the total of the run that just ended.
		game.actionResolver.sendScore(game.gameScreen.score, 0);

		fadein = true;
		fadeout = false;
		alpha = 0.0f;

		// Each show builds a fresh 320 by 480 batch because hide disposes the old one.
		spriteBatch = new SpriteBatch();
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320, 480);

		game.loadSave.save();
	}

	@Override
	public void hide() {
		spriteBatch.dispose();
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
