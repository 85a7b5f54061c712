/*
 * Drives the app from a text script under Robolectric. It launches the app through AppDriver and
 * reads the file named by the run.script system property one line at a time. Each command word is
 * mapped onto a driver call, and the line is then printed with the screen description. Blank lines
 * and lines starting with # are skipped, and an unknown command throws, which ends the run. The
 * extras helper turns trailing key=value words into typed Intent extras for the broadcast and
 * start commands.
 */
package cn.ralrotra.client2608000;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.Menu;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app as a user does, following the script named by -Drun.script, one command a line:
 * tap NAME, type NAME text, dialog TEXT, back, broadcast ACTION [key=value ...],
 * start CLASS [key=value ...], wait, shot FILE.png, touch X Y [X2 Y2] (pixels; a tap, or a drag),
 * scroll NAME (a list to its end), shake, menu (the Menu key; an options menu it opens is printed)
 * and menu TEXT (that item of it). After each command it prints the screen.
 * A value of digits is an int (with a trailing L a long), true/false a boolean, else a string.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

	@Test
	public void run() throws Exception {
		// launch returns the driver itself, so the starting screen can be printed before any
		// command runs.
		AppDriver driver = new AppDriver().launch();
		System.out.println("> start\n" + driver.describe());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("run.script")))) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			// Only the first space splits, so everything after the command word stays whole in
			// rest; a command with no argument gets an empty rest.
			String[] words = line.split(" ", 2);
			String rest = words.length > 1 ? words[1] : "";
			// Holds lines that only the bare menu command fills, printed ahead of the screen; it
			// is rebuilt for every command so a menu is never printed twice.
			StringBuilder opened = new StringBuilder();
			switch (words[0]) {
			case "tap":
				driver.tap(rest);
				break;
			case "type": {
				// The text after the view name may itself contain spaces; with no text the field
				// is typed with an empty string.
				String[] parts = rest.split(" ", 2);
				driver.type(parts[0], parts.length > 1 ? parts[1] : "");
				break;
			}
			case "dialog":
				driver.dialog(rest);
				break;
			case "back":
				driver.back();
				break;
			case "broadcast": {
				String[] parts = rest.split(" ");
				// parts[0] is the action and the later words become extras; setPackage keeps the
				// broadcast to this app's own receivers.
				driver.app.sendBroadcast(extras(new Intent(parts[0]).setPackage(driver.app.getPackageName()), parts));
				driver.settle();
				break;
			}
			case "start": {
				String[] parts = rest.split(" ");
				// A name without a dot is looked up in the app's own package, so "start
				// BaseActivity" is enough.
				Class<?> type = Class.forName(parts[0].contains(".") ? parts[0] : "cn.ralrotra.client2608000." + parts[0]);
				Intent intent = extras(new Intent(driver.app, type), parts);
				// Any class that is neither an Activity nor a Service is cast to
				// BroadcastReceiver, so a class of another kind fails with ClassCastException.
				if (Activity.class.isAssignableFrom(type))
					driver.open(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				else if (Service.class.isAssignableFrom(type))
					driver.app.startService(intent);
				else
					driver.receive(type.asSubclass(BroadcastReceiver.class), intent);
				driver.settle();
				break;
			}
			case "wait":
				driver.settle();
				break;
			case "touch":
				// Two numbers make a tap at that point and four make a drag; a word that is not a
				// number throws NumberFormatException.
				driver.touch(Arrays.stream(rest.split(" ")).mapToInt(Integer::parseInt).toArray());
				break;
			case "scroll":
				driver.scroll(rest);
				break;
			case "shake":
				driver.shake();
				break;
			case "menu":
				if (!rest.isEmpty()) {
					driver.menu(rest);
					break;
				}
				// Without text the Menu key is pressed; when no menu opens, the null result adds
				// no lines.
				Menu menu = driver.menu();
				for (int i = 0; menu != null && i < menu.size(); i++)
					opened.append("menu: ").append(menu.getItem(i).getTitle()).append('\n');
				break;
			case "shot":
				driver.shot(rest);
				break;
			default:
				throw new IllegalArgumentException("Unknown command: " + line);
			}
			System.out.println("> " + line + "\n" + opened + driver.describe());
		}
	}

	/**
	 * Words from index 1 on are key=value pairs, and a word with no = gets an empty string. The
	 * long test comes first, then at most nine digits as an int, so the value always fits: "77L"
	 * gives long 77, "402" gives int 402, and the ten digits "1234567890" are not matched and stay
	 * a string.
	 */
	private static Intent extras(Intent intent, String[] parts) {
		for (int i = 1; i < parts.length; i++) {
			String[] pair = parts[i].split("=", 2);
			String value = pair.length > 1 ? pair[1] : "";
			if (value.matches("-?\\d+L"))
				intent.putExtra(pair[0], Long.parseLong(value.substring(0, value.length() - 1)));
			else if (value.matches("-?\\d{1,9}"))
				intent.putExtra(pair[0], Integer.parseInt(value));
			else if (value.equals("true") || value.equals("false"))
				intent.putExtra(pair[0], Boolean.parseBoolean(value));
			else
				intent.putExtra(pair[0], value);
		}
		return intent;
	}
}
