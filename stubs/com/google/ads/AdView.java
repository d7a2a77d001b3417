// Stand-in for the old AdMob SDK's banner: a plain strip that takes each request and shows no ad.
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View implements Ad {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.DKGRAY);
	}

	public void loadAd(AdRequest request) {
		// No ad service here, so the strip keeps its place empty.
	}

	public void destroy() {
		// Nothing was loaded, so there is nothing to free.
	}
}
