/*
 * Reads and writes a device's settings over a serial link, one text command per call, using state
 * held on the main module. Each of the two entry routines builds a fresh resumable state object
 * and checks main's retry counter: once it exceeds 5, the routine disables the reply timer and
 * stops. Otherwise it pauses 300 ms, then uses main's stage number to choose a progress label and
 * a newline-terminated command. It writes that command as UTF-8 bytes to main's serial writer,
 * increments the retry counter and enables the reply timer. These routines never change the stage
 * or reset the retry counter, so the caller must set both before each call.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

/**
 * Static holder for the runtime context and module references used by the two configuration
 * routines; every member here is static apart from the resumable state classes' own fields.
 */
public class activ {
	/**
	 * Single shared instance that the resumable routines reach main through; since the fields read
	 * through it are static, the instance itself holds no state.
	 */
	public static activ mostCurrent = new activ();
	public static BA ba;
	static {
		// Builds the runtime context once, when the class loads, from the package and class names;
		// both entry routines pass this same ba to resume, so it must exist before either runs.
		ba = new FxBA("b4j.example", "b4j.example.activ", null);
		// Registers this class's methods with the runtime context so they can later be found by
		// name.
		ba.loadHtSubs(activ.class);
		// Only when the runtime context's class name ends in "ShellBA" are the SHELL and CREATE
		// events raised; with any other context the static block does nothing more.
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			// CREATE is raised with this class's full name and its context, so the receiver can
			// tie the two together.
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.activ", ba);
    }
	}
   /**
    * Returns the class object itself rather than an instance, since the module's state lives in
    * static fields.
    */
   public static Class<?> getObject() {
      return activ.class;
   }
/**
 * Module references and helpers shared by all routines; they start as null, and only _fx and _bc
 * are assigned in this class, in _process_globals.
 */
public static anywheresoftware.b4a.keywords.Common __c = null;
public static JFX _fx = null;
public static anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
/**
 * The routines below read the stage number, retry counter, serial writer, reply timer, message
 * label and all input controls through this reference.
 */
public static b4j.example.main _main = null;
public static b4j.example.prel _prel = null;
public static b4j.example.log_log _log_log = null;
public static b4j.example.dox _dox = null;
/**
 * Each call creates a new state object starting at state 0, so only main's fields carry over
 * between calls. Resuming with a null result runs the routine synchronously up to its 300 ms
 * pause, or to the end if the retry limit is hit, and then returns to the caller.
 */
public static void  _config_read_activity() throws Exception{
// The parent passed is null. Every access through parent is to a static field, and Java resolves a
// static field without dereferencing the reference, so no NullPointerException follows.
ResumableSub_config_read_activity rsub = new ResumableSub_config_read_activity(null);
rsub.resume(ba, null);
}
// Sends the read request for the current activity stage to the device and arms the reply timer.
public static class ResumableSub_config_read_activity extends BA.ResumableSub {
public ResumableSub_config_read_activity(b4j.example.activ parent) {
this.parent = parent;
}
b4j.example.activ parent;
/**
 * Command text built during one call; it is reset to empty after the pause and replaced by the
 * stage's command.
 */
String _lmessage = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The resumable state machine: each case sets the next state, "break" leaves the switch so the
    // loop dispatches on the new state, and "return" either suspends for the pause or ends the
    // routine.
    while (true) {
        switch (state) {
            case -1:
return;

// Case 0 has no break and falls straight into case 1, so the retry guard runs on the first resume.
case 0:
this.state = 1;
case 1:
this.state = 4;
// Retry guard, checked before the pause. Starting from 0, calls with retry 0 through 5 send a
// command and raise the counter to 6; the seventh call finds 6 > 5 and stops here.
if (parent.mostCurrent._main._activity_retry>5) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Stops the reply timer so no further reply timeout follows for this stage. The return ends the
// routine because no pause has been scheduled yet; state 4 is never reached.
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) return ;

case 4:
this.state = 5;
// Schedules a resume after 300 ms and records 159 as the state to continue from; the return then
// hands control back to the caller. The stage value is read only after the pause, so the value
// current at that moment picks the command.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,300);
this.state = 159;
return;
case 159:
this.state = 5;
_lmessage = "";
if (true) break;

case 5:
this.state = 14;
// Start of the stage dispatch chain. Each test either enters its stage's block or jumps to the
// next test; the chain never changes the stage, so at most one block runs per call.
if (parent.mostCurrent._main._activity_stage==0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;

case 8:
this.state = 13;
// Retry 0 means a first attempt and shows the plain label; any other value shows the retry label
// with the count. For example, retry 2 gives "Retry reading device serial number #2...".
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
parent.mostCurrent._main._label_messages.setText("Reading device serial number ...");
if (true) break;

case 12:
this.state = 13;
parent.mostCurrent._main._label_messages.setText("Retry reading device serial number #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 13:
this.state = 14;
// Queries are a keyword followed by "?" and a newline. The stage-to-command mapping here differs
// from the write routine; for example, read stage 1 is MAX CREDIT, but write stage 0 is.
_lmessage = "SNREAD?"+"\n";
// The counter is raised before the write, so the attempt is counted even if the write throws.
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
// The timer is enabled only after the request has been written, so its interval starts from the
// send.
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Break, not return: the remaining stage tests are still evaluated, all fail, and control reaches
// state 158 and ends.
if (true) break;

case 14:
this.state = 23;
// Stages 1 through 15 repeat the pattern of stage 0 with their own label text and query keyword;
// each ends with a break that walks through the tests that follow.
if (parent.mostCurrent._main._activity_stage==1) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;

case 17:
this.state = 22;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
parent.mostCurrent._main._label_messages.setText("Reading MAX CREDIT...");
if (true) break;

case 21:
this.state = 22;
parent.mostCurrent._main._label_messages.setText("Retry reading MAX CREDIT #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 22:
this.state = 23;
_lmessage = "MAXCREDIT?"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 23:
this.state = 32;
// Stage 2 sends MAXCHANGE?, stage 3 PMSINHIBITINTERVAL?, stage 4 AUTOMESSAGESINTERVAL?, each
// counted and timed like stage 0.
if (parent.mostCurrent._main._activity_stage==2) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;

case 26:
this.state = 31;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
parent.mostCurrent._main._label_messages.setText("Reading MAX CHANGE...");
if (true) break;

case 30:
this.state = 31;
parent.mostCurrent._main._label_messages.setText("Retry reading MAX CHANGE #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 31:
this.state = 32;
_lmessage = "MAXCHANGE?"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 32:
this.state = 41;
if (parent.mostCurrent._main._activity_stage==3) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;

case 35:
this.state = 40;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
parent.mostCurrent._main._label_messages.setText("Reading PMS INHIBIT INTERVAL...");
if (true) break;

case 39:
this.state = 40;
parent.mostCurrent._main._label_messages.setText("Retry reading PMS INHIBIT INTERVAL #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 40:
this.state = 41;
_lmessage = "PMSINHIBITINTERVAL?"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 41:
this.state = 50;
if (parent.mostCurrent._main._activity_stage==4) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;

case 44:
this.state = 49;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 46;
}else {
this.state = 48;
}if (true) break;

case 46:
this.state = 49;
parent.mostCurrent._main._label_messages.setText("Reading AUTO MESSAGES INTERVAL...");
if (true) break;

case 48:
this.state = 49;
parent.mostCurrent._main._label_messages.setText("Retry reading AUTO MESSAGES INTERVAL #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 49:
this.state = 50;
_lmessage = "AUTOMESSAGESINTERVAL?"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 50:
this.state = 59;
if (parent.mostCurrent._main._activity_stage==5) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;

case 53:
this.state = 58;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 55;
}else {
this.state = 57;
}if (true) break;

case 55:
this.state = 58;
parent.mostCurrent._main._label_messages.setText("Reading FORCE VEND...");
if (true) break;

case 57:
this.state = 58;
parent.mostCurrent._main._label_messages.setText("Retry reading FORCE VEND #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 58:
this.state = 59;
_lmessage = "FORCEVEND?"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 59:
this.state = 68;
// Stage 6 sends CSLSSHOWCREDIT?; the label spells the keyword out in full, but the sent keyword is
// abbreviated.
if (parent.mostCurrent._main._activity_stage==6) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 62;

case 62:
this.state = 67;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 64;
}else {
this.state = 66;
}if (true) break;

case 64:
this.state = 67;
parent.mostCurrent._main._label_messages.setText("Reading CASHLESS SHOW CREDIT...");
if (true) break;

case 66:
this.state = 67;
parent.mostCurrent._main._label_messages.setText("Retry reading CASHLESS SHOW CREDIT #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 67:
this.state = 68;
_lmessage = "CSLSSHOWCREDIT?"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 68:
this.state = 77;
if (parent.mostCurrent._main._activity_stage==7) { 
this.state = 70;
}if (true) break;

case 70:
this.state = 71;

case 71:
this.state = 76;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 73;
}else {
this.state = 75;
}if (true) break;

case 73:
this.state = 76;
parent.mostCurrent._main._label_messages.setText("Reading HOPPER MODE...");
if (true) break;

case 75:
this.state = 76;
parent.mostCurrent._main._label_messages.setText("Retry reading HOPPER MODE #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 76:
this.state = 77;
_lmessage = "HOPPERMODE?"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 77:
this.state = 86;
if (parent.mostCurrent._main._activity_stage==8) { 
this.state = 79;
}if (true) break;

case 79:
this.state = 80;

case 80:
this.state = 85;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 82;
}else {
this.state = 84;
}if (true) break;

case 82:
this.state = 85;
parent.mostCurrent._main._label_messages.setText("Reading HOPPER DISPENSE TIMEOUT...");
if (true) break;

case 84:
this.state = 85;
parent.mostCurrent._main._label_messages.setText("Retry reading HOPPER DISPENSE TIMEOUT #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 85:
this.state = 86;
// The label for stage 8 says DISPENSE TIMEOUT, but the keyword sent is HOPPERDISPENSEWAITTIME?;
// the write routine uses the same keyword at its stage 7.
_lmessage = "HOPPERDISPENSEWAITTIME?"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 86:
this.state = 95;
if (parent.mostCurrent._main._activity_stage==9) { 
this.state = 88;
}if (true) break;

case 88:
this.state = 89;

case 89:
this.state = 94;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 91;
}else {
this.state = 93;
}if (true) break;

case 91:
this.state = 94;
parent.mostCurrent._main._label_messages.setText("Reading PRODUCT TYPE...");
if (true) break;

case 93:
this.state = 94;
parent.mostCurrent._main._label_messages.setText("Retry reading PRODUCT TYPE #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 94:
this.state = 95;
_lmessage = "PRODUCTTYPE?"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 95:
this.state = 104;
// Stages 10 to 12 query the three default prices: tokens, RFID and relay.
if (parent.mostCurrent._main._activity_stage==10) { 
this.state = 97;
}if (true) break;

case 97:
this.state = 98;

case 98:
this.state = 103;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 100;
}else {
this.state = 102;
}if (true) break;

case 100:
this.state = 103;
parent.mostCurrent._main._label_messages.setText("Reading TOKENS CASHLESS DEFAULT PRICE...");
if (true) break;

case 102:
this.state = 103;
parent.mostCurrent._main._label_messages.setText("Retry reading TOKENS CASHLESS DEFAULT PRICE #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 103:
this.state = 104;
_lmessage = "TOKENSDEFAULTPRICE?"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 104:
this.state = 113;
if (parent.mostCurrent._main._activity_stage==11) { 
this.state = 106;
}if (true) break;

case 106:
this.state = 107;

case 107:
this.state = 112;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 109;
}else {
this.state = 111;
}if (true) break;

case 109:
this.state = 112;
parent.mostCurrent._main._label_messages.setText("Reading RFID CASHLESS DEFAULT PRICE...");
if (true) break;

case 111:
this.state = 112;
parent.mostCurrent._main._label_messages.setText("Retry reading RFID CASHLESS DEFAULT PRICE #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 112:
this.state = 113;
_lmessage = "RFIDPRICE?"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 113:
this.state = 122;
if (parent.mostCurrent._main._activity_stage==12) { 
this.state = 115;
}if (true) break;

case 115:
this.state = 116;

case 116:
this.state = 121;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 118;
}else {
this.state = 120;
}if (true) break;

case 118:
this.state = 121;
parent.mostCurrent._main._label_messages.setText("Reading RELAY CASHLESS DEFAULT PRICE...");
if (true) break;

case 120:
this.state = 121;
parent.mostCurrent._main._label_messages.setText("Retry reading RELAY CASHLESS DEFAULT PRICE #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 121:
this.state = 122;
_lmessage = "RELAYPRICE?"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 122:
this.state = 131;
if (parent.mostCurrent._main._activity_stage==13) { 
this.state = 124;
}if (true) break;

case 124:
this.state = 125;

case 125:
this.state = 130;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 127;
}else {
this.state = 129;
}if (true) break;

case 127:
this.state = 130;
parent.mostCurrent._main._label_messages.setText("Reading Bluetooth SHOULD ACTIVATE...");
if (true) break;

case 129:
this.state = 130;
parent.mostCurrent._main._label_messages.setText("Retry reading Bluetooth SHOULD ACTIVATE #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 130:
this.state = 131;
_lmessage = "BTSHOULDACTIVATE?"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 131:
this.state = 140;
if (parent.mostCurrent._main._activity_stage==14) { 
this.state = 133;
}if (true) break;

case 133:
this.state = 134;

case 134:
this.state = 139;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 136;
}else {
this.state = 138;
}if (true) break;

case 136:
this.state = 139;
parent.mostCurrent._main._label_messages.setText("Reading SINGLE VEND...");
if (true) break;

case 138:
this.state = 139;
parent.mostCurrent._main._label_messages.setText("Retry reading SINGLE VEND #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 139:
this.state = 140;
_lmessage = "SINGLEVEND?"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 140:
this.state = 149;
// Stage 15 queries VMCSETTINGS?, whose write form carries four values.
if (parent.mostCurrent._main._activity_stage==15) { 
this.state = 142;
}if (true) break;

case 142:
this.state = 143;

case 143:
this.state = 148;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 145;
}else {
this.state = 147;
}if (true) break;

case 145:
this.state = 148;
parent.mostCurrent._main._label_messages.setText("Reading VMC SETTINGS...");
if (true) break;

case 147:
this.state = 148;
parent.mostCurrent._main._label_messages.setText("Retry reading VMC SETTINGS #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 148:
this.state = 149;
_lmessage = "VMCSETTINGS?"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 149:
this.state = 158;
// Stage 16 reads one token price per call, selected by main's tokens index; the caller steps the
// index, since this routine never changes it.
if (parent.mostCurrent._main._activity_stage==16) { 
this.state = 151;
}if (true) break;

case 151:
this.state = 152;

case 152:
this.state = 157;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 154;
}else {
this.state = 156;
}if (true) break;

case 154:
this.state = 157;
// The label counts from 1 while the command uses the zero-based index; index 0 shows "Reading
// tokens price 1...".
parent.mostCurrent._main._label_messages.setText("Reading tokens price "+BA.NumberToString((parent.mostCurrent._main._tokens_index+1))+"...");
if (true) break;

case 156:
this.state = 157;
// Example: index 2 on its third attempt shows "Retry reading tokens price 3 try #2...".
parent.mostCurrent._main._label_messages.setText("Retry reading tokens price "+BA.NumberToString((parent.mostCurrent._main._tokens_index+1))+" try #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 157:
this.state = 158;
// Index 3 produces "TOKENSPRICEGET(3)\n". Here the write comes before the counter increment,
// unlike the other stages, but both happen within the same call.
_lmessage = "TOKENSPRICEGET("+BA.NumberToString(parent.mostCurrent._main._tokens_index)+")"+"\n";
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 158:
// Reached after any stage block, or directly when the stage is outside 0 to 16. In that case
// nothing is sent, the retry counter is untouched and the timer is left as it was.
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Entry point for the write path. It is built the same way as the read entry point: a fresh state
 * object, a null parent and a synchronous first resume that returns to the caller at the 300 ms
 * pause.
 */
public static void  _config_write_activity() throws Exception{
ResumableSub_config_write_activity rsub = new ResumableSub_config_write_activity(null);
rsub.resume(ba, null);
}
// Sends the write command for the current activity stage to the device and arms the reply timer.
public static class ResumableSub_config_write_activity extends BA.ResumableSub {
public ResumableSub_config_write_activity(b4j.example.activ parent) {
this.parent = parent;
}
b4j.example.activ parent;
/**
 * Command text for this call; several stages build it in pieces from control values before
 * sending.
 */
String _lmessage = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Same retry guard as the read path: more than 5 attempts disables the reply timer and ends
// without sending.
case 1:
this.state = 4;
if (parent.mostCurrent._main._activity_retry>5) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) return ;

case 4:
this.state = 5;
// Same 300 ms pause; the routine resumes at state 198, which clears the message and enters the
// stage chain.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,300);
this.state = 198;
return;
case 198:
this.state = 5;
_lmessage = "";
if (true) break;

case 5:
this.state = 14;
// Write stages are numbered 0 to 17 and do not line up with the read stages. Here stage 0 writes
// MAX CREDIT and there is no serial number write.
if (parent.mostCurrent._main._activity_stage==0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;

case 8:
this.state = 13;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
parent.mostCurrent._main._label_messages.setText("Writing MAX CREDIT...");
if (true) break;

case 12:
this.state = 13;
parent.mostCurrent._main._label_messages.setText("Retry writing MAX CREDIT #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 13:
this.state = 14;
// Arguments go in parentheses after the keyword. A spinner value is sent as its string form, so a
// value of 500 gives "MAXCREDIT(500)\n".
_lmessage = "MAXCREDIT("+BA.ObjectToString(parent.mostCurrent._main._spinner_vmc_max_credit.getValue())+")"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Unlike the read path, each send ends the routine with return, so the remaining stage tests are
// not evaluated. The state object is dropped and never resumed.
if (true) return ;

case 14:
this.state = 23;
if (parent.mostCurrent._main._activity_stage==1) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;

case 17:
this.state = 22;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
parent.mostCurrent._main._label_messages.setText("Writing MAX CHANGE...");
if (true) break;

case 21:
this.state = 22;
parent.mostCurrent._main._label_messages.setText("Retry writing MAX CHANGE #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 22:
this.state = 23;
// Same form for MAX CHANGE, taken from its own spinner.
_lmessage = "MAXCHANGE("+BA.ObjectToString(parent.mostCurrent._main._spinner_max_change.getValue())+")"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 23:
this.state = 32;
if (parent.mostCurrent._main._activity_stage==2) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;

case 26:
this.state = 31;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
parent.mostCurrent._main._label_messages.setText("Writing PMS INHIBIT INTERVAL...");
if (true) break;

case 30:
this.state = 31;
parent.mostCurrent._main._label_messages.setText("Retry writing PMS INHIBIT INTERVAL #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 31:
this.state = 32;
// Stages 2 and 3 send the PMS inhibit and auto-messages intervals from their spinners in the same
// single-argument form.
_lmessage = "PMSINHIBITINTERVAL("+BA.ObjectToString(parent.mostCurrent._main._spinner_pms_inhibit_interval.getValue())+")"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 32:
this.state = 41;
if (parent.mostCurrent._main._activity_stage==3) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;

case 35:
this.state = 40;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
parent.mostCurrent._main._label_messages.setText("Writing AUTO MESSAGES INTERVAL...");
if (true) break;

case 39:
this.state = 40;
parent.mostCurrent._main._label_messages.setText("Retry writing AUTO MESSAGES INTERVAL #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 40:
this.state = 41;
_lmessage = "AUTOMESSAGESINTERVAL("+BA.ObjectToString(parent.mostCurrent._main._spinner_auto_messages_interval.getValue())+")"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 41:
this.state = 56;
if (parent.mostCurrent._main._activity_stage==4) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;

case 44:
this.state = 49;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 46;
}else {
this.state = 48;
}if (true) break;

case 46:
this.state = 49;
parent.mostCurrent._main._label_messages.setText("Writing FORCE VEND...");
if (true) break;

case 48:
this.state = 49;
parent.mostCurrent._main._label_messages.setText("Retry writing FORCE VEND #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 49:
this.state = 50;
// Boolean settings are sent as "1" or "0". The message is built across several states so that the
// checkbox can choose the digit.
_lmessage = "FORCEVEND(";
if (true) break;

case 50:
this.state = 55;
// A checked box gives "FORCEVEND(1)\n" and an unchecked one "FORCEVEND(0)\n".
if (parent.mostCurrent._main._checkbox_force_vend.getChecked()) { 
this.state = 52;
}else {
this.state = 54;
}if (true) break;

case 52:
this.state = 55;
_lmessage = _lmessage+"1";
if (true) break;

case 54:
this.state = 55;
_lmessage = _lmessage+"0";
if (true) break;

case 55:
this.state = 56;
_lmessage = _lmessage+")"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 56:
this.state = 77;
if (parent.mostCurrent._main._activity_stage==5) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;

case 59:
this.state = 64;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 61;
}else {
this.state = 63;
}if (true) break;

case 61:
this.state = 64;
parent.mostCurrent._main._label_messages.setText("Writing CASHLESS SHOW CREDIT...");
if (true) break;

case 63:
this.state = 64;
parent.mostCurrent._main._label_messages.setText("Retry writing CASHLESS SHOW CREDIT #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 64:
this.state = 65;
// Two flags, comma-separated, from the two cashless checkboxes in a fixed order.
_lmessage = "CSLSSHOWCREDIT(";
if (true) break;

case 65:
this.state = 70;
if (parent.mostCurrent._main._checkbox_cashless1_show_credit.getChecked()) { 
this.state = 67;
}else {
this.state = 69;
}if (true) break;

case 67:
this.state = 70;
_lmessage = _lmessage+"1";
if (true) break;

case 69:
this.state = 70;
_lmessage = _lmessage+"0";
if (true) break;

case 70:
this.state = 71;
// The comma is appended between the flags whatever their values. With the first box checked and
// the second not, the result is "CSLSSHOWCREDIT(1,0)\n".
_lmessage = _lmessage+",";
if (true) break;

case 71:
this.state = 76;
if (parent.mostCurrent._main._checkbox_cashless2_show_credit.getChecked()) { 
this.state = 73;
}else {
this.state = 75;
}if (true) break;

case 73:
this.state = 76;
_lmessage = _lmessage+"1";
if (true) break;

case 75:
this.state = 76;
_lmessage = _lmessage+"0";
if (true) break;

case 76:
this.state = 77;
_lmessage = _lmessage+")"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 77:
this.state = 86;
if (parent.mostCurrent._main._activity_stage==6) { 
this.state = 79;
}if (true) break;

case 79:
this.state = 80;

case 80:
this.state = 85;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 82;
}else {
this.state = 84;
}if (true) break;

case 82:
this.state = 85;
parent.mostCurrent._main._label_messages.setText("Writing HOPPER MODE SET...");
if (true) break;

case 84:
this.state = 85;
parent.mostCurrent._main._label_messages.setText("Retry writing HOPPER MODE SET #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 85:
this.state = 86;
// Sends the zero-based position of the selected combo item, not its text. Selecting the second
// entry gives "HOPPERMODE(1)\n".
_lmessage = "HOPPERMODE("+BA.NumberToString(parent.mostCurrent._main._combo_hopper_working_mode.getSelectedIndex())+")"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 86:
this.state = 95;
if (parent.mostCurrent._main._activity_stage==7) { 
this.state = 88;
}if (true) break;

case 88:
this.state = 89;

case 89:
this.state = 94;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 91;
}else {
this.state = 93;
}if (true) break;

case 91:
this.state = 94;
parent.mostCurrent._main._label_messages.setText("Writing HOPPER DISPENSE TIME...");
if (true) break;

case 93:
this.state = 94;
parent.mostCurrent._main._label_messages.setText("Retry writing HOPPER DISPENSE TIME #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 94:
this.state = 95;
// Stage 7 writes the dispense timeout under the HOPPERDISPENSEWAITTIME keyword, the same one the
// read path queries at its stage 8.
_lmessage = "HOPPERDISPENSEWAITTIME("+BA.ObjectToString(parent.mostCurrent._main._spinner_hopper_dispense_timeout.getValue())+")"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 95:
this.state = 104;
if (parent.mostCurrent._main._activity_stage==8) { 
this.state = 97;
}if (true) break;

case 97:
this.state = 98;

case 98:
this.state = 103;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 100;
}else {
this.state = 102;
}if (true) break;

case 100:
this.state = 103;
parent.mostCurrent._main._label_messages.setText("Writing PRODUCT TYPE...");
if (true) break;

case 102:
this.state = 103;
parent.mostCurrent._main._label_messages.setText("Retry writing PRODUCT TYPE #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 103:
this.state = 104;
_lmessage = "PRODUCTTYPE(";
// The product type array must have at least three elements, since indexes 0, 1 and 2 are read with
// no length check. Values 3, 0 and 1 give "PRODUCTTYPE(3,0,1)\n".
_lmessage = _lmessage+BA.NumberToString(parent.mostCurrent._main._product_type[(int) (0)]);
_lmessage = _lmessage+",";
_lmessage = _lmessage+BA.NumberToString(parent.mostCurrent._main._product_type[(int) (1)]);
_lmessage = _lmessage+",";
_lmessage = _lmessage+BA.NumberToString(parent.mostCurrent._main._product_type[(int) (2)]);
_lmessage = _lmessage+")"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 104:
this.state = 113;
if (parent.mostCurrent._main._activity_stage==9) { 
this.state = 106;
}if (true) break;

case 106:
this.state = 107;

case 107:
this.state = 112;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 109;
}else {
this.state = 111;
}if (true) break;

case 109:
this.state = 112;
parent.mostCurrent._main._label_messages.setText("Writing TOKENS DEFAULT PRICE...");
if (true) break;

case 111:
this.state = 112;
parent.mostCurrent._main._label_messages.setText("Retry writing TOKENS DEFAULT PRICE #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 112:
this.state = 113;
// Stage 9 sends the tokens default price from its spinner as a single argument.
_lmessage = "TOKENSDEFAULTPRICE("+BA.ObjectToString(parent.mostCurrent._main._spinner_cashless_tokens_default.getValue())+")"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 113:
this.state = 122;
if (parent.mostCurrent._main._activity_stage==10) { 
this.state = 115;
}if (true) break;

case 115:
this.state = 116;

case 116:
this.state = 121;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 118;
}else {
this.state = 120;
}if (true) break;

case 118:
this.state = 121;
parent.mostCurrent._main._label_messages.setText("Writing RFID DEFAULT PRICE...");
if (true) break;

case 120:
this.state = 121;
parent.mostCurrent._main._label_messages.setText("Retry writing RFID DEFAULT PRICE #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 121:
this.state = 122;
_lmessage = "RFIDPRICE(";
// The RFID stage sends two spinner values, in this order: first the price, then the top-up
// default. For example, 10 and 50 give "RFIDPRICE(10,50)\n".
_lmessage = _lmessage+BA.ObjectToString(parent.mostCurrent._main._spinner_abonament_price.getValue());
_lmessage = _lmessage+",";
_lmessage = _lmessage+BA.ObjectToString(parent.mostCurrent._main._spinner_default_incarcare_abonament_price.getValue());
_lmessage = _lmessage+")"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 122:
this.state = 131;
if (parent.mostCurrent._main._activity_stage==11) { 
this.state = 124;
}if (true) break;

case 124:
this.state = 125;

case 125:
this.state = 130;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 127;
}else {
this.state = 129;
}if (true) break;

case 127:
this.state = 130;
parent.mostCurrent._main._label_messages.setText("Writing RELAY PRICE/TIME...");
if (true) break;

case 129:
this.state = 130;
parent.mostCurrent._main._label_messages.setText("Retry writing RELAY PRICE/TIME#"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 130:
this.state = 131;
_lmessage = "RELAYPRICE(";
// Price comes first and time second; swapping these lines would swap their meaning on the device.
_lmessage = _lmessage+BA.ObjectToString(parent.mostCurrent._main._spinner_relay_price.getValue());
_lmessage = _lmessage+",";
_lmessage = _lmessage+BA.ObjectToString(parent.mostCurrent._main._spinner_relay_time.getValue());
_lmessage = _lmessage+")"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 131:
this.state = 146;
if (parent.mostCurrent._main._activity_stage==12) { 
this.state = 133;
}if (true) break;

case 133:
this.state = 134;

case 134:
this.state = 139;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 136;
}else {
this.state = 138;
}if (true) break;

case 136:
this.state = 139;
parent.mostCurrent._main._label_messages.setText("Writing Bluetooth SHOULD ACTIVATE...");
if (true) break;

case 138:
this.state = 139;
parent.mostCurrent._main._label_messages.setText("Retry writing Bluetooth SHOUD ACTIVATE #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 139:
this.state = 140;
_lmessage = "BTSHOULDACTIVATE(";
if (true) break;

case 140:
this.state = 145;
// The Bluetooth flag uses the same 1/0 encoding as the other checkbox settings.
if (parent.mostCurrent._main._checkbox_bluetooth_enable.getChecked()) { 
this.state = 142;
}else {
this.state = 144;
}if (true) break;

case 142:
this.state = 145;
_lmessage = _lmessage+"1";
if (true) break;

case 144:
this.state = 145;
_lmessage = _lmessage+"0";
if (true) break;

case 145:
this.state = 146;
_lmessage = _lmessage+")"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 146:
this.state = 161;
if (parent.mostCurrent._main._activity_stage==13) { 
this.state = 148;
}if (true) break;

case 148:
this.state = 149;

case 149:
this.state = 154;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 151;
}else {
this.state = 153;
}if (true) break;

case 151:
this.state = 154;
parent.mostCurrent._main._label_messages.setText("Writing SINGLE VEND ACTIVE/INACTIVE...");
if (true) break;

case 153:
this.state = 154;
parent.mostCurrent._main._label_messages.setText("Retry writing SINGLE VEND ACTIVE/INACTIVE #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 154:
this.state = 155;
_lmessage = "SINGLEVEND(";
if (true) break;

case 155:
this.state = 160;
// Single vend follows the same pattern: "SINGLEVEND(1)\n" when checked, "SINGLEVEND(0)\n"
// otherwise.
if (parent.mostCurrent._main._checkbox_single_vend.getChecked()) { 
this.state = 157;
}else {
this.state = 159;
}if (true) break;

case 157:
this.state = 160;
_lmessage = _lmessage+"1";
if (true) break;

case 159:
this.state = 160;
_lmessage = _lmessage+"0";
if (true) break;

case 160:
this.state = 161;
_lmessage = _lmessage+")"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 161:
this.state = 170;
if (parent.mostCurrent._main._activity_stage==14) { 
this.state = 163;
}if (true) break;

case 163:
this.state = 164;

case 164:
this.state = 169;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 166;
}else {
this.state = 168;
}if (true) break;

case 166:
this.state = 169;
parent.mostCurrent._main._label_messages.setText("Writing VMC CASHLESS FEATURE LEVEL...");
if (true) break;

case 168:
this.state = 169;
parent.mostCurrent._main._label_messages.setText("Retry writing VMC CASHLESS FEATURE LEVEL #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 169:
this.state = 170;
_lmessage = "VMCSETTINGS(";
// Only the first argument comes from the form. Feature level 3 gives "VMCSETTINGS(3,16,1,1)\n",
// with the last three values always 16, 1 and 1.
_lmessage = _lmessage+BA.ObjectToString(parent.mostCurrent._main._spinner_vmc_feature_level.getValue());
_lmessage = _lmessage+",16,1,1)"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 170:
this.state = 179;
if (parent.mostCurrent._main._activity_stage==15) { 
this.state = 172;
}if (true) break;

case 172:
this.state = 173;

case 173:
this.state = 178;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 175;
}else {
this.state = 177;
}if (true) break;

case 175:
this.state = 178;
// The label counts tokens from 1 while the command below uses the zero-based index.
parent.mostCurrent._main._label_messages.setText("Writing token price #"+BA.NumberToString((parent.mostCurrent._main._tokens_index+1))+"...");
if (true) break;

case 177:
this.state = 178;
parent.mostCurrent._main._label_messages.setText("Retry writing token price #"+BA.NumberToString((parent.mostCurrent._main._tokens_index+1))+"retry"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 178:
this.state = 179;
_lmessage = "TOKENSPRICESET(";
// The tokens index must be valid for both the price and the quantity arrays, or the array access
// throws. Index 2 with price 50 and quantity 1 gives "TOKENSPRICESET(2,50,1)\n".
_lmessage = _lmessage+BA.NumberToString(parent.mostCurrent._main._tokens_index);
_lmessage = _lmessage+",";
_lmessage = _lmessage+BA.NumberToString(parent.mostCurrent._main._token_prices[parent.mostCurrent._main._tokens_index]);
_lmessage = _lmessage+",";
_lmessage = _lmessage+BA.NumberToString(parent.mostCurrent._main._token_quantity[parent.mostCurrent._main._tokens_index]);
_lmessage = _lmessage+")"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 179:
this.state = 188;
if (parent.mostCurrent._main._activity_stage==16) { 
this.state = 181;
}if (true) break;

case 181:
this.state = 182;

case 182:
this.state = 187;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 184;
}else {
this.state = 186;
}if (true) break;

case 184:
this.state = 187;
parent.mostCurrent._main._label_messages.setText("Saving settings...");
if (true) break;

case 186:
this.state = 187;
parent.mostCurrent._main._label_messages.setText("Retry saving settings #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 187:
this.state = 188;
// Stage 16 sends a bare command with no arguments and no "?", after all the individual settings.
_lmessage = "SAVESETTINGS"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 188:
this.state = 197;
if (parent.mostCurrent._main._activity_stage==17) { 
this.state = 190;
}if (true) break;

case 190:
this.state = 191;

case 191:
this.state = 196;
if (parent.mostCurrent._main._activity_retry==0) { 
this.state = 193;
}else {
this.state = 195;
}if (true) break;

case 193:
this.state = 196;
parent.mostCurrent._main._label_messages.setText("Rebooting device...");
if (true) break;

case 195:
this.state = 196;
parent.mostCurrent._main._label_messages.setText("Retry rebooting #"+BA.NumberToString(parent.mostCurrent._main._activity_retry)+"...");
if (true) break;

case 196:
this.state = 197;
// Stage 17 sends the reset command. Like every other stage it counts a retry and arms the reply
// timer.
_lmessage = "SYSRESET"+"\n";
parent.mostCurrent._main._activity_retry = parent.mostCurrent._main._activity_retry+1;
parent.mostCurrent._main._aser.Write(_lmessage.getBytes("utf8"));
parent.mostCurrent._main._activity_rx_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;

case 197:
// Reached only when the stage is outside 0 to 17. Nothing is sent, and the retry counter and timer
// are left unchanged.
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Creates the JavaFX helper and the byte converter held in this class's static fields; it returns
 * an empty string and touches no other state.
 */
public static String  _process_globals() throws Exception{
_fx = new JFX();
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
return "";
}
}
