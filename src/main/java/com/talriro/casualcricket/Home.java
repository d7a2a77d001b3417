/*
 * Main menu screen: it loads a banner ad, then wires five image buttons that each play a click
 * sound and open the Team, Instruct, Credits, Stats or Achievements screen with a custom
 * transition. Each click creates a fresh MediaPlayer, which the shared release listener frees when
 * playback ends. Pressing back opens an exit confirmation dialog instead of leaving at once, and
 * onDestroy tears down the ad view before the activity goes.
 */
package com.talriro.casualcricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Home extends Activity  {
	ImageView newgame, instructions, credits, stats, achieve;
	int explosion=0;
	String t1,t2;
	SoundPool sp;
	AdView ad;
	// Each sound releases its player once it has played.
	MediaPlayer.OnCompletionListener release=new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			mp.release();
		}
	};
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The ad view must come from the layout set just above; onDestroy calls destroy on this
        // field, so it has to be assigned here.
        ad = (AdView) findViewById(R.id.ad);
        ad.loadAd(new AdRequest());
        
        newgame = (ImageView)findViewById(R.id.newgame);
        instructions = (ImageView) findViewById(R.id.instr);
        credits = (ImageView) findViewById(R.id.info);
        stats=(ImageView) findViewById(R.id.stats);
        achieve=(ImageView) findViewById(R.id.achieve);
        t1="Pakistan";
        t2="India";
        
        newgame.setOnClickListener(new View.OnClickListener() {
   			
   			public void onClick(View v) {
   				Intent change = new Intent(Home.this, Team.class);
   				// With CLEAR_TOP, if the target screen is already in the task, the screens above
   				// it are closed and that instance is brought forward rather than a second one
   				// being stacked.
   				change.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   				// A new player is created on each click, so quick taps can overlap; start returns
   				// at once, so the sound plays while the next screen opens, and the listener
   				// releases the player when it finishes.
   				MediaPlayer click=MediaPlayer.create(getApplicationContext(), R.raw.click);
		        click.setOnCompletionListener(release);
		        click.start();
   				startActivity(change);
   				// Called right after startActivity, so the bottom_out and fadeout animations
   				// replace the default transition for this switch.
   				overridePendingTransition(R.anim.bottom_out,R.anim.fadeout);
   			}
   		});
        
        // Same sequence as the new-game button, differing only in the target screen.
        instructions.setOnClickListener(new View.OnClickListener() {
   			
   			public void onClick(View v) {
   				Intent change = new Intent(Home.this, Instruct.class);
   				change.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   				MediaPlayer click=MediaPlayer.create(getApplicationContext(), R.raw.click);
		        click.setOnCompletionListener(release);
		        click.start();
   				startActivity(change);	
   				overridePendingTransition(R.anim.bottom_out,R.anim.fadeout);
   			}
   		});

        credits.setOnClickListener(new View.OnClickListener() {
   			
   			public void onClick(View v) {
   				Intent change = new Intent(Home.this, Credits.class);
   				change.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   				MediaPlayer click=MediaPlayer.create(getApplicationContext(), R.raw.click);
		        click.setOnCompletionListener(release);
		        click.start();
   				startActivity(change);
   				overridePendingTransition(R.anim.bottom_out,R.anim.fadeout);
   			}
   		});
        
        stats.setOnClickListener(new View.OnClickListener() {
   			
   			public void onClick(View v) {
   				Intent change = new Intent(Home.this, Stats.class);
   				change.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   				MediaPlayer click=MediaPlayer.create(getApplicationContext(), R.raw.click);
		        click.setOnCompletionListener(release);
		        click.start();
   				startActivity(change);
   				overridePendingTransition(R.anim.bottom_out,R.anim.fadeout);
   			}	
   		});
        
        achieve.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent change = new Intent(Home.this, Achievements.class);
				change.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				MediaPlayer click=MediaPlayer.create(getApplicationContext(), R.raw.click);
		        click.setOnCompletionListener(release);
		        click.start();
				startActivity(change);
				overridePendingTransition(R.anim.bottom_out,R.anim.fadeout);
			}
      });
        
	}
    /**
     * Overrides back so the activity is not finished right away; only the Yes button finishes it.
     */
    public void onBackPressed() {
    	AlertDialog alertDialog1 = new AlertDialog.Builder(Home.this).create();
    	alertDialog1.setTitle("Exit");
    	alertDialog1.setMessage("Are You Sure?");
    	// setButton, setButton3 and setButton2 fill the positive, neutral and negative slots of
    	// the dialog.
    	alertDialog1.setButton("Yes", new DialogInterface.OnClickListener(){
    		public void onClick(DialogInterface dialog, int which) {
    			dialog.dismiss();
    			Home.this.finish();
    		}
    	});
    	alertDialog1.setButton3("Rate Us", new DialogInterface.OnClickListener(){
    		public void onClick(DialogInterface dialog, int which) {
    			// Hands the store page URL to whichever app handles ACTION_VIEW; Home itself is
    			// not finished, so it remains in the task behind that app.
    			Intent viewIntent = 
    	                new Intent(Intent.ACTION_VIEW, 
    	                Uri.parse("https://play.google.com/store/apps/details?id=illusion.casualcricket&hl=en"));
    	            startActivity(viewIntent);
    		}
    	});
    	alertDialog1.setButton2("No", new DialogInterface.OnClickListener(){
    		public void onClick(DialogInterface dialog, int which) {
    			dialog.dismiss();
    		}
    	});
    	alertDialog1.show();
    	
    }

    @Override
    protected void onDestroy() {
    	// Frees the ad view's resources before the activity itself is torn down.
    	ad.destroy();
    	super.onDestroy();
    }

}
