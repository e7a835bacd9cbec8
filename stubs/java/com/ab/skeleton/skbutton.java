// Stand-in for the Skeleton library's button view: a <button> whose click raises <EventName>_Click.
package com.ab.skeleton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import browser.Browser;
import browser.JsFunction;
import com.ab.banano.BANanoElement;
import com.ab.banano.BANanoEvent;

public class skbutton {
	private BA _ba;
	private String _name;
	private String _eventname;
	private BANanoElement _element;

	public String _initialize(BA _ba, Object _callback, String _name, String _eventname) {
		this._ba = _ba;
		this._name = _name;
		this._eventname = _eventname;
		return "";
	}
	public String _designercreateview(BANanoElement _target, Map _props) {
		_element = _target.Append("<button id=\"" + _name + "\"></button>").Get("#" + _name);
		_element.getObject().text(String.valueOf(_props.Get("Text")));
		Browser.properties(_element.getObject()).put("onclick", (JsFunction) a -> _ba.raiseEvent(null, _eventname + "_click", new BANanoEvent()));
		return "";
	}
	public String _settext(String _text) {
		_element.getObject().text(_text);
		return "";
	}
}
