package com.welmelio.protocol.srems;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: screens opened the way the app opens them, clicks, row taps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	/** Opens the screen that a started intent names, with that intent. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return (T) Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens a screen that the host starts from the manifest. */
	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Taps a main menu button and opens the screen it starts. */
	static <T extends Activity> T fromMenu(int button) throws ClassNotFoundException {
		return open(click(open(AlsProtocolActivity.class), button));
	}

	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return next(activity);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static void type(Activity activity, int id, String value) {
		((TextView) activity.findViewById(id)).setText(value);
	}

	/** The row view at a list position, as the list shows it. */
	static View row(AbsListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps a list row and returns the intent it started. */
	static Intent tapRow(Activity activity, int listId, int position) {
		AbsListView list = (AbsListView) activity.findViewById(listId);
		list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
		return next(activity);
	}

	/** The text of every row of a list, headers included. */
	static String rows(AbsListView list) {
		ListAdapter adapter = list.getAdapter();
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = row(list, i);
			shown.append(row instanceof TextView ? ((TextView) row).getText() : "?").append('|');
		}
		return shown.toString();
	}
}
