// Part of the browser stand-in: the RecordRTC recorder. Its recording is written from the stream's
// tracks, the options (mime type, bit rates) and the time it ran.
package browser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import com.ab.banano.BANanoObject;

public class Recorder extends JsObject {
	private long started;
	private Blob blob;

	public Recorder(JsObject stream, Map<?, ?> options) {
		put("startRecording", (JsFunction) a -> started = System.currentTimeMillis());
		put("stopRecording", (JsFunction) a -> {
			blob = record(stream, options, System.currentTimeMillis() - started);
			// RecordRTC passes the callback an object URL; this stub passes none.
			return ((JsFunction) a[0]).call();
		});
		put("getBlob", (JsFunction) a -> blob);
		put("destroy", (JsFunction) a -> blob = null);
		put("save", (JsFunction) a -> {
			Path downloads = Files.createDirectories(Path.of(System.getProperty("browser.downloads", "downloads")));
			return Files.write(downloads.resolve((String) a[0]), blob.bytes);
		});
	}
	/**
	 * The blob is text naming the type, bit rates, tracks and run time, where RecordRTC's holds
	 * encoded media.
	 */
	private static Blob record(JsObject stream, Map<?, ?> options, long millis) throws Exception {
		String mimeType = options.containsKey("mimeType") ? (String) options.get("mimeType") : options.get("type") + "/webm";
		StringBuilder recording = new StringBuilder(mimeType);
		options.forEach((option, value) -> {
			if (option.toString().toLowerCase().endsWith("bitspersecond"))
				recording.append("; ").append(option).append('=').append(value);
		});
		for (Object track : ((Map<?, ?>) stream.run("getTracks")).values()) {
			Map<?, ?> t = (Map<?, ?>) ((BANanoObject) track).getObject();
			recording.append('\n').append(t.get("kind")).append(' ').append(t.get("deviceId")).append(' ').append(t.get("label"));
			if (t.containsKey("width"))
				recording.append(' ').append(t.get("width")).append('x').append(t.get("height"));
		}
		recording.append('\n').append(millis).append(" ms\n");
		return new Blob(recording.toString().getBytes(StandardCharsets.UTF_8), mimeType);
	}
}
