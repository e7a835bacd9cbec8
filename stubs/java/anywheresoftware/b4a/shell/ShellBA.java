// Stand-in for the runtime's ShellBA: the BA of a program built for the debugger, with no debugger.
package anywheresoftware.b4a.shell;

import anywheresoftware.b4a.BA;

public class ShellBA extends BA {
	public static BA delegateBA;

	public ShellBA(String packageName, String className, Object eventsTarget) {
		super(packageName, className, eventsTarget);
	}
	/** SHELL and CREATE are the debugger's hand-shake; without a debugger there is nothing to do. */
	@Override
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		if (event.equals("SHELL") || event.equals("CREATE"))
			return null;
		return super.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissing, params);
	}
}
