// Stand-in for the B4J runtime's text field wrapper, over a JavaFX TextField.
package anywheresoftware.b4j.objects;

import javafx.scene.control.TextField;

/**
 * Raises no events, unlike B4J's TextField, which raises TextChanged and Action.
 */
public class TextFieldWrapper extends NodeWrapper<TextField> {
	public void setText(String text) {
		node.setText(text);
	}
}
