// Stand-in for the runtime's Debug: no debugger is attached here, so nothing is delegated.
package anywheresoftware.b4a.debug;

import anywheresoftware.b4a.BA;

public class Debug {
	public static boolean shouldDelegate(BA ba, String sub, boolean notUsed) {
		return false;
	}
	public static Object delegate(BA ba, String sub, Object[] args) {
		return null; // never reached: shouldDelegate is always false
	}
}
