// Stand-in for the B4J runtime's view wrappers: the part that they share, over a real JavaFX node.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.Node;

public class NodeWrapper<T extends Node> {
	T node;

	public T getObject() {
		return node;
	}

	public void setObject(T node) {
		this.node = node;
	}

	/** Raises the node's events into ba's module as eventName_event; a view without events does nothing. */
	void innerInitialize(BA ba, String eventName) {
	}

	public void setEnabled(boolean enabled) {
		node.setDisable(!enabled);
	}

	public void setVisible(boolean visible) {
		node.setVisible(visible);
	}
}
