/*
 * Produces a timestamp prefix for log lines and holds this module's runtime handle and links to
 * the other modules. The static initializer creates the module's FxBA and registers its subs. When
 * that BA is a shell BA, it also raises the SHELL and CREATE events. __c starts as null and must
 * be assigned before _dt runs, because _dt reads the clock through it.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

public class log_log {
	public static log_log mostCurrent = new log_log();
	public static BA ba;
	static {
		ba = new FxBA("b4j.example", "b4j.example.log_log", null);
		ba.loadHtSubs(log_log.class);

		// The SHELL and CREATE events are raised only when the BA's class name ends with ShellBA.
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);

			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.log_log", ba);
		}
	}
	public static Class<?> getObject() {
		return log_log.class;
	}

	public static Common __c = null;
	public static JFX _fx = null;
	public static b4j.example.main _main = null;
	public static b4j.example.prel _prel = null;
	public static b4j.example.activ _activ = null;
	public static b4j.example.dox _dox = null;
	// Builds a log prefix of the form "[yyyy-MM-dd HH:mm:ss] => " from the current time.
	public static String  _dt() throws Exception{
String _dt = "";
long _now = 0L;
_dt = "";
// The clock is read once, so every field comes from the same instant.
_now = __c.DateTime.getNow();
// The year is appended without padding, unlike the later fields.
_dt = "["+BA.NumberToString(__c.DateTime.GetYear(_now));
// Values above 9 are appended unchanged; smaller ones get a leading zero, so month 3 gives "-03"
// and month 11 gives "-11".
if (__c.DateTime.GetMonth(_now)>9) { 
_dt = _dt+"-"+BA.NumberToString(__c.DateTime.GetMonth(_now));
 }else {
_dt = _dt+"-0"+BA.NumberToString(__c.DateTime.GetMonth(_now));
 };
if (__c.DateTime.GetDayOfMonth(_now)>9) { 
_dt = _dt+"-"+BA.NumberToString(__c.DateTime.GetDayOfMonth(_now));
 }else {
_dt = _dt+"-0"+BA.NumberToString(__c.DateTime.GetDayOfMonth(_now));
 };
if (__c.DateTime.GetHour(_now)>9) { 
_dt = _dt+" "+BA.NumberToString(__c.DateTime.GetHour(_now));
 }else {
_dt = _dt+" 0"+BA.NumberToString(__c.DateTime.GetHour(_now));
 };
if (__c.DateTime.GetMinute(_now)>9) { 
_dt = _dt+":"+BA.NumberToString(__c.DateTime.GetMinute(_now));
 }else {
_dt = _dt+":0"+BA.NumberToString(__c.DateTime.GetMinute(_now));
 };
if (__c.DateTime.GetSecond(_now)>9) { 
_dt = _dt+":"+BA.NumberToString(__c.DateTime.GetSecond(_now));
 }else {
_dt = _dt+":0"+BA.NumberToString(__c.DateTime.GetSecond(_now));
 };
// The closing bracket and arrow separate the stamp from the message that follows it.
_dt = _dt+"] => ";
return _dt;
}
public static String  _process_globals() throws Exception{
// Each call creates a new JFX and replaces whatever _fx held before.
_fx = new JFX();
return "";
}
}
