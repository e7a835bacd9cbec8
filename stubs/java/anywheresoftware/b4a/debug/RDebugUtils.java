// Stand-in for the runtime's RDebugUtils: where the program is, for a debugger.
package anywheresoftware.b4a.debug;

public class RDebugUtils {
	public static String currentModule;
	public static int currentLine;
}
