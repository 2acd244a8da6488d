// Stand-in for the B4J runtime class anywheresoftware.b4a.keywords.Common, written from this project's calls.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final DateTime DateTime = new DateTime();

	private static final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "Sleep");
		t.setDaemon(true);
		return t;
	});

	public static void Log(String message) {
		System.out.println(message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	/** Returns at once; the sub is resumed on the JavaFX thread when the time has passed. */
	public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
		clock.schedule(() -> Platform.runLater(() -> {
			try {
				sub.resume(ba, null);
			} catch (Exception e) {
				ba.setLastException(e);
				Log("Error in resumed sub: " + e);
			}
		}), milliseconds, TimeUnit.MILLISECONDS);
	}
}
