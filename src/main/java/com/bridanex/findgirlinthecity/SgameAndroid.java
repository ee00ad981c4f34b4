/*
 * Android entry activity. It decides from the device locale whether ad requests carry the
 * non-personalised flag and, in that case, shows the cookie notice. It then checks connectivity
 * and builds a full-screen layout with the libGDX game view under a bottom-right AdMob banner, and
 * loads an interstitial. The game code reaches the banner only through Native, which posts message
 * codes to this activity's handler. That handler is created on the main thread with the activity,
 * which lets calls from the game thread change view visibility. The ad view, interstitial and
 * extras bundle are static, so all instances share them.
 */
package com.bridanex.findgirlinthecity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("HandlerLeak")
public class SgameAndroid extends AndroidApplication {
	
	Context myContext;
	
	public boolean ionline = false;

	// for AdMob
	protected static AdView adViewAD;
	static InterstitialAd interstitial;
	static Bundle extras;
	
	
	Add actionResolver;

	/**
	 * Only codes 0 and 1 match a case; any other code leaves the banner as it is.
	 */
	public Handler handler = new Handler() {
             	
		// Handle state of Ads
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what)
                    {
                    case 0:
                        adViewAD.setVisibility(View.GONE);
                        break;
                        
                    case 1:
                        adViewAD.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            };  
	
	
	 @Override
	    public void onResume()
	    {
	        super.onResume();
	    }

	    @Override
	    public void onPause()
	    {
	        super.onPause();
	    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);

     // get device country ---------
     		String kraj;
     		// Only the country part of the configured locale is used, so the result follows the
     		// device language settings.
     		kraj= this.getResources().getConfiguration().locale.getCountry();
		  	
		   	// EU/EEA and Swiss users get non-personalised ads -----
		   	extras = new Bundle(); 
		   	if(kraj.equals("BE") || kraj.equals("EL") || kraj.equals("LT") || kraj.equals("PT") || kraj.equals("BG") || kraj.equals("ES") || kraj.equals("LU") || kraj.equals("RO") || kraj.equals("CZ") || kraj.equals("FR")
	   			      || kraj.equals("HU") || kraj.equals("SI") || kraj.equals("DK") || kraj.equals("HR") || kraj.equals("MT") || kraj.equals("SK") || kraj.equals("DE") || kraj.equals("IT") || kraj.equals("NL")
	   			      || kraj.equals("FI") || kraj.equals("EE") || kraj.equals("CY") || kraj.equals("AT") || kraj.equals("SE") || kraj.equals("IE") || kraj.equals("LV") || kraj.equals("PL") || kraj.equals("UK")
	   			      || kraj.equals("IS") || kraj.equals("LI") || kraj.equals("NO") || kraj.equals("CH")
	   			      || kraj.equals("GR") || kraj.equals("GB")) {
		   	
		   		// An npa value of 1 asks AdMob for non-personalised ads. Both ad requests below
		   		// reuse this bundle, so it must be filled before they are built.
		   		extras.putString("npa", "1");
		   		Cookies.app_launched(this);
		   	}
     		
     	myContext = this;
     	
     	  // getActiveNetworkInfo returns null when there is no network, so the null check must
     	  // come first. The result is passed into Native and Sgame once here and is not refreshed.
     	  ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
          NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo(); 
          if (activeNetwork != null && 
          activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
        	  ionline = true; 		

   		       
          } else {
      			       ionline = false;
   			       }

     	
     	
     	// Keeps the display awake while the game runs.
     	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
     	actionResolver = new Native(this, handler,ionline,this);
     	RelativeLayout layout = new RelativeLayout(this);  
          
       // requestWindowFeature must run before setContentView at the end of onCreate, or Android
       // throws.
       requestWindowFeature(Window.FEATURE_NO_TITLE); 
       getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    		   WindowManager.LayoutParams.FLAG_FULLSCREEN);
       getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
              	
      	// initializeForView starts libGDX with the Sgame listener and returns its view without
      	// setting it as content, so the layout can stack the banner on top of it.
      	View gameView = initializeForView(new Sgame(actionResolver,ionline));
      	
      	 // Create the ad view
          adViewAD = new AdView(this);
          adViewAD.setAdSize(AdSize.BANNER);

          adViewAD.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");  
          
          AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                  .build();

          adViewAD.loadAd(request);
               
         layout.addView(gameView);
         RelativeLayout.LayoutParams adParams = 
 				new RelativeLayout.LayoutParams(
 						RelativeLayout.LayoutParams.WRAP_CONTENT,  // width
 						RelativeLayout.LayoutParams.WRAP_CONTENT); // height

 		 adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // banner at the bottom
         adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // aligned to the right
 		 layout.addView(adViewAD,adParams); // add to the layout
 		 // A transparent background lets the game show through around the banner.
 		 adViewAD.setBackgroundColor(getResources().getColor(android.R.color.transparent));

 		 // Create an interstitial ad
 	 	 interstitial = new InterstitialAd(this);
 	 	 interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

 	 	 AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
 	                .build();
 	 	 // loadAd only fetches the interstitial; displaying it takes a separate call.
 	 	 interstitial.loadAd(adRequest);

        setContentView(layout); 
		
		// The banner starts visible; later showAds calls switch it through the handler.
		adViewAD.setVisibility(View.VISIBLE);		
        
		AppRater.app_launched(this);
		
    }

	
}
