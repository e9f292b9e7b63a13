/*
 * Launches the app the way its launcher would: it resolves the package's launch intent, builds
 * that activity, waits for the splash to finish, then builds the activity the splash started.
 * After each build it prints the visible views that carry app ids, indented by depth, with their
 * text when they are TextViews.
 */
package com.minotix.qualifiers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minotix.qualifiers.util.CallServiceSingletonFlag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: the manifest's launcher activity, then, once the splash
 * is done, the screen it opens; prints what each shows. Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		CallServiceSingletonFlag.getInstance().setCallServiceFlag(true); // as in a new process
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.minotix.qualifiers");
		Activity splash = show(intent);
		StandIn.waitFor(splash::isFinishing);
		// Intents without a component are skipped until one naming an activity class turns up,
		// since show needs that name for Class.forName.
		do {
			intent = shadowOf(splash).getNextStartedActivity();
		} while (intent.getComponent() == null);
		show(intent);
	}

	private static Activity show(Intent intent) throws ClassNotFoundException {
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		// Idling the main looper first lets posted work fill the views before they are printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView(), "");
		return activity;
	}

	private static void print(View view, String indent) {
		// A view that is not VISIBLE is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only views whose id has 0x7f as its top byte are named, so getResourceEntryName is
		// called just for those ids.
		if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
			String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
			System.out.println(indent + view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId()) + text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
