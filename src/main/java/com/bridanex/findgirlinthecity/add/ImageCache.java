/*
 * Loads and distributes all game assets in two steps. splashLoad only queues files on the game's
 * AssetManager. splashLoaded needs every queued asset finished, because AssetManager.get throws
 * for unloaded ones. It then writes each asset straight into the screens, the font classes and the
 * audio module, initialises the game screen, switches to the menu and starts music if the music
 * switch is on.
 */
package com.bridanex.findgirlinthecity.add;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.findgirlinthecity.Sgame;

public class ImageCache {

	public TextureAtlas atlas1;
	
	int loopIndex;
	
	int counter2, counter3;

	Sgame game;

	public ImageCache(Sgame g) {

		game = g;
	}

	public void splashLoad() {

		// Each path queued here must match a get call in splashLoaded, with the same type.
		game.assetManager.load("menu.jpg", Texture.class);
		game.assetManager.load("over.jpg", Texture.class);
		game.assetManager.load("euafr.jpg", Texture.class);
		game.assetManager.load("end.jpg", Texture.class);

		game.assetManager.load("font.fnt", BitmapFont.class);
		game.assetManager.load("fontall.fnt", BitmapFont.class);


		
		game.assetManager.load("click.wav", Sound.class);
		game.assetManager.load("grow.wav", Sound.class);
		

		game.assetManager.load("atlas1.pack", TextureAtlas.class);

	}

	public void splashLoaded() {
		
		game.actionResolver.getLeaderBoard();
		// Menu
		game.menuScreen.background = game.assetManager.get("menu.jpg",
				Texture.class);
		// Linear filtering smooths textures drawn at a scale other than one.
		game.menuScreen.background.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		
		game.gameScreen.background = game.assetManager.get("euafr.jpg",
				Texture.class);
		game.gameScreen.background.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		game.overScreen.background = game.assetManager.get("over.jpg",
				Texture.class);
		game.overScreen.background.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		

		game.overScreen.background2 = game.assetManager.get("end.jpg",
				Texture.class);
		game.overScreen.background2.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		

		// font
		Bfonts.font = game.assetManager.get("font.fnt", BitmapFont.class);
		Bfonts.font.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// font 2
		Bfonts2.font = game.assetManager.get("fontall.fnt", BitmapFont.class);
		Bfonts2.font.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);


		// Sounds
		
		
		AudioModule.click = game.assetManager
				.get("click.wav", Sound.class);
	
		
		
		AudioModule.grow = game.assetManager
				.get("grow.wav", Sound.class);
	
		
		atlas1 = game.assetManager.get("atlas1.pack", TextureAtlas.class);

	

		
		game.menuScreen.sf1 = atlas1.createSprite("sf1");
		game.menuScreen.sf2 = atlas1.createSprite("sf2");
		game.menuScreen.ms1 = atlas1.createSprite("ms1");
		game.menuScreen.ms2 = atlas1.createSprite("ms2");

		// Menu toggle sprites are shrunk by 1.8, so a 180x90 region becomes 100x50.
		game.menuScreen.sf1.setSize(game.menuScreen.sf1.getWidth()/1.8f,
				game.menuScreen.sf1.getHeight()/1.8f);
		game.menuScreen.sf2.setSize(game.menuScreen.sf2.getWidth()/1.8f,
				game.menuScreen.sf2.getHeight()/1.8f);
		game.menuScreen.ms1.setSize(game.menuScreen.ms1.getWidth()/1.8f,
				game.menuScreen.ms1.getHeight()/1.8f);
		game.menuScreen.ms2.setSize(game.menuScreen.ms2.getWidth()/1.8f,
				game.menuScreen.ms2.getHeight()/1.8f);
		
		game.gameScreen.cel = atlas1.createSprite("cel");
		game.gameScreen.cel2 = atlas1.createSprite("cel2");
		game.gameScreen.cel2.setSize(20, 20);
		game.gameScreen.czarne = atlas1.createSprite("czarne");
		game.gameScreen.czarne.setSize(320, 310);
		
		game.gameScreen.initGameScreen();
		
		// Girl sprites
		for (loopIndex = 0; loopIndex < 10; loopIndex++) {
			
			// With an index, createSprite picks the region named find that was packed with that
			// index. Indices 0 to 9 must exist, because a missing one yields null.
			game.gameScreen.girl[loopIndex] = atlas1.createSprite("find",loopIndex);
		}

		game.gameScreen.alpha = 0;
		game.setScreen(game.menuScreen);


		// Music starts only when the menu's music switch is on.
		if (game.menuScreen.mso)
			AudioModule.playMmain();

	}
}
