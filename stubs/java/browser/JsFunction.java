// Part of the browser stand-in: a page function (a method, a callback or a constructor).
package browser;

public interface JsFunction {
	Object call(Object... args) throws Exception;
}
