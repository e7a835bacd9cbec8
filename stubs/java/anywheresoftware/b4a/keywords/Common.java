// Stand-in for the runtime's Common: the keywords. Generated classes reach them through a null __c,
// so every member is static.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final FileKeywords File = new FileKeywords();
	public static final DateTimeKeywords DateTime = new DateTimeKeywords();

	public static class FileKeywords {
		/** The folder the program runs in. */
		public String getDirApp() {
			return System.getProperty("user.dir");
		}
	}
	public static class DateTimeKeywords {
		/** Ticks: milliseconds since 1970. */
		public long getNow() {
			return System.currentTimeMillis();
		}
	}
	/** Nothing here is drawn to scale: the program only builds the site. */
	public static void setDensity(double dpi) {
	}
	public static void Log(String message) {
		System.out.println(message);
	}
	public static void LogDebug(String message) {
		Log(message);
	}
	public static void ExitApplication() {
		System.exit(0);
	}
	public static boolean Not(boolean value) {
		return !value;
	}
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}
	/** A Map from key, value, key, value... */
	public static Map createMap(Object[] keysAndValues) {
		Map.MyMap map = new Map.MyMap();
		for (int i = 0; i < keysAndValues.length; i += 2)
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		return AbsObjectWrapper.ConvertToWrapper(new Map(), map);
	}
}
