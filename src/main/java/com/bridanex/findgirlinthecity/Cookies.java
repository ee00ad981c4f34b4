/*
 * Shows a one-time ad and cookie notice. app_launched reads a private preferences file and returns
 * early once the dontshowagain flag is set. Otherwise it builds a dialog in code with two notice
 * texts, a cyan "See details" line that opens a web page, and an OK button. The flag is written
 * only from the OK click, so closing the dialog any other way shows it again on the next launch.
 */
package com.bridanex.findgirlinthecity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Cookies  {
	
	public static void app_launched(Context mContext) { 
	
		SharedPreferences prefs = mContext.getSharedPreferences("findgirlcookiess", Context.MODE_PRIVATE);
	
				 if (prefs.getBoolean("dontshowagain", false)) {
						return ; }

				SharedPreferences.Editor editor  = prefs.edit();
				 showInfoDialog(mContext, editor);
				 // Runs right after show(), which does not wait for the user, so the editor holds
				 // no changes yet; the flag is stored later from the OK listener.
				 editor.commit();
						 
	
	}
	
	public static void showInfoDialog(final Context mContext, final SharedPreferences.Editor editor) {
		// Declared final so the OK listener can dismiss it.
		final Dialog dialog = new Dialog(mContext);
		dialog.setTitle("Information");

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv2 = new TextView(mContext);
		tv2.setText("Bright Pixel Studio (game developer) don’t collect and don’t receive your personal informations (including your IP address, email, device identifiers and any other data).\n");
		tv2.setPadding(4,0,4,10);
		ll.addView(tv2);
		
		TextView tv = new TextView(mContext);
		tv.setText("This game show ads (provided by Google AdMob). For European Union users we show non-personalised ads. Although these ads use cookies for frequency capping, aggregated ad reporting and to combat fraud and abuse. So cookies will not be used to ads personalisation.");
		tv.setPadding(4,0,4,10);
		ll.addView(tv);
		
		
		TextView tv3 = new TextView(mContext);
		tv3.setTextSize(18);
		tv3.setText("See details\n");
		tv3.setTextColor(Color.CYAN);
		tv3.setPadding(4, 0, 4, 10);
		tv3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.google.com/technologies/ads")));
			}
		});
		ll.addView(tv3);
		
		
		Button b1 = new Button(mContext);
		b1.setText("OK");
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
				// Writes through the same editor that app_launched passed in, and the commit is
				// what makes the flag persist across launches.
				editor.putBoolean("dontshowagain", true);
				editor.commit();
			}
		});
		
		ll.addView(b1);

		dialog.setContentView(ll);        
		dialog.show();        
	}
}
