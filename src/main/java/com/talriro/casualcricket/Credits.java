package com.talriro.casualcricket;

import android.app.Activity;
import android.os.Bundle;

/**
 * Names the game and its maker.
 */
public class Credits extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credits);
	}

}
