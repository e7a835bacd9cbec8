// Stand-in for the runtime's BA: the sub table of a module or class and the raising of its events.
package anywheresoftware.b4a;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import anywheresoftware.b4a.objects.B4AException;

public class BA {
	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}
	public interface IterableList {
		int getSize();
		Object Get(int index);
	}
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	/** The BA of the program's main module, whose Application_Error hears every failed sub. */
	private static BA mainBA;
	public HashMap<String, Method> htSubs = new HashMap<>();
	private final Object eventsTarget;

	public BA(String packageName, String className, Object eventsTarget) {
		this.eventsTarget = eventsTarget;
		if ((packageName + ".main").equals(className))
			mainBA = this;
	}
	/** Maps each sub, by its lower-case name without the leading '_', to its method. */
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		Method m = htSubs.get(event.toLowerCase());
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return runSub(m, eventsTarget, params);
		} catch (Throwable t) {
			handleUncaught(t instanceof InvocationTargetException ? t.getCause() : t);
			return null;
		}
	}
	/** Calls a sub; a generated class sub takes its own instance first (__ref). */
	public static Object runSub(Method m, Object target, Object... params) throws Exception {
		if (m.getParameterCount() > params.length && m.getParameterTypes()[0] == m.getDeclaringClass()) {
			Object[] withRef = new Object[params.length + 1];
			withRef[0] = target;
			System.arraycopy(params, 0, withRef, 1, params.length);
			params = withRef;
		}
		return m.invoke(target, params);
	}
	private static void handleUncaught(Throwable t) {
		Method handler = mainBA == null ? null : mainBA.htSubs.get("application_error");
		try {
			StringWriter trace = new StringWriter();
			t.printStackTrace(new PrintWriter(trace));
			if (handler == null || (Boolean) handler.invoke(null, AbsObjectWrapper.ConvertToWrapper(new B4AException(), t), trace.toString()))
				printException(t, true);
		} catch (Exception e) {
			printException(e, true);
		}
	}
	public static void printException(Throwable t, boolean notUsed) {
		t.printStackTrace();
	}
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return ba instanceof anywheresoftware.b4a.shell.ShellBA;
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
	public static String NumberToString(long value) {
		return Long.toString(value);
	}
	/** Page values are JavaScript: any value but null, false and a string other than "true" is true. */
	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof AbsObjectWrapper)
			return ObjectToBoolean(((AbsObjectWrapper<?>) o).getObject());
		if (o instanceof String)
			return o.equals("true");
		return o instanceof Boolean ? (Boolean) o : o != null;
	}
	public static double ObjectToNumber(Object o) {
		if (o instanceof AbsObjectWrapper)
			return ObjectToNumber(((AbsObjectWrapper<?>) o).getObject());
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}
	public static int switchObjectToInt(Object value, Object... cases) {
		for (int i = 0; i < cases.length; i++)
			if (cases[i].equals(value))
				return i;
		return -1;
	}
}
