// Part of the browser stand-in: a FormData, whose appended entries are sent as multipart/form-data.
package browser;

import java.util.ArrayList;
import java.util.List;

public class FormData extends JsObject {
	public final List<Object[]> entries = new ArrayList<>();

	public FormData() {
		// Only append exists; a real FormData also has get, set and delete.
		put("append", (JsFunction) a -> entries.add(a));
	}
}
