// Stand-in for the B4J library class anywheresoftware.b4a.agraham.byteconverter.ByteConverter: this project only
// constructs it.
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
}
