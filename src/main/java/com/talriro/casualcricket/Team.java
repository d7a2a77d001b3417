/*
 * Match setup screen: five spinners choose the player's team, the CPU team, difficulty, player
 * count and overs, a checkbox toggles sound, and the ok image starts Toss with these choices as
 * extras ss1 to ss6. Every spinner uses this activity as its selection listener, and each
 * selection rereads all five spinners into the fields. Legendary difficulty is refused unless the
 * INSANE high score stored in preferences is at least 500.
 */
package com.talriro.casualcricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Team extends Activity implements AdapterView.OnItemSelectedListener  {
	
	/**
	 * Team names; Result maps the same names to flag images, so a new entry needs a matching
	 * branch there.
	 */
	String teams[]={"Pakistan","India","Australia","England","New Zealand","South Africa","West Indies","Srilanka","Bangladesh","Canada","Ireland","USA","UAE","Malaysia","Qatar","Singapore","Saudia Arabia","Russia"};
	String difficulty[]={"Easy","Normal","Insane","Legendary"};
	String player_counts[]={"1","2","3","4","5","6","7","8","9","10","11"};
	/**
	 * Choices for spin5; the selected text is parsed into balls.
	 */
	String overs[]={"0","5","10","20"};
	String team1,team2,soun,level;
	SharedPreferences data;
	SharedPreferences.Editor editor;
	Spinner spin1,spin2,spin3,spin4,spin5;
	/**
	 * players starts at 1 and balls at 0 until the first selection callback parses the spinners.
	 */
	int players,balls;
	ImageView ok;
	AdView ad;
	CheckBox check;
	public static String filename="cc";
	// Each sound releases its player once it has played.
	MediaPlayer.OnCompletionListener release=new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			mp.release();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team);
	
		ad=(AdView)findViewById(R.id.ad2);
	    ad.loadAd(new AdRequest());
	    players=1 ;
	    // soun starts as "on" to match the checkbox, which is checked just below.
	    soun="on";
		ArrayAdapter<String> adapter;
		ArrayAdapter<String> level_adap,play_adap,over_adap;
		
		adapter = new ArrayAdapter<String>(Team.this,android.R.layout.simple_spinner_item, teams);
		level_adap=new ArrayAdapter<String>(Team.this,android.R.layout.simple_spinner_item, difficulty);
		play_adap=new ArrayAdapter<String>(Team.this,android.R.layout.simple_spinner_item, player_counts);
		over_adap=new ArrayAdapter<String>(Team.this,android.R.layout.simple_spinner_item, overs);
		
		spin1=(Spinner)findViewById(R.id.spinner1);
		spin2=(Spinner)findViewById(R.id.spinner2);
		spin3=(Spinner)findViewById(R.id.spinner3);
		spin4=(Spinner)findViewById(R.id.spinner4);
		spin5=(Spinner)findViewById(R.id.spinner5);
		
		ok=(ImageView)findViewById(R.id.ok);
		check=(CheckBox) findViewById(R.id.check);
		check.setChecked(true);
		
		check.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(check.isChecked()){
					soun="on";
				}else{
					soun="off";
				}
			}
		});
		
		spin1.setAdapter(adapter);
        // adapter is shared by spin1 and spin2, so this drop-down style applies to both.
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spin1.setOnItemSelectedListener(this);
        
        spin2.setAdapter(adapter);
        // Default selections: second team India (index 1), Normal (index 1) and 3 players (index
        // 2); spin5 stays at index 0, "0".
        spin2.setSelection(1);
        spin2.setOnItemSelectedListener(this);
        
        level_adap.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spin3.setAdapter(level_adap);
        spin3.setSelection(1);
        spin3.setOnItemSelectedListener(this);
        
        play_adap.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spin4.setAdapter(play_adap);
        spin4.setSelection(2);
        spin4.setOnItemSelectedListener(this);
        
        spin5.setAdapter(over_adap);
        over_adap.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spin5.setOnItemSelectedListener(this);
        
        ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// team1, team2 and level stay null if no selection callback has run yet.
				Intent ch = new Intent(Team.this,Toss.class);
				
				ch.putExtra("ss1", team1);
				ch.putExtra("ss2", team2);
				ch.putExtra("ss3", players);
				ch.putExtra("ss4", balls);
				ch.putExtra("ss5", soun);
				ch.putExtra("ss6", level);
				ch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
				  // A new player is created on each tap; the shared release listener frees it
				  // after playback.
				  MediaPlayer click=MediaPlayer.create(getApplicationContext(), R.raw.click);
				  click.setOnCompletionListener(release);
				  click.start();
				  
				startActivity(ch);
				
				overridePendingTransition(R.anim.bottom_out, R.anim.fadeout);
			}
		});
		
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	
		// getChildAt(0) is the view showing each spinner's current item; restyling all five on
		// every selection keeps them white at size 20 after any change.
		TextView text1=(TextView) spin1.getChildAt(0);
    	TextView text2=(TextView) spin2.getChildAt(0);
    	TextView text3=(TextView) spin3.getChildAt(0);
    	TextView text4=(TextView) spin4.getChildAt(0);
    	TextView text5=(TextView) spin5.getChildAt(0);
    	
    	text1.setTextColor(Color.WHITE);
    	text2.setTextColor(Color.WHITE);
    	text3.setTextColor(Color.WHITE);
    	text4.setTextColor(Color.WHITE);
    	text5.setTextColor(Color.WHITE);
    	
    	text1.setTextSize(20);
    	text2.setTextSize(20);
    	text3.setTextSize(20);
    	text4.setTextSize(20);
    	text5.setTextSize(20);
    	
    	team1=(String) spin1.getSelectedItem();
    	team2=(String) spin2.getSelectedItem();
    	level=(String) spin3.getSelectedItem();
    	
    	// Legendary stays locked until the INSANE high score reaches 500
    	if(level.equals("Legendary")==true){
    		
    		data=getSharedPreferences(filename, MODE_PRIVATE);
    		// Example: an ins_scr of 420 moves the spinner back to Normal and shows the lock
    		// dialog, while 500 or more keeps Legendary. The reset fires this listener again, and
    		// that pass stores Normal in level.
    		if(data.getInt("ins_scr", 0)<500){
    		spin3.setSelection(1);
    		dialogLocked();
    		}
    	}
    	
    	// Integer.valueOf parses the chosen strings, e.g. "10" overs gives balls 10; every entry
    	// in both arrays is numeric.
    	players=Integer.valueOf(spin4.getSelectedItem().toString());
    	balls=Integer.valueOf(spin5.getSelectedItem().toString());
		
	}
	
	/**
	 * The dialog only informs: its OK button does nothing beyond closing it, and touches outside
	 * do not dismiss it.
	 */
	private void dialogLocked(){
		AlertDialog alertDialog1 = new AlertDialog.Builder(Team.this).create();
		   alertDialog1.setCanceledOnTouchOutside(false);
		   alertDialog1.setTitle("LOCKED!!");
		   alertDialog1.setMessage("Score more than 500 runs in INSANE difficulty to unlock this");
		   alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
		   alertDialog1.show();
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, R.anim.top_in);
	}

	@Override
	protected void onDestroy() {
		ad.destroy();
		super.onDestroy();
	}
	
}
