/*
 * Checks that the window is showing, that each of main's 32 public node-wrapper fields wraps the
 * scene node whose id is the field name without its leading underscore, and that the message panel
 * starts hidden.
 */
package b4j.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4j.objects.NodeWrapper;
import java.lang.reflect.Field;
import javafx.scene.Scene;
import org.junit.Test;

public class StartTest {
	@Test
	public void windowOpensWithEveryControlBoundToItsLayoutNode() throws Exception {
		Program.start();
		Program.onFx(() -> {
			Scene scene = main._panel_settings.getObject().getScene();
			assertTrue(scene.getWindow().isShowing());
			int bound = 0;
			for (Field field : main.class.getFields()) {
				if (NodeWrapper.class.isAssignableFrom(field.getType())) {
					String id = field.getName().substring(1);
					assertSame(id, scene.lookup("#" + id), ((NodeWrapper<?>) field.get(null)).getObject());
					bound++;
				}
			}
			// The count fails the test when a control field is added to or removed from main.
			assertEquals(32, bound);
			assertFalse(main._panel_messages.getObject().isVisible());
			return null;
		});
	}
}
