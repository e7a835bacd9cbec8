// Stand-in for the runtime's Map type: wraps a MyMap, an insertion-ordered map.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public static class MyMap extends LinkedHashMap<Object, Object> {
	}
	public Object Get(Object key) {
		return getObject().get(key);
	}
	public BA.IterableList Values() {
		return AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<>(getObject().values()));
	}
}
