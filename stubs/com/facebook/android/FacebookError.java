// Stand-in for the old Facebook SDK's error: no Facebook service is reached from this project.
package com.facebook.android;

public class FacebookError extends RuntimeException {
}
