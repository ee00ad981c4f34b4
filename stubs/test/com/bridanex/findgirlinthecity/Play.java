package com.bridanex.findgirlinthecity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (see README): runs SgameAndroid on the device stand-in and reads the player's input as
 * lines: tap X Y (game coordinates, 320x480, y up), back, menu, pause, resume, wait SECONDS, quit.
 * After each line it prints the screen, the game's state, the banner and any open dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws IOException {
		Phone phone = new Phone();
		phone.run(2);
		show(phone, "launch");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; !phone.activity.isFinishing() && (line = in.readLine()) != null
				&& !line.trim().equals("quit");) {
			String[] word = line.trim().split("\\s+");
			switch (word[0]) {
			case "tap":
				phone.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
				break;
			case "back":
				phone.key(KeyEvent.KEYCODE_BACK, 0.1);
				break;
			case "menu":
				phone.key(KeyEvent.KEYCODE_MENU, 0.1);
				break;
			case "pause":
				phone.pause();
				break;
			case "resume":
				phone.resume();
				break;
			case "wait":
				phone.run(Double.parseDouble(word[1]));
				break;
			default:
				System.out.println("? tap X Y, back, menu, pause, resume, wait SECONDS or quit");
				continue;
			}
			show(phone, line.trim());
		}
		phone.off();
	}

	static void show(Phone phone, String line) {
		Sgame game = phone.game;
		StringBuilder dialogs = new StringBuilder();
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing())
				dialogs.append(" \"").append(shadowOf(dialog).getTitle()).append('"');
		System.out.println(line + " -> screen " + game.getScreen().getClass().getSimpleName() + ", state "
				+ game.gameScreen.what + ", banner "
				+ (phone.banner().getVisibility() == View.VISIBLE ? "shown" : "hidden") + ", dialog"
				+ (dialogs.length() > 0 ? dialogs : " none") + (phone.activity.isFinishing() ? ", app finished" : ""));
	}
}
