/*
 * Main menu that draws the background and a PLAY label, toggles the sfo flag through two corner
 * sprites, and fades into the game screen after PLAY is tapped. The back, menu and home keys
 * either step submenu through 10 to 13 or exit the app, with delay spacing out held presses. show
 * must run before render, because it creates the batch that hide disposes.
 */
package com.bridanex.findgirlinthecity.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.findgirlinthecity.Sgame;
import com.bridanex.findgirlinthecity.add.AudioModule;
import com.bridanex.findgirlinthecity.add.Bfonts;
import com.bridanex.findgirlinthecity.add.Bfonts2;
import com.bridanex.findgirlinthecity.add.Collision;
import com.bridanex.findgirlinthecity.add.ZInput;

public class MenuScreen extends ExtendScreen implements Screen {

	float x, y;
	boolean touch;
	public boolean sfo, mso;

	public Texture background;
	public Sprite sf1, sf2, ms1, ms2, reklama;
	int submenu, opcja;
	float delay;

	Sgame game;
	SpriteBatch spriteBatch;

	public MenuScreen(final Sgame game) {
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

		spriteBatch.draw(background, 0, 0, 320, 480);

		if (submenu == 0) {

			Bfonts.setScale(0.8f);
			Bfonts.font.setColor(0.9f, 0.8f, 0.8f, alpha);

			Bfonts.render(spriteBatch, "PLAY", 5, 250, 310, "RIGHT");

			// overRect is checked right after PLAY is rendered. A tap there resets the game screen
			// with initGame before the fade starts.
			if (Bfonts.overRect(x, y)) {
				if (touch) {
					AudioModule.playSFX(0);
					game.gameScreen.initGame();
					fadeout = true;
					opcja = 0;
				}
			}
		} else if (submenu == 10) {
		} else if (submenu == 100) {
			Bfonts2.setScale(0.25f);
			Bfonts2.font.setColor(0.3f, 0.3f, 0.3f, alpha);
			Bfonts2.render(spriteBatch, "", 5, 310, 310, "CENTER");

			if (touch) {
				AudioModule.playSFX(0);
				submenu = 0;
			}
		} else if (submenu == 101) {

			Bfonts2.setScale(0.25f);
			Bfonts2.font.setColor(0.3f, 0.3f, 0.3f, alpha);
			Bfonts2.render(spriteBatch, "", 5, 310, 310, "CENTER");

			if (touch) {
				AudioModule.playSFX(0);
				submenu = 0;
			}
		}

		// sf1 and sf2 share the same spot, and tapping the one shown flips sfo, so the other one
		// appears on the next frame.
		if (sfo) {
			sf1.setPosition(290, 446);
			sf1.draw(spriteBatch);

			if (touch) {
				if (Collision.boxS(sf1, x, y) == true) {
					sfo = false;
				}
			}
		} else {
			sf2.setPosition(290, 446);
			sf2.draw(spriteBatch);

			if (touch) {
				if (Collision.boxS(sf2, x, y) == true) {
					sfo = true;
				}
			}
		}

		spriteBatch.end();

		fadeIn(delta);
		// opcja is only ever set to 0 here, so a finished fade always opens the game screen.
		if (fadeOut(delta)) {
			if (opcja == 0)
				game.setScreen(game.gameScreen);
		}

		if (delay > 0) {
			delay -= delta;
			if (delay < 0)
				delay = 0;
		}

		// While a key is held, delay counts down and the key acts when delay reaches 0; releasing
		// the key resets delay to 0, so the next press acts at once. In submenus 10 to 12 each
		// step adds one, 13 wraps to 0, and below 10 the app exits.
		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.MENU)
				|| Gdx.input.isKeyPressed(Keys.HOME)) {
			if (delay == 0) {

				if (submenu >= 10) {
					delay = 1f;
					if (submenu == 13) {
						submenu = 0;
					} else {
						submenu++;
					}
				} else
					Gdx.app.exit();

			}
		} else
			delay = 0;

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		submenu = 0;
		delay = 0;
		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.MENU)
				|| Gdx.input.isKeyPressed(Keys.HOME)) {
			// A key still held on entry, such as the back press that left the game, must stay down
			// for 2 seconds before it can exit the app.
			delay = 2f;
		}
		game.actionResolver.TapForTap(false);
		game.actionResolver.showAds(true);

		fadein = true;
		fadeout = false;
		alpha = 0.0f;

		spriteBatch = new SpriteBatch();
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320, 480);

	}

	public void reklamka() {
		game.actionResolver.TapForTap(false);
		game.actionResolver.showAds(true);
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
