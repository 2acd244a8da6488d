// Stand-in for the B4J runtime's button wrapper, over a JavaFX Button: raises eventName_click.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.Button;

public class ButtonWrapper extends NodeWrapper<Button> {
	@Override
	void innerInitialize(BA ba, String eventName) {
		node.setOnAction(e -> ba.raiseEvent(this, eventName + "_click"));
	}
}
