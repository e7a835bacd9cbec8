// The browser stand-in: the page is a jsoup document of the built index.html; window and navigator
// are page objects. navigator.mediaDevices is there only when devices are set (-Dbrowser.devices).
// As a program, given the page's path, it opens the page, raises its ready event, then reads
// "click <element id>" lines and prints the body's HTML after each.
package browser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.IdentityHashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import anywheresoftware.b4a.BA;

public class Browser {
	public static Document page;
	public static JsObject window;
	public static JsObject navigator;
	/** The blobs behind the page's object URLs. */
	public static HashMap<String, Object> objectUrls;
	private static IdentityHashMap<Element, JsObject> properties;

	public static void open(String html) {
		page = Jsoup.parse(html);
		window = new JsObject();
		window.put("RecordRTC", (JsFunction) a -> new Recorder((JsObject) a[0], (java.util.Map<?, ?>) a[1]));
		window.put("FormData", (JsFunction) a -> new FormData());
		navigator = new JsObject();
		String devices = System.getProperty("browser.devices", "");
		if (!devices.isEmpty())
			navigator.put("mediaDevices", new MediaDevices(devices));
		objectUrls = new HashMap<>();
		properties = new IdentityHashMap<>();
	}
	/** Opens a built page and raises <event prefix>_Ready on the module it records. */
	public static void load(Path indexHtml) throws Exception {
		open(Files.readString(indexHtml));
		Element record = page.selectFirst("meta[name=banano-module]");
		Class<?> module = Class.forName(record.attr("content"));
		module.getMethod("initializeProcessGlobals").invoke(null);
		((BA) module.getField("ba").get(null)).raiseEvent(null, record.attr("data-event") + "_ready");
	}
	/** An element's properties and functions; a video starts with volume 1, not muted. */
	public static JsObject properties(Element element) {
		return properties.computeIfAbsent(element, e -> {
			JsObject p = new JsObject();
			if (e.tagName().equals("video")) {
				p.put("volume", 1);
				p.put("muted", false);
			}
			return p;
		});
	}
	public static void main(String[] args) throws Exception {
		load(Path.of(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			if (line.startsWith("click ")) {
				properties(page.getElementById(line.substring(6).trim())).run("onclick");
				System.out.println(page.body().outerHtml());
			}
	}
}
