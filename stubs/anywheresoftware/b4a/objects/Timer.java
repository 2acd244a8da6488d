// Stand-in for the B4J runtime class anywheresoftware.b4a.objects.Timer, written from this project's calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;

/** While enabled, raises eventName_tick on the JavaFX thread every interval milliseconds. */
public class Timer {
	private static final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "Timer");
		t.setDaemon(true);
		return t;
	});
	private BA ba;
	private String eventName;
	private long interval;
	private ScheduledFuture<?> ticks;
	/** Counts each start and stop, so that a tick already queued by an earlier start is dropped. */
	private int runs;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.eventName = eventName;
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == (ticks != null))
			return;
		int run = ++runs;
		if (enabled) {
			ticks = clock.scheduleAtFixedRate(() -> Platform.runLater(() -> {
				if (runs == run)
					ba.raiseEvent(this, eventName + "_tick");
			}), interval, interval, TimeUnit.MILLISECONDS);
		} else {
			ticks.cancel(false);
			ticks = null;
		}
	}
}
