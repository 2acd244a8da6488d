// Stand-in for the B4J runtime's spinner wrapper, over a JavaFX integer Spinner: raises eventName_valuechanged(value).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.Spinner;

public class SpinnerWrapper extends NodeWrapper<Spinner<Integer>> {
	public Object getValue() {
		return node.getValue();
	}

	public void setValue(Object value) {
		node.getValueFactory().setValue((Integer) value);
	}

	@Override
	void innerInitialize(BA ba, String eventName) {
		node.valueProperty().addListener((o, old, value) -> ba.raiseEvent(this, eventName + "_valuechanged", value));
	}
}
