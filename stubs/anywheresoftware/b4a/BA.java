// Stand-in for the B4J runtime class anywheresoftware.b4a.BA, written from this project's calls.
package anywheresoftware.b4a;

import anywheresoftware.b4a.keywords.Common;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class BA {
	private final HashMap<String, Method> htSubs = new HashMap<>();
	private Class<?> moduleClass;
	private Exception lastException;

	/** Registers the module's subs: its static methods named "_name", under "name" in lower case. */
	public void loadHtSubs(Class<?> module) {
		moduleClass = module;
		for (Method m : module.getDeclaredMethods()) {
			if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
		}
	}

	public Class<?> getModuleClass() {
		return moduleClass;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Calls the module's sub named event (any case) with params; an exception that it throws is logged. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		Method sub = htSubs.get(event.toLowerCase());
		if (sub == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return sub.invoke(null, params);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			setLastException(cause instanceof Exception ? (Exception) cause : new Exception(cause));
			Common.Log("Error in sub " + event.toLowerCase() + ": " + cause);
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			Common.Log("Error raising " + event.toLowerCase() + ": " + e);
		}
		return null;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	/** A whole number prints without a decimal part: 12.0 gives "12", 12.5 gives "12.5". */
	public static String NumberToString(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value))
			return Long.toString((long) value);
		return Double.toString(value);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	/** A sub that can pause: resume runs it on from the state that it stored before it returned. */
	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
