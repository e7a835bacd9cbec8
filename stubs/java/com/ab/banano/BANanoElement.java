// Stand-in for the web library's BANanoElement: an element of the browser stand-in's page.
package com.ab.banano;

import org.jsoup.nodes.Element;

import anywheresoftware.b4a.AbsObjectWrapper;
import browser.Browser;

public class BANanoElement extends AbsObjectWrapper<Element> {
	static BANanoElement wrap(Element element) {
		return AbsObjectWrapper.ConvertToWrapper(new BANanoElement(), element);
	}
	public BANanoElement Append(String html) {
		getObject().append(html);
		return this;
	}
	public BANanoElement Get(String selector) {
		return wrap(getObject().selectFirst(selector));
	}
	public void AddClass(String classes) {
		getObject().addClass(classes);
	}
	public void SetStyle(String style) {
		getObject().attr("style", style);
	}
	public void Empty() {
		getObject().empty();
	}
	/** Calls the element's on<event> function with the data. */
	public void Trigger(String event, String[] data) throws Exception {
		Browser.properties(getObject()).run("on" + event, (Object[]) data);
	}
	/** A property; src shows as its attribute. */
	public void SetField(String field, Object value) {
		if (!field.equals("src"))
			Browser.properties(getObject()).put(field, BANanoObject.unwrap(value));
		else if (value == null)
			getObject().removeAttr("src");
		else
			getObject().attr("src", String.valueOf(value));
	}
	public BANanoObject GetField(String field) {
		return BANanoObject.wrap(Browser.properties(getObject()).get(field));
	}
}
