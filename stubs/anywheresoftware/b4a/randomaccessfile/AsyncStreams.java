// Stand-in for the B4J runtime class anywheresoftware.b4a.randomaccessfile.AsyncStreams, written from this
// project's calls.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javafx.application.Platform;

/**
 * Reads in a background thread and raises eventName_newdata(bytes) on the JavaFX thread; writes in another, in the
 * order of the calls. A failed read or write raises eventName_error, with the exception as the last one.
 */
public class AsyncStreams {
	private BA ba;
	private String eventName;
	private InputStream in;
	private OutputStream out;
	private ExecutorService writer;
	private volatile boolean closed;

	public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
		this.ba = ba;
		this.in = in;
		this.out = out;
		this.eventName = eventName;
		closed = false;
		writer = Executors.newSingleThreadExecutor(r -> daemon(r, eventName + " writer"));
		daemon(this::read, eventName + " reader").start();
	}

	private static Thread daemon(Runnable r, String name) {
		Thread t = new Thread(r, name);
		t.setDaemon(true);
		return t;
	}

	private void read() {
		byte[] buffer = new byte[1024];
		try {
			int n;
			// At -1 the loop ends without an event, unlike B4X AsyncStreams, which raises
			// eventName_terminated.
			while ((n = in.read(buffer)) != -1) {
				byte[] data = Arrays.copyOf(buffer, n);
				Platform.runLater(() -> ba.raiseEvent(this, eventName + "_newdata", data));
			}
		} catch (IOException e) {
			fail(e);
		}
	}

	private void fail(IOException e) {
		if (!closed)
			Platform.runLater(() -> {
				ba.setLastException(e);
				ba.raiseEvent(this, eventName + "_error");
			});
	}

	/**
	 * Returns nothing and never refuses data, unlike B4X AsyncStreams, whose Write returns False
	 * when its queue is full.
	 */
	public void Write(byte[] data) {
		writer.execute(() -> {
			try {
				out.write(data);
				out.flush();
			} catch (IOException e) {
				fail(e);
			}
		});
	}

	/** Stops both threads and closes both streams; does nothing before Initialize. */
	public void Close() {
		if (writer == null)
			return;
		closed = true;
		writer.shutdownNow();
		try {
			in.close();
			out.close();
		} catch (IOException e) {
			// the streams are given up either way
		}
	}
}
