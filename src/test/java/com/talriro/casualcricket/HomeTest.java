/*
 * Drives the home screen under Robolectric and checks where its images and its back key lead. Each
 * test clicks a view or presses back, then inspects what Home started or showed through Host: next
 * builds the screen from the intent Home started last, and dialog and tap drive the alert after
 * idling the main looper. setUp gives MediaPlayer its sound lengths before Home is built, so
 * Home's sounds can be created.
 */
package com.talriro.casualcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	Home home;

	@Before
	public void setUp() {
		Host.setUp();
		// Home is built from the package's launcher intent, the same intent the launcher would
		// use.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.talriro.casualcricket");
		home = Robolectric.buildActivity(Home.class, launch).setup().get();
	}

	@Test
	public void eachImageStartsItsScreen() throws Exception {
		// The two arrays pair by index: the image at i must start the screen at i, so both arrays
		// must keep the same length and order.
		int[] images = { R.id.newgame, R.id.instr, R.id.info, R.id.stats, R.id.achieve };
		Class<?>[] screens = { Team.class, Instruct.class, Credits.class, Stats.class, Achievements.class };
		for (int i = 0; i < images.length; i++) {
			home.findViewById(images[i]).performClick();
			// Reading the next started activity takes it off the queue, so each pass sees only the
			// start its own click made.
			assertEquals(screens[i], Host.next(home).getClass());
		}
	}

	@Test
	public void instructionsAndCreditsShowTheirText() throws Exception {
		home.findViewById(R.id.instr).performClick();
		String rules = ((TextView) Host.next(home).findViewById(R.id.textView1)).getText().toString();
		assertTrue(rules.contains("The same number is OUT"));
		home.findViewById(R.id.info).performClick();
		Activity credits = Host.next(home);
		assertEquals("Casual Cricket", ((TextView) credits.findViewById(R.id.textView1)).getText().toString());
		assertEquals("Made by Talriro", ((TextView) credits.findViewById(R.id.textView2)).getText().toString());
	}

	@Test
	public void backAsksBeforeLeaving() {
		home.onBackPressed();
		AlertDialog exit = Host.dialog();
		assertEquals("Are You Sure?", shadowOf(exit).getMessage().toString());
		// One dialog is tapped three times. Negative and neutral must both leave Home running, and
		// neutral also starts a view intent for a store details page. Only positive finishes Home.
		Host.tap(exit, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());
		Host.tap(exit, AlertDialog.BUTTON_NEUTRAL);
		Intent rate = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertTrue(rate.getDataString().contains("details?id="));
		assertFalse(home.isFinishing());
		Host.tap(exit, AlertDialog.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
	}
}
