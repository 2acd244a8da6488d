/*
 * Turns text replies received during configuration read and write sequences into changes to main's
 * controls and counters. prel_messages is the entry point. In working_mode 1 it first offers the
 * message to prel_messages4, which chains to prel_messages5 for set acknowledgements. It then
 * tests get replies, falling through prel_messages1, prel_messages2 and prel_messages3. Most
 * matched branches stop activity_rx_timer, append " OK" to label_messages, parse the values inside
 * the parentheses, advance activity_stage and clear activity_retry on success, then call activ and
 * enable the timer again. The shared state lives in static fields of main, reached through
 * mostCurrent.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/**
 * All members are static. The handlers still write mostCurrent._main and similar paths, which Java
 * resolves to the same static fields as prel._main.
 */
public class prel {
    /**
     * This instance exists for the mostCurrent._x access pattern used by every handler. It carries
     * no per-instance state of its own, since the fields it is used to reach are all static.
     */
    public static prel mostCurrent = new prel();
    /**
     * Set once in the static block. Each catch below stores its exception here with
     * setLastException, and Common.LastException(ba) reads it back for the log line.
     */
    public static BA ba;
    static {
        // Runs when the class is first loaded, so ba exists before any handler can call
        // setLastException or LastException on it.
        ba = new FxBA("b4j.example", "b4j.example.prel", null);
        ba.loadHtSubs(prel.class);
        // The two events below are raised only when ba's runtime class name ends with ShellBA.
        // With the plain FxBA built above, the block is skipped.
        if (ba.getClass().getName().endsWith("ShellBA")) {
            // SHELL is raised before CREATE. CREATE passes this class's full name and ba itself as
            // its arguments.
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.prel", ba);
        }
    
    }
    /**
     * Returns the Class object for prel, not the mostCurrent instance.
     */
    public static Class<?> getObject() {
        return prel.class;
    }
	/**
	 * Left null here. The handlers call Common's members statically instead, for example
	 * Common.True, Common.False and Common.Log.
	 */
	public static anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * _fx and _bc stay null until _process_globals creates them, so that method has to run before
	 * either field is read.
	 */
	public static anywheresoftware.b4j.objects.JFX _fx = null;
	public static anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
	/**
	 * Supplies every control, timer, array and counter the handlers touch. Each handler
	 * dereferences it directly, so it must be set before any message is handled.
	 */
	public static b4j.example.main _main = null;
	/**
	 * Called after most handled replies to move the sequence on. config_read_activity follows get
	 * replies and config_write_activity follows set acknowledgements.
	 */
	public static b4j.example.activ _activ = null;
	/**
	 * Its _dt() result prefixes the log lines written on some parse failures and the token summary
	 * line in prel_messages3.
	 */
	public static b4j.example.log_log _log_log = null;
	public static b4j.example.dox _dox = null;
/**
 * Puts the window back in its idle state once a write sequence has ended. It re-enables the
 * connect, factory-default, search-port, read-config and write-config buttons and the settings
 * panel, and hides the message panel. It is reached from the SYSRESETOK branch of prel_messages5.
 * It neither touches activity_rx_timer nor calls activ, so the sequence stops here. Like every sub
 * in this class it returns an empty string that callers ignore.
 */
public static String  _prel_exit_write() throws Exception{
 //Sub prel_exit_write()
 //main.button_connect.Enabled=True
mostCurrent._main._button_connect.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //main.button_factory_default.Enabled=True
mostCurrent._main._button_factory_default.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //main.button_search_port.Enabled=True
mostCurrent._main._button_search_port.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //main.button_read_config.Enabled=True
mostCurrent._main._button_read_config.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //main.button_write_config.Enabled=True
mostCurrent._main._button_write_config.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //main.panel_messages.Visible=False
mostCurrent._main._panel_messages.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //main.panel_settings.Enabled=True
mostCurrent._main._panel_settings.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //End Sub
return "";
}
/**
 * Entry point for one received reply. Tags are found with indexOf anywhere in msg, so text before
 * or after a tag does not stop a match. Branches are tried in the order written, and the first
 * match returns. If none matches, msg goes on to prel_messages1. Example: "MAXCREDITGET(500)"
 * skips SNREAD, matches MAXCREDITGET, sets spinner_vmc_max_credit to 500, raises activity_stage by
 * one, zeroes activity_retry and calls config_read_activity. msg must not be null, since indexOf
 * is called on it without a check.
 */
public static String  _prel_messages(String _msg) throws Exception{
// Index of the first character after the matched tag's opening parenthesis. It is the tag's start
// plus the tag's own length.
int _i_parse = 0;
// Index of the ')' that ends the value, searched from i_parse onward. It is -1 when the reply has
// no closing parenthesis after the tag.
int _i_close = 0;
// Outcome of the last parse step. While it is false, the target control, activity_stage and
// activity_retry are left unchanged.
boolean _b_parse_OK = false;
// Holds the serial number text cut from the SNREAD reply before it is upper-cased into
// text_serial_number.
String _str_res = "";
// Numeric value of the field, parsed as a double and truncated to int, so "7.8" becomes 7.
int _i_res = 0;
 //Sub prel_messages(msg As String)
 //Dim i_parse As Int
_i_parse = 0;
 //Dim i_close As Int
_i_close = 0;
 //Dim b_parse_OK As Boolean
_b_parse_OK = false;
 //Dim str_res As String
_str_res = "";
 //Dim i_res As Int
_i_res = 0;
 //If main.working_mode==1 Then prel_messages4(msg)
if (mostCurrent._main._working_mode==1) {
// In working_mode 1 the set acknowledgements are tried first, but the result is not used to
// return, so execution still runs through the get checks below. A reply such as "MAXCREDITSETOK"
// holds no get tag, so it passes every check here and in prel_messages1 and prel_messages2 and
// ends unmatched in prel_messages3. In any other working_mode, acknowledgements are not looked at
// from this method.
_prel_messages4(_msg);};
 //If msg.indexof("SNREAD(")<>-1 Then
if (_msg.indexOf("SNREAD(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //str_res=""
_str_res = "";
 //i_parse=msg.IndexOf("SNREAD(")+7
_i_parse = _msg.indexOf("SNREAD(")+7;
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //str_res=""
_str_res = "";
 //Try
try { //str_res=msg.SubString2(i_parse,i_close)
// 7 is the length of "SNREAD(", so the substring is exactly the text between the parentheses. For
// "SNREAD(ab12)", i_parse is 7, i_close is 11 and str_res is "ab12", shown as "AB12". Because
// i_close is searched from i_parse it is never smaller, so "SNREAD()" yields "" and still counts
// as parsed, which advances activity_stage with an empty serial field.
_str_res = _msg.substring(_i_parse,_i_close);
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e277) {
			// The exception is stored on ba first because LastException(ba) on the next line reads
			// it back. On this path activity_stage stays as it was, yet config_read_activity is
			// still called and the timer enabled again.
			ba.setLastException(e277);
 //Log(log.dt & LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._log_log._dt()+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK=True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //main.text_serial_number.Text=str_res.ToUpperCase
mostCurrent._main._text_serial_number.setText(_str_res.toUpperCase());
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("MAXCREDITGET(")<>-1 Then
if (_msg.indexOf("MAXCREDITGET(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //i_res=0
_i_res = (int) (0);
 //i_parse=msg.IndexOf("MAXCREDITGET(")+13
_i_parse = _msg.indexOf("MAXCREDITGET(")+13;
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// The field is parsed as a double and then cast, so "12.9" gives 12 and "-3" gives -3. Text that
// is not a number, including an empty field from "MAXCREDITGET()", throws NumberFormatException
// and lands in the catch. Values beyond int range saturate at Integer.MAX_VALUE or MIN_VALUE under
// the cast, and "NaN" parses and casts to 0.
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e311) {
			// i_res is still 0 here, but b_parse_OK is false. So spinner_vmc_max_credit keeps its
			// previous value and activity_stage does not move, while config_read_activity is
			// called with the same stage.
			ba.setLastException(e311);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //main.spinner_vmc_max_credit.Value=i_res
mostCurrent._main._spinner_vmc_max_credit.setValue(_i_res);
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("MAXCHANGEGET(")<>-1 Then
if (_msg.indexOf("MAXCHANGEGET(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //i_res=0
_i_res = (int) (0);
 //i_parse=msg.IndexOf("MAXCHANGEGET(")+13
_i_parse = _msg.indexOf("MAXCHANGEGET(")+13;
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// Same layout as MAXCREDITGET. 13 is the length of "MAXCHANGEGET(", so "MAXCHANGEGET(200)" gives
// substring(13,16) = "200" and spinner_max_change becomes 200 below.
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e349) {
			// This branch logs the bare exception message without the log.dt prefix that the
			// SNREAD branch adds. Afterward the spinner and stage stay unchanged.
			ba.setLastException(e349);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //main.spinner_max_change.Value=i_res
mostCurrent._main._spinner_max_change.setValue(_i_res);
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("PMSINHIBITINTERVALGET(")<>-1 Then
if (_msg.indexOf("PMSINHIBITINTERVALGET(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //i_res=0
_i_res = (int) (0);
 //i_parse=msg.IndexOf("PMSINHIBITINTERVALGET(")+22
_i_parse = _msg.indexOf("PMSINHIBITINTERVALGET(")+22;
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// 22 is the length of "PMSINHIBITINTERVALGET(". For "PMSINHIBITINTERVALGET(30)" the substring is
// (22,24) = "30", and spinner_pms_inhibit_interval is set to 30.
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e387) {
			// A value such as "3a" fails here. The spinner keeps its old value, but
			// config_read_activity and the timer are still invoked below.
			ba.setLastException(e387);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //main.spinner_pms_inhibit_interval.Value=i_res
mostCurrent._main._spinner_pms_inhibit_interval.setValue(_i_res);
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("AUTOMESSAGESINTERVALGET(")<>-1 Then
if (_msg.indexOf("AUTOMESSAGESINTERVALGET(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //i_res=0
_i_res = (int) (0);
 //i_parse=msg.IndexOf("AUTOMESSAGESINTERVALGET(")+24
_i_parse = _msg.indexOf("AUTOMESSAGESINTERVALGET(")+24;
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// 24 is the length of "AUTOMESSAGESINTERVALGET(". "AUTOMESSAGESINTERVALGET(5)" gives
// substring(24,25) = "5", which goes into spinner_auto_messages_interval.
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e425) {
			// On failure neither the spinner nor activity_retry changes, so the retry count
			// carries over to the next attempt at this stage.
			ba.setLastException(e425);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //main.spinner_auto_messages_interval.Value=i_res
mostCurrent._main._spinner_auto_messages_interval.setValue(_i_res);
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("FORCEVENDGET(")<>-1 Then
if (_msg.indexOf("FORCEVENDGET(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //i_res=0
_i_res = (int) (0);
 //i_parse=msg.IndexOf("FORCEVENDGET(")+13
_i_parse = _msg.indexOf("FORCEVENDGET(")+13;
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// The number is reduced to a flag below. Only exactly 1 checks checkbox_force_vend, and 0, 2 or -1
// all uncheck it. Because of the truncating cast, "1.7" also becomes 1 and checks it.
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e463) {
			// A failed parse leaves checkbox_force_vend as it was instead of unchecking it, and
			// activity_stage is not advanced.
			ba.setLastException(e463);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //If i_res==1 Then
if (_i_res==1) { 
 //main.checkbox_force_vend.Checked=True
mostCurrent._main._checkbox_force_vend.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //main.checkbox_force_vend.Checked=False
mostCurrent._main._checkbox_force_vend.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //prel_messages1(msg)
_prel_messages1(_msg);
 //End Sub
return "";
}
/**
 * Second link of the get-reply chain, reached only when no tag in prel_messages matched. It
 * handles the two cashless show-credit flags, hopper mode and dispense wait time, the three
 * product types and the default token price, and passes anything else to prel_messages2. Several
 * replies here carry comma-separated fields. Each field is parsed only after the one before it
 * succeeded, so one bad field stops the rest and keeps activity_stage where it was. Fields applied
 * before the failure keep their new values.
 */
public static String  _prel_messages1(String _msg) throws Exception{
// After each comma, i_parse moves to i_close + 1 so the next search starts past the separator just
// consumed.
int _i_parse = 0;
int _i_close = 0;
// Gates every later step in a branch. Any failed search or parse clears it, and all following
// steps test it before running.
boolean _b_parse_OK = false;
String _str_res = "";
int _i_res = 0;
// Reused per branch: it holds a product type in PRODUCTTYPEGET and the default token price in
// TOKENSDEFAULTPRICEGET.
int _i_prod = 0;
 //Sub prel_messages1(msg As String)
 //Dim i_parse As Int
_i_parse = 0;
 //Dim i_close As Int
_i_close = 0;
 //Dim b_parse_OK As Boolean
_b_parse_OK = false;
 //Dim str_res As String
_str_res = "";
 //Dim i_res As Int
_i_res = 0;
 //If msg.indexof("CSLSSHOWCREDITGET(")<>-1 Then
if (_msg.indexOf("CSLSSHOWCREDITGET(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //i_res=0
_i_res = (int) (0);
 //i_parse=msg.IndexOf("CSLSSHOWCREDITGET(")+18
_i_parse = _msg.indexOf("CSLSSHOWCREDITGET(")+18;
 //i_close=msg.IndexOf2(",",i_parse)
_i_close = _msg.indexOf(",",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// The first field ends at a comma, not a parenthesis. For "CSLSSHOWCREDITGET(1,0)", i_parse is 18
// and i_close is 19, so i_res becomes 1, which checks checkbox_cashless1_show_credit. Any other
// number unchecks it.
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e519) {
			// A bad first field skips the second field and the stage increment. Neither checkbox
			// changes, but config_read_activity is still called.
			ba.setLastException(e519);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //If i_res==1 Then
if (_i_res==1) { 
 //main.checkbox_cashless1_show_credit.Checked=True
mostCurrent._main._checkbox_cashless1_show_credit.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //main.checkbox_cashless1_show_credit.Checked=False
mostCurrent._main._checkbox_cashless1_show_credit.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //i_parse=i_close+1
_i_parse = (int) (_i_close+1);
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// Continuing the example, i_parse becomes 20 and the ')' at 21 ends the field, so "0" is parsed
// and checkbox_cashless2_show_credit is unchecked. A reply with no ')' after the comma leaves
// checkbox 1 already updated but does not advance activity_stage.
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e547) {
			// By this point checkbox_cashless1_show_credit has already been set from the first
			// field. Only the second checkbox and the stage counter are left untouched.
			ba.setLastException(e547);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //If i_res==1 Then
if (_i_res==1) { 
 //main.checkbox_cashless2_show_credit.Checked=True
mostCurrent._main._checkbox_cashless2_show_credit.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //main.checkbox_cashless2_show_credit.Checked=False
mostCurrent._main._checkbox_cashless2_show_credit.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("HOPPERMODEGET(")<>-1 Then
if (_msg.indexOf("HOPPERMODEGET(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //i_res=0
_i_res = (int) (0);
 //i_parse=msg.IndexOf("HOPPERMODEGET(")+14
_i_parse = _msg.indexOf("HOPPERMODEGET(")+14;
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// 14 is the length of "HOPPERMODEGET(". Only 0, 1 and 2 are then accepted as indexes into
// combo_hopper_working_mode. "HOPPERMODEGET(3)" or "(-1)" parses fine but clears b_parse_OK in the
// range check, so the combo and activity_stage stay unchanged while config_read_activity is still
// called.
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e589) {
			// Non-numeric input ends here with the same outcome as an out-of-range mode: no
			// selection change and no stage increment.
			ba.setLastException(e589);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //If i_res>=0 And i_res<=2 Then
if (_i_res>=0 && _i_res<=2) { 
 //main.combo_hopper_working_mode.SelectedIndex=i_res
mostCurrent._main._combo_hopper_working_mode.setSelectedIndex(_i_res);
 }else {
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("HOPPERDISPENSEWAITTIMEGET(")<>-1 Then
if (_msg.indexOf("HOPPERDISPENSEWAITTIMEGET(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //i_res=0
_i_res = (int) (0);
 //i_parse=msg.IndexOf("HOPPERDISPENSEWAITTIMEGET(")+26
_i_parse = _msg.indexOf("HOPPERDISPENSEWAITTIMEGET(")+26;
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// 26 is the length of "HOPPERDISPENSEWAITTIMEGET(". The value goes into
// spinner_hopper_dispense_timeout with no range check in this code. For example,
// "HOPPERDISPENSEWAITTIMEGET(1500)" sets it to 1500.
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e635) {
			// On failure the spinner update and the stage increment below are both skipped,
			// because they test the same flag.
			ba.setLastException(e635);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //main.spinner_hopper_dispense_timeout.Value=i_res
mostCurrent._main._spinner_hopper_dispense_timeout.setValue(_i_res);
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("PRODUCTTYPEGET(")<>-1 Then
if (_msg.indexOf("PRODUCTTYPEGET(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //Dim i_prod As Int=0
_i_prod = (int) (0);
 //i_parse=msg.IndexOf("PRODUCTTYPEGET(")+15
_i_parse = _msg.indexOf("PRODUCTTYPEGET(")+15;
 //i_close=msg.IndexOf2(",",i_parse)
_i_close = _msg.indexOf(",",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_prod=msg.SubString2(i_parse,i_close)
// Three comma-separated fields fill product_type[0], [1] and [2] in order. Each is cast to byte on
// storage, so 200 is stored as -56 and 256 as 0. For "PRODUCTTYPEGET(1,2,3)" the fields are
// substring(15,16), (17,18) and (19,20). The store sits inside the try, so it happens only when
// the parse succeeded.
_i_prod = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //main.product_type(0)=i_prod
mostCurrent._main._product_type[(int) (0)] = (byte) (_i_prod);
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e679) {
			// Any failed field stops the later ones. product_type entries written before the
			// failure keep their new values, and activity_stage stays as it was.
			ba.setLastException(e679);
 //Log(log.dt & LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._log_log._dt()+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //i_parse=i_close+1
_i_parse = (int) (_i_close+1);
 //i_close=msg.IndexOf2(",",i_parse)
_i_close = _msg.indexOf(",",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_prod=msg.SubString2(i_parse,i_close)
// Reached only when a second comma was found after the first field. With "PRODUCTTYPEGET(1,2)"
// that search fails, so product_type[0] is set but [1], [2] and activity_stage are not.
_i_prod = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //main.product_type(1)=i_prod
mostCurrent._main._product_type[(int) (1)] = (byte) (_i_prod);
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e698) {
			// From here on product_type[0] already holds the new value, while [1] and [2] keep
			// whatever they held before.
			ba.setLastException(e698);
 //Log(log.dt & LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._log_log._dt()+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //i_parse=i_close+1
_i_parse = (int) (_i_close+1);
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_prod=msg.SubString2(i_parse,i_close)
// The last field runs up to ')' rather than a comma. product_type[2] is written only after the
// first two fields succeeded.
_i_prod = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //main.product_type(2)=i_prod
mostCurrent._main._product_type[(int) (2)] = (byte) (_i_prod);
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e717) {
			// A bad third field leaves the first two types stored but blocks the stage increment,
			// so the same stage is requested again through config_read_activity.
			ba.setLastException(e717);
 //Log(log.dt & LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._log_log._dt()+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("TOKENSDEFAULTPRICEGET(")<>-1 Then
if (_msg.indexOf("TOKENSDEFAULTPRICEGET(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //Dim i_prod As Int=0
_i_prod = (int) (0);
 //i_parse=msg.IndexOf("TOKENSDEFAULTPRICEGET(")+22
_i_parse = _msg.indexOf("TOKENSDEFAULTPRICEGET(")+22;
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_prod=msg.SubString2(i_parse,i_close)
// Here i_prod holds the default token price, not a product id. 22 is the length of
// "TOKENSDEFAULTPRICEGET(", so "TOKENSDEFAULTPRICEGET(10)" gives substring(22,24) = "10" and
// spinner_cashless_tokens_default becomes 10.
_i_prod = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e761) {
			// This catch prefixes the log line with log.dt. The spinner and stage stay unchanged
			// afterward.
			ba.setLastException(e761);
 //Log(log.dt & LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._log_log._dt()+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //main.spinner_cashless_tokens_default.Value=i_prod
mostCurrent._main._spinner_cashless_tokens_default.setValue(_i_prod);
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //prel_messages2(msg)
_prel_messages2(_msg);
 //End Sub
return "";
}
/**
 * Third link of the get chain, reached when neither prel_messages nor prel_messages1 matched. It
 * handles the two-field RFID and relay replies, the Bluetooth and single-vend flags and the VMC
 * settings reply, and passes anything else to prel_messages3. Unlike the multi-field branches in
 * prel_messages1, the two-field replies here write each spinner inside the try, right after its
 * field parses. So a failure in the second field leaves the first spinner already updated, while
 * activity_stage still does not advance.
 */
public static String  _prel_messages2(String _msg) throws Exception{
int _i_parse = 0;
int _i_close = 0;
// True at the end of a branch only if every field in that reply parsed. Only then do
// activity_stage and activity_retry change.
boolean _b_parse_OK = false;
String _str_res = "";
int _i_res = 0;
 //Sub prel_messages2(msg As String)
 //Dim i_parse As Int
_i_parse = 0;
 //Dim i_close As Int
_i_close = 0;
 //Dim b_parse_OK As Boolean
_b_parse_OK = false;
 //Dim str_res As String
_str_res = "";
 //Dim i_res As Int
_i_res = 0;
 //If msg.indexof("RFIDPRICEGET(")<>-1 Then
if (_msg.indexOf("RFIDPRICEGET(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //i_res=0
_i_res = (int) (0);
 //i_parse=msg.IndexOf("RFIDPRICEGET(")+13
_i_parse = _msg.indexOf("RFIDPRICEGET(")+13;
 //i_close=msg.IndexOf2(",",i_parse)
_i_close = _msg.indexOf(",",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// First of two comma-separated fields. For "RFIDPRICEGET(50,20)" it is substring(13,15) = "50",
// and spinner_abonament_price is set to 50 before the second field is looked at.
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 //main.spinner_abonament_price.Value=i_res
mostCurrent._main._spinner_abonament_price.setValue(_i_res);
 } 
       catch (Exception e823) {
			// On a bad first value neither spinner changes, the second search is skipped, and
			// activity_stage is kept.
			ba.setLastException(e823);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //i_parse=i_close+1
_i_parse = (int) (_i_close+1);
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// Continuing the example, i_parse is 16 and i_close is 18, so "20" goes into
// spinner_default_incarcare_abonament_price.
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 //main.spinner_default_incarcare_abonament_price.Value=i_res
mostCurrent._main._spinner_default_incarcare_abonament_price.setValue(_i_res);
 } 
       catch (Exception e843) {
			// spinner_abonament_price has already taken the first value. Only the second spinner
			// and the stage are left as they were.
			ba.setLastException(e843);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("RELAYPRICEGET(")<>-1 Then
if (_msg.indexOf("RELAYPRICEGET(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //i_res=0
_i_res = (int) (0);
 //i_parse=msg.IndexOf("RELAYPRICEGET(")+14
_i_parse = _msg.indexOf("RELAYPRICEGET(")+14;
 //i_close=msg.IndexOf2(",",i_parse)
_i_close = _msg.indexOf(",",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// Same two-field layout, with 14 being the length of "RELAYPRICEGET(". "RELAYPRICEGET(3,500)" puts
// 3 in spinner_relay_price here and, below, 500 in spinner_relay_time.
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 //main.spinner_relay_price.Value=i_res
mostCurrent._main._spinner_relay_price.setValue(_i_res);
 } 
       catch (Exception e894) {
			// A bad price leaves both relay spinners unchanged and skips the time field entirely.
			ba.setLastException(e894);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //i_parse=i_close+1
_i_parse = (int) (_i_close+1);
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// Runs only when a ')' was found after the comma. Without it the search above fails,
// spinner_relay_time keeps its value, and spinner_relay_price keeps the new one.
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 //main.spinner_relay_time.Value=i_res
mostCurrent._main._spinner_relay_time.setValue(_i_res);
 } 
       catch (Exception e914) {
			// activity_stage is not advanced, yet spinner_relay_price has already been updated
			// from this reply.
			ba.setLastException(e914);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("BTSHOULDACTIVATEGET(")<>-1 Then
if (_msg.indexOf("BTSHOULDACTIVATEGET(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //i_res=0
_i_res = (int) (0);
 //i_parse=msg.IndexOf("BTSHOULDACTIVATEGET(")+20
_i_parse = _msg.indexOf("BTSHOULDACTIVATEGET(")+20;
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// 20 is the length of "BTSHOULDACTIVATEGET(". "BTSHOULDACTIVATEGET(1)" gives substring(20,21) =
// "1", which checks checkbox_bluetooth_enable. Any other number unchecks it.
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e949) {
			// On failure the checkbox keeps its state and the stage stays put, but the read
			// sequence is still called again below.
			ba.setLastException(e949);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //If i_res==1 Then
if (_i_res==1) { 
 //main.checkbox_bluetooth_enable.Checked=True
mostCurrent._main._checkbox_bluetooth_enable.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //main.checkbox_bluetooth_enable.Checked=False
mostCurrent._main._checkbox_bluetooth_enable.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("SINGLEVENDGET(")<>-1 Then
if (_msg.indexOf("SINGLEVENDGET(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //i_res=0
_i_res = (int) (0);
 //i_parse=msg.IndexOf("SINGLEVENDGET(")+14
_i_parse = _msg.indexOf("SINGLEVENDGET(")+14;
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// 14 is the length of "SINGLEVENDGET(". The same flag rule applies: exactly 1 checks
// checkbox_single_vend and any other parsed number unchecks it.
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e990) {
			// Unparsable text leaves checkbox_single_vend unchanged rather than clearing it.
			ba.setLastException(e990);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //If i_res==1 Then
if (_i_res==1) { 
 //main.checkbox_single_vend.Checked=True
mostCurrent._main._checkbox_single_vend.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //main.checkbox_single_vend.Checked=False
mostCurrent._main._checkbox_single_vend.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("VMCSETTINGSGET(")<>-1 Then
if (_msg.indexOf("VMCSETTINGSGET(")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //i_res=0
_i_res = (int) (0);
 //i_parse=msg.IndexOf("VMCSETTINGSGET(")+15
_i_parse = _msg.indexOf("VMCSETTINGSGET(")+15;
 //i_close=msg.IndexOf2(",",i_parse)
_i_close = _msg.indexOf(",",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //i_res=msg.SubString2(i_parse,i_close)
// Only the first field is read, because the search stops at the first comma. In
// "VMCSETTINGSGET(3,...)", substring(15,16) = "3" goes to spinner_vmc_feature_level and nothing
// after the comma is parsed. A reply with no comma fails the search even when the value is well
// formed, as in "VMCSETTINGSGET(3)".
_i_res = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 //main.spinner_vmc_feature_level.Value=i_res
mostCurrent._main._spinner_vmc_feature_level.setValue(_i_res);
 } 
       catch (Exception e1032) {
			// The spinner was set inside the try only after a successful parse, so on failure it
			// keeps its earlier value.
			ba.setLastException(e1032);
 //Log(LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 };
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //prel_messages3(msg)
_prel_messages3(_msg);
 //End Sub
return "";
}
/**
 * Last link of the get chain. It handles one token price entry per reply and matches only a reply
 * containing the tag followed by the current main.tokens_index, so with tokens_index 4 it looks
 * for "TOKENSPRICEGET(4". The reply carries id, price and quantity separated by commas, and the
 * slot written in main's arrays is the id parsed from the reply, not tokens_index. A message
 * matching nothing here is dropped without touching the timer or counters.
 */
public static String  _prel_messages3(String _msg) throws Exception{
int _i_parse = 0;
int _i_close = 0;
// Cleared before each later field's separator search, so it is true at the end only if id, price
// and quantity all parsed.
boolean _b_parse_OK = false;
String _str_res = "";
// A byte, so the parsed id is narrowed: 130 would be stored as -126. It is used directly as the
// index into token_prices and token_quantity.
byte _product_id = (byte)0;
int _product_price = 0;
int _product_quantity = 0;
 //Sub prel_messages3(msg As String)
 //Dim i_parse As Int
_i_parse = 0;
 //Dim i_close As Int
_i_close = 0;
 //Dim b_parse_OK As Boolean
_b_parse_OK = false;
 //Dim str_res As String
_str_res = "";
 //Dim product_id As Byte, product_price, product_quantity As Int
_product_id = (byte)(0);
// These zeros are never stored, because the arrays in main are written only after all three fields
// parse.
_product_price = 0;
_product_quantity = 0;
 //If msg.indexof("TOKENSPRICEGET("&main.tokens_index)<>-1 Then
if (_msg.indexOf("TOKENSPRICEGET("+BA.NumberToString(mostCurrent._main._tokens_index))!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //product_id=0
_product_id = (byte) (0);
 //product_price=0
_product_price = (int) (0);
 //product_quantity=0
_product_quantity = (int) (0);
 //i_parse=msg.IndexOf("TOKENSPRICEGET(")+15
_i_parse = _msg.indexOf("TOKENSPRICEGET(")+15;
 //i_close=msg.IndexOf2(",",i_parse)
_i_close = _msg.indexOf(",",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Try
try { //product_id=msg.SubString2(i_parse,i_close)
// For "TOKENSPRICEGET(4,150,2)" the id field is substring(15,16) = "4". Price and quantity follow
// at substring(17,20) = "150" and substring(21,22) = "2".
_product_id = (byte)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e1086) {
			// A bad id skips price and quantity. The final else then calls config_read_activity
			// and enables the timer with tokens_index unchanged.
			ba.setLastException(e1086);
 //Log(log.dt & LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._log_log._dt()+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //i_parse=i_close+1
_i_parse = (int) (_i_close+1);
 //i_close=msg.IndexOf2(",",i_parse)
_i_close = _msg.indexOf(",",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //Try
try { //product_price=msg.SubString2(i_parse,i_close)
// The price field must end at a comma. b_parse_OK was cleared just before the search, so only a
// successful parse here lets the quantity step run.
_product_price = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e1101) {
			// A failed price leaves the quantity unread and nothing stored. The same tokens_index
			// is kept for the next request.
			ba.setLastException(e1101);
 //Log(log.dt & LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._log_log._dt()+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 //i_parse=i_close+1
_i_parse = (int) (_i_close+1);
 //i_close=msg.IndexOf2(")",i_parse)
_i_close = _msg.indexOf(")",_i_parse);
 //If i_close==-1 Then
if (_i_close==-1) { 
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //Try
try { //product_quantity=msg.SubString2(i_parse,i_close)
// After the quantity parses, token_prices and token_quantity at product_id are overwritten and
// tokens_index is incremented. Once tokens_index is above 15, the read ends: the message panel is
// hidden, the settings panel and the five action buttons are enabled, and the button, product-type
// and token-product combos are set to no selection. Below 16, config_read_activity requests the
// next slot, and activ arms the rx timer again when it sends. After a parse failure nothing is
// stored, and the same slot is asked again with the rx timer enabled, as in the other read handlers.
_product_quantity = (int)(Double.parseDouble(_msg.substring(_i_parse,_i_close)));
 //b_parse_OK=True
_b_parse_OK = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e1117) {
			// Failure here stores none of the three values, even though id and price parsed, and
			// tokens_index does not advance.
			ba.setLastException(e1117);
 //Log(log.dt & LastException.Message)
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._log_log._dt()+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 //b_parse_OK=False
_b_parse_OK = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
 //If b_parse_OK==True Then
if (_b_parse_OK==anywheresoftware.b4a.keywords.Common.True) { 
 //Log(log.dt & "Tokens product " & product_id & ", price " & product_price & ", quantity " & product_quantity)
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._log_log._dt()+"Tokens product "+BA.NumberToString(_product_id)+", price "+BA.NumberToString(_product_price)+", quantity "+BA.NumberToString(_product_quantity));
 //main.token_prices(product_id)=product_price
mostCurrent._main._token_prices[(int) (_product_id)] = _product_price;
 //main.token_quantity(product_id)=product_quantity
mostCurrent._main._token_quantity[(int) (_product_id)] = _product_quantity;
 //main.tokens_index=main.tokens_index+1
mostCurrent._main._tokens_index = (int) (mostCurrent._main._tokens_index+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //If main.tokens_index>15 Then
if (mostCurrent._main._tokens_index>15) { 
 //main.panel_messages.Visible=False
mostCurrent._main._panel_messages.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //main.panel_settings.Enabled=True
mostCurrent._main._panel_settings.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //main.combo_button_id.SelectedIndex=-1
mostCurrent._main._combo_button_id.setSelectedIndex((int) (-1));
 //main.combo_product_type.SelectedIndex=-1
mostCurrent._main._combo_product_type.setSelectedIndex((int) (-1));
 //main.combo_token_product_id.SelectedIndex=-1
mostCurrent._main._combo_token_product_id.setSelectedIndex((int) (-1));
 //main.button_connect.enabled=True
mostCurrent._main._button_connect.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //main.button_factory_default.enabled=True
mostCurrent._main._button_factory_default.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //main.button_search_port.enabled=True
mostCurrent._main._button_search_port.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //main.button_read_config.Enabled=True
mostCurrent._main._button_read_config.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //main.button_write_config.Enabled=True
mostCurrent._main._button_write_config.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 };
 }else {
 //activ.config_read_activity
mostCurrent._activ._config_read_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 //Return
if (true) return "";
 };
 //End Sub
return "";
}
/**
 * Handles set acknowledgements during a write sequence. It is reached from prel_messages only when
 * working_mode is 1. The tags here carry no value: a match stops the timer, appends " OK",
 * advances activity_stage, clears activity_retry, calls config_write_activity and enables the
 * timer again. Tags are tested in order by substring, so the first one found anywhere in msg wins.
 * Tags not listed pass on to prel_messages5.
 */
public static String  _prel_messages4(String _msg) throws Exception{
 //Sub prel_messages4(msg As String)
 //If msg.indexof("MAXCREDITSETOK")<>-1 Then
if (_msg.indexOf("MAXCREDITSETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("MAXCHANGESETOK")<>-1 Then
if (_msg.indexOf("MAXCHANGESETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("PMSINHIBITINTERVALSETOK")<>-1 Then
if (_msg.indexOf("PMSINHIBITINTERVALSETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("AUTOMESSAGESINTERVALSETOK")<>-1 Then
if (_msg.indexOf("AUTOMESSAGESINTERVALSETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("FORCEVENDSETOK")<>-1 Then
if (_msg.indexOf("FORCEVENDSETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("CSLSSHOWCREDITSETOK")<>-1 Then
if (_msg.indexOf("CSLSSHOWCREDITSETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("HOPPERMODESETOK")<>-1 Then
if (_msg.indexOf("HOPPERMODESETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("HOPPERDISPENSEWAITTIMESETOK")<>-1 Then
if (_msg.indexOf("HOPPERDISPENSEWAITTIMESETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //prel_messages5(msg)
_prel_messages5(_msg);
 //End Sub
return "";
}
/**
 * Second half of the acknowledgement chain. Most tags follow the advance-and-continue pattern of
 * prel_messages4. TOKENSPRICESETOK instead steps through token slots: with tokens_index 14 the
 * index becomes 15 and config_write_activity runs with activity_stage unchanged and the timer left
 * off. On the next acknowledgement 15 > 14, so the stage advances and the timer is enabled.
 * SYSRESETOK ends the write through prel_exit_write without calling activ or enabling the timer.
 * Unmatched messages are ignored.
 */
public static String  _prel_messages5(String _msg) throws Exception{
 //Sub prel_messages5(msg As String)
 //If msg.indexof("PRODUCTTYPESETOK")<>-1 Then
if (_msg.indexOf("PRODUCTTYPESETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("TOKENSDEFAULTPRICESETOK")<>-1 Then
if (_msg.indexOf("TOKENSDEFAULTPRICESETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("RFIDPRICESETOK")<>-1 Then
if (_msg.indexOf("RFIDPRICESETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("RELAYPRICESETOK")<>-1 Then
if (_msg.indexOf("RELAYPRICESETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("BTSHOULDACTIVATESETOK")<>-1 Then
if (_msg.indexOf("BTSHOULDACTIVATESETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("SINGLEVENDSETOK")<>-1 Then
if (_msg.indexOf("SINGLEVENDSETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("VMCSETTINGSSETOK")<>-1 Then
if (_msg.indexOf("VMCSETTINGSSETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("TOKENSPRICESETOK")<>-1 Then
if (_msg.indexOf("TOKENSPRICESETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //If main.tokens_index>14 Then
if (mostCurrent._main._tokens_index>14) { 
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //main.tokens_index=main.tokens_index+1
mostCurrent._main._tokens_index = (int) (mostCurrent._main._tokens_index+1);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 };
 //Return
if (true) return "";
 };
 //If msg.indexof("SAVESETTINGSOK")<>-1 Then
if (_msg.indexOf("SAVESETTINGSOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //activ.config_write_activity
mostCurrent._activ._config_write_activity();
 //main.activity_rx_timer.Enabled=True
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //Return
if (true) return "";
 };
 //If msg.indexof("SYSRESETOK")<>-1 Then
if (_msg.indexOf("SYSRESETOK")!=-1) { 
 //main.activity_rx_timer.Enabled=False
mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //main.label_messages.Text=main.label_messages.Text & " OK"
mostCurrent._main._label_messages.setText(mostCurrent._main._label_messages.getText()+" OK");
 //main.activity_stage=main.activity_stage+1
mostCurrent._main._activity_stage = (int) (mostCurrent._main._activity_stage+1);
 //main.activity_retry=0
mostCurrent._main._activity_retry = (int) (0);
 //prel_exit_write
_prel_exit_write();
 //Return
if (true) return "";
 };
 //End Sub
return "";
}
/**
 * Creates the JFX and ByteConverter objects held in _fx and _bc. Both fields stay null until this
 * runs.
 */
public static String  _process_globals() throws Exception{
 //Sub Process_Globals
 //Private fx As JFX
_fx = new anywheresoftware.b4j.objects.JFX();
 //Public bc As ByteConverter
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
 //End Sub
return "";
}
}
