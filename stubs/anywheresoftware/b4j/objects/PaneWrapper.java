// Stand-in for the B4J runtime's pane wrapper, over a JavaFX Pane. Layouts are FXML files among the resources.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;
import java.util.Map;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.Pane;

public class PaneWrapper extends NodeWrapper<Pane> {
	/**
	 * Adds the layout "/name.fxml" to this pane. Each node with an fx:id is wrapped into ba's module field "_" + fx:id,
	 * and its events are raised into the module under that name.
	 */
	@SuppressWarnings("unchecked")
	public void LoadLayout(BA ba, String layoutFile) throws Exception {
		Class<?> module = ba.getModuleClass();
		// Reads an FXML resource, unlike B4J, which loads layout files made in its Designer.
		FXMLLoader loader = new FXMLLoader(module.getResource("/" + layoutFile + ".fxml"));
		node.getChildren().add(loader.load());
		for (Map.Entry<String, Object> view : loader.getNamespace().entrySet()) {
			Field field;
			try {
				field = module.getField("_" + view.getKey());
			} catch (NoSuchFieldException e) {
				continue;
			}
			if (!(view.getValue() instanceof Node) || !NodeWrapper.class.isAssignableFrom(field.getType()))
				continue;
			NodeWrapper<Node> wrapper = (NodeWrapper<Node>) field.getType().getDeclaredConstructor().newInstance();
			wrapper.setObject((Node) view.getValue());
			wrapper.innerInitialize(ba, view.getKey().toLowerCase());
			field.set(null, wrapper);
		}
	}
}
