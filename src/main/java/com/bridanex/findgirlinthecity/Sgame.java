package com.bridanex.findgirlinthecity;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.assets.AssetManager;
import com.bridanex.findgirlinthecity.add.AudioModule;
import com.bridanex.findgirlinthecity.add.ImageCache;
import com.bridanex.findgirlinthecity.add.LoadSave;
import com.bridanex.findgirlinthecity.screens.GameScreen;
import com.bridanex.findgirlinthecity.screens.MenuScreen;
import com.bridanex.findgirlinthecity.screens.OverScreen;
import com.bridanex.findgirlinthecity.screens.SplashScreen;

public class Sgame extends Game implements ApplicationListener {

// settings
	
	public float time;
	
	// for score manager
	public int score;
	public int lives;
	
	int counter;
	
	public int level=0;
	
	// for manager
	public AssetManager assetManager = new AssetManager();
	
	// for cache
	public ImageCache imageCache;
	
	// for save
	public LoadSave loadSave;
	
	// for ads 
	public Add actionResolver;

	public StringBuilder reklama;

	// for connect with game screens 
	public SplashScreen splashScreen;
	public GameScreen gameScreen;
	public MenuScreen menuScreen;
	public OverScreen overScreen;
	
	public boolean ionline = false;
	
	/**
	 * online is the connectivity state checked once when the activity starts.
	 */
	public Sgame(Add actionResolver,boolean online) {
		this.actionResolver = actionResolver;
		ionline = online;
	}
	
	// used for simple calculation of lastFrameTime
	public long lastFrameTime = 0;
	long frameTime=0; 
	
	// deltatime for speed
	public float deltaTime = 0;
	
	@Override
	public void create() {
		
		// for create
    		splashScreen = new SplashScreen(this);
    		// Set before the splash screen is shown so its first frames already use this fade
    		// speed.
    		splashScreen.speedFade = 1;
		
    		imageCache = new ImageCache(this);
    		gameScreen = new GameScreen(this);
    		menuScreen = new MenuScreen(this);
   			// All screens must exist before setScreen and before ImageCache.splashLoaded fills
   			// their fields.
   			overScreen = new OverScreen(this);
		
		// for direct
    		setScreen(splashScreen);
		
		// Raise thread priority
    		actionResolver.proces();
    			
		// The screens handle BACK themselves, so Android must not finish the activity on it.
		Gdx.input.setCatchKey(Keys.BACK, true);

		//SoundAndMusic
		AudioModule.init(this);
		
		// Sound and music default to on; load() below overrides them only when a save exists, so
		// it must run after this line.
		menuScreen.sfo = true; menuScreen.mso = true;
		
		// for save load
		loadSave = new LoadSave(this);
		loadSave.load();

		// The first frame's delta counts from here, not from the clock's zero.
		lastFrameTime = System.nanoTime();
	}

	@Override
	public void dispose() {
					
	}

	@Override
	public void render() {
	
		// for delta time calculation
		frameTime = System.nanoTime();
		// Nanoseconds to seconds, e.g. 16,666,667 ns between frames gives about 0.0167.
		deltaTime = (frameTime - lastFrameTime) / 1000000000.0f;			
		lastFrameTime = frameTime;
			
		getScreen().render(deltaTime);
	 
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		// for android save
	    	loadSave.save();
		
		// The current state is kept in oldWhat so the game can return to it after "pauza".
		gameScreen.oldWhat = gameScreen.what; 
		gameScreen.what = "pauza";
	
	}

	@Override
	public void resume() {
	
	}

}
