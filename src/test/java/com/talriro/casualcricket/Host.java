package com.talriro.casualcricket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host set-up and screen changes that the tests share.
 */
final class Host {

	/** Robolectric has no media: it is told each sound's length so that MediaPlayer.create works. */
	static void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	/** Creates the screen that the given one started last, from the intent it started it with. */
	static Activity next(Activity from) throws ClassNotFoundException {
		Intent started = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	static AlertDialog dialog() {
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static void tap(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
