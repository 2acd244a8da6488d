// Stand-in for the B4J runtime class anywheresoftware.b4j.objects.FxBA, written from this project's calls.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;

public class FxBA extends BA {
	public FxBA(String packageName, String className, Object parent) {
	}
}
