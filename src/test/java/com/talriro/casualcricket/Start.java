/*
 * Launches the activity that the launcher intent resolves to, then prints its class name, its
 * title and the view tree under the content frame, one line per view. print walks the tree depth
 * first and adds a tab for each level. Each line shows the view's resource entry name and, for any
 * TextView, its text.
 */
package com.talriro.casualcricket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher entry and prints what its first screen shows:
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Host.setUp();
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is found by resolving the launch intent rather than by name, so the output
		// follows whatever activity the manifest marks as launcher.
		String name = context.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
		Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
		System.out.println(name + ": " + screen.getTitle());
		print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	void print(View view, String indent) {
		// A view with NO_ID has no resource entry to look up, so it is printed without a name.
		String id = view.getId() == View.NO_ID ? "" : " @" + view.getResources().getResourceEntryName(view.getId());
		// Buttons and check boxes extend TextView, so their labels are printed too.
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "\t");
			}
		}
	}
}
