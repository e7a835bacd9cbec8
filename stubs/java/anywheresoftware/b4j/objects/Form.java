// Stand-in for the runtime's Form: the program's window, on the stage JavaFX hands to start.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.stage.Stage;

public class Form {
	public void initWithStage(BA ba, Stage stage, int width, int height) {
		stage.setWidth(width);
		stage.setHeight(height);
	}
}
