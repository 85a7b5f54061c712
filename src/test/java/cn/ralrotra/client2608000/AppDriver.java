/*
 * Plays the system's and a user's part for the app inside Robolectric. It keeps its own stack of
 * ActivityControllers, runs the services the app starts, and feeds back the results of finished
 * activities. Each public action (open, tap, type, dialog, back, menu, touch, receive) ends in
 * settle(). settle() steps the main looper and the clock, starts pending activities and services
 * and pops finished ones through startPending(). It stops once describe() has stayed the same for
 * six rounds with no app thread running and no loading dialog. find() and describe() look in the
 * shown dialog before the foreground window. The constructor resets the app's statics, so a new
 * driver is made for each test.
 */
package cn.ralrotra.client2608000;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;
import unnamed.ApiUrlBuilder;
import unnamed.LoadingDialog;

/**
 * Plays the host's part for tests and AppRun: starts the stand-in server, the launcher and every
 * activity and service the app starts, lets background work finish, and reads and taps the screen
 * as a user would.
 */
public class AppDriver {
	/** An activity the app started, with the request code its starter waits on (-1: none). */
	private static final class Screen {
		/**
		 * Pushed by push() and popped by startPending() once its activity finishes.
		 */
		final ActivityController<? extends Activity> controller;
		/**
		 * -1 for open(); only a value of 0 or more gets a result delivered to the screen below.
		 */
		final int requestCode;

		Screen(ActivityController<? extends Activity> controller, int requestCode) {
			this.controller = controller;
			this.requestCode = requestCode;
		}
	}

	/**
	 * A new server starts with each driver, so no data carries over between tests.
	 */
	public final StandInServer server = StandInServer.start();
	public final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The activity stack; its last entry is the foreground.
	 */
	private final List<Screen> screens = new ArrayList<>();
	/**
	 * At most one live instance per service class; a second start goes to the running one.
	 */
	public final List<Service> services = new ArrayList<>();
	/**
	 * How many toasts describe() has already reported; it only reports newer ones.
	 */
	private int toasts;
	/**
	 * Static so user names keep counting across drivers in one JVM.
	 */
	private static int users;
	/** The options menu the Menu key opened, or null. */
	private Menu menu;

	public AppDriver() {
		// The app keeps its login in statics, which outlive a test in this JVM.
		ApiUrlBuilder.loginStr = "";
		main.registered = false;
		MyApplication.isWeshopUser = false;
		try {
			// A fresh latch with count 1, since a latch once counted down stays open for good.
			Field latch = HtmlModeActivity.class.getDeclaredField("readyLatch");
			latch.setAccessible(true);
			latch.set(null, new CountDownLatch(1));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Robolectric's media player asks this for each source's length instead of decoding it.
		ShadowMediaPlayer.setMediaInfoProvider(AppDriver::mediaInfo);
		// Registered so shake() finds a default accelerometer.
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** The device's media decoder: the length of the WAV file at the address the player opens. */
	private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
		try {
			Field name = DataSource.class.getDeclaredField("dataSource");
			name.setAccessible(true);
			String uri = (String) name.get(source);
			AudioInputStream in = AudioSystem.getAudioInputStream(new URL(uri));
			// Length in ms = frames × 1000 / frame rate, e.g. 44100 frames at 44100 Hz give 1000
			// ms.
			return new ShadowMediaPlayer.MediaInfo((int) (in.getFrameLength() * 1000 / in.getFormat().getFrameRate()), 0);
		} catch (Exception e) {
			return null;
		}
	}

	/** Saves the login of a new user of the server, as a login before this start would have. */
	public StandInServer.User loggedIn() {
		// The counter plus nanoTime keeps names unique even when drivers share one server.
		StandInServer.User user = server.addUser("tester" + (++users) + "_" + System.nanoTime(), "secret");
		// Written with commit() so the values are stored before the launcher reads them.
		app.getSharedPreferences("login", 0).edit().putString("loginstr", user.loginStr)
				.putString("username", user.name).commit();
		return user;
	}

	/** Opens the launcher and waits until its start settles. */
	public AppDriver launch() {
		return open(new Intent(app, main.class));
	}

	/** Opens an activity as if the app started it. */
	public AppDriver open(Intent intent) {
		push(intent, -1);
		settle();
		return this;
	}

	public Activity foreground() {
		// Null when the stack is empty; find(), tap() and back() dereference it.
		return screens.isEmpty() ? null : screens.get(screens.size() - 1).controller.get();
	}

	private void push(Intent intent, int requestCode) {
		Activity top = foreground();
		if (top != null)
			screens.get(screens.size() - 1).controller.pause();
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
		screens.add(new Screen(controller, requestCode));
		// setup() runs create, start, postCreate, resume and visible in turn.
		controller.setup();
	}

	@SuppressWarnings("unchecked")
	private Class<? extends Activity> activityClass(Intent intent) {
		ComponentName component = intent.getComponent();
		if (component == null) {
			// An intent without a component is resolved through the package manager.
			ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
			component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
		}
		try {
			return (Class<? extends Activity>) Class.forName(component.getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Runs the main looper with the clock moving, and lets background threads work, until the
	 * screen stays the same for a while with no loading dialog shown, or the time is up; starts
	 * what the app started meanwhile.
	 */
	public AppDriver settle() {
		// A wall-clock cap of 15 s, so a screen that keeps changing cannot hang the test.
		long end = System.currentTimeMillis() + 15000;
		String last = null;
		int same = 0, seen = toasts;
		// Six unchanged rounds end the loop, but a shown LoadingDialog keeps it running until the
		// cap.
		while (System.currentTimeMillis() < end && (same < 6 || dialog() instanceof LoadingDialog)) {
			step(100);
			boolean changed = startPending();
			for (Screen screen : screens)
				noAnimation(screen.controller.get().getWindow().getDecorView());
			try {
				// Real time for the app's background threads, which the looper and clock do not
				// drive.
				Thread.sleep(40);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			String now = describe();
			// Counts consecutive quiet rounds; a started or closed screen, a changed description
			// or a running app thread resets the count to 0.
			same = !changed && now.equals(last) && !busy() ? same + 1 : 0;
			last = now;
		}
		// a toast shown meanwhile is still told after the command
		toasts = seen;
		return this;
	}

	/**
	 * Whether a thread of the app is running (a request, a task): one that sleeps or waits, or the
	 * push service waiting for pushes, is not.
	 */
	private static boolean busy() {
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			// Only RUNNABLE threads other than this one count; a sleeping or waiting thread is
			// idle.
			if (thread.getKey() == Thread.currentThread() || thread.getKey().getState() != Thread.State.RUNNABLE)
				continue;
			boolean app = false;
			for (StackTraceElement frame : thread.getValue()) {
				// Frames are read innermost first; a push-service frame stops the scan, so the
				// push thread waiting for pushes only counts if an app frame lies inside it.
				if (frame.getClassName().startsWith("cn.ralrotra.push."))
					break;
				app |= frame.getClassName().startsWith("unnamed.") || frame.getClassName().startsWith("cn.ralrotra.");
			}
			if (app)
				return true;
		}
		return false;
	}

	/**
	 * Runs the main looper's tasks due within ms and moves the clock on by ms; a task that posts
	 * itself again at once (a gallery's fling) runs a bounded number of times, as between frames.
	 */
	private static void step(long ms) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = SystemClock.uptimeMillis() + ms;
		// At most 500 tasks due by end; a zero next task time means the queue is empty.
		for (int n = 0; n < 500 && !looper.getNextScheduledTaskTime().isZero()
				&& looper.getNextScheduledTaskTime().toMillis() <= end; n++)
			looper.runOneTask();
		// A task may have moved the clock past end already, so the clock is only moved forward.
		if (end > SystemClock.uptimeMillis())
			ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
	}

	/**
	 * Galleries scroll at once: the clock stands still while the looper runs, so an animated step
	 * (a fling that posts itself until its time is up) would never end.
	 */
	private static void noAnimation(View view) {
		if (view instanceof Gallery)
			((Gallery) view).setAnimationDuration(0);
		// Recurses through every child, so galleries at any depth lose their animation.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			noAnimation(((ViewGroup) view).getChildAt(i));
	}

	/** Starts the activities and services the app asked for, and closes finished activities. */
	private boolean startPending() {
		boolean changed = false;
		Activity top = foreground();
		if (top != null) {
			ShadowActivity.IntentForResult started;
			while ((started = shadowOf(top).getNextStartedActivityForResult()) != null) {
				// Takes the same entry from the plain started-activity queue too, so the two
				// queues stay in step.
				shadowOf(top).getNextStartedActivity();
				// Intents for other apps are dropped once taken from the queue.
				if (isOwnActivity(started.intent)) {
					push(started.intent, started.requestCode);
					changed = true;
				}
			}
		}
		Intent service;
		// stops first, as a restart stops and then starts
		while ((service = shadowOf(app).getNextStoppedService()) != null) {
			Class<? extends Service> type = serviceClass(service);
			for (Service running : new ArrayList<>(services)) {
				// Every running instance of the stopped class is destroyed and dropped from the
				// list.
				if (running.getClass() == type) {
					running.onDestroy();
					services.remove(running);
				}
			}
			changed = true;
		}
		while ((service = shadowOf(app).getNextStartedService()) != null) {
			startService(service);
			changed = true;
		}
		// Pops each finished top in turn, so several activities finishing together all close.
		while (!screens.isEmpty() && foreground().isFinishing()) {
			Screen done = screens.remove(screens.size() - 1);
			Activity finished = done.controller.get();
			done.controller.pause().stop().destroy();
			if (!screens.isEmpty()) {
				ActivityController<? extends Activity> under = screens.get(screens.size() - 1).controller;
				// The result reaches the activity below before it resumes, as the system delivers
				// it.
				if (done.requestCode >= 0)
					deliverResult(under.get(), done.requestCode, shadowOf(finished).getResultCode(),
							shadowOf(finished).getResultIntent());
				under.resume();
			}
			changed = true;
		}
		return changed;
	}

	/** Activities of other apps (dialer, browser) are not run here. */
	private boolean isOwnActivity(Intent intent) {
		if (intent.getComponent() != null)
			return intent.getComponent().getPackageName().equals(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
		// An implicit intent that nothing resolves is not run.
		return info != null && info.activityInfo.packageName.equals(app.getPackageName());
	}

	static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) {
		try {
			Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
			method.setAccessible(true);
			method.invoke(activity, requestCode, resultCode, data);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private void startService(Intent intent) {
		Class<? extends Service> type = serviceClass(intent);
		for (Service running : services) {
			if (running.getClass() == type) {
				// A running instance gets the new intent instead of a second instance being built.
				running.onStartCommand(intent, 0, 2);
				return;
			}
		}
		// First start: create, then a start command with start id 1.
		services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1).get());
	}

	@SuppressWarnings("unchecked")
	private Class<? extends Service> serviceClass(Intent intent) {
		ComponentName component = intent.getComponent();
		if (component == null) {
			ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
			component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
		}
		try {
			return (Class<? extends Service>) Class.forName(component.getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs a receiver of the manifest with the intent, as the system would. */
	public AppDriver receive(Class<? extends BroadcastReceiver> type, Intent intent) {
		try {
			// A new receiver each time, built with its no-argument constructor and given the
			// application.
			type.getDeclaredConstructor().newInstance().onReceive(app, intent);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return settle();
	}

	/** The shown dialog, or null. */
	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only a dialog of the foreground activity, or one without an owner, counts, and only
		// while it is showing.
		boolean own = dialog != null && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == foreground());
		return own && dialog.isShowing() ? dialog : null;
	}

	/** Taps the view with that id name, else the view or list row showing that text. */
	public AppDriver tap(String name) {
		View view = find(name);
		if (view == null)
			throw new AssertionError("Nothing to tap named " + name + " on\n" + describe());
		View row = view;
		// Climbs to the row that sits directly in an AdapterView, if there is one.
		while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView))
			row = (View) row.getParent();
		// A list row with no click listener of its own gets an item click with its position and
		// id, as the list would send.
		if (row.getParent() instanceof AdapterView && !view.hasOnClickListeners() && !row.hasOnClickListeners()) {
			AdapterView<?> list = (AdapterView<?>) row.getParent();
			int position = list.getPositionForView(row);
			list.performItemClick(row, position, list.getItemIdAtPosition(position));
		} else if (view.isClickable() || !touch(view)) {
			while (!view.isClickable() && view.getParent() instanceof View)
				view = (View) view.getParent();
			view.performClick();
		}
		return settle();
	}

	/** A touch down and up on a view that watches touches itself (a drag button); true if taken. */
	private static boolean touch(View view) {
		long now = SystemClock.uptimeMillis();
		// The touch lands at (1, 1) in the view's own coordinates; either event being taken
		// counts.
		boolean down = view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		return view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0)) || down;
	}

	/** A finger's tap at x, y pixels of the screen (or its dialog), or with a second point its drag there. */
	public AppDriver touch(int... xy) {
		View root = dialog() != null ? dialog().getWindow().getDecorView() : foreground().getWindow().getDecorView();
		long now = SystemClock.uptimeMillis();
		// With a second point the drag has 10 moves; from (0, 0) to (100, 50) the fifth move is at
		// (50, 25).
		int x = xy[0], y = xy[1], steps = xy.length > 2 ? 10 : 0;
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= steps; i++) {
			x = xy[0] + (xy[2] - xy[0]) * i / steps;
			y = xy[1] + (xy[3] - xy[1]) * i / steps;
			root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// The up event is timed after the last move, 50 + 10 × steps ms after the down.
		root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 + 10 * steps, MotionEvent.ACTION_UP, x, y, 0));
		return settle();
	}

	/** Scrolls the list of that id name to its last row, as a fling does. */
	public AppDriver scroll(String name) {
		AbsListView list = (AbsListView) find(name);
		// Selecting the last row makes the list report a scroll to its end, which is where paging
		// starts.
		list.setSelection(list.getCount() - 1);
		return settle();
	}

	/** Shakes the device: the accelerometer jumps by 20 m/s² and back. */
	public AppDriver shake() {
		Sensor sensor = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// 20 on the x axis, then 0, as one jolt and its return.
		for (float x : new float[] { 20, 0 })
			shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] { x, 0, 0 })
					.build());
		return settle();
	}

	private SensorManager sensors() {
		return (SensorManager) app.getSystemService(Application.SENSOR_SERVICE);
	}

	public AppDriver type(String name, String text) {
		View view = find(name);
		if (!(view instanceof EditText))
			throw new AssertionError("No field named " + name + " on\n" + describe());
		((EditText) view).setText(text);
		return settle();
	}

	/** Taps the button or item of the shown dialog that shows that text. */
	public AppDriver dialog(String text) {
		Dialog dialog = dialog();
		if (dialog == null)
			throw new AssertionError("No dialog is shown on\n" + describe());
		if (dialog instanceof AlertDialog) {
			// Buttons are checked in this order and must be shown and have exactly that text.
			for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL,
					AlertDialog.BUTTON_NEGATIVE }) {
				TextView button = ((AlertDialog) dialog).getButton(which);
				if (button != null && button.isShown() && text.equals(button.getText().toString())) {
					button.performClick();
					return settle();
				}
			}
			CharSequence[] items = items((AlertDialog) dialog);
			// Then the dialog's list items, picked by their index through the shadow.
			for (int i = 0; items != null && i < items.length; i++) {
				if (text.equals(String.valueOf(items[i]))) {
					shadowOf((AlertDialog) dialog).clickOnItem(i);
					return settle();
				}
			}
		}
		// Otherwise any view in the dialog with that id name or text is clicked.
		View view = findIn(dialog.getWindow().getDecorView(), text);
		if (view == null)
			throw new AssertionError("The dialog has no " + text + "\n" + describe());
		view.performClick();
		return settle();
	}

	private static CharSequence[] items(AlertDialog dialog) {
		// Items are only read when the dialog has a list view.
		return dialog.getListView() == null ? null : shadowOf(dialog).getItems();
	}

	/** The back key, as the activity gets it. */
	public AppDriver back() {
		Dialog dialog = dialog();
		if (dialog != null) {
			// A shown dialog gets the back key; the activity below does not.
			dialog.onBackPressed();
		} else {
			foreground().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			foreground().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		return settle();
	}

	/**
	 * The Menu key, as the activity gets it; one that the activity leaves to its window opens the
	 * options menu the activity builds, which is returned (else null).
	 */
	public Menu menu() {
		Activity top = foreground();
		menu = null;
		// false means the activity did not take the key, so the options menu it builds with
		// onCreatePanelMenu is opened.
		if (!top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))) {
			RoboMenu options = new RoboMenu(top);
			if (top.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, options))
				menu = options;
		}
		top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		settle();
		return menu;
	}

	/** Picks the item of the open options menu with that title; the menu closes. */
	public AppDriver menu(String title) {
		for (int i = 0; menu != null && i < menu.size(); i++) {
			if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
				RoboMenuItem item = (RoboMenuItem) menu.getItem(i);
				// Cleared before the click, so an item that opens another menu leaves that one in
				// place.
				menu = null;
				item.click();
				return settle();
			}
		}
		throw new AssertionError("No menu item " + title + " on\n" + describe());
	}

	public View find(String name) {
		Dialog dialog = dialog();
		// The dialog is searched first; the foreground window is searched if nothing matches
		// there.
		View found = dialog != null ? findIn(dialog.getWindow().getDecorView(), name) : null;
		return found != null ? found : findIn(foreground().getWindow().getDecorView(), name);
	}

	private View findIn(View root, String name) {
		// A hidden view hides its whole subtree; the search is depth first, and the id name is
		// checked before the text.
		if (!root.isShown())
			return null;
		if (name.equals(idName(root)))
			return root;
		if (root instanceof TextView && name.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findIn(group.getChildAt(i), name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	private String idName(View view) {
		if (view.getId() == View.NO_ID)
			return null;
		try {
			// Ids without a resource name, such as generated ones, make this throw, and then null
			// is returned.
			return app.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** The foreground activity, the dialog and toast shown, and the visible texts with their ids. */
	public String describe() {
		StringBuilder out = new StringBuilder();
		Activity top = foreground();
		out.append("activity: ").append(top == null ? "none" : top.getClass().getSimpleName()).append('\n');
		Dialog dialog = dialog();
		if (dialog != null) {
			out.append("dialog:");
			if (dialog instanceof AlertDialog) {
				ShadowAlertDialog shadow = shadowOf((AlertDialog) dialog);
				if (shadow.getTitle() != null && shadow.getTitle().length() > 0)
					out.append(" [").append(shadow.getTitle()).append(']');
				if (shadow.getMessage() != null)
					out.append(' ').append(shadow.getMessage());
				CharSequence[] items = items((AlertDialog) dialog);
				for (int i = 0; items != null && i < items.length; i++)
					out.append(" | ").append(items[i]);
			}
			out.append('\n');
			texts(dialog.getWindow().getDecorView(), out);
		}
		// Reporting a toast raises the count, so the next describe() leaves it out.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		// While a dialog is shown only its texts are listed, as the screen below is covered.
		if (top != null && dialog == null)
			texts(top.getWindow().getDecorView(), out);
		return out.toString();
	}

	private void texts(View view, StringBuilder out) {
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String id = idName(view);
			out.append("  ").append(id == null ? "" : id + ": ").append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null)
			out.append("  web: ").append(Html.fromHtml(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data, 0)
					.toString().replace('\uFFFC', ' ').trim().replaceAll("\\s+", " ")).append('\n');
		else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null)
			out.append("  web: ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// A ListView is cut at 30 children to keep the description short.
			int count = group instanceof ListView ? Math.min(group.getChildCount(), 30) : group.getChildCount();
			for (int i = 0; i < count; i++)
				texts(group.getChildAt(i), out);
		}
	}

	/** Draws the foreground screen (and its dialog) into a PNG file. */
	public AppDriver shot(String file) {
		View root = dialog() != null ? dialog().getWindow().getDecorView() : foreground().getWindow().getDecorView();
		// At least 1 × 1, since a bitmap cannot have a zero size.
		int width = Math.max(1, root.getWidth()), height = Math.max(1, root.getHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return this;
	}
}
