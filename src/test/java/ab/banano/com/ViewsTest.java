package ab.banano.com;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.cameraview;
import browser.Blob;
import browser.Browser;
import browser.JsFunction;
import browser.JsObject;
import com.ab.banano.BANano;
import com.ab.banano.BANanoElement;
import server.UploadServer;

/** The views' own API (cameraview and mediarecorderview) and the recorder view library. */
class ViewsTest {
	/**
	 * Comma-separated kind:id:label entries, which MediaDevices splits into the device list.
	 */
	static final String CAMERA_AND_MIC = "videoinput:cam1:Front camera,audioinput:mic1:Headset";
	@TempDir
	Path dir;

	static BANanoElement blankPage(String devices) {
		// Set before Browser.open, because open reads this property to decide whether
		// navigator.mediaDevices exists.
		System.setProperty("browser.devices", devices);
		Browser.open("<body id=\"body\"></body>");
		return new BANano().GetElement("#body");
	}
	/** Designer properties: every one the views read, empty but for the given name, value pairs. */
	static Map props(Object... pairs) {
		// Every key a view reads is filled, so none comes back null: text keys get "" and size and
		// bit-rate keys get 0.
		Map.MyMap props = new Map.MyMap();
		for (String key : "Classes Style MarginLeft MarginRight MarginTop MarginBottom PaddingLeft PaddingRight PaddingTop PaddingBottom".split(" "))
			props.put(key, "");
		for (String key : "VideoWidth VideoHeight VideoBitsPerSecond AudioBitsPerSecond BitsPerSecond".split(" "))
			props.put(key, 0);
		// The given pairs are put last, so they replace the defaults; an odd count of arguments
		// throws ArrayIndexOutOfBoundsException on the missing value.
		for (int i = 0; i < pairs.length; i += 2)
			props.put(pairs[i], pairs[i + 1]);
		return AbsObjectWrapper.ConvertToWrapper(new Map(), props);
	}
	static Element element(String id) {
		return Browser.page.getElementById(id);
	}
	static JsObject properties(String id) {
		return Browser.properties(element(id));
	}
	static String body() {
		return Browser.page.body().html();
	}
	/** Puts a handler on the element that notes what it is called with. */
	static ArrayList<Object> handler(String id, String event) {
		ArrayList<Object> calls = new ArrayList<>();
		// The trigger calls this function with its arguments, and each one is appended, so the
		// list shows exactly what the event carried.
		properties(id).put("on" + event, (JsFunction) a -> calls.addAll(java.util.List.of(a)));
		return calls;
	}

	@Test
	void cameraViewApi() throws Exception {
		blankPage("");
		cameraview view = new cameraview();
		// The cameraview subs take one more leading argument than the mediarecorderview ones; it
		// is given null throughout.
		view._initialize(null, null, null, "Cam", "Cam");
		view._addtoparent(null, "Body");
		assertTrue(body().contains("<video id=\"Cam\" class=\"\" style=\"\" controls autoplay playsinline>"), body());
		view._setclasses(null, "big");
		view._setstyle(null, "color: blue");
		assertTrue(element("Cam").hasClass("big"));
		assertEquals("color: blue", element("Cam").attr("style"));
		assertEquals("big", view._getclasses(null));
		assertEquals("color: blue", view._getstyle(null));
		ArrayList<Object> calls = handler("Cam", "play");
		view._trigger(null, "play", new String[] {"now"});
		assertEquals(java.util.List.of("now"), calls);
		view._remove(null);
		assertEquals("", body());

		// The expected style is built from the margin keys first, then the padding keys, then
		// Style, joined with ";": 1px, 2px and "color: red" give "margin-left: 1px;padding-top:
		// 2px;color: red".
		view._designercreateview(null, blankPage(""), props("MarginLeft", "1px", "PaddingTop", "2px", "Style", "color: red", "Audio", "False"));
		assertEquals("margin-left: 1px;padding-top: 2px;color: red", element("Cam").attr("style"));
	}

	@Test
	void mediaRecorderViewApi() throws Exception {
		blankPage("");
		mediarecorderview view = new mediarecorderview();
		view._initialize(null, null, "Rec", "Rec");
		view._addtoparent("Body");
		assertTrue(body().contains("<video id=\"Rec\" class=\"\" style=\"\" controls autoplay playsinline>"), body());
		// This is the type before any designer properties are applied.
		assertEquals("VideoAndAudio", view._mtype);
		view._setclasses("big");
		view._setstyle("color: blue");
		assertTrue(element("Rec").hasClass("big"));
		assertEquals("color: blue", element("Rec").attr("style"));
		assertEquals("big", view._getclasses());
		assertEquals("color: blue", view._getstyle());
		ArrayList<Object> calls = handler("Rec", "play");
		view._trigger("play", new String[] {"now"});
		assertEquals(java.util.List.of("now"), calls);
		view._remove();
		assertEquals("", body());

		view._designercreateview(blankPage(""), props("MarginBottom", "3px", "PaddingRight", "4px", "Style", "color: red", "Type", "Audio"));
		assertEquals("margin-bottom: 3px;padding-right: 4px;color: red", element("Rec").attr("style"));
	}

	/** A recorder view of that type on a page with a camera and a microphone. */
	static mediarecorderview recorder(String type, int width, int height) throws Exception {
		mediarecorderview view = new mediarecorderview();
		view._initialize(null, null, "Rec", "Rec");
		// The three bit rates are distinct, so the recording's header shows which one each type
		// used.
		view._designercreateview(blankPage(CAMERA_AND_MIC), props("Type", type, "VideoWidth", width, "VideoHeight", height,
				"VideoBitsPerSecond", 1000, "AudioBitsPerSecond", 2000, "BitsPerSecond", 3000));
		return view;
	}
	static JsObject stream() {
		return (JsObject) Browser.window.get("stream");
	}
	static String tracks(JsObject stream) throws Exception {
		return ((java.util.Map<?, ?>) stream.run("getTracks")).values().toString();
	}

	@Test
	void eachTypeRecordsItsMediaWithItsBitRate() throws Exception {
		// The columns are: type, width, height, the header the recording starts with, the muted
		// value while recording, and text the recording contains. With 640x480 the video track
		// gets that size, while a height of 0 leaves the label followed directly by a newline.
		// Audio uses audioBitsPerSecond=2000, and ScreenCapture adds no bit rate.
		String[][] cases = {
				{"Video", "640", "480", "video/webm; videoBitsPerSecond=1000", "true", "video cam1 Front camera 640x480"},
				{"Video", "640", "0", "video/webm; videoBitsPerSecond=1000", "true", "video cam1 Front camera\n"},
				{"Audio", "0", "0", "audio/webm; audioBitsPerSecond=2000", "false", "audio mic1 Headset\n"},
				{"VideoAndAudio", "0", "0", "video/webm; bitsPerSecond=3000", "false", "audio mic1 Headset\nvideo cam1 Front camera\n"},
				{"ScreenCapture", "0", "0", "video/webm\n", "true", "video screen Screen\n"}};
		for (String[] c : cases) {
			mediarecorderview view = recorder(c[0], Integer.parseInt(c[1]), Integer.parseInt(c[2]));
			view._start("mic1", "cam1");
			assertEquals(Boolean.valueOf(c[4]), properties("Rec").get("muted"), c[0]);
			view._stop();
			String recording = new String(((Blob) view._blob).bytes);
			assertTrue(recording.startsWith(c[3]) && recording.contains(c[5]), c[0] + ": " + recording);
			assertTrue(element("Rec").attr("src").startsWith("blob:"));
			// After stop, the view is unmuted and at volume 1, whatever the muted value was while
			// recording.
			assertEquals(false, properties("Rec").get("muted"));
			assertEquals(1, properties("Rec").get("volume"));
		}
	}

	@Test
	void aSecondStartStopsTheFirstStreamAndCloseEndsTheRecorder() throws Exception {
		mediarecorderview view = recorder("VideoAndAudio", 0, 0);
		// Empty device ids match no deviceId, so MediaDevices keeps the first device of each kind.
		view._start("", "");
		JsObject first = stream();
		view._start("", "");
		// The second start must end the first stream's tracks, and the new stream's tracks must
		// still be live.
		assertFalse(tracks(first).contains("readyState=live"), tracks(first));
		assertFalse(tracks(stream()).contains("readyState=ended"), tracks(stream()));
		view._close();
		assertNull(view._recorder);
	}

	@Test
	void supportNeedsMediaDevices() throws Exception {
		mediarecorderview view = new mediarecorderview();
		view._initialize(null, null, "Rec", "Rec");
		// The view is initialized before any page exists, and the support checks give the result
		// for whichever page was opened last.
		blankPage("");
		assertFalse(view._doessupportusermedia());
		assertFalse(view._doessupportdisplaymedia());
		blankPage(CAMERA_AND_MIC);
		assertTrue(view._doessupportusermedia());
		assertTrue(view._doessupportdisplaymedia());
	}

	/** The example: devices into its own sub, record, stop, save, upload, close. */
	@Test
	void exampleListsRecordsSavesAndUploads() throws Exception {
		System.setProperty("browser.devices", CAMERA_AND_MIC);
		// main resolves Recorder1.webm under this property, so the saved file lands in the temp
		// directory.
		System.setProperty("browser.downloads", dir.resolve("downloads").toString());
		var server = UploadServer.start(dir.resolve("uploads"));
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Common.Log prints to System.out, so the output is captured here; the finally block
		// restores the stream and stops the server even when main fails.
		System.setOut(new PrintStream(output, true));
		try {
			recorderexample.main(new String[0]);
		} finally {
			System.setOut(out);
			server.stop(0);
		}
		String log = output.toString();
		// A MyMap keeps insertion order, which is why the device prints as deviceId, kind, label.
		assertTrue(log.contains("Device: {deviceId=mic1, kind=audioinput, label=Headset}"), log);
		assertTrue(log.contains("Playback src: blob:"), log);
		byte[] saved = Files.readAllBytes(dir.resolve("downloads/Recorder1.webm"));
		assertTrue(new String(saved).contains("audio mic1 Headset\nvideo cam1 Front camera"));
		// The uploaded file must match the downloaded one byte for byte.
		assertArrayEquals(saved, Files.readAllBytes(dir.resolve("uploads/Recorder1.webm")));
	}
}
