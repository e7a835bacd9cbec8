// Stand-in for the runtime's Exception type: wraps the error that Application_Error is given.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Throwable> {
}
