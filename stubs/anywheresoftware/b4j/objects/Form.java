// Stand-in for the B4J runtime class anywheresoftware.b4j.objects.Form, over a JavaFX Stage.
package anywheresoftware.b4j.objects;

import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

public class Form {
	private Stage stage;
	private final PaneWrapper rootPane = new PaneWrapper();

	public void initWithStage(Stage stage) {
		this.stage = stage;
		rootPane.setObject(new Pane());
		stage.setScene(new Scene(rootPane.getObject()));
	}

	public PaneWrapper getRootPane() {
		return rootPane;
	}

	public void setTitle(String title) {
		stage.setTitle(title);
	}

	public void Show() {
		stage.show();
	}
}
