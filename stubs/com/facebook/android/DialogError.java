// Stand-in for the old Facebook SDK's dialog error: no Facebook service is reached from this project.
package com.facebook.android;

public class DialogError extends Throwable {
}
