/*
 * Tests main's read and write end to end on the JavaFX thread, against either a device process
 * started through Program or a pipe the test feeds by hand. Each test starts the shared program,
 * sends standard output into log so logged lines can be checked, and restores it afterwards. sent
 * collects what main writes so sends can count how often a command went out; replies is the write
 * end of a pipe whose read end becomes aser's input. The reply timer drives retries, so the tests
 * poll with Program.waitFor and sleep where a tick must pass.
 */
package b4j.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Read config, Write config and the reply timer, through main's handlers, with a device on the other end. */
public class ConfigTest {
	/**
	 * Every byte main wrote, in the tests that connect it; sends counts command lines in it.
	 */
	private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
	/**
	 * Unusable until a PipedInputStream is built on it in a test; writing before then throws
	 * IOException.
	 */
	private final PipedOutputStream replies = new PipedOutputStream();
	/**
	 * Kept from construction so restoreOut can put standard output back after each test.
	 */
	private final PrintStream out = System.out;
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();

	@Before
	public void start() throws Exception {
		Program.start();
		// Autoflush is on so each logged line reaches log as soon as it is printed.
		System.setOut(new PrintStream(log, true, StandardCharsets.UTF_8));
	}

	@After
	public void restoreOut() {
		System.setOut(out);
	}

	/** A log line holds the time prefix, a time close to now, and then text that matches the regex. */
	private void assertLogged(String regex) {
		// Looks anywhere in the output for a bracketed date and time, then " => ", then the given
		// regex.
		Matcher logged = Pattern.compile("\\[(\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d)\\] => " + regex).matcher(log.toString());
		assertTrue(log.toString(), logged.find());
		LocalDateTime at = LocalDateTime.parse(logged.group(1), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		// Allows 30 seconds either way so a slow run still passes.
		assertTrue(Math.abs(java.time.Duration.between(at, LocalDateTime.now()).getSeconds()) < 30);
	}

	private boolean idle() {
		// Both must be enabled, which holds only after _controls_enable(true) has run.
		return !main._panel_settings.getObject().isDisabled() && !main._button_read_config.getObject().isDisabled();
	}

	private int sends(String command) {
		String all = sent.toString(StandardCharsets.UTF_8);
		// Quoted because commands hold "?" and "("; the -1 limit keeps trailing empty strings, so
		// "A\nA\n" split on "A\n" gives three pieces and a count of 2.
		return all.split(Pattern.quote(command + "\n"), -1).length - 1;
	}

	/** Sends the line in two parts, as a serial port may hand it over. */
	private void reply(String line) throws Exception {
		// The first three characters, then a 50 ms pause, so aser most likely delivers two chunks
		// and rx_text must join them; the line needs at least three characters.
		replies.write(line.substring(0, 3).getBytes(StandardCharsets.UTF_8));
		replies.flush();
		Thread.sleep(50);
		replies.write((line.substring(3) + "\n").getBytes(StandardCharsets.UTF_8));
		replies.flush();
	}

	@Test
	public void readFillsTheFormFromTheDevice() throws Exception {
		Process device = Program.startDevice(Files.createTempFile("device", ".txt"));
		try {
			Program.onFx(() -> {
				main._form_defaults();
				// Set to true so the test sees the read clear them to false.
				main._checkbox_cashless2_show_credit.setChecked(true);
				main._checkbox_bluetooth_enable.setChecked(true);
				main._button_read_config_click();
				// Both hold at once because _activity_begin shows the panel and disables the
				// controls before it returns.
				assertTrue(main._panel_messages.getObject().isVisible());
				assertFalse(idle());
				return null;
			});
			// Only a finished read hides the panel; a read the device never answers leaves it
			// visible.
			Program.waitFor(() -> !main._panel_messages.getObject().isVisible(), 40000);
			Program.onFx(() -> {
				assertTrue(idle());
				// The serial number is shown in upper case.
				assertEquals("CD41A7", main._text_serial_number.getObject().getText());
				Object[] spinners = { main._spinner_vmc_max_credit.getValue(), main._spinner_max_change.getValue(),
						main._spinner_pms_inhibit_interval.getValue(), main._spinner_auto_messages_interval.getValue(),
						main._spinner_hopper_dispense_timeout.getValue(), main._spinner_cashless_tokens_default.getValue(),
						main._spinner_abonament_price.getValue(), main._spinner_default_incarcare_abonament_price.getValue(),
						main._spinner_relay_price.getValue(), main._spinner_relay_time.getValue(),
						main._spinner_vmc_feature_level.getValue() };
				// The spinner values come back boxed, so they are compared as Integer objects in
				// this order.
				assertArrayEquals(new Object[] { 2000, 500, 30, 60, 15, 100, 50, 20, 150, 5, 3 }, spinners);
				boolean[] checks = { main._checkbox_force_vend.getChecked(), main._checkbox_cashless1_show_credit.getChecked(),
						main._checkbox_cashless2_show_credit.getChecked(), main._checkbox_bluetooth_enable.getChecked(),
						main._checkbox_single_vend.getChecked() };
				assertArrayEquals(new boolean[] { true, true, false, false, true }, checks);
				assertEquals(2, main._combo_hopper_working_mode.getSelectedIndex());
				assertArrayEquals(new byte[] { 0, 1, 2 }, main._product_type);
				for (int i = 0; i < 16; i++)
					assertEquals(150 + 10 * i, main._token_prices[i]);
				assertArrayEquals(new int[] { 2, 1, 3, 1, 2, 4, 1, 2, 5, 1, 3, 2, 1, 6, 2, 10 }, main._token_quantity);
				return null;
			});
			// The trailing "\n" pins the quantity to exactly 10, not a longer number that starts
			// with 10.
			assertLogged(Pattern.quote("Tokens product 15, price 300, quantity 10") + "\n");
		} finally {
			device.destroy();
		}
	}

	@Test
	public void writeLeavesTheDeviceHoldingTheFormsValues() throws Exception {
		Path settings = Files.createTempFile("device", ".txt");
		Process device = Program.startDevice(settings);
		try {
			Program.onFx(() -> {
				main._spinner_vmc_max_credit.setValue(1001);
				main._spinner_max_change.setValue(1002);
				main._spinner_pms_inhibit_interval.setValue(1003);
				main._spinner_auto_messages_interval.setValue(1004);
				main._checkbox_force_vend.setChecked(false);
				main._checkbox_cashless1_show_credit.setChecked(false);
				main._checkbox_cashless2_show_credit.setChecked(true);
				main._combo_hopper_working_mode.setSelectedIndex(1);
				main._spinner_hopper_dispense_timeout.setValue(1005);
				// Replaced directly, without the combo handlers, as a read would leave it.
				main._product_type = new byte[] { 2, 0, 0 };
				main._spinner_cashless_tokens_default.setValue(1006);
				main._spinner_abonament_price.setValue(1007);
				main._spinner_default_incarcare_abonament_price.setValue(1008);
				main._spinner_relay_price.setValue(1009);
				main._spinner_relay_time.setValue(1010);
				main._checkbox_bluetooth_enable.setChecked(true);
				main._checkbox_single_vend.setChecked(false);
				main._spinner_vmc_feature_level.setValue(2);
				for (int i = 0; i < 16; i++) {
					main._token_prices[i] = 500 + i;
					main._token_quantity[i] = 20 + i;
				}
				// Button 2 takes RFID and token slot 3 a new price and quantity, as a user sets them.
				main._combo_button_id.getObject().getSelectionModel().select(1);
				// Button index 1 now shows product_type[1], 0; choosing "RFID", index 1, stores 1
				// there, which gives PRODUCTTYPE(2,1,0) below.
				main._combo_product_type.getObject().getSelectionModel().select("RFID");
				// The item "3" is slot index 2.
				main._combo_token_product_id.getObject().getSelectionModel().select("3");
				// Going through the value factory fires the change handler, as typing would, so
				// 777 lands in _token_prices[2].
				main._spinner_token_price.getObject().getValueFactory().setValue(777);
				main._spinner_token_quantity.getObject().getValueFactory().setValue(7);
				main._button_write_config_click();
				return null;
			});
			Program.waitFor(() -> !main._panel_messages.getObject().isVisible() && idle(), 40000);
			// The settings file must hold exactly these lines, in this order, once the write ends.
			StringBuilder expected = new StringBuilder("SNREAD(cd41a7)\nMAXCREDIT(1001)\nMAXCHANGE(1002)\n"
					+ "PMSINHIBITINTERVAL(1003)\nAUTOMESSAGESINTERVAL(1004)\nFORCEVEND(0)\nCSLSSHOWCREDIT(0,1)\nHOPPERMODE(1)\n"
					+ "HOPPERDISPENSEWAITTIME(1005)\nPRODUCTTYPE(2,1,0)\nTOKENSDEFAULTPRICE(1006)\nRFIDPRICE(1007,1008)\n"
					+ "RELAYPRICE(1009,1010)\nBTSHOULDACTIVATE(1)\nSINGLEVEND(0)\nVMCSETTINGS(2,16,1,1)\n");
			for (int i = 0; i < 16; i++)
				expected.append(i == 2 ? "TOKENSPRICESET(2,777,7)\n" : "TOKENSPRICESET(" + i + "," + (500 + i) + "," + (20 + i) + ")\n");
			assertEquals(expected.toString(), Files.readString(settings));
			assertEquals(18, Program.onFx(() -> main._activity_stage).intValue());
		} finally {
			device.destroy();
		}
	}

	@Test
	public void aStageThatGetsNoAnswerIsSentSixTimesThenTheUserIsTold() throws Exception {
		// No device: nothing is ever written to replies, so no stage gets an answer.
		Program.connect(new PipedInputStream(replies), sent);
		Program.onFx(() -> main._button_read_config_click());
		// The controls come back only once the tick handler finds more than five sends.
		Program.waitFor(() -> idle(), 15000);
		// Longer than one timer interval, so a seventh send would show up in the count.
		Thread.sleep(1500);
		assertEquals(6, sends("SNREAD?"));
		assertTrue(Program.onFx(() -> main._label_messages.getText()).endsWith("The device did not answer."));
		assertTrue(Program.onFx(() -> main._panel_messages.getObject().isVisible()));
	}

	@Test
	public void aBadReplyLeavesTheControlAndTheStageAndAsksAgain() throws Exception {
		Program.connect(new PipedInputStream(replies), sent);
		try {
			Program.onFx(() -> {
				main._spinner_vmc_max_credit.setValue(77);
				main._combo_hopper_working_mode.setSelectedIndex(1);
				main._product_type = new byte[] { 1, 1, 1 };
				main._button_read_config_click();
				return null;
			});
			// Each pair is a command main must send and the reply given to it; "x" and a hopper
			// mode of 7 are refused, so the command follows again; null means only check that it
			// went out again.
			String[][] dialogue = { { "SNREAD?", "SNREAD(ab)" }, { "MAXCREDIT?", "MAXCREDITGET(x)" },
					{ "MAXCREDIT?", "MAXCREDITGET(5)" }, { "MAXCHANGE?", "MAXCHANGEGET(6)" },
					{ "PMSINHIBITINTERVAL?", "PMSINHIBITINTERVALGET(7)" },
					{ "AUTOMESSAGESINTERVAL?", "AUTOMESSAGESINTERVALGET(8)" }, { "FORCEVEND?", "FORCEVENDGET(1)" },
					{ "CSLSSHOWCREDIT?", "CSLSSHOWCREDITGET(1,1)" }, { "HOPPERMODE?", "HOPPERMODEGET(7)" },
					{ "HOPPERMODE?", "HOPPERMODEGET(2)" }, { "HOPPERDISPENSEWAITTIME?", "HOPPERDISPENSEWAITTIMEGET(9)" },
					{ "PRODUCTTYPE?", "PRODUCTTYPEGET(x,2,2)" }, { "PRODUCTTYPE?", null } };
			// The stage after each reply: a refused reply leaves it where it was, at 1 after step
			// 1, 7 after step 8 and 9 after step 11.
			int[] stages = { 1, 1, 2, 3, 4, 5, 6, 7, 7, 8, 9, 9 };
			for (int step = 0; step < dialogue.length; step++) {
				String command = dialogue[step][0];
				// A command repeated from the step before must have gone out twice in total; this
				// works because no command comes back later in the list.
				int times = step > 0 && dialogue[step - 1][0].equals(command) ? 2 : 1;
				Program.waitFor(() -> sends(command) == times, 3000);
				if (dialogue[step][1] == null)
					break;
				reply(dialogue[step][1]);
				int stage = stages[step];
				Program.waitFor(() -> main._activity_stage == stage, 3000);
				if (step == 1)
					assertEquals(77, Program.onFx(() -> main._spinner_vmc_max_credit.getValue()));
				if (step == 8)
					assertEquals(1, Program.onFx(() -> main._combo_hopper_working_mode.getSelectedIndex()).intValue());
			}
			// The partly bad PRODUCTTYPEGET reply changes no entry.
			assertArrayEquals(new byte[] { 1, 1, 1 }, main._product_type);
			assertLogged(".*\"x\"");
		} finally {
			// The read is left unfinished, so the timer is stopped and the controls enabled, or
			// later tests would see resends and disabled controls.
			Program.onFx(() -> {
				main._activity_rx_timer.setEnabled(false);
				main._controls_enable(true);
				return null;
			});
		}
	}

	@Test
	public void aBadTokenReplyAsksTheSlotAgainAndTheReadGoesOn() throws Exception {
		// runDevice leaves aser unconnected so the relay below can sit between the device and the
		// program.
		Process device = Program.runDevice(Files.createTempFile("device", ".txt"));
		// The device's first answer for token slot 0 reaches the program with a price that does not parse.
		Thread relay = new Thread(() -> {
			try (BufferedReader lines = new BufferedReader(new InputStreamReader(device.getInputStream(), StandardCharsets.UTF_8))) {
				boolean spoiled = false;
				for (String line; (line = lines.readLine()) != null;) {
					// Only the first answer for slot 0 is changed; the repeat gets through as the
					// device sent it.
					if (!spoiled && line.startsWith("TOKENSPRICEGET(0,")) {
						line = "TOKENSPRICEGET(0,x,2)";
						spoiled = true;
					}
					replies.write((line + "\n").getBytes(StandardCharsets.UTF_8));
					replies.flush();
				}
			} catch (IOException e) {
				// the read ends with the device
			}
		});
		// A daemon thread cannot keep the JVM running after the tests.
		relay.setDaemon(true);
		// Connected before the relay starts, so its first write does not hit an unconnected pipe.
		PipedInputStream received = new PipedInputStream(replies);
		relay.start();
		// FilterOutputStream's array writes go through write(int) one byte at a time, so every
		// byte reaches both sent and the device.
		Program.connect(received, new FilterOutputStream(device.getOutputStream()) {
			@Override
			public void write(int b) throws IOException {
				sent.write(b);
				super.write(b);
			}
		});
		try {
			Program.onFx(() -> {
				// Set to 1 so the test sees the read overwrite them.
				main._token_prices[0] = 1;
				main._token_quantity[0] = 1;
				main._button_read_config_click();
				return null;
			});
			Program.waitFor(() -> !main._panel_messages.getObject().isVisible() && idle(), 40000);
			// Slot 0 goes out twice because its first answer was refused; slot 1 goes out once, so
			// the read moved on.
			assertEquals(2, sends("TOKENSPRICEGET(0)"));
			assertEquals(1, sends("TOKENSPRICEGET(1)"));
			assertEquals(150, main._token_prices[0]);
			assertEquals(2, main._token_quantity[0]);
			assertEquals(300, main._token_prices[15]);
			assertLogged(".*\"x\"");
		} finally {
			device.destroy();
		}
	}
}
