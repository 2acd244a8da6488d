// Stand-in for the B4J runtime's label wrapper, over a JavaFX Label.
package anywheresoftware.b4j.objects;

import javafx.scene.control.Label;

public class LabelWrapper extends NodeWrapper<Label> {
	public String getText() {
		return node.getText();
	}

	public void setText(String text) {
		node.setText(text);
	}
}
