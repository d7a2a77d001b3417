/*
 * Runs one match of a hand-cricket game against the computer. onCreate reads the match settings
 * from the launching Intent. Each of the six number buttons draws a random CPU number, animates
 * both hands and calls play_game with the tapped number. play_game scores the ball for whichever
 * side is batting and handles outs, innings changes and the result; the counters balls, wickets,
 * total_p, targ and innings_closed persist across calls and carry the match from the first innings
 * to the second. At the end of the match it records per-difficulty stats in SharedPreferences and
 * disables the number buttons, and once the result dialog is confirmed it opens Sp2 with both
 * scores.
 */
package com.talriro.casualcricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import java.util.Random;

/**
 * Serves as its own listener for the push animation and for the interstitial ad; of those
 * callbacks only onReceiveAd has a body.
 */
public class Play extends Activity  implements Animation.AnimationListener,AdListener
{
	/**
	 * wickets counts the match's wickets and innings_closed its closed innings. Closing the first
	 * innings either way sets wickets to a whole innings and innings_closed to 1, so the second
	 * innings ends the match whether it closes on wickets or on balls.
	 */
	int num,balls,wickets,player_scr,cpu_scr,players,total_balls,total_p,batting,innings_closed,targ;
	
	/**
	 * diff is the difficulty string, compared with equals against Easy, Normal, Insane and
	 * Legendary; team1 and team2 are only passed on to the Result and Sp2 screens.
	 */
	String diff,team1,team2;
	Animation anim,anim2;
	/**
	 * end becomes true once a wicket or a passed target decides the match, which stops the
	 * balls-out check in play_game from also running on that ball. player_bat and cpu_bat choose
	 * which branch of play_game scores the ball and are flipped at each innings change.
	 */
	boolean end,player_bat,cpu_bat;
	/**
	 * pp shows the wickets left, ov the balls left, score the batting side's runs, target the runs
	 * to beat and disp the match status; play and cpu show the two hands.
	 */
	TextView cpu,play,ov,pp,score,target,disp;
	Button one,two,three,four,five,six,menu,scorecard;
	/**
	 * Name of the private SharedPreferences file holding per-difficulty win, loss, streak and
	 * best-score counts.
	 */
	public static String filename="cc";
	SharedPreferences.Editor editor;
	/**
	 * Sound plays only when this equals on; onCreate replaces this default with the launching
	 * Intent's value.
	 */
	String soun="on";
	// Each sound releases its player once it has played.
	MediaPlayer.OnCompletionListener release=new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			mp.release();
		}
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		// The ad is only loaded at an innings change and is shown from onReceiveAd, so it appears
		// as the second innings starts.
		interstitialAds=new InterstitialAd(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAds.setAdListener(this);
		
        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_right_in);
        anim2 =AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_left_in);
        // Only anim has a listener, and its callbacks are empty, so the animations affect nothing
        // but the display.
        anim.setAnimationListener(this);
        
        // targ starts far above any reachable score, so the first innings can never pass it; the
        // first innings' total replaces it when that innings closes.
        wickets=0;innings_closed=0;player_scr=0;cpu_scr=0;end=false;player_bat=true;cpu_bat=false;targ=10000000;
        
        one=(Button)findViewById(R.id.one);
        two=(Button)findViewById(R.id.two);
        three=(Button)findViewById(R.id.three);
        four=(Button)findViewById(R.id.four);
        five=(Button)findViewById(R.id.five);
        six=(Button)findViewById(R.id.six);
        menu=(Button)findViewById(R.id.menu);
        scorecard=(Button)findViewById(R.id.scorecard);
        
        play=(TextView)findViewById(R.id.player);
        cpu=(TextView)findViewById(R.id.cpu);
        pp=(TextView)findViewById(R.id.pp);
        ov=(TextView)findViewById(R.id.ov);
        score=(TextView)findViewById(R.id.score);
        target=(TextView)findViewById(R.id.target);
        disp=(TextView)findViewById(R.id.disp);
        
        // Batting 1 means the player bats first; sss is the wickets per side, Overs the overs per
        // innings with 0 for no limit, ss5 the sound setting and ss66 the difficulty. getExtras is
        // assumed to return the Intent's extras.
        batting=getIntent().getExtras().getInt("Batting");
        players=getIntent().getExtras().getInt("sss");
        balls=getIntent().getExtras().getInt("Overs");
        team1=getIntent().getExtras().getString("t1");
        team2=getIntent().getExtras().getString("t2");
        soun=getIntent().getExtras().getString("ss5");
        diff=getIntent().getExtras().getString("ss66");
        
        // With no overs limit balls starts at -1 and play_game only ever decrements it, so it
        // never reaches 0 and only wickets can close an innings.
        if(balls==0)
        {
        	total_balls=-1;
        	balls=-1;
        	ov.setText("---");
        }
        else
        {
        	// For example, Overs 2 gives 12 balls, so the twelfth tap brings balls to 0 and closes
        	// the innings.
        	total_balls=balls*6;
         	ov.setText(""+total_balls);
         	balls*=6;
        }
        
        // total_p counts the batting side's wickets left and is reset to players at the innings
        // change.
        total_p=players;
        pp.setText(""+total_p);
        
        if(batting==1)
        {
        	player_bat=true;
        	cpu_bat=false;
        }
        else
        {
        	player_bat=false;
        	cpu_bat=true;
        }
        
        if(player_bat)
        {
        	disp.setText("PLAYERS BATTING");
        }
        else if(cpu_bat)
        {
        	disp.setText("CPU BATTING");
        }
        
        // Leaves the match for Home; the handler records nothing about the match in progress.
        menu.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View arg0) 
			{
				Intent scr=new Intent(Play.this,Home.class);
				scr.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    	startActivity(scr);
				overridePendingTransition(R.anim.bottom_out, R.anim.fadeout);
			}
		});
        
        // Opens Result with both scores; play_game enables this button once a result is reached.
        scorecard.setOnClickListener(new View.OnClickListener() 
        {
			@Override
			public void onClick(View arg0) 
			{
				Intent scr=new Intent(Play.this,Result.class);
				scr.putExtra("Player_scr", player_scr);
				scr.putExtra("CPU_scr", cpu_scr);
				scr.putExtra("t111", team1);
				scr.putExtra("t222", team2);
				scr.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				scr.putExtra("backcheck", "ok");
		    	startActivity(scr);
		    	overridePendingTransition(R.anim.bottom_out, R.anim.fadeout);
			}
		});
        
        // Each number button draws the CPU's number before play_game runs, because play_game
        // compares it with the tapped number and may change it according to the difficulty.
        one.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				generate_num();
				play.startAnimation(anim);
				cpu.startAnimation(anim2);
				
				play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hand1right,0, 0, 0);
				play_game(1);
			}
		});
        
        two.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				generate_num();
				play.startAnimation(anim);
				cpu.startAnimation(anim2);
				play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hand2right,0, 0, 0);
				play_game(2);
			}
		});
        
        three.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				generate_num();
				play.startAnimation(anim);
				cpu.startAnimation(anim2);
				play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hand3right,0, 0, 0);
				play_game(3);
			}
		});
        
        four.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				generate_num();
				play.startAnimation(anim);
				cpu.startAnimation(anim2);
				play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hand4right,0, 0, 0);
				play_game(4);
			}
		});
        
        five.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				generate_num();
				play.startAnimation(anim);
				cpu.startAnimation(anim2);
				play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hand5right,0, 0, 0);
				play_game(5);
			}
		});
        
        six.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View v) 
			{
				generate_num();
				play.startAnimation(anim);
				cpu.startAnimation(anim2);
				play.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hand6right,0, 0, 0);
				play_game(6);
			}
		});	        		
	}

	/**
	 * Plays one ball with the tapped number n against the CPU's num. The batting side is out when
	 * the numbers match and scores otherwise: the player adds n, the CPU adds num. The chasing
	 * side wins by passing targ and loses if it is all out or runs out of balls, so a tied score
	 * goes to the side that batted first.
	 */
	void play_game(int n)
	{
		// Each ball plays the bat sound when sound is on; every MediaPlayer here frees itself
		// through release.
		if(soun.equals("on"))
		{
		MediaPlayer out=MediaPlayer.create(getApplicationContext(),R.raw.bat);
		out.setOnCompletionListener(release);
		out.start();
		}
		// The ball is used up before the outcome is known, so a wicket on the last ball also
		// leaves balls at 0.
		balls--;
		// ov is only updated when overs are limited, so otherwise it keeps showing ---.
		if(total_balls!=-1){ov.setText(""+balls);}
		
		if(player_bat==true)
		{
			// On Insane, a ball the player would survive becomes an out one time in eight, which
			// raises the chance of an out from 1/6 to 1/6 + 5/6 × 1/8 = 13/48.
			if(diff.equals("Insane"))
			{
				if(num!=n)
				{
					generate_extra2();
					if(ext==1)
					{
						num=n;
					}
				}
			}
			// On Legendary the forced out happens one time in four, giving 1/6 + 5/6 × 1/4 = 3/8
			// per ball.
			if(diff.equals("Legendary"))
			{
				if(num!=n)
				{
				generate_extra3();
				if(ext==1)
				{
					num=n;
				}
				}
			}
			
			// Once player_scr passes targ, a ball neither counts as an out nor adds runs.
			if((num==n)  && (player_scr<=targ))
			{
				// The OUT dialog is skipped on the last wicket, where an innings or win dialog
				// follows instead.
				if(total_p>1)
				{
				dialogOut();
				}
				
				if(soun.equals("on"))
				{
				MediaPlayer out=MediaPlayer.create(getApplicationContext(),R.raw.out);
				out.setOnCompletionListener(release);
				out.start();
				}
				total_p--;
				pp.setText(""+total_p);
				wickets++;
			
				// wickets reaching twice the players per side means the second side is all out, e.g.
				// with 3 wickets each the second innings starts at 3 and the match ends at its 3rd out.
				if(wickets==players*2)
				{
					// The player was chasing and is all out, whatever the score, so the CPU wins.
					disp.setText("CPU WINS");
					if(diff.equals("Easy"))
					{
						// A CPU win counts as a loss for this difficulty: the loss count goes up,
						// the win streak resets to 0 and the player's score replaces the best
						// score if it is higher. Only Easy, Normal and Insane have keys here, so
						// any other difficulty records nothing.
						SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
						editor=data.edit();
						editor.putInt("easy_l", data.getInt("easy_l", 0)+1);
						editor.putInt("easy_seq",0);
						// The stored best defaults to 1, so a score of 0 or 1 is never saved as a
						// best.
						if(player_scr>data.getInt("easy_scr",1))
						{
							editor.putInt("easy_scr",player_scr);
						}
						editor.commit();
					}
					else if(diff.equals("Normal"))
					{
						SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
						editor=data.edit();
						editor.putInt("nor_l", data.getInt("nor_l", 0)+1);
						editor.putInt("nor_seq",0);
						if(player_scr>data.getInt("nor_scr",1))
						{
							editor.putInt("nor_scr",player_scr);
						}
						editor.commit();
					}
					else if(diff.equals("Insane"))
					{
						SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
						editor=data.edit();
						editor.putInt("ins_l", data.getInt("ins_l", 0)+1);
						editor.putInt("ins_seq",0);
						if(player_scr>data.getInt("ins_scr",1))
						{
							editor.putInt("ins_scr",player_scr);
						}
						editor.commit();
					}
					
					// result 2 is passed on to Sp2 as the img extra when the dialog's OK is
					// tapped.
					dialogWin("CPU","2");
					scorecard.setEnabled(true);
					scorecard.setBackgroundResource(R.drawable.score);
					end=true;
					if(soun.equals("on"))
					{
					MediaPlayer win=MediaPlayer.create(getApplicationContext(),R.raw.normal);
					win.setOnCompletionListener(release);
					win.start();
					}
					
					// Disabling all six buttons stops any further balls after the result.
					one.setEnabled(false);
					two.setEnabled(false);
					three.setEnabled(false);
					four.setEnabled(false);
					five.setEnabled(false);
					six.setEnabled(false);
				}
				else if(total_p==0)
				{
					// The player's first innings is all out, so the sides swap and the CPU chases
					// the player's total. wickets already equals players here, since each of those
					// outs added one.
					innings_closed=1;
					total_p=players;
					pp.setText(""+total_p);
					// Resetting balls here stops the balls-out check below from closing the same
					// innings a second time, and restores -1 when overs are unlimited.
					balls=total_balls;
					if(total_balls!=-1){ov.setText(""+total_balls);}
					score.setText("0");
					// The CPU must exceed this score to win; equalling it is not enough.
					targ=player_scr;
					target.setText(""+targ);
					player_bat=false;
					disp.setText("CPU BATTING");
					// Loading the ad here lets onReceiveAd show it during the innings break.
					interstitialAds.loadAd(new AdRequest());
					dialogInnings();
					cpu_bat=true;
				}
			}	
			else if(player_scr<=targ)
			{
				player_scr+=n;
				score.setText(""+player_scr);
			}
			
			// This can only be true in the second innings, after targ has been set from the CPU's
			// total.
			if(player_scr>targ)
			{
				//PLAYER WINS
				if(soun.equals("on"))
				{
				MediaPlayer win=MediaPlayer.create(getApplicationContext(),R.raw.normal);
				win.setOnCompletionListener(release);
				win.start();
				}
				disp.setText("PLAYER WINS");
				if(diff.equals("Easy"))
				{
					SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
					editor=data.edit();
					editor.putInt("easy_w", data.getInt("easy_w", 0)+1);
					// A win adds one to the win count and to the current winning streak.
					editor.putInt("easy_seq",data.getInt("easy_seq", 0)+1);
					if(player_scr>data.getInt("easy_scr",1))
					{
						editor.putInt("easy_scr",player_scr);
					}
					editor.commit();
				}
				else if(diff.equals("Normal"))
				{
					SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
					editor=data.edit();
					editor.putInt("nor_w", data.getInt("nor_w", 0)+1);
					editor.putInt("nor_seq",data.getInt("nor_seq", 0)+1);
					if(player_scr>data.getInt("nor_scr",1))
					{
						editor.putInt("nor_scr",player_scr);
					}
					editor.commit();
				}
				else if(diff.equals("Insane"))
				{
					SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
					editor=data.edit();
					editor.putInt("ins_w", data.getInt("ins_w", 0)+1);
					editor.putInt("ins_seq",data.getInt("ins_seq", 0)+1);
					if(player_scr>data.getInt("ins_scr",1))
					{
						editor.putInt("ins_scr",player_scr);
					}
					editor.commit();
				}
				
				dialogWin("PLAYER","1");
				scorecard.setEnabled(true);
				scorecard.setBackgroundResource(R.drawable.score);
				end=true;
				
				
				
				one.setEnabled(false);
				two.setEnabled(false);
				three.setEnabled(false);
				four.setEnabled(false);
				five.setEnabled(false);
				six.setEnabled(false);
			}
			
			// innings_closed is 1 once the first innings has closed and 2 when the second runs out
			// of balls, in which case the chasing side lost by not passing the target.
			if(balls==0 && end!=true)
			{
				// The player's innings has run out of balls. If it was the first innings,
				// innings_closed goes from 0 to 1 and the CPU chases; otherwise it goes from 1 to
				// 2 and the CPU wins.
				innings_closed++;
				if(innings_closed==2)
				{
					disp.setText("CPU WINS");
					if(diff.equals("Easy"))
					{
						SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
						editor=data.edit();
						editor.putInt("easy_l", data.getInt("easy_l", 0)+1);
						editor.putInt("easy_seq",0);
						if(player_scr>data.getInt("easy_scr",1))
						{
							editor.putInt("easy_scr",player_scr);
						}
						editor.commit();
					}
					else if(diff.equals("Normal"))
					{
						SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
						editor=data.edit();
						editor.putInt("nor_l", data.getInt("nor_l", 0)+1);
						editor.putInt("nor_seq",0);
						if(player_scr>data.getInt("nor_scr",1))
						{
							editor.putInt("nor_scr",player_scr);
						}
						editor.commit();
					}
					else if(diff.equals("Insane"))
					{
						SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
						editor=data.edit();
						editor.putInt("ins_l", data.getInt("ins_l", 0)+1);
						editor.putInt("ins_seq",0);
						if(player_scr>data.getInt("ins_scr",1))
						{
							editor.putInt("ins_scr",player_scr);
						}
						editor.commit();
					}
					
					dialogWin("CPU","2");
					scorecard.setEnabled(true);
					scorecard.setBackgroundResource(R.drawable.score);
					if(soun.equals("on"))
					{
					MediaPlayer win=MediaPlayer.create(getApplicationContext(),R.raw.normal);
					win.setOnCompletionListener(release);
					win.start();
					}
					
					one.setEnabled(false);
					two.setEnabled(false);
					three.setEnabled(false);
					four.setEnabled(false);
					five.setEnabled(false);
					six.setEnabled(false);
				}
				else if(innings_closed==1)
				{
					// Setting wickets to a full innings makes the CPU's innings end at players*2
					// after exactly players outs, however many wickets the player lost. For
					// example, with 3 per side and the player 1 down when the balls ran out,
					// wickets becomes 3 and the CPU is all out at 6.
					wickets=players;
					total_p=players;
					pp.setText(""+total_p);
					balls=total_balls;
					if(total_balls!=-1){ov.setText(""+total_balls);}
					score.setText("0");
					targ=player_scr;
					target.setText(""+targ);
					player_bat=false;
					disp.setText("CPU BATTING");
					AdRequest adr=new AdRequest();
					adr.addTestDevice("TEST_DEVICE_ID");
					interstitialAds.loadAd(adr);
					dialogInnings();
					cpu_bat=true;
				}
			}
		
		}
		
		else if(cpu_bat==true)
		{
			// On any difficulty but Easy, a ball that would get the CPU out is redrawn half the
			// time, and the redraw still matches n one time in six. The CPU is therefore out with
			// chance 1/6 × (1/2 + 1/2 × 1/6) = 7/72 instead of 1/6.
			if(diff.equals("Insane") || diff.equals("Normal") || diff.equals("Legendary"))
			{
				if(num==n)
				{
					generate_extra();
					if(ext==1)
					{
						generate_num();
					}
				}
			}
			
			// The CPU's outs mirror the player's: reaching players*2 wickets ends the match, and
			// reaching zero wickets left closes the first innings.
			if((num==n) && (cpu_scr<=targ))
			{
				if(total_p>1)
				{
					dialogOut();
				}
				if(soun.equals("on"))
				{
					MediaPlayer out=MediaPlayer.create(getApplicationContext(),R.raw.out);
					out.setOnCompletionListener(release);
					out.start();
				}
				total_p--;
				pp.setText(""+total_p);
				wickets++;
			
				if(wickets==players*2)
				{
					// The CPU was chasing and is all out, so the player wins and the win and
					// streak counts go up.
					disp.setText("PLAYER WINS");
					if(diff.equals("Easy"))
					{
						SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
						editor=data.edit();
						editor.putInt("easy_w", data.getInt("easy_w", 0)+1);
						editor.putInt("easy_seq",data.getInt("easy_seq", 0)+1);
						if(player_scr>data.getInt("easy_scr",1))
						{
							editor.putInt("easy_scr",player_scr);
						}
						editor.commit();
					}
					else if(diff.equals("Normal"))
					{
						SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
						editor=data.edit();
						editor.putInt("nor_w", data.getInt("nor_w", 0)+1);
						editor.putInt("nor_seq",data.getInt("nor_seq", 0)+1);
						if(player_scr>data.getInt("nor_scr",1))
						{
							editor.putInt("nor_scr",player_scr);
						}
						editor.commit();
					}
					else if(diff.equals("Insane"))
					{
						SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
						editor=data.edit();
						editor.putInt("ins_w", data.getInt("ins_w", 0)+1);
						editor.putInt("ins_seq",data.getInt("ins_seq", 0)+1);
						if(player_scr>data.getInt("ins_scr",1))
						{
							editor.putInt("ins_scr",player_scr);
						}
						editor.commit();
					}
					dialogWin("PLAYER","1");
					scorecard.setEnabled(true);
					scorecard.setBackgroundResource(R.drawable.score);
					end=true;
					if(soun.equals("on"))
					{
						MediaPlayer win=MediaPlayer.create(getApplicationContext(),R.raw.normal);
						win.setOnCompletionListener(release);
						win.start();
					}
					
					one.setEnabled(false);
					two.setEnabled(false);
					three.setEnabled(false);
					four.setEnabled(false);
					five.setEnabled(false);
					six.setEnabled(false);
				}
				else if(total_p==0)
				{
					// The CPU's first innings is all out, so the player now chases cpu_scr.
					innings_closed=1;
					total_p=players;
					pp.setText(""+total_p);
					balls=total_balls;
					if(total_balls!=-1){ov.setText(""+total_balls);}
					score.setText("0");
					targ=cpu_scr;
					player_bat=true;
					target.setText(""+targ);
					disp.setText("PLAYER BATTING");
					AdRequest adr=new AdRequest();
					adr.addTestDevice("TEST_DEVICE_ID");
					interstitialAds.loadAd(adr);
					dialogInnings();
					cpu_bat=false;
					}
			}
			else if(cpu_scr <= targ)
			{
				// The CPU scores its own number, not the tapped one; a CPU 5 against a tapped 2
				// adds 5.
				cpu_scr+=num;
				score.setText(""+cpu_scr);
			}
			
			// The CPU wins as soon as its chase passes the player's total.
			if(cpu_scr>targ)
			{
				disp.setText("CPU WINS");
				if(diff.equals("Easy"))
				{
					SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
					editor=data.edit();
					editor.putInt("easy_l", data.getInt("easy_l", 0)+1);
					editor.putInt("easy_seq",0);

					if(player_scr>data.getInt("easy_scr",1))
					{
						editor.putInt("easy_scr",player_scr);
					}
					editor.commit();
				}
				else if(diff.equals("Normal"))
				{
					SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
					editor=data.edit();
					editor.putInt("nor_l", data.getInt("nor_l", 0)+1);
					editor.putInt("nor_seq",0);
					if(player_scr>data.getInt("nor_scr",1))
					{
						editor.putInt("nor_scr",player_scr);
					}
					editor.commit();
				}
				else if(diff.equals("Insane"))
				{
					SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
					editor=data.edit();
					editor.putInt("ins_l", data.getInt("ins_l", 0)+1);
					editor.putInt("ins_seq",0);
					if(player_scr>data.getInt("ins_scr",1))
					{
						editor.putInt("ins_scr",player_scr);
					}
					editor.commit();
				}
				
				dialogWin("CPU","2");
				scorecard.setEnabled(true);
				scorecard.setBackgroundResource(R.drawable.score);
				end=true;
				if(soun.equals("on"))
				{
				MediaPlayer win=MediaPlayer.create(getApplicationContext(),R.raw.normal);
				win.setOnCompletionListener(release);
				win.start();
				}
				
				one.setEnabled(false);
				two.setEnabled(false);
				three.setEnabled(false);
				four.setEnabled(false);
				five.setEnabled(false);
				six.setEnabled(false);
			}
			
			// This follows the same innings-closing logic as the player's side. Running out of
			// balls in the CPU's first innings hands the chase to the player; running out in its
			// second gives the player the win.
			if(balls==0 && end!=true)
			{
				innings_closed++;
				if(innings_closed==2)
				{
					disp.setText("PLAYER WINS");
					if(diff.equals("Easy"))
					{
						SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
						editor=data.edit();
						editor.putInt("easy_w", data.getInt("easy_w", 0)+1);
						editor.putInt("easy_seq",data.getInt("easy_seq", 0)+1);
						if(player_scr>data.getInt("easy_scr",1))
						{
							editor.putInt("easy_scr",player_scr);
						}
						editor.commit();
					}
					else if(diff.equals("Normal"))
					{
						SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
						editor=data.edit();
						editor.putInt("nor_w", data.getInt("nor_w", 0)+1);
						editor.putInt("nor_seq",data.getInt("nor_seq", 0)+1);
						if(player_scr>data.getInt("nor_scr",1))
						{
							editor.putInt("nor_scr",player_scr);
						}
						editor.commit();
					}
					else if(diff.equals("Insane"))
					{
						SharedPreferences data=getSharedPreferences(filename,MODE_PRIVATE);
						editor=data.edit();
						editor.putInt("ins_w", data.getInt("ins_w", 0)+1);
						editor.putInt("ins_seq",data.getInt("ins_seq", 0)+1);
						if(player_scr>data.getInt("ins_scr",1))
						{
							editor.putInt("ins_scr",player_scr);
						}
						editor.commit();
					}
					
					dialogWin("PLAYER","1");
					scorecard.setEnabled(true);
					scorecard.setBackgroundResource(R.drawable.score);
					if(soun.equals("on"))
					{
					MediaPlayer win=MediaPlayer.create(getApplicationContext(),R.raw.normal);
					win.setOnCompletionListener(release);
					win.start();
					}
					
					one.setEnabled(false);
					two.setEnabled(false);
					three.setEnabled(false);
					four.setEnabled(false);
					five.setEnabled(false);
					six.setEnabled(false);
				}
				else if(innings_closed==1)
				{
					// As on the player's side, wickets is set to a full innings, so the player's
					// chase ends after players outs.
					wickets=players;
					total_p=players;
					pp.setText(""+total_p);
					balls=total_balls;
					if(total_balls!=-1){ov.setText(""+total_balls);}
					score.setText("0");
					targ=cpu_scr;
					target.setText(""+targ);
					player_bat=true;
					disp.setText("PLAYER BATTING");
					AdRequest adr=new AdRequest();
					adr.addTestDevice("TEST_DEVICE_ID");
					interstitialAds.loadAd(adr);
					dialogInnings();
					cpu_bat=false;
				}
			}
		}
		
		// The CPU's hand is drawn last so it shows num after any difficulty change, which is the
		// number the ball was played with.
		if(num==1)
		{
			cpu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hand1left,0,0,0);
		}
		else if(num==2)
		{
			cpu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hand2left,0,0,0);
		}
		else if(num==3)
		{
			cpu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hand3left,0,0,0);
		}
		else if(num==4)
		{
			cpu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hand4left,0,0,0);
		}
		else if(num==5)
		{
			cpu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hand5left,0,0,0);
		}
		else if(num==6)
		{
			cpu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hand6left,0,0,0);
		}
	}	


	/**
	 * Picks the CPU's number, uniform over 1 to 6, into the shared num field.
	 */
	void generate_num()
	{
		Random r=new Random();
		num=r.nextInt(6)+1;
	}
	
	/**
	 * Sets ext to 1 with chance 1/2; used while the CPU bats to redraw an out.
	 */
	void generate_extra()
	{
		Random rr=new Random();
		ext=rr.nextInt(2)+1;
	}
	
	/**
	 * Sets ext to 1 with chance 1/8; used on Insane to force the player out.
	 */
	void generate_extra2()
	{
		Random rr=new Random();
		ext=rr.nextInt(8)+1;
	}
	
	/**
	 * Sets ext to 1 with chance 1/4; used on Legendary to force the player out.
	 */
	void generate_extra3()
	{
		Random rr=new Random();
		ext=rr.nextInt(4)+1;
	}
	/**
	 * Holds the last value from a generate_extra method; play_game only checks whether it is 1.
	 */
	int ext;
	
	@Override
	public void onAnimationEnd(Animation animation) 
	{
	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{		
	}

	
	@Override
	public void onAnimationStart(Animation animation)
	{
	}
	/**
	 * Back returns to Home and clears the activities above it, rather than simply finishing this
	 * screen.
	 */
	@Override
	public void onBackPressed() {
			Intent scr=new Intent(Play.this,Home.class);
			scr.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	startActivity(scr);
	    	overridePendingTransition(0,R.anim.top_in);
	}
	
	/**
	 * The OK button only closes the dialog, and touches outside it do not dismiss it.
	 */
	void dialogOut()
	{
		AlertDialog alertDialog1 = new AlertDialog.Builder(Play.this).create();
		alertDialog1.setCanceledOnTouchOutside(false);
		alertDialog1.setTitle("OUT");
		alertDialog1.setButton("OK",new DialogInterface.OnClickListener() 
		{	
			public void onClick(DialogInterface dialog, int which) 
			{
			}
		});
		alertDialog1.show();
	}
	
	/**
	 * Works like dialogOut but is titled END OF INNINGS; the sides have already been swapped when
	 * it shows.
	 */
	void dialogInnings()
	{
		AlertDialog alertDialog1 = new AlertDialog.Builder(Play.this).create();
		alertDialog1.setCanceledOnTouchOutside(false);
		alertDialog1.setTitle("END OF INNINGS");
		alertDialog1.setButton("OK",new DialogInterface.OnClickListener() 
		{	
			public void onClick(DialogInterface dialog, int which) 
			{
			}
		});
		alertDialog1.show();
	}
	
	/**
	 * Titles the dialog with the winner. Only its OK button leads on, calling onEnd with result so
	 * the match ends on Sp2.
	 */
	void dialogWin(final String winner,final String result)
	{
		AlertDialog alertDialog1 = new AlertDialog.Builder(Play.this).create();
		alertDialog1.setCanceledOnTouchOutside(false);
		alertDialog1.setTitle(winner+" WINS");
		alertDialog1.setButton("OK",new DialogInterface.OnClickListener() 
		{	
			
			public void onClick(DialogInterface dialog, int which) 
			{
				onEnd(result);
			}
		});
		alertDialog1.show();
	}

	/**
	 * Created in onCreate with this activity as its listener.
	 */
	private InterstitialAd interstitialAds;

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

	/**
	 * Shows the interstitial as soon as a load requested at an innings change succeeds.
	 */
	@Override
	public void onReceiveAd(Ad arg0) {
			if(interstitialAds.isReady())
			{
				interstitialAds.show();
			}
	}
	
	/**
	 * Passes both scores, both team names and the result code (1 for a player win, 2 for a CPU
	 * win) to Sp2.
	 */
	public void onEnd(String result)
	{
		Intent scr=new Intent(Play.this,Sp2.class);
		scr.putExtra("Player_scr", player_scr);
		scr.putExtra("CPU_scr", cpu_scr);
		scr.putExtra("t111", team1);
		scr.putExtra("t222", team2);
		scr.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		scr.putExtra("backcheck", "ok");
		scr.putExtra("img",result);
    	startActivity(scr);
    	overridePendingTransition(R.anim.bottom_out, R.anim.fadeout);
	
	}
}
