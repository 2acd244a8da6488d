/*
 * Works the combo boxes, spinners and the Factory default button as a user would, on the JavaFX
 * thread, and checks main's per-button and per-slot arrays. Before each test the shared program is
 * started, the controls are enabled and the form is reset, so arrays and selections left by
 * earlier tests do not carry over.
 */
package b4j.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;

/** Product type per button, token slot price and quantity, and Factory default, through the form's controls. */
public class FormTest {
	@Before
	public void start() throws Exception {
		Program.start();
		Program.onFx(() -> {
			main._controls_enable(true);
			return main._form_defaults();
		});
	}

	@Test
	public void productTypeIsShownAndStoredForTheChosenButtonOnly() throws Exception {
		Program.onFx(() -> {
			main._product_type = new byte[] { 0, 2, 0 };
			// No button is selected, so choosing a product type stores nothing.
			main._combo_product_type.getObject().getSelectionModel().select(0);
			assertArrayEquals(new byte[] { 0, 2, 0 }, main._product_type);
			main._combo_button_id.getObject().getSelectionModel().select(1);
			// Choosing button index 1 shows product_type[1], which is 2.
			assertEquals(2, main._combo_product_type.getSelectedIndex());
			main._combo_product_type.getObject().getSelectionModel().select("RFID");
			assertArrayEquals(new byte[] { 0, 1, 0 }, main._product_type);
			main._combo_product_type.setSelectedIndex(-1);
			main._combo_button_id.setSelectedIndex(-1);
			// With both combos cleared, a new product type is shown but not stored.
			main._combo_product_type.getObject().getSelectionModel().select(2);
			assertArrayEquals(new byte[] { 0, 1, 0 }, main._product_type);
			return null;
		});
	}

	@Test
	public void tokenSlotIsShownAndStoredForTheChosenSlotOnly() throws Exception {
		Program.onFx(() -> {
			// No slot is selected yet, so the value stays only in the spinner.
			main._spinner_token_price.getObject().getValueFactory().setValue(11);
			assertEquals(0, main._token_prices[0]);
			main._token_prices[2] = 123;
			main._token_quantity[2] = 4;
			// The item "3" is slot index 2, so its stored 123 and 4 appear in the spinners.
			main._combo_token_product_id.getObject().getSelectionModel().select("3");
			assertEquals(123, main._spinner_token_price.getValue());
			assertEquals(4, main._spinner_token_quantity.getValue());
			main._spinner_token_price.getObject().increment(5);
			main._spinner_token_quantity.getObject().decrement(1);
			assertEquals(128, main._token_prices[2]);
			assertEquals(3, main._token_quantity[2]);
			main._combo_token_product_id.setSelectedIndex(-1);
			// With the slot cleared, spinner changes are no longer stored.
			main._spinner_token_quantity.getObject().increment(7);
			assertEquals(3, main._token_quantity[2]);
			return null;
		});
	}

	@Test
	public void factoryDefaultPutsTheFormBackToItsStartValues() throws Exception {
		Program.onFx(() -> {
			main._spinner_relay_time.setValue(9);
			main._spinner_vmc_feature_level.setValue(3);
			main._checkbox_single_vend.setChecked(true);
			main._combo_hopper_working_mode.setSelectedIndex(2);
			main._combo_button_id.setSelectedIndex(0);
			main._combo_product_type.setSelectedIndex(2);
			main._combo_token_product_id.setSelectedIndex(5);
			main._spinner_token_price.setValue(40);
			// fire runs the click handler just as a mouse click would.
			main._button_factory_default.getObject().fire();
			assertEquals(0, main._spinner_relay_time.getValue());
			assertEquals(1, main._spinner_vmc_feature_level.getValue());
			assertFalse(main._checkbox_single_vend.getChecked());
			assertEquals(0, main._combo_hopper_working_mode.getSelectedIndex());
			assertEquals(-1, main._combo_token_product_id.getSelectedIndex());
			assertEquals(0, main._spinner_token_price.getValue());
			assertArrayEquals(new byte[3], main._product_type);
			assertArrayEquals(new int[16], main._token_prices);
			return null;
		});
	}
}
