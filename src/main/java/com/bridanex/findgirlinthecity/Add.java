/*
 * Declares the platform calls the shared game code makes for ads, sharing, store links, scores,
 * achievements and thread priority, which Native implements on Android.
 */
package com.bridanex.findgirlinthecity;

public interface Add {

	public void showAds(boolean show);
	public void Swarm();
	public void TapForTap(boolean show);
	public void goToMarket(int option);
	public void share(String message, String desc);
	public StringBuilder reklama();
	public void proces();
	
	public void sendScore(int score,int scoreh);
	public void getLeaderBoard();
	public void postAchievement(int achnr);
	public void TapForTapAdd(int tb);
	
}
