/*
 * Persists the menu's sound and music switches in libGDX preferences. save writes a marker key and
 * both switches, then flushes. load restores the switches only when that marker exists, so a first
 * run keeps the values set before load.
 */
package com.bridanex.findgirlinthecity.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.bridanex.findgirlinthecity.Sgame;

public class LoadSave {
	
	private static final String AppNAME = "findinthecityprogress";
	
	int counter, counter2;
	
	Sgame game;
		
	public LoadSave(Sgame g) {
			
			game = g;
	}
	// Loading data
	public void load() {
			
	    	Preferences prefs = Gdx.app.getPreferences(AppNAME);  
			
			if(prefs.contains("save")) {
				game.menuScreen.sfo = prefs.getBoolean("sfx");
		    	game.menuScreen.mso = prefs.getBoolean("msx");
			}
			
		}
		
	  // Saving data
	  public void save() {
		  
		  Preferences prefs = Gdx.app.getPreferences(AppNAME);
		    
		  prefs.putInteger("save", 1);
		  prefs.putBoolean("sfx", game.menuScreen.sfo);
		  prefs.putBoolean("msx", game.menuScreen.mso);
 
		 prefs.flush();
	  }
	 
}
