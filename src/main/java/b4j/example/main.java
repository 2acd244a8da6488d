/*
 * Drives a JavaFX form that reads and writes a device's settings over a serial port. start runs
 * every module's process globals once, builds the form from the "main" layout, prepares the
 * one-second reply timer and the serial object, then shows the window. Connect opens the chosen
 * port and joins aser to its streams; incoming bytes collect in rx_text and each complete line
 * goes to prel. Read config and Write config set working_mode and reset the stage, retry and token
 * counters, and activ sends each stage while the timer resends it when no reply comes. Combo and
 * spinner handlers keep product_type, token_prices and token_quantity in step with the selected
 * button or slot.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

/**
 * Extends Application so main can hand control to JavaFX launch, which creates an instance and
 * calls start on the JavaFX thread.
 */
public class main extends javafx.application.Application {
	public static main mostCurrent = new main();
	public static BA ba;
	static {
		ba = new FxBA("b4j.example", "b4j.example.main", null);
		ba.loadHtSubs(main.class);
	}
	public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * launch does not return until the application exits, so the tests call this on a daemon
	 * thread of their own.
	 */
	public static void main(String[] args) {
		launch(args);
	}
	/**
	 * Set before the modules are run, so a second call returns at once and the globals are created
	 * only once.
	 */
	private static boolean processGlobalsRun = false;
	public static void initializeProcessGlobals() throws Exception {
		if (processGlobalsRun) return;
		processGlobalsRun = true;
		// main comes first because _appstart uses the serial, aser and timer objects that main's
		// own globals create.
		main._process_globals();
		log_log._process_globals();
		prel._process_globals();
		activ._process_globals();
		dox._process_globals();
	}
	@Override
	public void start(javafx.stage.Stage stage) throws Exception {
		// Must come before _appstart: without it _activity_rx_timer and _serial are still null
		// when _appstart calls Initialize on them.
		initializeProcessGlobals();
		_mainform = new anywheresoftware.b4j.objects.Form();
		_mainform.initWithStage(stage);
		_appstart(_mainform, getParameters().getRaw().toArray(new String[0]));
	}

public static anywheresoftware.b4a.keywords.Common __c = null;
public static JFX _fx = null;
public static anywheresoftware.b4j.objects.Form _mainform = null;
public static anywheresoftware.b4j.serial.Serial _serial = null;
/**
 * Set to 115200 by _process_globals and passed to SetParams on every Connect.
 */
public static int _baud_rate = 0;
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _aser = null;
public static anywheresoftware.b4a.objects.Timer _activity_rx_timer = null;
// Received text that does not end in "\n" yet.
public static String _rx_text = "";
// 0 while reading the device's settings, 1 while writing them.
public static int _working_mode = 0;
/**
 * The stage the current read or write has reached; _activity_begin sets it to 0, and a full write
 * leaves it at 18 in the tests.
 */
public static int _activity_stage = 0;
/**
 * Compared by the tick handler: once it is above 5, the user is told the device did not answer.
 */
public static int _activity_retry = 0;
/**
 * Reset to 0 at the start of every read or write.
 */
public static int _tokens_index = 0;
/**
 * Three entries, one per button, each an index into combo_product_type; _form_defaults replaces
 * the array with zeros.
 */
public static byte[] _product_type = null;
/**
 * Sixteen slots, indexed by combo_token_product_id's selection; _token_quantity below uses the
 * same index.
 */
public static int[] _token_prices = null;
public static int[] _token_quantity = null;
/**
 * These controls are null until LoadLayout fills them from layout nodes whose id is the field name
 * without its leading underscore.
 */
public static anywheresoftware.b4j.objects.ComboBoxWrapper _combo_port = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button_search_port = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button_connect = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button_read_config = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button_write_config = null;
public static anywheresoftware.b4j.objects.ButtonWrapper _button_factory_default = null;
public static anywheresoftware.b4j.objects.PaneWrapper _panel_settings = null;
public static anywheresoftware.b4j.objects.PaneWrapper _panel_messages = null;
public static anywheresoftware.b4j.objects.LabelWrapper _label_messages = null;
public static anywheresoftware.b4j.objects.TextFieldWrapper _text_serial_number = null;
public static anywheresoftware.b4j.objects.SpinnerWrapper _spinner_vmc_max_credit = null;
public static anywheresoftware.b4j.objects.SpinnerWrapper _spinner_max_change = null;
public static anywheresoftware.b4j.objects.SpinnerWrapper _spinner_pms_inhibit_interval = null;
public static anywheresoftware.b4j.objects.SpinnerWrapper _spinner_auto_messages_interval = null;
public static anywheresoftware.b4j.objects.CheckboxWrapper _checkbox_force_vend = null;
public static anywheresoftware.b4j.objects.CheckboxWrapper _checkbox_cashless1_show_credit = null;
public static anywheresoftware.b4j.objects.CheckboxWrapper _checkbox_cashless2_show_credit = null;
public static anywheresoftware.b4j.objects.ComboBoxWrapper _combo_hopper_working_mode = null;
public static anywheresoftware.b4j.objects.SpinnerWrapper _spinner_hopper_dispense_timeout = null;
public static anywheresoftware.b4j.objects.ComboBoxWrapper _combo_button_id = null;
public static anywheresoftware.b4j.objects.ComboBoxWrapper _combo_product_type = null;
public static anywheresoftware.b4j.objects.SpinnerWrapper _spinner_cashless_tokens_default = null;
public static anywheresoftware.b4j.objects.SpinnerWrapper _spinner_abonament_price = null;
public static anywheresoftware.b4j.objects.SpinnerWrapper _spinner_default_incarcare_abonament_price = null;
public static anywheresoftware.b4j.objects.SpinnerWrapper _spinner_relay_price = null;
public static anywheresoftware.b4j.objects.SpinnerWrapper _spinner_relay_time = null;
public static anywheresoftware.b4j.objects.CheckboxWrapper _checkbox_bluetooth_enable = null;
public static anywheresoftware.b4j.objects.CheckboxWrapper _checkbox_single_vend = null;
public static anywheresoftware.b4j.objects.SpinnerWrapper _spinner_vmc_feature_level = null;
public static anywheresoftware.b4j.objects.ComboBoxWrapper _combo_token_product_id = null;
public static anywheresoftware.b4j.objects.SpinnerWrapper _spinner_token_price = null;
public static anywheresoftware.b4j.objects.SpinnerWrapper _spinner_token_quantity = null;
public static b4j.example.log_log _log_log = null;
public static b4j.example.prel _prel = null;
public static b4j.example.activ _activ = null;
public static b4j.example.dox _dox = null;
/**
 * Only creates the objects: the timer and serial are initialised in _appstart, and aser on each
 * Connect.
 */
public static String  _process_globals() throws Exception{
_fx = new JFX();
_serial = new anywheresoftware.b4j.serial.Serial();
_baud_rate = (int) (115200);
_aser = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_activity_rx_timer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _appstart(anywheresoftware.b4j.objects.Form _form1,String[] _args) throws Exception{
_mainform = _form1;
// The layout must be loaded before _form_defaults, which writes to controls that are null until
// then.
_mainform.getRootPane().LoadLayout(ba,"main");
_mainform.setTitle("Cashless device configurator");
_form_defaults();
// The timer is enabled by Read config and Write config; a tick means that no reply came in time.
_activity_rx_timer.Initialize(ba,"activity_rx_timer",(long) (1000));
// Events for this object are raised with the prefix "serial".
_serial.Initialize("serial");
_mainform.Show();
return "";
}
// The values that the form starts with, and that Factory default puts back.
public static String  _form_defaults() throws Exception{
// New arrays replace any earlier ones, so Factory default also clears every button's product type
// and every token slot.
_product_type = new byte[(int) (3)];
_token_prices = new int[(int) (16)];
_token_quantity = new int[(int) (16)];
_spinner_vmc_max_credit.setValue(0);
_spinner_max_change.setValue(0);
_spinner_pms_inhibit_interval.setValue(0);
_spinner_auto_messages_interval.setValue(0);
_checkbox_force_vend.setChecked(anywheresoftware.b4a.keywords.Common.False);
_checkbox_cashless1_show_credit.setChecked(anywheresoftware.b4a.keywords.Common.False);
_checkbox_cashless2_show_credit.setChecked(anywheresoftware.b4a.keywords.Common.False);
_combo_hopper_working_mode.setSelectedIndex((int) (0));
_spinner_hopper_dispense_timeout.setValue(0);
_spinner_cashless_tokens_default.setValue(0);
_spinner_abonament_price.setValue(0);
_spinner_default_incarcare_abonament_price.setValue(0);
_spinner_relay_price.setValue(0);
_spinner_relay_time.setValue(0);
_checkbox_bluetooth_enable.setChecked(anywheresoftware.b4a.keywords.Common.False);
_checkbox_single_vend.setChecked(anywheresoftware.b4a.keywords.Common.False);
// The feature level starts at 1; every other number starts at 0.
_spinner_vmc_feature_level.setValue(1);
// An index of -1 clears the selection, and the change handlers skip negative indexes, so clearing
// stores nothing in the arrays.
_combo_button_id.setSelectedIndex((int) (-1));
_combo_product_type.setSelectedIndex((int) (-1));
_combo_token_product_id.setSelectedIndex((int) (-1));
// These come after the slot selection is cleared, so the spinners' change handlers find no slot
// and leave _token_prices and _token_quantity at zero.
_spinner_token_price.setValue(0);
_spinner_token_quantity.setValue(0);
return "";
}
public static String  _button_search_port_click() throws Exception{
// Cleared first so that searching again does not list a port twice.
_combo_port.getItems().clear();
_combo_port.getItems().addAll(_serial.ListPorts());
return "";
}
public static String  _button_connect_click() throws Exception{
// Any earlier connection is closed first so Connect can be pressed again; if Open then throws, the
// lines below are skipped and the buttons keep their state.
_aser.Close();
_serial.Close();
_serial.Open(BA.ObjectToString(_combo_port.getValue()));
// 115200 baud, 8 data bits, 1 stop bit, parity 0.
_serial.SetParams(_baud_rate,(int) (8),(int) (1),(int) (0));
// Drops any part line left from an earlier connection so it is not joined to the first line from
// the new port.
_rx_text = "";
// The prefix "aser" routes received bytes to _aser_newdata and failures to _aser_error.
_aser.Initialize(ba,_serial.GetInputStream(),_serial.GetOutputStream(),"aser");
_button_read_config.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_button_write_config.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
// Each complete line of the reply goes to prel.
public static String  _aser_newdata(byte[] _buffer) throws Exception{
int _i_end = 0;
// Chunks can end mid-line: "SNR" then "EAD(ab)\n" leave rx_text as "SNREAD(ab)\n", indexOf finds
// 10, prel gets "SNREAD(ab)" and rx_text becomes "".
_rx_text = _rx_text+new String(_buffer,"UTF8");
_i_end = _rx_text.indexOf("\n");
// Loops because one chunk may hold several lines; text after the last "\n" waits in rx_text for
// the next chunk.
while (_i_end!=-1) {
String _line = _rx_text.substring(0,_i_end);
_rx_text = _rx_text.substring(_i_end+1);
mostCurrent._prel._prel_messages(_line);
_i_end = _rx_text.indexOf("\n");
}
return "";
}
public static String  _aser_error() throws Exception{
// Logs the text from log_log._dt followed by the message of the exception that raised this event.
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._log_log._dt()+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
return "";
}
public static String  _button_read_config_click() throws Exception{
_activity_begin((int) (0));
return "";
}
public static String  _button_write_config_click() throws Exception{
_activity_begin((int) (1));
return "";
}
// A read (mode 0) or a write (mode 1) starts at its first stage; the form waits until prel ends it.
public static String  _activity_begin(int _mode) throws Exception{
// The counters are reset before the first send so the stage and the retry count start from zero
// for this read or write.
_working_mode = _mode;
_activity_stage = (int) (0);
_activity_retry = (int) (0);
_tokens_index = (int) (0);
_panel_messages.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Disabling the buttons keeps a second read or write from starting while this one runs.
_controls_enable(anywheresoftware.b4a.keywords.Common.False);
_activity_send();
// Enabled after the first send, so the first tick comes one interval after it.
_activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
// Sends the current stage through activ, by working_mode.
public static String  _activity_send() throws Exception{
// Mode 0 reads; any other value writes.
if (_working_mode==0) {
mostCurrent._activ._config_read_activity();
}else {
mostCurrent._activ._config_write_activity();
};
return "";
}
public static String  _controls_enable(boolean _enabled) throws Exception{
_button_search_port.setEnabled(_enabled);
_button_connect.setEnabled(_enabled);
_button_read_config.setEnabled(_enabled);
_button_write_config.setEnabled(_enabled);
_button_factory_default.setEnabled(_enabled);
// Disabling a JavaFX pane also disables every control inside it.
_panel_settings.setEnabled(_enabled);
return "";
}
// No reply came in time: the current stage is sent again. After six sends activ stops the timer and sends nothing.
public static String  _activity_rx_timer_tick() throws Exception{
// The stage is resent first and the count checked after; this handler does not change
// _activity_retry itself.
_activity_send();
if (_activity_retry>5) {
_label_messages.setText(_label_messages.getText()+" The device did not answer.");
// The message panel stays visible after a failure, so the user can read the note.
_controls_enable(anywheresoftware.b4a.keywords.Common.True);
};
return "";
}
public static String  _button_factory_default_click() throws Exception{
// Only the form is reset; nothing is sent to the device.
_form_defaults();
return "";
}
// Each of the device's 3 buttons has a product type: the index in combo_product_type that PRODUCTTYPE sends.
public static String  _combo_button_id_selectedindexchanged(int _index,Object _value) throws Exception{
// A cleared selection arrives as -1 and must not index the array. With product_type {0,2,0},
// choosing index 1 shows index 2 in combo_product_type; that selection fires its own handler,
// which writes the same 2 back to product_type[1].
if (_index>=0) {
_combo_product_type.setSelectedIndex((int) (_product_type[_index]));
};
return "";
}
public static String  _combo_product_type_selectedindexchanged(int _index,Object _value) throws Exception{
// Both selections are needed. With button index 1 chosen, picking "RFID" at index 1 turns {0,2,0}
// into {0,1,0}; clearing either combo leaves the array as it was.
if (_index>=0 && _combo_button_id.getSelectedIndex()>=0) {
_product_type[_combo_button_id.getSelectedIndex()] = (byte) (_index);
};
return "";
}
public static String  _combo_token_product_id_selectedindexchanged(int _index,Object _value) throws Exception{
if (_index>=0) {
// Setting the spinners fires their change handlers, which write the same values back into the same
// slot.
_spinner_token_price.setValue(_token_prices[_index]);
_spinner_token_quantity.setValue(_token_quantity[_index]);
};
return "";
}
public static String  _spinner_token_price_valuechanged(Object _value) throws Exception{
if (_combo_token_product_id.getSelectedIndex()>=0) {
// The value is unboxed to an int. A change made while no slot is selected stays only in the
// spinner; with slot index 2 at 123, an increment of 5 stores 128.
_token_prices[_combo_token_product_id.getSelectedIndex()] = (int) _value;
};
return "";
}
public static String  _spinner_token_quantity_valuechanged(Object _value) throws Exception{
if (_combo_token_product_id.getSelectedIndex()>=0) {
_token_quantity[_combo_token_product_id.getSelectedIndex()] = (int) _value;
};
return "";
}
}
