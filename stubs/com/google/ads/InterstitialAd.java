// Stand-in for the old AdMob SDK's interstitial: each load is answered the way the SDK answers
// when it has no ad to give, so nothing is shown and the game goes on.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
	AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null) {
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		}
	}

	public boolean isReady() {
		return false;
	}

	public void show() {
	}
}
