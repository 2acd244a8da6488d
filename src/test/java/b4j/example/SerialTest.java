/*
 * Checks port search, Connect and the first read stage against the port /dev/ttyUSB77 made by a
 * shell script that answers from a one-line settings file. Opening a missing port must leave Read
 * config disabled, while opening the listed one enables it and the serial number comes back in
 * upper case.
 */
package b4j.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class SerialTest {
	@Test
	public void searchConnectAndReadTheSerialNumberFromTheDeviceStandIn() throws Exception {
		Path settings = Files.createTempFile("device", ".txt");
		// A device that knows only its serial number: the reads after it go unanswered.
		Files.writeString(settings, "SNREAD(ab12c3)\n");
		Process device = new ProcessBuilder("bash", "stubs/device.sh", settings.toString(), "77").inheritIO().start();
		try {
			// Waits up to five seconds, 100 times 50 ms, for the script to create the port before
			// searching.
			for (int i = 0; i < 100 && !new File("/dev/ttyUSB77").exists(); i++)
				Thread.sleep(50);
			Program.start();
			Program.onFx(() -> {
				// A port that can't be opened leaves Read config and Write config as they were.
				main._button_read_config.setEnabled(false);
				main._combo_port.getObject().setValue("/dev/ttyUSB79");
				main._button_connect.getObject().fire();
				assertTrue(main._button_read_config.getObject().isDisabled());
				main._button_search_port_click();
				assertTrue(main._combo_port.getItems().toString(), main._combo_port.getItems().contains("/dev/ttyUSB77"));
				main._combo_port.getObject().setValue("/dev/ttyUSB77");
				main._button_connect.getObject().fire();
				assertFalse(main._button_read_config.getObject().isDisabled());
				// The read state is set by hand and only the first stage is sent, without
				// _activity_begin.
				main._working_mode = 0;
				main._activity_stage = 0;
				main._activity_retry = 0;
				activ._config_read_activity();
				return null;
			});
			Program.waitFor(() -> main._activity_stage == 1, 10000);
			assertEquals("AB12C3", Program.onFx(() -> main._text_serial_number.getObject().getText()));
			// After a short pause the timer is stopped and the port closed, so later tests find
			// neither.
			Thread.sleep(500);
			Program.onFx(() -> {
				main._activity_rx_timer.setEnabled(false);
				main._aser.Close();
				main._serial.Close();
				return null;
			});
		} finally {
			device.destroy();
		}
	}
}
