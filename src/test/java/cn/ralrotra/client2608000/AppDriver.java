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
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
		final ActivityController<? extends Activity> controller;
		final int requestCode;

		Screen(ActivityController<? extends Activity> controller, int requestCode) {
			this.controller = controller;
			this.requestCode = requestCode;
		}
	}

	public final StandInServer server = StandInServer.start();
	public final Application app = RuntimeEnvironment.getApplication();
	private final List<Screen> screens = new ArrayList<>();
	public final List<Service> services = new ArrayList<>();
	private int toasts;
	private static int users;

	public AppDriver() {
		// The app keeps its login in statics, which outlive a test in this JVM.
		ApiUrlBuilder.loginStr = "";
		main.registered = false;
		MyApplication.isWeshopUser = false;
	}

	/** Saves the login of a new user of the server, as a login before this start would have. */
	public StandInServer.User loggedIn() {
		StandInServer.User user = server.addUser("tester" + (++users) + "_" + System.nanoTime(), "secret");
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
		return screens.isEmpty() ? null : screens.get(screens.size() - 1).controller.get();
	}

	private void push(Intent intent, int requestCode) {
		Activity top = foreground();
		if (top != null)
			screens.get(screens.size() - 1).controller.pause();
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
		screens.add(new Screen(controller, requestCode));
		controller.setup();
	}

	@SuppressWarnings("unchecked")
	private Class<? extends Activity> activityClass(Intent intent) {
		ComponentName component = intent.getComponent();
		if (component == null) {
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
		long end = System.currentTimeMillis() + 15000;
		String last = null;
		int same = 0, shown = toasts;
		while (System.currentTimeMillis() < end && (same < 6 || dialog() instanceof LoadingDialog)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			boolean changed = startPending();
			for (Screen screen : screens)
				noAnimation(screen.controller.get().getWindow().getDecorView());
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			String now = describe();
			same = !changed && now.equals(last) ? same + 1 : 0;
			last = now;
		}
		// a toast of these steps is still news to the caller's describe()
		toasts = shown;
		return this;
	}

	/**
	 * Galleries scroll at once: the clock stands still while the looper runs, so an animated step
	 * (a fling that posts itself until its time is up) would never end.
	 */
	private static void noAnimation(View view) {
		if (view instanceof Gallery)
			((Gallery) view).setAnimationDuration(0);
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
				shadowOf(top).getNextStartedActivity();
				if (isOwnActivity(started.intent)) {
					push(started.intent, started.requestCode);
					changed = true;
				}
			}
		}
		Intent service;
		while ((service = shadowOf(app).getNextStartedService()) != null) {
			startService(service);
			changed = true;
		}
		while (!screens.isEmpty() && foreground().isFinishing()) {
			Screen done = screens.remove(screens.size() - 1);
			Activity finished = done.controller.get();
			done.controller.pause().stop().destroy();
			if (!screens.isEmpty()) {
				ActivityController<? extends Activity> under = screens.get(screens.size() - 1).controller;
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
		return info != null && info.activityInfo.packageName.equals(app.getPackageName());
	}

	private static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) {
		try {
			Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
			method.setAccessible(true);
			method.invoke(activity, requestCode, resultCode, data);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private void startService(Intent intent) {
		ComponentName component = intent.getComponent();
		if (component == null) {
			ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
			component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
		}
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Service> type = (Class<? extends Service>) Class.forName(component.getClassName());
			for (Service running : services) {
				if (running.getClass() == type) {
					running.onStartCommand(intent, 0, 2);
					return;
				}
			}
			services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1).get());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs a receiver of the manifest with the intent, as the system would. */
	public AppDriver receive(Class<? extends BroadcastReceiver> type, Intent intent) {
		try {
			type.getDeclaredConstructor().newInstance().onReceive(app, intent);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return settle();
	}

	/** The shown dialog, or null. */
	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Taps the view with that id name, else the view or list row showing that text. */
	public AppDriver tap(String name) {
		View view = find(name);
		if (view == null)
			throw new AssertionError("Nothing to tap named " + name + " on\n" + describe());
		View row = view;
		while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView))
			row = (View) row.getParent();
		if (row.getParent() instanceof AdapterView && !view.hasOnClickListeners() && !row.hasOnClickListeners()) {
			AdapterView<?> list = (AdapterView<?>) row.getParent();
			int position = list.getPositionForView(row);
			list.performItemClick(row, position, list.getItemIdAtPosition(position));
		} else {
			while (!view.isClickable() && view.getParent() instanceof View)
				view = (View) view.getParent();
			view.performClick();
		}
		return settle();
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
			for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL,
					AlertDialog.BUTTON_NEGATIVE }) {
				TextView button = ((AlertDialog) dialog).getButton(which);
				if (button != null && button.isShown() && text.equals(button.getText().toString())) {
					button.performClick();
					return settle();
				}
			}
			CharSequence[] items = items((AlertDialog) dialog);
			for (int i = 0; items != null && i < items.length; i++) {
				if (text.equals(String.valueOf(items[i]))) {
					shadowOf((AlertDialog) dialog).clickOnItem(i);
					return settle();
				}
			}
		}
		View view = findIn(dialog.getWindow().getDecorView(), text);
		if (view == null)
			throw new AssertionError("The dialog has no " + text + "\n" + describe());
		view.performClick();
		return settle();
	}

	private static CharSequence[] items(AlertDialog dialog) {
		return dialog.getListView() == null ? null : shadowOf(dialog).getItems();
	}

	/** The back key, as the activity gets it. */
	public AppDriver back() {
		Dialog dialog = dialog();
		if (dialog != null) {
			dialog.onBackPressed();
		} else {
			foreground().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			foreground().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		return settle();
	}

	public View find(String name) {
		Dialog dialog = dialog();
		View found = dialog != null ? findIn(dialog.getWindow().getDecorView(), name) : null;
		return found != null ? found : findIn(foreground().getWindow().getDecorView(), name);
	}

	private View findIn(View root, String name) {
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
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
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
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			int count = group instanceof ListView ? Math.min(group.getChildCount(), 30) : group.getChildCount();
			for (int i = 0; i < count; i++)
				texts(group.getChildAt(i), out);
		}
	}

	/** Draws the foreground screen (and its dialog) into a PNG file. */
	public AppDriver shot(String file) {
		View root = dialog() != null ? dialog().getWindow().getDecorView() : foreground().getWindow().getDecorView();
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
