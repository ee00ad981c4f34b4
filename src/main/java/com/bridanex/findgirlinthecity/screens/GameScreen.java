/*
 * Runs the guessing game as a state machine in render, keyed by the what string. The init state
 * shows the level banner, initgame flashes each figure at a random spot, and game asks where one
 * of them was. Then gameClick grows a ring from the true spot out to the tap distance, and
 * gameClick2 shows the scores before moving on. The level indexes ile for the figure count and
 * promoteScore for the points needed. A failed or finished run sets opcja and fadeout, and the
 * ExtendScreen fade then picks the next screen. initGameScreen must run before initGame and show,
 * because they use the filled arrays.
 */
package com.bridanex.findgirlinthecity.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.bridanex.findgirlinthecity.Sgame;
import com.bridanex.findgirlinthecity.add.AudioModule;
import com.bridanex.findgirlinthecity.add.Bfonts;
import com.bridanex.findgirlinthecity.add.Bfonts2;
import com.bridanex.findgirlinthecity.add.IntToString;
import com.bridanex.findgirlinthecity.add.XSRandom;
import com.bridanex.findgirlinthecity.add.ZInput;

import java.util.Random;

public class GameScreen extends ExtendScreen implements Screen {

	Random rand = new XSRandom(System.nanoTime());

	int index, temp, temp2;
	boolean pomoc2;
	float x, y, delay, odl, odl2, dxZ, dyZ, dx, dy;
	boolean touching, touch;
	public Sprite[] girl = new Sprite[10];
	public Baba[] babka = new Baba[10];
	public Texture background;
	int ktoryPokazano, target, level, extra, extra2, extra3, extra4, extra5, pomoc, scoreLevel, scorePomoc, score;

	/**
	 * Figures per level: level 0 uses 3, and the seventh and last level uses 9.
	 */
	int[] ile = { 3, 4, 5, 6, 7, 8, 9 };
	public String what, oldWhat;// init, pauza

	int opcja;
	SpriteBatch spriteBatch;
	Sgame game;
	public Sprite cel, cel2, czarne;
	public ParticleEffect effect = new ParticleEffect();
	public Array<ParticleEmitter> emitters;

	public GameScreen(final Sgame game) {
		this.game = game;
	}

	public void initGameScreen() {
		index = 0;
		while (index < 10) {
			girl[index] = new Sprite();
			babka[index] = new Baba(game);
			index++;
		}
	}

	/**
	 * Points a level must reach across all its targets to continue; for example, level 0 needs 200
	 * from 3 targets.
	 */
	int[] promoteScore = { 200, 350, 520, 680, 840, 1000, 1170 };

	public void initGirl(float size) {
		index = 0;
		while (index < 10) {
			girl[index].setSize(size, size);
			babka[index].size = size;
			zajete[index] = false;

			index++;
		}
	}

	public void initGirlKtory() {
		index = 0;
		while (index < 10) {
			babka[index].ktorySprite = -1;
			index++;
		}
	}

	public void initGame() {
		score = 0;
		level = 0;

		what = "init";

		initLevel();
	}

	/**
	 * Marks indices already taken. initGirl clears it, initLevel uses it for sprite indices, and
	 * losujPokaz uses it for figures already asked.
	 */
	boolean zajete[] = new boolean[10];

	void initLevel() {

		initGirlKtory();
		initGirl(80f);
		target = 0;
		scoreLevel = 0;
		index = 0;
		// Picks ile[level] distinct sprite indices out of 10 by retrying random draws until a free
		// one comes up; babka 0 to n-1 receive them in order.
		while (index != ile[level]) {

			pomoc2 = true;
			while (pomoc2) {
				temp = rand.nextInt(10);
				if (zajete[temp] == false) {
					zajete[temp] = true;
					pomoc2 = false;
				}
			}
			babka[index].ktorySprite = temp;

			babka[index].losujPozycje();
			index++;
		}

	}

	/**
	 * Chooses the next figure to ask about from babka 0 to ile[level]-1. It retries until it draws
	 * an index not marked since the last initGirl call, so each figure is asked once per level.
	 */
	void losujPokaz() {
		pomoc2 = true;
		while (pomoc2) {
			temp = rand.nextInt(ile[level]);
			if (zajete[temp] == false) {
				zajete[temp] = true;
				pomoc2 = false;
			}
		}
		ktoryPokazano = temp;
	}

	void init_particle() {
		effect.getEmitters().clear();
		effect.getEmitters().add(emitters.get(0));

		effect.setPosition(x, y);
		effect.start();
	}

	@Override
	public void render(float delta) {
		// Caps the step at one thirtieth of a second so that timers and ring growth don't jump
		// after a stall.
		if (delta > 0.033333335f)
			delta = 0.033333335f;

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		x = ZInput.X();
		y = ZInput.Y();

		touch = Gdx.input.justTouched();
		touching = Gdx.input.isTouched();

		spriteBatch.begin();

		spriteBatch.setColor(1, 1, 1, alpha);

		spriteBatch.draw(background, 0, 0, 320, 480);

		if (what == "init") {
			Bfonts.setScale(0.45f);
			Bfonts.font.setColor(1, 1, 1, 1);

			Bfonts.render(spriteBatch, "LEVEL " + IntToString.conv(level + 1), 0, 360, 320, "CENTER");

			Bfonts2.setScale(0.35f);
			Bfonts2.font.setColor(1, 1, 1, 1);
			Bfonts2.render(spriteBatch, "Tap to continue!", 0, 160, 320, "CENTER");

			if (touch) {
				AudioModule.playSFX(0);
				what = "initgame";
				delay = 2f;
				ktoryPokazano = 0;
				game.actionResolver.TapForTap(false);
				game.actionResolver.showAds(false);
			}
		} else if (what == "pauza") {
			Bfonts.setScale(0.45f);
			Bfonts.font.setColor(0.5f, 0.5f, 0.5f, 0.4f);

			Bfonts.render(spriteBatch, "PAUSE", 0, 360, 320, "CENTER");

			Bfonts2.setScale(0.25f);
			Bfonts2.font.setColor(0.5f, 0.5f, 0.5f, 0.4f);
			Bfonts2.render(spriteBatch, "Tap to continue!", 0, 160, 320, "CENTER");

			if (touch) {
				AudioModule.playSFX(0);
				what = oldWhat;
				delay = 2f;

			}

		} else if (what == "initgame") {
			if (delay > 0) {
				delay -= delta;
				if (delay < 0)
					delay = 0;
			}
			if (touch)
				delay = 0;
			babka[ktoryPokazano].maluj(delta);
			if (babka[ktoryPokazano].pokazano) {
				ktoryPokazano++;
			}
			// After the last figure has shrunk, sizes drop to 60 and initGirl clears zajete before
			// losujPokaz reuses it for the questions.
			if (ktoryPokazano >= ile[level]) {
				what = "game";

				initGirl(60f);

				losujPokaz();
			}
		} else if (what == "game") {
			if (delay > 0) {
				delay -= delta;
				if (delay < 0)
					delay = 0;
			}
			if (touch)
				delay = 0;

			Bfonts2.setScale(0.45f);
			Bfonts2.font.setColor(1, 1, 1, 1);
			Bfonts2.render(spriteBatch, "Where is", 30, 462, 320, "LEFT");

			girl[babka[ktoryPokazano].ktorySprite].setPosition(230, 420);
			girl[babka[ktoryPokazano].ktorySprite].draw(spriteBatch);

			if (touch) {
				AudioModule.playSFX(1);
				dxZ = x;
				dyZ = y;
				dx = x - babka[ktoryPokazano].x;
				dy = y - babka[ktoryPokazano].y;
				// odl is the straight-line distance from the tap to the figure's centre; odl2
				// starts the ring at radius 1.
				odl = (float) Math.sqrt(dx * dx + dy * dy);
				odl2 = 1f;
				cel2.setPosition(dxZ - cel2.getWidth() / 2, dyZ - cel2.getHeight() / 2);
				target++;

				what = "gameClick";

				scorePomoc = 0;
				// Only taps within 150 units score, earning 150 minus the distance, truncated; a
				// tap 40.6 away gives 109 points.
				if (odl < 150) {
					scorePomoc = (int) (150f - odl);
					scoreLevel += scorePomoc;
					score += scorePomoc;
				}

			}

		} else if (what == "gameClick") {
			if (delay > 0) {
				delay -= delta;
				if (delay < 0)
					delay = 0;
			}
			if (touch)
				delay = 0;

			// The ring radius grows 150 per second until it reaches odl and is then clamped to it,
			// so a 90 unit miss takes about 0.6 seconds.
			if (odl2 >= odl) {
				odl2 = odl;
				what = "gameClick2";
				AudioModule.playSFX(2);
			} else {
				odl2 += 150f * delta;
			}

			// cel is sized to twice the radius and centred on the figure, so its half-width equals
			// the distance to the tap.
			cel.setSize(odl2 * 2, odl2 * 2);
			cel.setPosition(babka[ktoryPokazano].x - cel.getWidth() / 2, babka[ktoryPokazano].y - cel.getHeight() / 2);
			cel.draw(spriteBatch);

			cel2.draw(spriteBatch, 0.6f);

		} else if (what == "gameClick2") {
			if (delay > 0) {
				delay -= delta;
				if (delay < 0)
					delay = 0;
			}
			if (touch)
				delay = 0;

			cel.draw(spriteBatch, alpha);
			cel2.draw(spriteBatch, alpha * 0.6f);

			czarne.setPosition(0, 140);
			czarne.draw(spriteBatch);

			Bfonts2.setScale(0.5f);
			Bfonts2.font.setColor(1, 1, 1, alpha);

			pomoc2 = false;
			// Game over is shown only once every target of the level has been used and the level
			// total is still below its goal.
			if (target == ile[level] && scoreLevel < promoteScore[level])
				pomoc2 = true;

			if (pomoc2) {
				Bfonts2.setScale(0.3f);
				Bfonts2.render(spriteBatch, "Too bad! GameOver!", 5, 420, 310, "CENTER");
			} else {
				// The labels grade the last tap by its points; for example, 109 falls under SUPER,
				// being above 100 and not above 120.
				if (scorePomoc > 120) {
					Bfonts2.render(spriteBatch, "GREAT!!!", 5, 420, 310, "CENTER");
				} else if (scorePomoc > 100) {
					Bfonts2.render(spriteBatch, "SUPER!", 5, 420, 310, "CENTER");
				} else if (scorePomoc > 80) {
					Bfonts2.render(spriteBatch, "NICE!", 5, 420, 310, "CENTER");
				} else if (scorePomoc > 60) {
					Bfonts2.render(spriteBatch, "GOOD!", 5, 420, 310, "CENTER");
				} else if (scorePomoc > 30) {
					Bfonts2.render(spriteBatch, "OK!", 5, 420, 310, "CENTER");
				} else if (scorePomoc > 0) {
					Bfonts2.render(spriteBatch, "NOT BAD!", 5, 420, 310, "CENTER");
				} else {
					Bfonts2.render(spriteBatch, "TOO FAR!", 5, 420, 310, "CENTER");
				}

			}

			Bfonts2.setScale(0.3f);
			Bfonts2.render(
					spriteBatch,
					"Distance: " + IntToString.conv((int) odl) + "\n" + "Score: " + IntToString.conv(scorePomoc) + "\n"
							+ "Score Total: " + IntToString.conv(score) + "\n" + "Goal: "
							+ IntToString.conv(scoreLevel) + "/" + IntToString.conv(promoteScore[level]) + "\n"
							+ "Target: " + IntToString.conv(target) + "/" + IntToString.conv(ile[level]), 5, 370, 310,
					"CENTER");
			Bfonts2.render(spriteBatch, "TAP TO CONTINUE!", 5, 180, 310, "CENTER");

			// Once a game over fade has begun, opcja 1 blocks further taps here.
			if (touch && opcja != 1) {
				AudioModule.playSFX(0);

				if (target == ile[level]) {
					if (scoreLevel < promoteScore[level]) {
						opcja = 1;
						fadeout = true;

					} else {
						// A level above 5 means level index 6, the last entry of ile and
						// promoteScore, has been passed, so the run ends as completed.
						if (level > 5) {
							opcja = 3;
							fadeout = true;
						} else {
							level++;
							initLevel();
							what = "init";

						}

					}
				} else {
					what = "game";

					losujPokaz();
				}
			}
		}

		spriteBatch.end();

		fadeIn(delta);
		// opcja picks the destination: 0 and 2 return to the menu, while 1 and 3 open the over
		// screen with optio 0 for game over or 1 for all levels done.
		if (fadeOut(delta)) {
			if (opcja == 0) {
				game.setScreen(game.menuScreen);
			} else if (opcja == 1) {
				game.overScreen.optio = 0;
				game.setScreen(game.overScreen);
			} else if (opcja == 2) {
				game.setScreen(game.menuScreen);
			} else if (opcja == 3) {
				game.overScreen.optio = 1;
				game.setScreen(game.overScreen);
			}
		}

		// MENU leaves with a sound and opcja 2, while BACK or HOME leave silently with opcja 0;
		// either happens only if no fade out is already running.
		if (Gdx.input.isKeyPressed(Keys.MENU)) {
			if (fadeout == false) {
				AudioModule.playSFX(0);
				fadeout = true;
				opcja = 2;
			}
		}

		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.HOME)) {
			if (fadeout == false) {
				fadeout = true;
				opcja = 0;
			}
		}

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		opcja = 0;
		fadein = true;
		fadeout = false;
		alpha = 0.0f;

		// Each show makes a new batch with a 320 by 480 view and passes it to every Baba, because
		// hide disposes the previous one.
		spriteBatch = new SpriteBatch();
		spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, 320, 480);

		index = 0;
		while (index < 10) {
			babka[index].initS(spriteBatch);
			index++;
		}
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
