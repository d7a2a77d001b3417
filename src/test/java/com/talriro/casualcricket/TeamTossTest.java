/*
 * Walks from Home through the team screen to the toss and checks the extras each screen passes on.
 * team stores an Insane high score and opens Team from Home's new-game image. pick sets a spinner
 * and idles the main looper so its listener runs, and ok reads the extras of the start that OK
 * made. toss builds Toss for England against South Africa with its n fixed, and assertPlay checks
 * that Play receives these teams along with Team's defaults.
 */
package com.talriro.casualcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class TeamTossTest {
	Home home;

	@Before
	public void setUp() {
		Host.setUp();
		home = Robolectric.buildActivity(Home.class).setup().get();
	}

	/**
	 * The Insane high score is written before Team is opened, so the Legendary pick sees the new
	 * value.
	 */
	Team team(int insaneHighScore) throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("cc", Context.MODE_PRIVATE).edit()
				.putInt("ins_scr", insaneHighScore).commit();
		home.findViewById(R.id.newgame).performClick();
		return (Team) Host.next(home);
	}

	void pick(Team team, int spinner, int position) {
		((Spinner) team.findViewById(spinner)).setSelection(position);
		// Without idling, the new selection would not reach the spinner's listener, and the
		// Legendary lock check would never run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	Bundle ok(Team team) {
		team.findViewById(R.id.ok).performClick();
		// peek leaves the intent in the queue, unlike getNextStartedActivity.
		return shadowOf(team).peekNextStartedActivity().getExtras();
	}

	@Test
	public void okStartsTheTossWithThePicks() throws Exception {
		Team team = team(0);
		pick(team, R.id.spinner1, 3);
		pick(team, R.id.spinner2, 5);
		pick(team, R.id.spinner3, 0);
		pick(team, R.id.spinner4, 4);
		pick(team, R.id.spinner5, 2);
		// Clicking the check box sends sound as "off". When it is left alone Team sends "on", as
		// assertPlay shows.
		team.findViewById(R.id.check).performClick();
		Bundle picks = ok(team);
		// Positions are zero-based: 3 on the first spinner gives England, 5 on the second gives
		// South Africa, and 0 on the third gives Easy.
		assertEquals("England", picks.getString("ss1"));
		assertEquals("South Africa", picks.getString("ss2"));
		assertEquals(5, picks.getInt("ss3"));
		assertEquals(10, picks.getInt("ss4"));
		assertEquals("off", picks.getString("ss5"));
		assertEquals("Easy", picks.getString("ss6"));
	}

	@Test
	public void legendaryIsLockedBelowAnInsaneHighScoreOf500() throws Exception {
		Team team = team(499);
		pick(team, R.id.spinner3, 3);
		// At 499 the Legendary pick shows the lock dialog and Normal is sent instead. At 500 the
		// pick goes through, so the bar is a score of at least 500.
		assertEquals("LOCKED!!", shadowOf(Host.dialog()).getTitle().toString());
		assertEquals("Normal", ok(team).getString("ss6"));

		team = team(500);
		pick(team, R.id.spinner3, 3);
		assertEquals("Legendary", ok(team).getString("ss6"));
	}

	Toss toss(int n) throws Exception {
		Team team = team(0);
		pick(team, R.id.spinner1, 3);
		pick(team, R.id.spinner2, 5);
		team.findViewById(R.id.ok).performClick();
		Toss toss = (Toss) Host.next(team);
		// n is set after Toss is built and before any call, so the toss no longer depends on
		// chance. With n at 1 the heads call wins, and with n at 2 the tail call loses.
		toss.n = n;
		return toss;
	}

	void assertPlay(Toss toss, int batting) {
		// The next started activity is taken off the queue, so a second assertPlay checks a later
		// start, not this one.
		Bundle play = shadowOf(toss).getNextStartedActivity().getExtras();
		assertEquals(batting, play.getInt("Batting"));
		// When only the teams are picked, Team sends 3 players, Overs 0, sound "on" and Normal.
		assertEquals(3, play.getInt("sss"));
		assertEquals(0, play.getInt("Overs"));
		assertEquals("England", play.getString("t1"));
		assertEquals("South Africa", play.getString("t2"));
		assertEquals("on", play.getString("ss5"));
		assertEquals("Normal", play.getString("ss66"));
	}

	@Test
	public void aWonTossChoosesBattingOrBowling() throws Exception {
		Toss toss = toss(1);
		assertEquals(R.drawable.eng, shadowOf(toss.findViewById(R.id.match).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.south, shadowOf(toss.findViewById(R.id.match2).getBackground()).getCreatedFromResId());
		// Continue stays off after a won toss, while the player must choose. After a lost toss it
		// is on and leads to Play with Batting 2, the CPU batting first.
		assertFalse(toss.findViewById(R.id.conti).isEnabled());
		toss.findViewById(R.id.head).performClick();
		assertEquals("YOU WIN", ((TextView) toss.findViewById(R.id.tex)).getText().toString());
		// Positive on the won-toss dialog sends Batting 1, so the player bats first. Negative
		// sends Batting 2, so the CPU bats first.
		Host.tap(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
		assertPlay(toss, 1);
		toss.findViewById(R.id.tail).performClick();
		Host.tap(Host.dialog(), AlertDialog.BUTTON_NEGATIVE);
		assertPlay(toss, 2);

		Menu menu = new RoboMenu(toss);
		assertTrue(toss.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.menu_settings));
	}

	@Test
	public void aLostTossLetsTheCpuBat() throws Exception {
		Toss toss = toss(2);
		toss.findViewById(R.id.tail).performClick();
		assertEquals("YOU LOSE", ((TextView) toss.findViewById(R.id.tex)).getText().toString());
		assertTrue(toss.findViewById(R.id.conti).isEnabled());
		toss.findViewById(R.id.conti).performClick();
		assertPlay(toss, 2);
	}
}
