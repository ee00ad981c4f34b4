/*
 * Plays the whole game through Phone. Taps and keys are sent on the main thread while the game
 * renders on Phone's own GL thread, so each check waits with waitFor or run. Changes to game state
 * are posted with postRunnable so that they run on the GL thread before a frame. The flow is
 * splash, menu, then PLAY into GameScreen's "init"; a tap gives "initgame", where the figures are
 * shown, then "game" for the questions, "gameClick" and "gameClick2" after each answer, and then
 * either the next level or overScreen.
 */
package com.bridanex.findgirlinthecity.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.bridanex.findgirlinthecity.Phone;
import com.bridanex.findgirlinthecity.Sgame;
import com.bridanex.findgirlinthecity.add.AudioModule;
import com.bridanex.findgirlinthecity.add.Bfonts;
import com.bridanex.findgirlinthecity.add.Bfonts2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Loading, menu, levels, game over, pause, BACK, settings and sounds, played on the device stand-in
 * as a player would, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

	Phone phone = new Phone();

	@After
	public void off() {
		phone.off();
	}

	Sgame game() {
		return phone.game;
	}

	GameScreen gs() {
		return phone.game.gameScreen;
	}

	void waitFor(BooleanSupplier done, double seconds) {
		// Runs in steps of 0.05 s until the condition holds or the limit passes: a limit of 10 s
		// means at most 200 steps. The final assert fails the test if the condition never held.
		for (double t = 0; !done.getAsBoolean() && t < seconds; t += 0.05)
			phone.run(0.05);
		assertTrue(done.getAsBoolean());
	}

	void menu() {
		// The tap on PLAY is sent only after the switch to the menu and the end of its fade-in.
		waitFor(() -> game().getScreen() == game().menuScreen && !game().menuScreen.fadein, 10);
	}

	/** PLAY, after the menu's fade-in: a new game at level 1 in "init". */
	void play() {
		menu();
		// The point (300, 246) lies inside PLAY's box, whose right edge is 315 and top edge is
		// 250, as playTextBoundsIncludeTheirEdges measures.
		phone.tap(300, 246);
		waitFor(() -> game().getScreen() == gs() && !gs().fadein, 2);
		// Levels count from 0, so 0 is the first level.
		assertEquals(0, gs().level);
		assertEquals("init", gs().what);
	}

	/** Ends the showing of the figures at once (tests only), so that the questions start. */
	void skipShowing() {
		// Posted to the GL thread: setting the shown index to the level's count ile makes the
		// screen treat every figure as shown.
		phone.activity.postRunnable(() -> gs().ktoryPokazano = gs().ile[gs().level]);
		waitFor(() -> "game".equals(gs().what), 1);
	}

	/**
	 * Taps at the asked figure's place, or 150 or more away from it. ZInput's float scaling puts
	 * some rows a hair off, so a tap on the place scores 150 or 149.
	 */
	void tapAsked(boolean near) {
		Baba asked = gs().babka[gs().ktoryPokazano];
		// Figures stand at x 40..279, so a far tap is at least 160 away. For example, x 159 is
		// tapped at 319 and x 160 is tapped at 0.
		phone.tap(near ? asked.x : asked.x < 160 ? 319 : 0, asked.y);
		waitFor(() -> "gameClick2".equals(gs().what), 3);
	}

	boolean saved() {
		// A stored game shows up as the "save" key in the "findinthecityprogress" preferences.
		return RuntimeEnvironment.getApplication().getSharedPreferences("findinthecityprogress", 0).contains("save");
	}

	/** Records what the screens write with Bfonts2 from now on. */
	List<String> textsDrawn() {
		List<String> drawn = new CopyOnWriteArrayList<>();
		BitmapFont font = Bfonts2.font;
		// The copy is built from the same data and regions, so it draws as before while logging
		// each string. The list is copy-on-write because the GL thread adds to it while the test
		// thread reads it.
		Bfonts2.font = new BitmapFont(font.getData(), font.getRegions(), false) {
			@Override
			public GlyphLayout draw(Batch batch, CharSequence str, float x, float y, float w, int align, boolean wrap) {
				drawn.add(str.toString());
				return super.draw(batch, str, x, y, w, align, wrap);
			}
		};
		return drawn;
	}

	@Test
	public void splashHandsTheLoadedAssetsToTheScreens() {
		menu();
		assertSame(game().assetManager.get("menu.jpg", Texture.class), game().menuScreen.background);
		assertSame(game().assetManager.get("end.jpg", Texture.class), game().overScreen.background2);
		assertSame(game().assetManager.get("fontall.fnt", BitmapFont.class), Bfonts2.font);
		assertNotNull(AudioModule.grow);
		Texture page = game().imageCache.atlas1.getTextures().first();
		assertSame(page, game().menuScreen.sf2.getTexture());
		// The menu's sprite and the figures all use the first page of atlas1.
		assertSame(page, gs().girl[9].getTexture());
	}

	@Test
	public void menuSoundIconAndPlay() {
		menu();
		// (305, 461) is the sound icon near the top-right corner; each tap toggles sfo.
		phone.tap(305, 461);
		assertFalse(game().menuScreen.sfo);
		phone.tap(305, 461);
		assertTrue(game().menuScreen.sfo);
		play();
	}

	@Test
	public void levelShowsEachFigureThenScoresEachTap() {
		play();
		// A tap in "init" moves to "initgame" and hides the banner at the same time.
		phone.tap(160, 240);
		assertEquals("initgame", gs().what);
		assertEquals(View.GONE, phone.banner().getVisibility());
		phone.run(0.8);
		// Worked from the asserts: the first figure is at size 80 after 0.8 s and drops below 40
		// within 3 s more, and only then does ktoryPokazano move on to 1.
		assertEquals(80, gs().babka[0].size, 0);
		waitFor(() -> gs().babka[0].size < 40, 3);
		assertEquals(0, gs().ktoryPokazano);
		waitFor(() -> gs().ktoryPokazano == 1, 2);
		waitFor(() -> "game".equals(gs().what), 10);

		tapAsked(true);
		assertEquals(150, gs().score, 1);
		phone.tap(1, 1);
		assertEquals("game", gs().what);
		Baba asked = gs().babka[gs().ktoryPokazano];
		// On a miss the state is "gameClick" right after the tap and "gameClick2" later. The score
		// stays at about 150, so a miss adds nothing.
		phone.tap(asked.x < 160 ? 319 : 0, asked.y);
		assertEquals("gameClick", gs().what);
		waitFor(() -> "gameClick2".equals(gs().what), 3);
		assertEquals(150, gs().score, 1);
		phone.tap(1, 1);
		tapAsked(true);
		phone.tap(1, 1);
		// Level 0 asks three figures; after two hits and one miss, the third tap moves on to level
		// 1 in "init".
		assertEquals(1, gs().level);
		assertEquals("init", gs().what);
	}

	@Test
	public void missedGoalEndsInGameOverThenMenu() {
		play();
		phone.tap(160, 240);
		skipShowing();
		// Three misses at level 0 score 0, which ends in overScreen with optio 0 and a saved game.
		for (int target = 0; target < 3; target++) {
			tapAsked(false);
			phone.tap(1, 1);
		}
		waitFor(() -> game().getScreen() == game().overScreen, 2);
		assertEquals(0, game().overScreen.optio);
		assertTrue(saved());
		// A tap on overScreen goes back to the menu at once.
		phone.tap(160, 240);
		assertSame(game().menuScreen, game().getScreen());
	}

	@Test
	public void passingTheSeventhLevelEndsInCompletion() {
		play();
		phone.activity.postRunnable(() -> {
			// Runs on the GL thread: level 6 is the seventh level, and initLevel rebuilds it
			// before the start tap.
			gs().level = 6;
			gs().initLevel();
		});
		phone.tap(160, 240);
		skipShowing();
		// Level 6 has nine figures. Nine hits of about 150 each give 1350, and the tolerance of 9
		// allows one point off per hit.
		for (int target = 0; target < 9; target++) {
			tapAsked(true);
			phone.tap(1, 1);
		}
		List<String> drawn = textsDrawn();
		waitFor(() -> game().getScreen() == game().overScreen, 2);
		// An optio of 1 marks completion, where a game over gave 0.
		assertEquals(1, game().overScreen.optio);
		phone.run(0.1);
		assertEquals(1350, gs().score, 9);
		assertTrue(drawn.contains("Your score\n" + gs().score));
	}

	@Test
	public void ratingsFollowTheScoreThresholds() {
		play();
		phone.tap(160, 240);
		skipShowing();
		tapAsked(true);
		List<String> drawn = textsDrawn();
		// Pairs of scorePomoc and the expected word, taken at each threshold: 121 and up GREAT,
		// 101..120 SUPER, 81..100 NICE, 61..80 GOOD, 31..60 OK, 1..30 NOT BAD, 0 TOO FAR.
		Object[] ratings = { 121, "GREAT!!!", 120, "SUPER!", 101, "SUPER!", 100, "NICE!", 81, "NICE!", 80, "GOOD!",
				61, "GOOD!", 60, "OK!", 31, "OK!", 30, "NOT BAD!", 1, "NOT BAD!", 0, "TOO FAR!" };
		for (int i = 0; i < ratings.length; i += 2) {
			int score = (Integer) ratings[i];
			phone.activity.postRunnable(() -> {
				// The value is set and the log is cleared in the same GL-thread step, so only
				// frames drawn with the new value are checked.
				gs().scorePomoc = score;
				drawn.clear();
			});
			phone.run(0.1);
			assertTrue(score + " " + drawn, drawn.contains(ratings[i + 1]));
		}
		// A centred text's touch box sits in the middle of its own box, here 5..315.
		boolean[] inside = new boolean[1];
		phone.activity.postRunnable(() -> {
			float half = new GlyphLayout(Bfonts2.font, "TAP TO CONTINUE!").width / 2;
			// 160 + half counts as inside, and a point 0.01 left of 160 - half does not, so the
			// box is centred on x 160 and includes its right edge.
			inside[0] = Bfonts2.overRect(160 + half, 180) && !Bfonts2.overRect(160 - half - 0.01f, 180);
		});
		phone.run(0.1);
		assertTrue(inside[0]);
	}

	@Test
	public void pauseSavesAndATapResumesTheState() {
		play();
		phone.tap(160, 240);
		skipShowing();
		// Pausing during "game" switches to "pauza" and saves the game; after resume, a tap at the
		// centre returns to "game".
		phone.pause();
		assertEquals("pauza", gs().what);
		assertTrue(saved());
		phone.resume();
		phone.tap(160, 240);
		assertEquals("game", gs().what);
	}

	@Test
	public void backOrMenuInAGameFadesToTheMenuAndBackThereLeaves() {
		play();
		phone.key(KeyEvent.KEYCODE_BACK, 0.1);
		menu();
		int batches = ShaderProgram.getNumManagedShaderPrograms();
		play();
		phone.key(KeyEvent.KEYCODE_MENU, 0.1);
		menu();
		// After a second game left with MENU, the number of managed shader programs is the same as
		// before, so each game leaves no extra program behind.
		assertEquals(batches, ShaderProgram.getNumManagedShaderPrograms());
		assertFalse(phone.activity.isFinishing());
		// BACK on the menu finishes the activity.
		phone.key(KeyEvent.KEYCODE_BACK, 0.2);
		assertTrue(phone.activity.isFinishing());
	}

	@Test
	public void soundSettingSavedByPauseComesBackAtNextLaunch() {
		menu();
		assertTrue(game().menuScreen.sfo && game().menuScreen.mso);
		phone.tap(305, 461);
		// The pause stores the sound setting. The new Phone is a fresh launch in the same
		// application and reads it back: sfo comes back off and mso stays on.
		phone.pause();
		phone.off();
		phone = new Phone();
		menu();
		assertFalse(game().menuScreen.sfo);
		assertTrue(game().menuScreen.mso);
	}

	@Test
	public void clickPlaysOnlyWithSoundOn() {
		// Robolectric's SoundPool shadow keeps a list of played sounds, read here through
		// reflection.
		SoundPool pool = ReflectionHelpers.getField(phone.activity.getAudio(), "soundPool");
		List<?> played = ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
		play();
		// One click for PLAY with sound on. After the icon turns sound off, PLAY and the start tap
		// add none.
		assertEquals(1, played.size());
		phone.key(KeyEvent.KEYCODE_BACK, 0.1);
		menu();
		phone.tap(305, 461);
		play();
		phone.tap(160, 240);
		assertEquals(1, played.size());
	}

	@Test
	public void playTextBoundsIncludeTheirEdges() {
		menu();
		GlyphLayout text = new GlyphLayout(Bfonts.font, "PLAY");
		// Worked from the code: PLAY has its right edge at 310 + 5 = 315 and its top at 250, so
		// its left edge is 315 minus the text width and its bottom is 250 minus the height. All
		// four edges count as inside.
		float left = 310 + 5 - text.width, bottom = 250 - text.height;
		assertTrue(Bfonts.overRect(left, 250) && Bfonts.overRect(315, bottom));
		assertFalse(Bfonts.overRect(left - 0.01f, 248) || Bfonts.overRect(315.01f, 248));
		assertFalse(Bfonts.overRect(300, 250.01f) || Bfonts.overRect(300, bottom - 0.01f));
		// A rectangle from y bottom+1 to 249 overlaps the box; one from 251 to 260 lies above its
		// top of 250 and does not.
		assertTrue(Bfonts.overRect2Rect(300, bottom + 1, 310, 249) && !Bfonts.overRect2Rect(300, 251, 310, 260));
	}
}
