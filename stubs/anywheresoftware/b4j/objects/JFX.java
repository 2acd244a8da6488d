// Stand-in for the B4J runtime class anywheresoftware.b4j.objects.JFX: this project only constructs it.
package anywheresoftware.b4j.objects;

public class JFX {
}
