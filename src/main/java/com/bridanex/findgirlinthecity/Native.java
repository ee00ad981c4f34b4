/*
 * Android side of the game's platform calls. Ad and Swarm requests are posted as empty messages
 * with codes 0 to 4 to the activity's handler, which acts on them on its own thread. Sharing and
 * store links start activities through the stored context. Score, leaderboard, achievement and
 * TapForTapAdd calls have empty bodies, and reklama sets link to null and returns it.
 */
package com.bridanex.findgirlinthecity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public class Native implements Add {
	
	Handler handler;
	Context appContext;
	Activity activ;
	
	boolean ionline = false;
	
	StringBuilder link = null;
	
	public Native(Context app,Handler mhandle,boolean online, Activity act) {
		handler = mhandle;
		appContext = app;
		activ = act;
		 ionline = online;
	}
	
	@Override
	public StringBuilder reklama() {
		link = null;
		return link;
	}
	

	// to share message
		@Override
		public void share(String message, String desc) {
			
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, message);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, desc);
			// createChooser shows the system app picker with desc as its title.
			appContext.startActivity(Intent.createChooser(sharingIntent,desc));
	
		}
		
		public void sendScore(int score,int scorehistory) {
	
		}
		
				@Override
				public void getLeaderBoard() {
	
				}
				
	
				
			@Override
		public void goToMarket(int option)  {
			
			// Option 0 opens a store search and option 1 does nothing. Option 2 opens link only
			// when it is non-null, so any other value is ignored.
			if(option==0) {
			appContext.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://search?q=pub:studio.example")));
			}
			
			else if(option==1) {
				
			}
			
			else if(option==2 && link != null) {
			    appContext.startActivity(new Intent(Intent.ACTION_VIEW, 
			   Uri.parse(link.toString())));
			}
			
		}
		
		// to show or hide the AdMob banner
		@Override
		public void showAds(boolean show) {
			// Code 1 shows the banner and code 0 hides it once the activity's handler processes
			// the message.
			handler.sendEmptyMessage(show ? 1 : 0);
		}
		
		@Override
		public void Swarm() {
			handler.sendEmptyMessage(2);
		}    
		
		// Tap for Tap Ads
		@Override
		public void TapForTap(boolean show) {
			
			// Codes 3 and 4 go to the same handler as the banner codes.
			if(show) handler.sendEmptyMessage(3);
			else handler.sendEmptyMessage(4);
		}
		
		@Override
		public void TapForTapAdd(int tb) {
		}
		
		// Raise the priority of the current thread
		@Override
		public void proces() {
			
			// Affects whichever thread makes the call; Sgame.create calls it from the game's own
			// thread.
			Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
		}

		@Override
		public void postAchievement(int achnr) {
		
		}
		
}
