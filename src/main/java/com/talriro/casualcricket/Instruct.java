package com.talriro.casualcricket;

import android.app.Activity;
import android.os.Bundle;

/**
 * Explains how a match is set up and played.
 */
public class Instruct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instruct);
	}

}
