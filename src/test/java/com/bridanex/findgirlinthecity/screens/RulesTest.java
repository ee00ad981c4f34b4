/*
 * Plain JUnit checks that need no device: GameScreen and Baba built with a null game,
 * ExtendScreen's fades, IntToString, Collision's box test, and ZInput, with libGDX's Gdx.input and
 * Gdx.graphics replaced by proxies.
 */
package com.bridanex.findgirlinthecity.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.bridanex.findgirlinthecity.add.Collision;
import com.bridanex.findgirlinthecity.add.IntToString;
import com.bridanex.findgirlinthecity.add.ZInput;

import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The rules that the game rests on, without a device. */
public class RulesTest {

	@Test
	public void eachFigureOfALevelIsUsedAndAskedOnce() {
		GameScreen screen = new GameScreen(null);
		screen.initGameScreen();
		screen.level = 3;
		screen.initLevel();
		screen.initGirl(60f);
		Set<Integer> sprites = new HashSet<>(), asked = new HashSet<>();
		// Level 3 has six figures. Across six rounds, each figure gets its own sprite and
		// losujPokaz asks every index 0..5 once; slot 6 keeps -1.
		for (int i = 0; i < 6; i++) {
			sprites.add(screen.babka[i].ktorySprite);
			screen.losujPokaz();
			asked.add(screen.ktoryPokazano);
		}
		assertEquals(6, sprites.size());
		assertEquals(Set.of(0, 1, 2, 3, 4, 5), asked);
		assertEquals(-1, screen.babka[6].ktorySprite);
	}

	@Test
	public void babaPositionsStayInTheirRanges() {
		Baba baba = new Baba(null);
		// 2000 draws keep x in 40..279 and y in 20..399, and each draw clears pokazano.
		for (int i = 0; i < 2000; i++) {
			baba.losujPozycje();
			assertTrue(baba.x >= 40 && baba.x <= 279 && baba.y >= 20 && baba.y <= 399);
			assertFalse(baba.pokazano);
		}
	}

	@Test
	public void fadesEndOnceAndFadingInDropsAFadeOut() {
		ExtendScreen screen = new ExtendScreen();
		// Each call adds 0.2 s; the second call is the only one that returns true, so the fade-in
		// lasts more than 0.2 s and at most 0.4 s. fadeOut keeps returning true once it ends, and
		// a fade-in clears a pending fadeout.
		assertFalse(screen.fadeIn(0.2f));
		assertTrue(screen.fadeIn(0.2f));
		assertFalse(screen.fadeIn(0.2f));
		screen.fadeout = true;
		assertFalse(screen.fadeOut(0.2f));
		assertTrue(screen.fadeOut(0.2f));
		assertTrue(screen.fadeOut(0.2f));
		screen.init_fade();
		screen.fadeout = true;
		screen.fadeIn(0.1f);
		assertFalse(screen.fadeout);
	}

	@Test
	public void intToString() {
		assertEquals("-305", IntToString.conv(-305));
		assertEquals("0", IntToString.conv(0));
		assertEquals("2147483647", IntToString.conv(Integer.MAX_VALUE));
	}

	@Test
	public void boxExcludesItsEdges() {
		Sprite sprite = new Sprite();
		// The bounds span x 10..40 and y 20..60. Points one unit inside count, and points on any
		// edge do not.
		sprite.setBounds(10, 20, 30, 40);
		assertTrue(Collision.boxS(sprite, 11, 21) && Collision.boxS(sprite, 39, 59));
		assertFalse(Collision.boxS(sprite, 10, 30) || Collision.boxS(sprite, 40, 30));
		assertFalse(Collision.boxS(sprite, 20, 20) || Collision.boxS(sprite, 20, 60));
	}

	@Test
	public void inputMapsTo320x480WithYUp() {
		// Every method except getX answers 240, so getY is 240 on a 640x960 screen. Worked: x =
		// 320 * 320 / 640 = 160, and y = 480 - 240 * 480 / 960 = 360.
		Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
				(proxy, method, args) -> method.getName().equals("getX") ? 320 : 240);
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(),
				new Class<?>[] { Graphics.class }, (proxy, method, args) -> method.getName().equals("getWidth") ? 640 : 960);
		assertEquals(160f, ZInput.X(), 0);
		assertEquals(360f, ZInput.Y(), 0);
	}
}
