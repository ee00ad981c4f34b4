/*
 * Robolectric tests that start SgameAndroid through its full lifecycle with launch and then act on
 * whatever dialog that launch left open. Several launches inside one test share the same
 * application's preferences, which is how the rate count and the ads notice's answer carry over
 * from one launch to the next. Locale qualifiers choose between the European case and the case
 * with no notice.
 */
package com.bridanex.findgirlinthecity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Android side (launch, ads notice, rate prompt, Native's platform calls), launched as the
 * program joins it.
 */
@RunWith(RobolectricTestRunner.class)
public class SgameAndroidTest {

	static SgameAndroid launch() {
		return Robolectric.buildActivity(SgameAndroid.class).setup().get();
	}

	static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// getLatestDialog still returns a dialog after it has been dismissed, so isShowing is
		// checked and null means that nothing is open.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Clicks the view of the open dialog that shows just this text. */
	static void click(String text) {
		ArrayList<View> views = new ArrayList<>();
		dialog().getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		// findViewsWithText matches any text that contains the word, ignoring case, so the exact
		// comparison stops, say, "Rate" from clicking a longer label that contains it.
		for (View view : views)
			if (((TextView) view).getText().toString().equals(text))
				view.performClick();
	}

	static Intent started(SgameAndroid activity) {
		// Each call takes the next started intent off Robolectric's queue, so a second call
		// returns a newer intent, or null if nothing else was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launchMakesTheGameViewAndTheBanner() {
		SgameAndroid activity = launch();
		// The banner's parent must be the RelativeLayout whose first child is libGDX's game view,
		// with the banner pinned to the bottom right above it.
		RelativeLayout layout = (RelativeLayout) SgameAndroid.adViewAD.getParent();
		assertSame(((AndroidGraphics) activity.getGraphics()).getView(), layout.getChildAt(0));
		int[] rules = ((RelativeLayout.LayoutParams) SgameAndroid.adViewAD.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(View.VISIBLE, SgameAndroid.adViewAD.getVisibility());
		assertSame(activity.actionResolver, ((Sgame) activity.getApplicationListener()).actionResolver);
		int flags = activity.getWindow().getAttributes().flags;
		assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void adsNoticeInTheEuUntilOk() {
		SgameAndroid activity = launch();
		// In a German locale the ad extras carry npa set to "1" as soon as the app launches.
		assertEquals("1", SgameAndroid.extras.getString("npa"));
		click("See details\n");
		assertEquals("https://policies.google.com/technologies/ads", started(activity).getDataString());
		click("OK");
		assertNull(dialog());
		// A new launch after OK shows no notice, so the OK answer is stored across launches.
		launch();
		assertNull(dialog());
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void adsNoticeClosedWithoutOkShowsAgain() {
		launch();
		// Cancelling closes the notice without OK, so nothing is stored and the next launch shows
		// it again.
		ShadowDialog.getLatestDialog().cancel();
		launch();
		assertNotNull(dialog());
	}

	@Test
	@Config(qualifiers = "en-rUS")
	public void noAdsNoticeElsewhere() {
		launch();
		assertNull(dialog());
		assertFalse(SgameAndroid.extras.containsKey("npa"));
	}

	@Test
	public void ratePromptFromTheFifthLaunchUntilNoThanks() {
		// Launches one to four keep the count below five, so no dialog appears.
		for (int i = 1; i < 5; i++) {
			launch();
			assertNull(dialog());
		}
		launch();
		click("Later");
		// Later only dismissed the dialog, so the sixth launch asks again.
		SgameAndroid activity = launch();
		click("No thanks");
		// No thanks starts no activity but still stores the flag, so the launch after it shows
		// nothing.
		assertNull(started(activity));
		launch();
		assertNull(dialog());
	}

	@Test
	public void rateOpensTheStorePageAndStopsAsking() {
		// Presetting the count to 4 makes the next launch the fifth, so the prompt appears at
		// once. Mode 0 is MODE_PRIVATE.
		RuntimeEnvironment.getApplication().getSharedPreferences("findgirlapprater", 0).edit()
				.putLong("launch_count", 4).commit();
		SgameAndroid activity = launch();
		click("Rate");
		// The store link carries the package name of the application under test.
		assertEquals("market://details?id=com.bridanex.findgirlinthecity", started(activity).getDataString());
		launch();
		assertNull(dialog());
	}

	@Test
	public void nativePlatformCalls() {
		SgameAndroid activity = launch();
		Add add = activity.actionResolver;
		add.showAds(false);
		// showAds reaches the view through the main looper, so the looper is idled before the
		// visibility is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, SgameAndroid.adViewAD.getVisibility());
		add.showAds(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, SgameAndroid.adViewAD.getVisibility());

		add.share("Find them!", "My score");
		Intent chooser = started(activity);
		assertEquals("My score", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals("Find them!", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("My score", send.getStringExtra(Intent.EXTRA_TEXT));

		add.goToMarket(0);
		assertEquals("market://search?q=pub:studio.example", started(activity).getDataString());
		add.goToMarket(2);
		// An argument of 2 starts nothing.
		assertNull(started(activity));

		// proces raises the calling thread to MAX_PRIORITY, so the priority is reset before and
		// after the call to keep the test runner's thread at normal priority.
		Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
		add.proces();
		assertEquals(Thread.MAX_PRIORITY, Thread.currentThread().getPriority());
		Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
	}
}
