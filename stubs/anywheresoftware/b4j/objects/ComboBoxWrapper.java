// Stand-in for the B4J runtime's combo box wrapper, over a JavaFX ComboBox: raises
// eventName_selectedindexchanged(index, value).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import java.util.List;
import javafx.scene.control.ComboBox;

public class ComboBoxWrapper extends NodeWrapper<ComboBox<Object>> {
	public int getSelectedIndex() {
		return node.getSelectionModel().getSelectedIndex();
	}

	/** -1 leaves no item chosen. */
	public void setSelectedIndex(int index) {
		node.getSelectionModel().select(index);
	}

	public Object getValue() {
		return node.getValue();
	}

	public List<Object> getItems() {
		return node.getItems();
	}

	@Override
	void innerInitialize(BA ba, String eventName) {
		node.getSelectionModel().selectedIndexProperty().addListener((o, old, index) -> ba.raiseEvent(this,
				eventName + "_selectedindexchanged", index.intValue(),
				index.intValue() < 0 ? null : node.getItems().get(index.intValue())));
	}
}
