// Part of the browser stand-in: navigator.mediaDevices, with the devices of the setting
// "kind:id:label,..." and the streams it opens on them.
package browser;

import java.util.ArrayList;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.Map.MyMap;
import com.ab.banano.BANanoObject;
import com.ab.banano.BANanoPromise;

/**
 * Parses the kind:id:label setting into devices and answers the three media calls with
 * BANanoPromise objects; getUserMedia gives NotFoundError when an asked kind has no device.
 */
public class MediaDevices extends JsObject {
	private final ArrayList<MyMap> devices = new ArrayList<>();

	public MediaDevices(String setting) {
		for (String device : setting.split(",")) {
			String[] parts = device.split(":", 3);
			MyMap info = new MyMap();
			info.put("deviceId", parts[1]);
			info.put("kind", parts[0]);
			info.put("label", parts[2]);
			devices.add(info);
		}
		put("enumerateDevices", (JsFunction) a -> new BANanoPromise(new ArrayList<Object>(devices), null));
		put("getUserMedia", (JsFunction) a -> getUserMedia((Map<?, ?>) a[0]));
		put("getDisplayMedia", (JsFunction) a -> new BANanoPromise(stream(track("video", "screen", "Screen", null)), null));
	}
	/** A stream of the asked kinds: a deviceId picks that device, else the first of its kind. */
	private BANanoPromise getUserMedia(Map<?, ?> constraints) {
		ArrayList<JsObject> tracks = new ArrayList<>();
		for (String kind : new String[] {"audio", "video"}) {
			Object asked = constraints.get(kind);
			if (asked == null || Boolean.FALSE.equals(asked))
				continue;
			Map<?, ?> wanted = asked instanceof Map ? (Map<?, ?>) asked : Map.of();
			MyMap device = null;
			for (MyMap d : devices)
				if (d.get("kind").equals(kind + "input") && (device == null || d.get("deviceId").equals(wanted.get("deviceId"))))
					device = d;
			if (device == null)
				return new BANanoPromise(null, new Exception("NotFoundError: Requested device not found"));
			tracks.add(track(kind, (String) device.get("deviceId"), (String) device.get("label"), wanted));
		}
		return new BANanoPromise(stream(tracks.toArray(new JsObject[0])), null);
	}
	private static JsObject track(String kind, String deviceId, String label, Map<?, ?> wanted) {
		JsObject track = new JsObject();
		track.put("kind", kind);
		track.put("deviceId", deviceId);
		track.put("label", label);
		for (String size : new String[] {"width", "height"})
			if (wanted != null && wanted.get(size) instanceof Map)
				track.put(size, ((Map<?, ?>) wanted.get(size)).get("min"));
		track.put("readyState", "live");
		track.put("stop", (JsFunction) a -> track.put("readyState", "ended"));
		return track;
	}
	/** getTracks gives a MyMap of track id to track; stop stops them all. */
	private static JsObject stream(JsObject... tracks) {
		JsObject stream = new JsObject();
		MyMap byId = new MyMap();
		for (int i = 0; i < tracks.length; i++)
			byId.put(tracks[i].get("kind") + "-" + i, AbsObjectWrapper.ConvertToWrapper(new BANanoObject(), tracks[i]));
		// The tracks come back as a map keyed kind-index, where a browser's getTracks gives an
		// array.
		stream.put("getTracks", (JsFunction) a -> byId);
		stream.put("stop", (JsFunction) a -> {
			for (JsObject track : tracks)
				track.run("stop");
			return null;
		});
		return stream;
	}
}
