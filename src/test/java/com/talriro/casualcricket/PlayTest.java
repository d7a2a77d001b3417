/*
 * Plays matches on the Play screen and checks the score, overs left, wickets, innings change and
 * result text. It also checks the win, loss, high-score and streak counts that Play stores in the
 * "cc" preferences. play builds Play from the same extras Toss sends. balls sets num before each
 * play_game call, so each ball's outcome is known in advance. One match is instead clicked through
 * with a random CPU number and followed on through Sp2 to Result.
 */
package com.talriro.casualcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	SharedPreferences stats;

	@Before
	public void setUp() {
		Host.setUp();
		// The "cc" file is opened through the application context, so it is the store Play writes.
		// For Easy, its keys start with "easy_".
		stats = RuntimeEnvironment.getApplication().getSharedPreferences("cc", Context.MODE_PRIVATE);
	}

	/** Play as Toss starts it, with Pakistan against India. */
	Play play(int batting, int players, int overs, String sound) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), Play.class).putExtra("Batting", batting)
				.putExtra("sss", players).putExtra("Overs", overs).putExtra("t1", "Pakistan")
				.putExtra("t2", "India").putExtra("ss5", sound).putExtra("ss66", "Easy");
		return Robolectric.buildActivity(Play.class, in).setup().get();
	}

	/** Plays balls with the CPU's number set to cpu and the player's pick. */
	void balls(Play play, int count, int cpu, int pick) {
		// num is set before every call, so no ball faces a number left over from an earlier ball
		// or drawn at random.
		for (int i = 0; i < count; i++) {
			play.num = cpu;
			play.play_game(pick);
		}
	}

	String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void aWholeMatchEndsWithItsWinnerStoredAndShown() throws Exception {
		Play play = play(1, 2, 0, "on");
		assertFalse(play.findViewById(R.id.scorecard).isEnabled());
		// The CPU's number stays random here, so six is clicked until Play disables it at the
		// match's end. The cap of 10000 clicks only stops the loop from running forever.
		for (int i = 0; i < 10000 && play.findViewById(R.id.six).isEnabled(); i++) {
			play.findViewById(R.id.six).performClick();
		}
		String winner = text(play, R.id.disp);
		assertTrue(winner, winner.equals("PLAYER WINS") || winner.equals("CPU WINS"));
		boolean won = winner.equals("PLAYER WINS");
		assertFalse(play.findViewById(R.id.one).isEnabled());
		assertTrue(play.findViewById(R.id.scorecard).isEnabled());
		// No stats were stored before this match, so exactly one of the two counters reads 1,
		// depending on who won.
		assertEquals(won ? 1 : 0, stats.getInt("easy_w", 0));
		assertEquals(won ? 0 : 1, stats.getInt("easy_l", 0));

		AlertDialog end = Host.dialog();
		assertEquals(won ? "PLAYER WINS" : "CPU WINS", shadowOf(end).getTitle().toString());
		Host.tap(end, AlertDialog.BUTTON_POSITIVE);
		// Positive on the end dialog leads to Sp2, whose "img" extra picks the background: "1" for
		// a player win, "2" for a CPU win.
		Sp2 splash = (Sp2) Host.next(play);
		Bundle match = splash.getIntent().getExtras();
		assertEquals(won ? "1" : "2", match.getString("img"));
		assertEquals(won ? R.drawable.winner : R.drawable.loss,
				shadowOf(splash.findViewById(R.id.backk).getBackground()).getCreatedFromResId());

		// Sp2 moves on by itself after a delay, and two seconds of main-looper time is enough for
		// it to start Result.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Result result = (Result) Host.next(splash);
		assertEquals("Pakistan", text(result, R.id.pl_team));
		assertEquals("India", text(result, R.id.cpu_team));
		assertEquals("" + play.player_scr, text(result, R.id.pl_scr));
		assertEquals("" + play.cpu_scr, text(result, R.id.cpu_scr));
		assertEquals(R.drawable.pak, shadowOf(((ImageView) result.findViewById(R.id.im)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.india, shadowOf(((ImageView) result.findViewById(R.id.im2)).getDrawable()).getCreatedFromResId());
		result.findViewById(R.id.menu).performClick();
		assertEquals(Home.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void equalNumbersAreOutElseTheBatterScoresUntilTheTargetIsPassed() {
		// Worked match with two players and one over, so six balls a side. The player scores 5,
		// then 6, and loses both wickets to equal numbers, which sets the target at 11. The CPU's
		// number is its run: it makes 5, then 6 to tie on 11 and stays batting, then wins with 1
		// more for 12.
		Play play = play(1, 2, 1, "off");
		assertEquals("6", text(play, R.id.ov));
		balls(play, 1, 3, 5);
		assertEquals("5", text(play, R.id.score));
		assertEquals("5", text(play, R.id.ov));
		balls(play, 1, 4, 4);
		assertEquals("OUT", shadowOf(Host.dialog()).getTitle().toString());
		// pp reads 1 after the first of two wickets falls and reads 2 again when the CPU's innings
		// starts.
		assertEquals("1", text(play, R.id.pp));
		balls(play, 1, 2, 6);
		balls(play, 1, 1, 1);
		assertEquals("END OF INNINGS", shadowOf(Host.dialog()).getTitle().toString());
		assertEquals("11", text(play, R.id.target));
		assertEquals("CPU BATTING", text(play, R.id.disp));
		assertEquals("6", text(play, R.id.ov));
		assertEquals("2", text(play, R.id.pp));
		balls(play, 1, 5, 2);
		assertEquals("5", text(play, R.id.score));
		balls(play, 1, 6, 1);
		assertEquals("CPU BATTING", text(play, R.id.disp));
		balls(play, 1, 1, 2);
		assertEquals("CPU WINS", text(play, R.id.disp));
	}

	@Test
	public void theSecondInningsEndsTheMatchHoweverItCloses() {
		// The first innings closes on wickets, the second on balls.
		Play play = play(1, 1, 5, "off");
		// One player and five overs: six sixes make 36, and a wicket on equal twos ends the first
		// innings. Thirty balls of 1 then leave the CPU on 30 of 36 when its balls run out.
		balls(play, 6, 1, 6);
		balls(play, 1, 2, 2);
		balls(play, 30, 1, 2);
		assertEquals("PLAYER WINS", text(play, R.id.disp));
		play = play(2, 1, 5, "off");
		// Batting 2 mirrors this: the CPU's 6s count as its runs for 36, and the player's 30 balls
		// of 1 fall short.
		balls(play, 6, 6, 1);
		balls(play, 1, 2, 2);
		balls(play, 30, 2, 1);
		assertEquals("CPU WINS", text(play, R.id.disp));

		// The first innings closes on balls, the second on wickets.
		play = play(1, 2, 1, "off");
		// One over with two players: the innings ends after six balls, and two equal threes take
		// both wickets in the second innings before a run is scored.
		balls(play, 6, 1, 6);
		balls(play, 2, 3, 3);
		assertEquals("PLAYER WINS", text(play, R.id.disp));
		play = play(2, 2, 1, "off");
		balls(play, 6, 6, 1);
		balls(play, 2, 3, 3);
		assertEquals("CPU WINS", text(play, R.id.disp));
	}

	@Test
	public void theHighScoreIsKeptOnlyWhenBeatenAndALossEndsTheStreak() {
		// The stored high score is 20 and the streak 3. A 12-run win leaves 20 in place and lifts
		// the streak to 4. Then 30 runs lose to the CPU's 36, yet 30 beats 20 and is kept, while
		// the loss sets the streak to 0.
		stats.edit().putInt("easy_scr", 20).putInt("easy_seq", 3).commit();
		Play play = play(1, 1, 0, "off");
		balls(play, 2, 1, 6);
		balls(play, 2, 4, 4);
		assertEquals("PLAYER WINS", text(play, R.id.disp));
		assertEquals(20, stats.getInt("easy_scr", 0));
		assertEquals(4, stats.getInt("easy_seq", 0));

		play = play(1, 1, 0, "off");
		balls(play, 5, 1, 6);
		balls(play, 1, 4, 4);
		balls(play, 6, 6, 1);
		assertEquals("CPU WINS", text(play, R.id.disp));
		assertEquals(30, stats.getInt("easy_scr", 0));
		assertEquals(0, stats.getInt("easy_seq", 0));
	}

	@Test
	public void theScorecardMenuAndBackLeaveTheMatch() throws Exception {
		Play play = play(1, 1, 0, "off");
		balls(play, 1, 2, 2);
		balls(play, 1, 1, 2);
		play.findViewById(R.id.scorecard).performClick();
		// A scorecard opened mid-match carries backcheck "ok". With it, Result's menu finishes
		// Result, whereas after a whole match the same menu starts Home.
		Result scorecard = (Result) Host.next(play);
		assertEquals("ok", scorecard.getIntent().getStringExtra("backcheck"));
		scorecard.findViewById(R.id.menu).performClick();
		assertTrue(scorecard.isFinishing());

		play.findViewById(R.id.menu).performClick();
		assertEquals(Home.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
		play.onBackPressed();
		assertEquals(Home.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
	}
}
