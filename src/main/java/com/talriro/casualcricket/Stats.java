/*
 * Displays win, loss and high-score counts for the EASY, NORMAL and INSANE difficulties, read from
 * the shared preferences file "cc", which Team also reads for the INSANE high score. Each
 * difficulty's counts sit in their own tab of a TabHost. The share button posts the counts of the
 * tab currently open through the Facebook feed dialog and reports the outcome in a toast.
 */
package com.talriro.casualcricket;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

public class Stats extends Activity {
	Facebook facebook;
	SharedPreferences data;
	SharedPreferences.Editor editor;
	TextView easy_win,easy_loss,easy_score,nor_win,nor_loss,nor_score,ins_win,ins_loss,ins_score;
	ImageView fb_share,nor_share,ins_share;
	/**
	 * Preferences file name; Team uses the same name, so both screens read the same stored values.
	 */
	public static String filename = "cc";
	TabHost th;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stats);
		
		// Used only by the share button's feed dialog.
		facebook = new Facebook("YOUR_FACEBOOK_APP_ID");

		easy_win=(TextView) findViewById(R.id.easy_win);
		easy_loss=(TextView) findViewById(R.id.easy_lose);
		easy_score=(TextView) findViewById(R.id.easy_score);
		nor_win=(TextView) findViewById(R.id.nor_win);
		nor_loss=(TextView) findViewById(R.id.nor_lose);
		nor_score=(TextView) findViewById(R.id.nor_score);
		ins_win=(TextView) findViewById(R.id.ins_win);
		ins_loss=(TextView) findViewById(R.id.ins_lose);
		ins_score=(TextView) findViewById(R.id.ins_score);
	
		fb_share=(ImageView) findViewById(R.id.fb_share);
		
        th=(TabHost)findViewById(R.id.tabhost);
        // setup must run before addTab because this TabHost comes from the layout rather than from
        // a TabActivity.
        th.setup();
        TabHost.TabSpec specs=th.newTabSpec("tag1");
        // Tab indices follow the order of adding: 0 is EASY, 1 NORMAL, 2 INSANE; the share
        // button's branches rely on this order.
        specs.setContent(R.id.easy);
        specs.setIndicator("EASY");
        th.addTab(specs);
        specs=th.newTabSpec("tag2");
        specs.setContent(R.id.normal);
        specs.setIndicator("NORMAL");
        th.addTab(specs);
        specs=th.newTabSpec("tag3");
        specs.setContent(R.id.insane);
        specs.setIndicator("INSANE");
        th.addTab(specs);
		
		// A missing key shows as 0, so a fresh install lists all zeros.
		data = getSharedPreferences(filename, MODE_PRIVATE);
		
		// Keys join a difficulty prefix (easy, nor, ins) with _w, _l or _scr, and the "" prefix
		// turns each stored int into text.
		easy_win.setText(""+data.getInt("easy_w", 0));
	    easy_loss.setText(""+data.getInt("easy_l", 0));
	    easy_score.setText(""+data.getInt("easy_scr", 0));
		nor_win.setText(""+data.getInt("nor_w", 0));
		nor_loss.setText(""+data.getInt("nor_l", 0));
		nor_score.setText(""+data.getInt("nor_scr", 0));
		ins_win.setText(""+data.getInt("ins_w", 0));
		ins_loss.setText(""+data.getInt("ins_l", 0));
		ins_score.setText(""+data.getInt("ins_scr", 0));
		
		fb_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				Bundle params2 = new Bundle();

                // name is the post title; caption, set below, names the difficulty being shared.
                params2.putString("name", "Casual Cricket");
				
				// share the stats of the difficulty tab currently shown. Values are read back from
				// the labels, so the post matches exactly what is on screen.
				if(th.getCurrentTab()==0){
					// The center tags go out as part of the description text, with the three
					// counts copied from the EASY labels.
					params2.putString("description", "<center> My WINS are " + easy_win.getText() + "</center>" +"<center> My LOSES are " + easy_loss.getText() + "</center>"+"<center> My HIGH SCORE is " + easy_score.getText() + "</center>");
					params2.putString("caption", "On Difficulty EASY");
				}else if(th.getCurrentTab()==1){
					params2.putString("description", "<center> My WINS are " + nor_win.getText() + "</center>" +"<center> My LOSES are " + nor_loss.getText() + "</center>"+"<center> My HIGH SCORE is " + nor_score.getText() + "</center>");
					params2.putString("caption", "On Difficulty NORMAL");
				}else if(th.getCurrentTab()==2){
					params2.putString("description", "<center> My WINS are " + ins_win.getText() + "</center>" +"<center> My LOSES are " + ins_loss.getText() + "</center>"+"<center> My HIGH SCORE is " + ins_score.getText() + "</center>");
					params2.putString("caption", "On Difficulty INSANE");
				}
				
				params2.putString("link", "https://play.google.com/store/apps/details?id=com.example.casualcricket&hl=en");
				params2.putString("picture", "https://images.example/casualcricket_w300.png");
				
				// Opens the feed dialog with these parameters; each listener callback reports its
				// outcome as a short toast.
				facebook.dialog(Stats.this, "feed", params2, new Facebook.DialogListener() {

					@Override
					public void onFacebookError(FacebookError e) {
						Toast.makeText(Stats.this, "Facebook Error while posting", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onError(DialogError e) {
						Toast.makeText(Stats.this, "Error while posting", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onComplete(Bundle values) {
						Toast.makeText(Stats.this, "Posted Successfully", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onCancel() {
						Toast.makeText(Stats.this, "Cancelled", Toast.LENGTH_SHORT).show();
					}
				});
			
			}
		});
		
	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Uses the activity_toss menu resource for this screen's options menu.
		getMenuInflater().inflate(R.menu.activity_toss, menu);
		return true;
	}

}
