/*
 * Checks the stats screen, its share dialog and the achievements list against win, loss and
 * high-score counts written to the "cc" preferences before each screen is built. setUp stores Easy
 * and Insane numbers and leaves Normal unset. The share test picks a tab and answers the post
 * dialog, and the achievements test reads which rows come up ticked.
 */
package com.talriro.casualcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

	@Before
	public void setUp() {
		Host.setUp();
		// Nothing is stored for Normal, so its column must show the 0 default. commit writes the
		// values before any screen reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("cc", Context.MODE_PRIVATE).edit()
				.putInt("easy_w", 3).putInt("easy_l", 2).putInt("easy_scr", 120)
				.putInt("ins_w", 1).putInt("ins_l", 4).putInt("ins_scr", 77).commit();
	}

	String text(Stats stats, int id) {
		return ((TextView) stats.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheStoredNumbers() {
		Stats stats = Robolectric.buildActivity(Stats.class).setup().get();
		assertEquals("3", text(stats, R.id.easy_win));
		assertEquals("2", text(stats, R.id.easy_lose));
		assertEquals("120", text(stats, R.id.easy_score));
		assertEquals("0", text(stats, R.id.nor_win));
		assertEquals("0", text(stats, R.id.nor_lose));
		assertEquals("0", text(stats, R.id.nor_score));
		assertEquals("1", text(stats, R.id.ins_win));
		assertEquals("4", text(stats, R.id.ins_lose));
		assertEquals("77", text(stats, R.id.ins_score));
		// RoboMenu gives onCreateOptionsMenu a menu to inflate into without any window or action
		// bar.
		Menu menu = new RoboMenu(stats);
		assertTrue(stats.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.menu_settings));
	}

	@Test
	public void sharesTheTabOnShow() {
		Stats stats = Robolectric.buildActivity(Stats.class).setup().get();
		// Robolectric's TabHost keeps the tabs to itself, with no indicators to tap.
		((TabHost) stats.findViewById(R.id.tabhost)).setCurrentTab(2);
		stats.findViewById(R.id.fb_share).performClick();
		AlertDialog post = Host.dialog();
		String shown = shadowOf(post).getMessage().toString();
		assertTrue(shown, shown.startsWith("On Difficulty INSANE"));
		assertTrue(shown, shown.contains("My WINS are 1") && shown.contains("My LOSES are 4") && shown.contains("My HIGH SCORE is 77"));
		// Share answers the listener's onComplete and Cancel answers its onCancel. Each ends in
		// its own toast, which the following assertion reads.
		Host.tap(post, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Posted Successfully", ShadowToast.getTextOfLatestToast());
		stats.findViewById(R.id.fb_share).performClick();
		Host.tap(Host.dialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void achievementsAreTickedFromTheStats() {
		// These writes replace three of setUp's values and keep the rest. Easy now has 500 runs
		// and 60 wins, while Insane sits one run short of 500.
		RuntimeEnvironment.getApplication().getSharedPreferences("cc", Context.MODE_PRIVATE).edit()
				.putInt("easy_scr", 500).putInt("easy_w", 60).putInt("ins_scr", 499).commit();
		Achievements achievements = Robolectric.buildActivity(Achievements.class).setup().get();
		ListView list = (ListView) achievements.findViewById(R.id.listView1);
		ListAdapter rows = list.getAdapter();
		assertEquals(12, rows.getCount());
		StringBuilder ticked = new StringBuilder();
		for (int i = 0; i < rows.getCount(); i++) {
			// Each row is built fresh by the adapter, with no recycled view, and its tick and text
			// are read from the CheckBox inside it.
			CheckBox row = (CheckBox) rows.getView(i, null, list).findViewById(R.id.checkBox1);
			if (row.isChecked()) {
				ticked.append(row.getText()).append('|');
			}
		}
		// With 60 wins both the 10-win and the 50-win rows are ticked, so any count at or above a
		// row's mark ticks it. Insane's 499 ticks no row at all.
		assertEquals("Get high score of 500 runs in Easy.|Win total of 10 matches in Easy.|Win total of 50 matches in Easy.|",
				ticked.toString());
	}
}
