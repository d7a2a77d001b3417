/*
 * Shows a two-second win or loss splash, then opens Result with the scores and team names it was
 * given and finishes itself. The img extra picks the background: "1" gives the winner image, "2"
 * the loss image, and anything else keeps the layout's own.
 */
package com.talriro.casualcricket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

public class Sp2 extends Activity {
	
	/**
	 * Delay in milliseconds before Result starts.
	 */
	private static int SPLASH_TIME_OUT = 2000;
	String CheckBack;
	String team1,team2;
	int pl_scr,cpu_scr;
	String img;
	Handler handler=new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sp2);
		
		CheckBack = getIntent().getExtras().getString("backcheck");
		
		pl_scr = getIntent().getExtras().getInt("Player_scr");
		cpu_scr = getIntent().getExtras().getInt("CPU_scr");
		team1 = getIntent().getExtras().getString("t111");
		team2 = getIntent().getExtras().getString("t222");
		img = getIntent().getExtras().getString("img");
		RelativeLayout layout=(RelativeLayout) findViewById(R.id.backk);
		
		if(img.equals("1")){
			layout.setBackgroundResource(R.drawable.winner);
		}else if(img.equals("2")){
			layout.setBackgroundResource(R.drawable.loss);
		}
		
		handler.postDelayed(new Runnable() { 
			 
	        @Override
	        public void run() {
	        	                                      
	            Intent i = new Intent(Sp2.this, Result.class);
	            i.putExtra("Player_scr", pl_scr);
	            i.putExtra("CPU_scr", cpu_scr);
	            i.putExtra("t111", team1);
	            i.putExtra("t222", team2);
	            // With "ok1" instead of "ok", Result's menu button opens Home rather than going
	            // back.
	            i.putExtra("backcheck", "ok1");
	            startActivity(i);
	          
	            // Finishing drops the splash from the back stack, so pressing back in Result does
	            // not return here.
	            finish();
	        }
	    }, SPLASH_TIME_OUT);

	}	

	@Override
	protected void onDestroy() {
		// Leaving during the splash drops the pending start of Result.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
