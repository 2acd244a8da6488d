package b4j.example;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;

/** Runs the program once for all the tests, started as its main starts it, and reaches it on the JavaFX thread. */
final class Program {
	private static boolean started;

	static synchronized void start() throws Exception {
		if (started)
			return;
		started = true;
		Thread program = new Thread(() -> main.main(new String[0]), "program");
		program.setDaemon(true);
		program.start();
		long deadline = System.currentTimeMillis() + 30000;
		while (main._mainform == null && System.currentTimeMillis() < deadline)
			Thread.sleep(20);
		waitFor(() -> main._panel_settings.getObject().getScene().getWindow().isShowing(), 30000);
	}

	static <T> T onFx(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<>(call);
		Platform.runLater(task);
		return task.get(20, TimeUnit.SECONDS);
	}

	static void waitFor(Callable<Boolean> condition, long milliseconds) throws Exception {
		long deadline = System.currentTimeMillis() + milliseconds;
		while (!onFx(condition)) {
			if (System.currentTimeMillis() > deadline)
				throw new AssertionError("timed out waiting");
			Thread.sleep(20);
		}
	}
}
