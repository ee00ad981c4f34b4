/*
 * Keeps a launch counter in the private preferences file "findgirlapprater" and, once the counter
 * is high enough, shows a rating dialog built in code. app_launched creates one Editor and hands
 * it to showRateDialog, so the dialog's button handlers write "dontshowagain" through that same
 * editor long after app_launched has returned. Once that flag is stored, app_launched leaves
 * before counting, so the counter stops growing as well.
 */
package com.bridanex.findgirlinthecity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {

	private final static int LAUNCHES_UNTIL_PROMPT = 5;

	/**
	 * Counts launches; from the fifth on it asks for a rating at each launch until the user
	 * rates the game or says no, which stores "dontshowagain".
	 */
	public static void app_launched(Context mContext) {

		SharedPreferences prefs = mContext.getSharedPreferences("findgirlapprater", Context.MODE_PRIVATE);

		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();

		// The counter is read, incremented and stored in one step: a stored 4 becomes 5 here,
		// which meets the threshold, so the fifth launch is the first to prompt, and every later
		// launch prompts too while the flag is unset.
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			showRateDialog(mContext, editor);
		}
		// Dialog.show does not block, so this commit saves only the new count; a button press
		// writes the flag later and commits the same editor again.
		editor.commit();
	}

	/**
	 * Builds the dialog in code; Later only closes it, so it asks again at the next launch.
	 */
	public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
		final Dialog dialog = new Dialog(mContext);
		dialog.setTitle("Rate the game");

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(mContext);
		tv.setText("If you enjoy playing, please take a moment to rate it. Thanks for your support!");
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		final Button b1 = new Button(mContext);
		b1.setText("Rate");

		// Rate and No thanks both stop the asking; Rate opens the store page first.
		View.OnClickListener stop = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An identity check on the captured Rate button, so No thanks, which shares this
				// listener, skips the store and only stops the asking.
				if (v == b1) {
					mContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + mContext.getPackageName())));
				}
				dialog.dismiss();

				// The editor was committed already in app_launched, so this commit stores the flag
				// on its own, with the count unchanged.
				editor.putBoolean("dontshowagain", true);
				editor.commit();
			}
		};
		b1.setOnClickListener(stop);
		ll.addView(b1);

		Button b2 = new Button(mContext);
		b2.setText("Later");
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ll.addView(b2);

		Button b3 = new Button(mContext);
		b3.setText("No thanks");
		b3.setOnClickListener(stop);
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}
}
