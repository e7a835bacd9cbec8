// Stand-in for the web library's BANanoObject: a value on the browser stand-in's page.
package com.ab.banano;

import anywheresoftware.b4a.AbsObjectWrapper;
import browser.Browser;
import browser.JsFunction;
import browser.JsObject;

public class BANanoObject extends AbsObjectWrapper<Object> {
	static BANanoObject wrap(Object value) {
		return AbsObjectWrapper.ConvertToWrapper(new BANanoObject(), value);
	}
	/** A BANanoObject handed into the page is the value it wraps. */
	static Object unwrap(Object value) {
		return value instanceof BANanoObject ? ((BANanoObject) value).getObject() : value;
	}
	/** Null is no argument, an array its items, anything else the one argument. */
	static Object[] arguments(Object arg) {
		Object[] args = arg == null ? new Object[0] : arg instanceof Object[] ? ((Object[]) arg).clone() : new Object[] {arg};
		for (int i = 0; i < args.length; i++)
			args[i] = unwrap(args[i]);
		return args;
	}
	/** A window global. */
	public void Initialize(String global) {
		setObject(Browser.window.get(global));
	}
	/** new global(args) */
	public void Initialize2(String global, Object args) throws Exception {
		setObject(((JsFunction) Browser.window.get(global)).call(arguments(args)));
	}
	/** new wrapped(args...): a page constructor is a function that returns the new object. */
	public BANanoObject Initialize3(Object[] args) throws Exception {
		return Run(args);
	}
	/** wrapped(args...) */
	public BANanoObject Run(Object[] args) throws Exception {
		return wrap(((JsFunction) getObject()).call(arguments(args)));
	}
	public BANanoObject RunMethod(String method, Object arg) throws Exception {
		return wrap(((JsObject) getObject()).run(method, arguments(arg)));
	}
	public BANanoObject GetField(String field) {
		return wrap(((JsObject) getObject()).get(field));
	}
	public void SetField(String field, Object value) {
		((JsObject) getObject()).put(field, unwrap(value));
	}
	/** The raw page value. */
	public Object Result() {
		return getObject();
	}
}
