/*
 * Holds the game's shared sounds and music in static fields. ImageCache fills click and grow, and
 * init stores the game so that playSFX can read the menu's sound switch.
 */
package com.bridanex.findgirlinthecity.add;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.bridanex.findgirlinthecity.Sgame;

public class AudioModule {

	public static Music mmain;
	public static Sound click;
	public static Sound grow;
	
	public static Sgame game;
	
	public static void init(Sgame g) {
	
		game = g;
	}


	public static void playSFX (int no) {
		
		// With the sound switch off, every code is ignored. Code 1 plays grow at full volume and
		// code 2 stops all its playing instances.
		if(game.menuScreen.sfo) {
			if(no == 0) {
				
				click.play();
			}
			
			else if(no == 1) {
				
				grow.play(1);
			}
			
			else if(no == 2) {
				
				grow.stop();
			}

		}
	}
	
	public static void playMmain() {
		
		// Does nothing while mmain is null; otherwise the music loops at half volume.
		if(mmain != null){
			mmain.setLooping(true);
			mmain.setVolume(0.5f);
			mmain.play();
		}
	}
	
	public static void pauseMmain() {
		
		if(mmain != null) mmain.pause();
	}
	
	public AudioModule() {
		
	}

}
