/*
 * Starts the application once per JVM on a daemon thread, waits for its window, and gives the
 * tests helpers to run code on the JavaFX thread, poll a condition, and join main's aser to test
 * streams or a device process.
 */
package b4j.example;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;

/** Runs the program once for all the tests, started as its main starts it, and reaches it on the JavaFX thread. */
final class Program {
	/**
	 * Guarded by the synchronized start, so two test classes cannot launch the program twice.
	 */
	private static boolean started;

	static synchronized void start() throws Exception {
		if (started)
			return;
		started = true;
		Thread program = new Thread(() -> main.main(new String[0]), "program");
		// launch does not return while the application runs, so a daemon thread lets the JVM exit
		// when the tests end.
		program.setDaemon(true);
		program.start();
		long deadline = System.currentTimeMillis() + 30000;
		// _mainform is set inside start on the JavaFX thread, so the check queued by waitFor runs
		// only after start has loaded the layout, and runLater is not called before JavaFX is up.
		while (main._mainform == null && System.currentTimeMillis() < deadline)
			Thread.sleep(20);
		waitFor(() -> main._panel_settings.getObject().getScene().getWindow().isShowing(), 30000);
	}

	/** Joins main's aser to these streams, as Connect joins it to a serial port's. */
	static void connect(InputStream in, OutputStream out) throws Exception {
		onFx(() -> {
			// The earlier connection is closed and any part line dropped, as Connect does, and the
			// prefix "aser" routes the events to main's handlers.
			main._aser.Close();
			main._rx_text = "";
			main._aser.Initialize(main.ba, in, out, "aser");
			return null;
		});
	}

	/** Starts the device stand-in on a copy of its example settings, and joins main's aser to it. */
	static Process startDevice(Path settings) throws Exception {
		Process device = runDevice(settings);
		connect(device.getInputStream(), device.getOutputStream());
		return device;
	}

	/** Starts the device stand-in on a copy of its example settings. */
	static Process runDevice(Path settings) throws Exception {
		Files.copy(Paths.get("stubs/device-settings.txt"), settings, StandardCopyOption.REPLACE_EXISTING);
		return new ProcessBuilder("python3", "stubs/device.py", settings.toString())
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
	}

	static <T> T onFx(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<>(call);
		Platform.runLater(task);
		// An exception thrown by the call comes back wrapped by get and fails the test; a call
		// that takes over 20 seconds throws a timeout.
		return task.get(20, TimeUnit.SECONDS);
	}

	static void waitFor(Callable<Boolean> condition, long milliseconds) throws Exception {
		long deadline = System.currentTimeMillis() + milliseconds;
		// The condition is checked on the JavaFX thread, so it reads main's fields between handler
		// runs, never during one.
		while (!onFx(condition)) {
			if (System.currentTimeMillis() > deadline)
				throw new AssertionError("timed out waiting");
			Thread.sleep(20);
		}
	}
}
