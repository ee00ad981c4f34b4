/*
 * Holds one figure's position, sprite index and size, and draws a sprite from the game screen's
 * girl array centred on that point. After losujPozycje, maluj keeps the figure at full size for
 * 1.2 seconds, then shrinks it until pokazano is set.
 */
package com.bridanex.findgirlinthecity.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.findgirlinthecity.Sgame;
import com.bridanex.findgirlinthecity.add.XSRandom;

import java.util.Random;

public class Baba {

	public int x, y;
	Random rand = new XSRandom(System.nanoTime());
	public int ktorySprite;
	public float size;
	float timer;
	public boolean pokazano;

	SpriteBatch spriteBatch;
	Sgame game;

	public Baba(final Sgame game) {

		this.game = game;

	}

	public void initS(SpriteBatch spriteBatch) {
		this.spriteBatch = spriteBatch;
	}

	public void losujPozycje() {
		x = rand.nextInt(240) + 40;
		y = rand.nextInt(380) + 20;
		timer = 1.2f;
		pokazano = false;
	}

	public void maluj(float delta) {
		if (ktorySprite >= 0) {
			game.gameScreen.girl[ktorySprite].setPosition(x - size / 2, y - size / 2);
			game.gameScreen.girl[ktorySprite].draw(spriteBatch);
			if (timer > 0) {
				timer -= delta;
				if (timer < 0)
					timer = 0;
			} else {
				// It shrinks 80 units per second, so a figure at size 80 drops below 10 after
				// 0.875 seconds.
				size -= 80f * delta;
				setRozmiar();
				if (size < 10)
					pokazano = true;
			}
		}
	}

	public void setRozmiar() {
		game.gameScreen.girl[ktorySprite].setSize(size, size);
	}

}
