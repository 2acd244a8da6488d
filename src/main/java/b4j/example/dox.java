/*
 * Registers a framework context for this class on first load; its process-globals step sets
 * nothing and returns an empty string.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class dox {
	public static dox mostCurrent = new dox();
	public static BA ba;
	static {
		ba = new FxBA("b4j.example", "b4j.example.dox", null);
		ba.loadHtSubs(dox.class);
	}
	public static Class<?> getObject() {
		return dox.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
