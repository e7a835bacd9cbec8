// Part of the browser stand-in: a page object, its fields and functions by name.
package browser;

import java.util.LinkedHashMap;

public class JsObject extends LinkedHashMap<String, Object> {
	public Object run(String function, Object... args) throws Exception {
		return ((JsFunction) get(function)).call(args);
	}
}
