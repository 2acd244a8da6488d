// Stand-in for the B4J runtime's check box wrapper, over a JavaFX CheckBox.
package anywheresoftware.b4j.objects;

import javafx.scene.control.CheckBox;

/**
 * Raises no events, unlike B4J's CheckBox, which raises CheckedChange.
 */
public class CheckboxWrapper extends NodeWrapper<CheckBox> {
	public boolean getChecked() {
		return node.isSelected();
	}

	public void setChecked(boolean checked) {
		node.setSelected(checked);
	}
}
