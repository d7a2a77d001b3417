/*
 * Runs the coin-toss screen that comes between match setup and play. onCreate reads the teams,
 * player count, overs, sound and level from the launching intent, shows each team's flag, and
 * draws one random toss result into n. The head and tail buttons both read that same n. A win
 * opens a dialog whose batting or bowling choice rewrites n and starts Play, while a loss only
 * enables the continue button. Every route to Play sends the same set of extras, with n carried as
 * "Batting".
 */
package com.talriro.casualcricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

public class Toss extends Activity {
	/**
	 * The two views show the flags of team1 and team2 through their background drawables.
	 */
	TextView match;
	TextView match2;
	public Button head, tail, cont;
	public TextView tex;
	String team1, team2,sound,level;
	/**
	 * Holds the toss result, 1 for a win and 2 for a loss, and is later overwritten by the dialog
	 * choice, 1 for batting and 2 for bowling. Whatever it holds at launch time is sent as
	 * "Batting".
	 */
	public int n;
	/**
	 * Both are read with Bundle.getInt, which yields 0 when the key is absent.
	 */
	int players, overs;
	// Each sound releases its player once it has played.
	MediaPlayer.OnCompletionListener release=new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			mp.release();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_toss);
		match = (TextView) findViewById(R.id.match);
		match2 = (TextView) findViewById(R.id.match2);
		head = (Button) findViewById(R.id.head);
		tail = (Button) findViewById(R.id.tail);
		cont = (Button) findViewById(R.id.conti);
		tex = (TextView) findViewById(R.id.tex);
		// Continue stays disabled until a head or tail click has shown the result, so Play cannot
		// be started before the user sees the toss.
		cont.setEnabled(false);
		team1 = "Pakistan";
		team2 = "India";
		// The incoming keys are ss1 to ss6, and these two reads replace the team names assigned
		// just above.
		team1 = getIntent().getExtras().getString("ss1");
		team2 = getIntent().getExtras().getString("ss2");
		level= getIntent().getExtras().getString("ss6");

		players = getIntent().getExtras().getInt("ss3");
		overs = getIntent().getExtras().getInt("ss4");
		sound = getIntent().getExtras().getString("ss5");
		// String.equals is case-sensitive and the first matching branch wins, so a name such as
		// "pakistan" matches nothing and the view keeps its layout background.
		if (team1.equals("Pakistan")) {
			match.setBackgroundResource(R.drawable.pak);
		} 

		else if (team1.equals("India")) {
			match.setBackgroundResource(R.drawable.india);
		} 
		else if (team1.equals("Australia")) {
			match.setBackgroundResource(R.drawable.aus);
		} 
		
		else if (team1.equals("England")) {
			match.setBackgroundResource(R.drawable.eng);
		} 
		else if (team1.equals("New Zealand")) {
				match.setBackgroundResource(R.drawable.newz);
			} 
		
		else if (team1.equals("South Africa")) {
			match.setBackgroundResource(R.drawable.south);
		} 
		else if (team1.equals("West Indies")) {
			match.setBackgroundResource(R.drawable.west);
		} 
		else if (team1.equals("Srilanka")) {
			match.setBackgroundResource(R.drawable.sri_copy);
		} 
		else if (team1.equals("Srilanka")) {
			match.setBackgroundResource(R.drawable.sri_copy);
		} 
		else if (team1.equals("Bangladesh")) {
			match.setBackgroundResource(R.drawable.bangladesh);
		} 
		else if (team1.equals("Canada")) {
			match.setBackgroundResource(R.drawable.canada);
		} 
		else if (team1.equals("Russia")) {
			match.setBackgroundResource(R.drawable.russia);
		} 
		else if (team1.equals("USA")) {
			match.setBackgroundResource(R.drawable.usa);
		} 
		else if (team1.equals("UAE")) {
			match.setBackgroundResource(R.drawable.uae);
		} 
		else if (team1.equals("Singapore")) {
			match.setBackgroundResource(R.drawable.singapore);
		} 
		else if (team1.equals("Malaysia")) {
			match.setBackgroundResource(R.drawable.malaysia);
		} 
		else if (team1.equals("Qatar")) {
			match.setBackgroundResource(R.drawable.qatar);
		} 
		else if (team1.equals("Saudia Arabia")) {
			match.setBackgroundResource(R.drawable.saudia);
		} 
		else if (team1.equals("Ireland")) {
			match.setBackgroundResource(R.drawable.ireland);
		} 
		
		
		
		
		
		// The same name-to-flag mapping applied to team2, written to match2 as a separate chain so
		// both flags are set.
		if (team2.equals("Pakistan")) {
			match2.setBackgroundResource(R.drawable.pak);
		} 

		else if (team2.equals("India")) {
			match2.setBackgroundResource(R.drawable.india);
		} 
		else if (team2.equals("Australia")) {
			match2.setBackgroundResource(R.drawable.aus);
		} 
		
		else if (team2.equals("England")) {
			match2.setBackgroundResource(R.drawable.eng);
		} 
		else if (team2.equals("New Zealand")) {
				match2.setBackgroundResource(R.drawable.newz);
			} 
		else if (team2.equals("South Africa")) {
			match2.setBackgroundResource(R.drawable.south);
		} 
		else if (team2.equals("West Indies")) {
			match2.setBackgroundResource(R.drawable.west);
		} 
		else if (team2.equals("Srilanka")) {
			match2.setBackgroundResource(R.drawable.sri_copy);
		} 
		else if (team2.equals("Bangladesh")) {
			match2.setBackgroundResource(R.drawable.bangladesh);
		} 
		else if (team2.equals("Canada")) {
			match2.setBackgroundResource(R.drawable.canada);
		} 
		else if (team2.equals("Russia")) {
			match2.setBackgroundResource(R.drawable.russia);
		} 
		else if (team2.equals("USA")) {
			match2.setBackgroundResource(R.drawable.usa);
		} 
		else if (team2.equals("UAE")) {
			match2.setBackgroundResource(R.drawable.uae);
		} 
		else if (team2.equals("Singapore")) {
			match2.setBackgroundResource(R.drawable.singapore);
		} 
		else if (team2.equals("Malaysia")) {
			match2.setBackgroundResource(R.drawable.malaysia);
		} 
		else if (team2.equals("Qatar")) {
			match2.setBackgroundResource(R.drawable.qatar);
		} 
		else if (team2.equals("Saudia Arabia")) {
			match2.setBackgroundResource(R.drawable.saudia);
		} 
		else if (team2.equals("Ireland")) {
			match2.setBackgroundResource(R.drawable.ireland);
		} 
		
		
		
		


		Random ran = new Random();
		// nextInt(2) returns 0 or 1, so n is 1 or 2 with equal odds. It is drawn once per
		// onCreate, so repeated clicks on either button give the same outcome, and the outcome
		// does not depend on which side was picked.
		n = ran.nextInt(2) + 1;
		head.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// n equal to 1 means the user won the toss and gets to choose batting or bowling.
				if (n == 1) {

					tex.setText("YOU WIN");
					// A new dialog is built on every click. Turning off cancel-on-outside-touch
					// stops a stray tap from closing it, but the back key can still dismiss it.
					final AlertDialog alertDialog1 = new AlertDialog.Builder(
							Toss.this).create();
					alertDialog1.setCanceledOnTouchOutside(false);
					alertDialog1.setTitle("YOU WIN THE TOSS");

					// The first dialog button sets n to 1 before building the intent, so Play
					// receives 1 as "Batting".
					alertDialog1.setButton("BATTING",
							new DialogInterface.OnClickListener() {

								public void onClick(
										final DialogInterface dialog,
										final int which) {
									n = 1;
									final Intent in = new Intent(Toss.this,
											Play.class);
									// The outgoing keys differ from the incoming ones: players
									// goes out as "sss" and level as "ss66". All three intents in
									// this class must keep the same key set that Play reads.
									in.putExtra("Batting", n);
									in.putExtra("sss", players);
									in.putExtra("Overs", overs);
									in.putExtra("t1", team1);
									in.putExtra("t2", team2);
									in.putExtra("ss5", sound);
									in.putExtra("ss66", level);
									
									// With CLEAR_TOP, if Play is already in the task, the
									// activities above it are closed and that instance is brought
									// forward instead of a second one being stacked.
									in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									
									startActivity(in);
									// The transition is overridden right after startActivity so it
									// applies to this launch.
									overridePendingTransition(
											R.anim.bottom_out, R.anim.fadeout);
								}
							});

					// The second dialog button sets n to 2, the same value a lost toss leaves for
					// the continue button.
					alertDialog1.setButton2("BOWLING",
							new DialogInterface.OnClickListener() {

								public void onClick(
										final DialogInterface dialog,
										final int which) {
									n = 2;
									final Intent in = new Intent(Toss.this,
											Play.class);
									in.putExtra("Batting", n);
									in.putExtra("sss", players);
									in.putExtra("Overs", overs);
									in.putExtra("t1", team1);
									in.putExtra("t2", team2);
									in.putExtra("ss5", sound);
									in.putExtra("ss66", level);
									
									in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									
									startActivity(in);
									overridePendingTransition(R.anim.bottom_out,
											R.anim.fadeout);
								}
							});

					alertDialog1.show();
					// Continue is enabled as well, so if the dialog is dismissed without a choice
					// the user can still proceed with n equal to 1, meaning batting.
					cont.setEnabled(true);
				} else if (n == 2) {

					// A lost toss offers no choice, and continue will send n as 2.
					tex.setText("YOU LOSE");
					cont.setEnabled(true);

				}

			}
		});

		// **************** Code for Tail result click ****************
		tail.setOnClickListener(new View.OnClickListener() {

			// Same handling as the head button, since the result depends only on n.
			public void onClick(final View v) {

				if (n == 1) {

					tex.setText("YOU WIN");
					final AlertDialog alertDialog1 = new AlertDialog.Builder(
							Toss.this).create();
					alertDialog1.setCanceledOnTouchOutside(false);
					alertDialog1.setTitle("YOU WIN THE TOSS");

					alertDialog1.setButton("BATTING",
							new DialogInterface.OnClickListener() {

								public void onClick(
										final DialogInterface dialog,
										final int which) {
									n = 1;
									final Intent in = new Intent(Toss.this,
											Play.class);
									in.putExtra("Batting", n);
									in.putExtra("sss", players);
									in.putExtra("Overs", overs);
									in.putExtra("t1", team1);
									in.putExtra("t2", team2);
									in.putExtra("ss5", sound);
									in.putExtra("ss66", level);
									
									in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									
									startActivity(in);
									overridePendingTransition(
											R.anim.bottom_out, R.anim.fadeout);
								}
							});

					alertDialog1.setButton2("BOWLING",
							new DialogInterface.OnClickListener() {

								public void onClick(
										final DialogInterface dialog,
										final int which) {
									n = 2;
									final Intent in = new Intent(Toss.this,
											Play.class);
									in.putExtra("Batting", n);
									in.putExtra("sss", players);
									in.putExtra("Overs", overs);
									in.putExtra("t1", team1);
									in.putExtra("t2", team2);
									in.putExtra("ss5", sound);
									in.putExtra("ss66", level);
									
									in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									
									startActivity(in);
									overridePendingTransition(R.anim.bottom_out,
											R.anim.fadeout);
								}
							});

					alertDialog1.show();
					cont.setEnabled(true);
				} else if (n == 2) {

					tex.setText("YOU LOSE");
					cont.setEnabled(true);

				}

			}
		});

		// **************** Code for 'Continue Button' click listener ****************
		cont.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View v) {

				// Forwards n unchanged: 2 after a loss, 1 after a dismissed win dialog, or the
				// last dialog choice if the user came back to this screen.
				final Intent in = new Intent(Toss.this, Play.class);
				in.putExtra("Batting", n);
				in.putExtra("sss", players);
				in.putExtra("Overs", overs);
				in.putExtra("t1", team1);
				in.putExtra("t2", team2);
				in.putExtra("ss5", sound);
				in.putExtra("ss66", level);
				// Each click creates its own player, which the shared release listener frees when
				// playback completes.
				final MediaPlayer click = MediaPlayer.create(
						getApplicationContext(), R.raw.click);
				click.setOnCompletionListener(release);
				click.start();
				
				// Uses the same CLEAR_TOP launch as the dialog buttons, so Play is reused if it is
				// already in the task.
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
				startActivity(in);
				overridePendingTransition(R.anim.bottom_out, R.anim.fadeout);

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true lets the inflated menu be displayed.
		getMenuInflater().inflate(R.menu.activity_toss, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		// super finishes the activity first, and the override then plays top_in as the exit
		// animation with no enter animation, since 0 means none.
		super.onBackPressed();
		overridePendingTransition(0, R.anim.top_in);
	}

}
