/*
 * Runs the app under Robolectric and gives the tests three operations: launch, tap and screen. A
 * ShadowMediaPlayer info provider records each sound's data source into the static sounds list;
 * screen() prints them after the view lines and clears the list, so each screen shows only the
 * sounds since the previous call. launch() and tap() both end in settle(), which idles the main
 * looper and, if a step started a new thread named "Timer-" (the default name of java.util.Timer
 * threads), also waits in real time. Views are searched and printed across the activity window
 * and, when it is showing, the latest dialog.
 */
package com.calrolin.baalaamodinipremium.Samyukthaksharani;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Starts the app as the launcher does, under Robolectric, which stands in for the device, performs
 * the taps given in -Dtaps and prints after each step what is seen and heard. A tap names a view
 * by its text, its id name, or idname#k for the k-th view with that id; from#i>to#j drops the
 * first view on the second. Run: mvn -q test -Dtest=Start -Dtaps="Lesson 1,griditem#0"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Indexed by ShadowVideoView's current state number, in the order of its state constants.
	 */
	private static final String[] VIDEO_STATES = {"stopped", "playing", "suspended", "paused", "resumed"};
	/**
	 * Data sources in play order, filled by the media info provider and emptied by launch() and by
	 * each screen().
	 */
	private static final List<String> sounds = new ArrayList<String>();

	@Test
	public void run() throws InterruptedException {
		MainFragmentManager activity = launch();
		System.out.print(screen(activity));
		// Taps are split on commas, so a tap name cannot itself contain one; blank entries are
		// skipped.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (!tap.trim().isEmpty()) {
				tap(activity, tap.trim());
				System.out.print("> " + tap.trim() + "\n" + screen(activity));
			}
		}
	}

	/** Every sound plays for 200 ms; the sounds set since the last screen are listed there. */
	public static MainFragmentManager launch() throws InterruptedException {
		sounds.clear();
		// Each sound is given a 200 ms duration and no preparation delay, so the 1 s idle in
		// settle lets it finish.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds.add(ReflectionHelpers.getField(source, "dataSource"));
			return new ShadowMediaPlayer.MediaInfo(200, 0);
		});
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		MainFragmentManager activity = Robolectric.buildActivity(MainFragmentManager.class, intent).setup().get();
		// The timer set is taken after setup, so only a thread that starts while idling causes the
		// extra wait.
		settle(timers());
		return activity;
	}

	public static void tap(Activity activity, String tap) throws InterruptedException {
		// Timer threads are captured before the tap so settle can tell whether this tap started a
		// new one.
		Set<Thread> timers = timers();
		if (tap.contains(">")) {
			View from = find(activity, tap.split(">")[0]);
			// The drop is sent straight to the target view; no drag is started.
			find(activity, tap.split(">")[1]).dispatchDragEvent(
					DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0, from, null, null, null, null, false));
		} else {
			View view = find(activity, tap);
			// An item is clicked through its AdapterView so the item click listener receives the
			// item's position.
			if (view.getParent() instanceof AdapterView) {
				AdapterView<?> parent = (AdapterView<?>) view.getParent();
				parent.performItemClick(view, parent.getPositionForView(view), 0);
			} else if (view.isEnabled() && view.isClickable()) {
				view.performClick();
			}
		}
		settle(timers);
	}

	/** Lets sounds finish; when the step started a timer, waits for it too. */
	private static void settle(Set<Thread> timers) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// A new Timer thread runs outside the looper, so the code sleeps 2.5 s of real time and
		// then idles again to run whatever it posted.
		if (!timers.containsAll(timers())) {
			Thread.sleep(2500);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
	}

	private static Set<Thread> timers() {
		Set<Thread> timers = new HashSet<Thread>();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().startsWith("Timer-")) {
				timers.add(thread);
			}
		}
		return timers;
	}

	private static List<View> roots(Activity activity) {
		List<View> roots = new ArrayList<View>();
		roots.add(activity.getWindow().getDecorView());
		// Only the latest dialog is searched; an earlier one still showing is not.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			roots.add(dialog.getWindow().getDecorView());
		}
		return roots;
	}

	public static View find(Activity activity, String name) {
		int k = 0;
		// "griditem#3" gives k = 3 and name "griditem"; with no suffix k is 0, the first match in
		// tree order.
		if (name.matches(".*#\\d+")) {
			k = Integer.parseInt(name.substring(name.lastIndexOf('#') + 1));
			name = name.substring(0, name.lastIndexOf('#'));
		}
		List<View> found = new ArrayList<View>();
		for (View root : roots(activity)) {
			collect(root, name, found);
		}
		// Fewer than k + 1 visible matches fail the tap, so a view that is not visible can never
		// be tapped.
		if (found.size() <= k) {
			throw new IllegalArgumentException("no visible view " + name + "#" + k);
		}
		return found.get(k);
	}

	/** The k of idname#k for the view printed on the screen as the given line. */
	public static int indexOf(String screen, String line) {
		// For "griditem image=letter1" the id is "griditem "; every line not starting with it is
		// removed, and the line's position among the rest is the k find uses, or -1 when the line
		// is absent.
		String id = line.substring(0, line.indexOf(' ') + 1);
		return Arrays.asList(screen.replaceAll("(?m)^(?!" + id + ").*\n", "").split("\n")).indexOf(line);
	}

	private static void collect(View view, String name, List<View> found) {
		// A view that is not visible is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// A view matches by id name or by exact text.
		if (name.equals(name(view.getId()))
				|| view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
			found.add(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), name, found);
		}
	}

	/** The visible views, a line each: id name, text, image, background; then the sounds. */
	public static String screen(Activity activity) {
		StringBuilder out = new StringBuilder();
		for (View root : roots(activity)) {
			describe(root, out);
		}
		for (String sound : sounds) {
			// The last path segment of each sound's URI is parsed as a resource id and printed as
			// its name, such as raw/right.
			out.append("sound ").append(name(Integer.parseInt(Uri.parse(sound).getLastPathSegment()))).append('\n');
		}
		sounds.clear();
		return out.toString();
	}

	private static void describe(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Views without an app id start with an empty line.
		StringBuilder line = new StringBuilder(name(view.getId()) == null ? "" : name(view.getId()));
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			line.append(" '").append(((TextView) view).getText()).append("'");
		}
		if (view instanceof ImageView) {
			line.append(drawable(" image=", ((ImageView) view).getDrawable()));
		}
		line.append(drawable(" background=", view.getBackground()));
		if (view instanceof VideoView) {
			String uri = shadowOf((VideoView) view).getVideoURIString();
			line.append(" video=").append(uri == null ? "none" : name(Integer.parseInt(Uri.parse(uri).getLastPathSegment())))
					.append(' ').append(VIDEO_STATES[shadowOf((VideoView) view).getCurrentVideoState()]);
		}
		if (!view.isEnabled()) {
			line.append(" (disabled)");
		}
		// A view with nothing to print gets no line, but its children are still described.
		if (line.toString().trim().length() > 0) {
			out.append(line.toString().trim()).append('\n');
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			describe(((ViewGroup) view).getChildAt(i), out);
		}
	}

	private static String drawable(String label, Drawable drawable) {
		// The drawable is named by the resource it was created from, and its "drawable/" type
		// prefix is dropped, so a line reads image=letter1.
		String name = drawable == null ? null : name(shadowOf(drawable).getCreatedFromResId());
		return name == null ? "" : label + name.substring(name.indexOf('/') + 1);
	}

	/** The app's resource name of an id, as type/name for drawables and sounds; null for others. */
	private static String name(int id) {
		// NO_ID is -1; 0 is never a valid resource id either.
		if (id == View.NO_ID || id == 0) {
			return null;
		}
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		try {
			// Ids from other packages, such as the framework's, return null and so print nothing.
			if (!resources.getResourcePackageName(id).equals(RuntimeEnvironment.getApplication().getPackageName())) {
				return null;
			}
			String type = resources.getResourceTypeName(id);
			// Ids print as the bare entry name; other types print as type/name.
			return type.equals("id") ? resources.getResourceEntryName(id) : type + "/" + resources.getResourceEntryName(id);
		} catch (Resources.NotFoundException e) {
			return null;
		}
	}
}
