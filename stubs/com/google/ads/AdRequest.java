// Stand-in for the old AdMob SDK's ad request: no ad service is reached from this project.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		NO_FILL
	}

	public AdRequest addTestDevice(String device) {
		return this;
	}
}
