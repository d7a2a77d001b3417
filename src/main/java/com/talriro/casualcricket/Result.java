/*
 * Shows the end-of-match screen, reading both team names and scores from the launching intent's
 * extras and picking a flag image for each team. A banner ad loads at once. The interstitial is
 * only requested when the menu button leads to Home, and the activity is its own ad listener, so
 * onReceiveAd shows the interstitial once it is ready. The backcheck extra decides whether the
 * menu button just goes back or opens Home with the activities above it cleared.
 */
package com.talriro.casualcricket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class Result extends Activity implements AdListener {
	
	/**
	 * CheckBack holds the backcheck extra; only the exact value "ok" makes the menu button act as
	 * back.
	 */
	String team1,team2,CheckBack;
	TextView pl_team,play_scr,cpu_team,cp_scr;
	/**
	 * Scores as passed in the Player_scr and CPU_scr int extras; getInt gives 0 when a key is
	 * absent.
	 */
	int pl_scr,cpu_scr;
	ImageView im,im2;
	private InterstitialAd interstitialAds;
	Button menu;
	AdView ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		
		// The interstitial is created here but not loaded; loading happens only in the menu click
		// handler, and this activity receives its callbacks.
		interstitialAds = new InterstitialAd(Result.this,"YOUR_AD_UNIT_ID");
		interstitialAds.setAdListener(this);
		
		ad= (AdView)findViewById(R.id.ad5);
		ad.loadAd(new AdRequest());
		
		menu=(Button) findViewById(R.id.menu);
		im=(ImageView) findViewById(R.id.im);
		im2=(ImageView) findViewById(R.id.im2);
		play_scr=(TextView) findViewById(R.id.pl_scr);
		cp_scr=(TextView) findViewById(R.id.cpu_scr);
		pl_team=(TextView) findViewById(R.id.pl_team);
		cpu_team=(TextView) findViewById(R.id.cpu_team);
			
		// The intent must carry an extras bundle, and team1 and team2 must be non-null, because
		// both are compared with equals below.
		CheckBack = getIntent().getExtras().getString("backcheck");
		
		pl_scr = getIntent().getExtras().getInt("Player_scr");
		cpu_scr = getIntent().getExtras().getInt("CPU_scr");
		team1 = getIntent().getExtras().getString("t111");
		team2 = getIntent().getExtras().getString("t222");
		
		// Prefixing "" turns each int into text; an int passed alone to setText would be taken as
		// a string resource id.
		play_scr.setText("" + pl_scr);
	    cp_scr.setText("" + cpu_scr);
	    pl_team.setText("" + team1);
		cpu_team.setText("" + team2);
		
		 // Picks a flag by exact, case-sensitive name, using the same names Team offers; a name
		 // outside this chain leaves the image as the layout defines it.
		 if(team1.equals("Pakistan")){
			 im.setImageResource(R.drawable.pak);
		}else if(team1.equals("India")){
			 im.setImageResource(R.drawable.india);
		}else if(team1.equals("Australia")){
			 im.setImageResource(R.drawable.aus);
		}else if(team1.equals("England")){
			 im.setImageResource(R.drawable.eng);
		}else if(team1.equals("New Zealand")){
			 im.setImageResource(R.drawable.newz);
		}else if(team1.equals("South Africa")){
			 im.setImageResource(R.drawable.south);
		}else if(team1.equals("West Indies")){
			 im.setImageResource(R.drawable.west);
		}else if(team1.equals("Srilanka")){
			 im.setImageResource(R.drawable.sri_copy);
		}else if(team1.equals("Bangladesh")){
			 im.setImageResource(R.drawable.bangladesh);
		}else if(team1.equals("Ireland")){
			 im.setImageResource(R.drawable.ireland);
		}else if(team1.equals("Canada")){
			 im.setImageResource(R.drawable.canada);
		}else if(team1.equals("USA")){
			 im.setImageResource(R.drawable.usa);
		}else if(team1.equals("UAE")){
			 im.setImageResource(R.drawable.uae);
		}else if(team1.equals("Qatar")){
			 im.setImageResource(R.drawable.qatar);
		}else if(team1.equals("Malaysia")){
			 im.setImageResource(R.drawable.malaysia);
		}else if(team1.equals("Saudia Arabia")){
			 im.setImageResource(R.drawable.saudia);
		}else if(team1.equals("Singapore")){
			 im.setImageResource(R.drawable.singapore);
		}else if(team1.equals("Russia")){
			 im.setImageResource(R.drawable.russia);
		}
		
		 // Same name-to-flag mapping, applied to the second team's image.
		 if(team2.equals("Pakistan")){
			 im2.setImageResource(R.drawable.pak);
		}else if(team2.equals("India")){
			 im2.setImageResource(R.drawable.india);
		}else if(team2.equals("Australia")){
			 im2.setImageResource(R.drawable.aus);
		}else if(team2.equals("England")){
			 im2.setImageResource(R.drawable.eng);
		}else if(team2.equals("New Zealand")){
			 im2.setImageResource(R.drawable.newz);
		}else if(team2.equals("South Africa")){
			 im2.setImageResource(R.drawable.south);
		}else if(team2.equals("West Indies")){
			 im2.setImageResource(R.drawable.west);
		}else if(team2.equals("Srilanka")){
			 im2.setImageResource(R.drawable.sri_copy);
		}else if(team2.equals("Bangladesh")){
			 im2.setImageResource(R.drawable.bangladesh);
		}else if(team2.equals("Ireland")){
			 im2.setImageResource(R.drawable.ireland);
		}else if(team2.equals("Canada")){
			 im2.setImageResource(R.drawable.canada);
		}else if(team2.equals("USA")){
			 im2.setImageResource(R.drawable.usa);
		}else if(team2.equals("UAE")){
			 im2.setImageResource(R.drawable.uae);
		}else if(team2.equals("Qatar")){
			 im2.setImageResource(R.drawable.qatar);
		}else if(team2.equals("Malaysia")){
			 im2.setImageResource(R.drawable.malaysia);
		}else if(team2.equals("Saudia Arabia")){
			 im2.setImageResource(R.drawable.saudia);
		}else if(team2.equals("Singapore")){
			 im2.setImageResource(R.drawable.singapore);
		}else if(team2.equals("Russia")){
			 im2.setImageResource(R.drawable.russia);
		}
		
		menu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 // Sp2 passes "ok1", so a result reached through the splash takes the else branch
				 // and opens Home.
				 if(CheckBack.equals("ok")){
		           onBackPressed();
				 }else{
					 // Starts the interstitial request; when the ad arrives, onReceiveAd decides
					 // whether to show it.
					 interstitialAds.loadAd(new AdRequest());
					 
		         	Intent men = new Intent(Result.this, Home.class);
					// CLEAR_TOP finishes the activities stacked above an existing Home, so the
					// match screens do not remain on the back stack.
					men.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(men);
					overridePendingTransition(R.anim.bottom_out, R.anim.fadeout);
				 }
			}
		});
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Swaps the default exit transition for the top_in animation on the screen being left.
		overridePendingTransition(0, R.anim.top_in);
	}

	@Override
	protected void onDestroy() {
		// Releases the banner ad before the activity is torn down.
		ad.destroy();
		super.onDestroy();
	}

	@Override
	public void onDismissScreen(Ad arg0) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
		
	}

	@Override
	public void onPresentScreen(Ad arg0) {
		
	}

	@Override
	public void onReceiveAd(Ad arg0) {
		// In this file only the interstitial registers this activity as its listener, so this runs
		// when that ad arrives; isReady keeps show from running on an ad that is not loaded.
		if (interstitialAds.isReady()) {  
		    interstitialAds.show(); 
		}
	}

}
