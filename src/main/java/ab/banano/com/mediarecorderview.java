/*
 * Wraps a browser video element and a RecordRTC recorder so an app can preview and record camera,
 * microphone or screen, then play, save or upload the recording. Setup runs Initialize and then
 * AddToParent or DesignerCreateView, which appends the video element and prepares the RecordRTC
 * constructor. Start opens a media stream, shows it in the element and creates _recorder. Stop
 * then ends recording and calls back into GetResult, which swaps the live preview for the recorded
 * blob. Save, UploadWait and Close all rely on the _recorder or _blob that this sequence leaves
 * behind.
 */
package ab.banano.com;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.ab.banano.BANano;
import com.ab.banano.BANanoElement;
import com.ab.banano.BANanoObject;
import com.ab.banano.BANanoPromise;

import java.lang.reflect.Method;
import java.util.HashMap;

public class mediarecorderview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded once for the class and then shared by every instance.
     */
    public static HashMap<String, Method> htSubs;
/**
 * Only the first call creates the BA. Class globals are reset on every call, either by reflection
 * in shell mode or by raising the class_globals event otherwise.
 */
private void innerInitialize(BA ba) throws Exception {
    if (this.ba == null) {
        this.ba = new anywheresoftware.b4j.objects.FxBA("ab.banano.com", "ab.banano.com.mediarecorderview", this);
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
        this.ba.htSubs = htSubs;

    }
if (BA.isShellModeRuntimeCheck(this.ba)) {this.getClass().getMethod("_class_globals", mediarecorderview.class).invoke(this, new Object[] {null});
}else
    this.ba.raiseEvent2(null, true, "class_globals", false);
}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public com.ab.banano.BANano _banano = null;
public String _mname = "";
public String _meventname = "";
public Object _mcallback = null;
public com.ab.banano.BANanoElement _mtarget = null;
public com.ab.banano.BANanoElement _melement = null;
public com.ab.banano.BANanoObject _recorder = null;
public com.ab.banano.BANanoObject _recordrtc = null;
public String _mclasses = "";
public String _mstyle = "";
public String _marginleft = "";
public String _marginright = "";
public String _margintop = "";
public String _marginbottom = "";
public String _paddingleft = "";
public String _paddingright = "";
public String _paddingtop = "";
public String _paddingbottom = "";
public String _mtype = "";
public int _oldvolume = 0;
public Object _blob = null;
public int _mwidth = 0;
public int _mheight = 0;
public boolean _mhasaudio = false;
public int _mvideobitspersecond = 0;
public int _maudiobitspersecond = 0;
public int _mbitspersecond = 0;
/**
 * Defaults apply until designer properties replace them: type VideoAndAudio, 128000 for all three
 * bitrates, and no size constraint because width and height are 0.
 */
public String _class_globals() throws Exception{
_banano = new BANano();
_mname = "";
_meventname = "";
_mcallback = new Object();
_mtarget = new BANanoElement();
_melement = new BANanoElement();
_recorder = new BANanoObject();
_recordrtc = new BANanoObject();
_mclasses = "";
_mstyle = "";
_marginleft = "";
_marginright = "";
_margintop = "";
_marginbottom = "";
_paddingleft = "";
_paddingright = "";
_paddingtop = "";
_paddingbottom = "";
_mtype = "VideoAndAudio";
_oldvolume = 0;
_blob = new Object();
_mwidth = 0;
_mheight = 0;
_mhasaudio = __c.False;
_mvideobitspersecond = 128000;
_maudiobitspersecond = 128000;
_mbitspersecond = 128000;
return "";
}
/**
 * The event name is lowercased so that callback names built from it, such as
 * eventname_devicesresult, match in lowercase.
 */
public String _initialize(BA _ba,Object _callback,String _name,String _eventname) throws Exception{
innerInitialize(_ba);
_mname = _name;
_meventname = _eventname.toLowerCase();
_mcallback = _callback;
return "";
}
public String  _addtoparent(String _parentid) throws Exception{
// The parent id is lowercased and used as a CSS id selector, so "Box1" looks up "#box1".
_mtarget = _banano.GetElement("#"+_parentid.toLowerCase());
// no designer properties: pass a Map wrapping Null
_designercreateview(_mtarget,(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(__c.Null)));
return "";
}
/**
 * Sets _recorder to Null, so Start must run again before Stop, Save or GetResult can use a
 * recorder.
 */
public String  _close() throws Exception{
_recorder.RunMethod("destroy",__c.Null);
_recorder = (BANanoObject)(__c.Null);
return "";
}
public String  _designercreateview(com.ab.banano.BANanoElement _target,anywheresoftware.b4a.objects.collections.Map _properties) throws Exception{
String _exstyle = "";
_mtarget = _target;
// With a non-null map, every listed field is overwritten, including Type and the bitrates. A key
// missing from the map therefore replaces the default rather than keeping it.
if (_properties!= null && _properties.getObject()!= null) { 
_mclasses = BA.ObjectToString(_properties.Get((Object)("Classes")));
_mstyle = BA.ObjectToString(_properties.Get((Object)("Style")));
_marginleft = BA.ObjectToString(_properties.Get((Object)("MarginLeft")));
_marginright = BA.ObjectToString(_properties.Get((Object)("MarginRight")));
_margintop = BA.ObjectToString(_properties.Get((Object)("MarginTop")));
_marginbottom = BA.ObjectToString(_properties.Get((Object)("MarginBottom")));
_paddingleft = BA.ObjectToString(_properties.Get((Object)("PaddingLeft")));
_paddingright = BA.ObjectToString(_properties.Get((Object)("PaddingRight")));
_paddingtop = BA.ObjectToString(_properties.Get((Object)("PaddingTop")));
_paddingbottom = BA.ObjectToString(_properties.Get((Object)("PaddingBottom")));
_mtype = BA.ObjectToString(_properties.Get((Object)("Type")));
_mwidth = (int) (BA.ObjectToNumber(_properties.Get((Object)("VideoWidth"))));
_mheight = (int) (BA.ObjectToNumber(_properties.Get((Object)("VideoHeight"))));
_mvideobitspersecond = (int) (BA.ObjectToNumber(_properties.Get((Object)("VideoBitsPerSecond"))));
_maudiobitspersecond = (int) (BA.ObjectToNumber(_properties.Get((Object)("AudioBitsPerSecond"))));
_mbitspersecond = (int) (BA.ObjectToNumber(_properties.Get((Object)("BitsPerSecond"))));
 };
_exstyle = _buildexstyle();
// The computed margin and padding style comes before the user style inside one style attribute.
// For example, MarginLeft "10px" with Style "color:red" gives style="margin-left: 10px;color:red".
// The new element is then looked up by its id, which is _mname unchanged.
_melement = _mtarget.Append(("<video id=\""+__c.SmartStringFormatter("",(Object)(_mname))+"\" class=\""+__c.SmartStringFormatter("",(Object)(_mclasses))+"\" style=\""+__c.SmartStringFormatter("",(Object)(_exstyle))+""+__c.SmartStringFormatter("",(Object)(_mstyle))+"\" controls autoplay playsinline></video>")).Get("#"+_mname);
_recordrtc.Initialize("RecordRTC");
return "";
}
public boolean  _doessupportdisplaymedia() throws Exception{
// The double Not turns the result into a boolean. It is true only if mediaDevices and its
// getDisplayMedia member are both truthy.
return __c.Not(__c.Not((BA.ObjectToBoolean(_banano.Navigator().GetField("mediaDevices")) && BA.ObjectToBoolean(_banano.Navigator().GetField("mediaDevices").GetField("getDisplayMedia")))));
}
public boolean  _doessupportusermedia() throws Exception{
// Same test as DoesSupportDisplayMedia, applied to getUserMedia.
return __c.Not(__c.Not((BA.ObjectToBoolean(_banano.Navigator().GetField("mediaDevices")) && BA.ObjectToBoolean(_banano.Navigator().GetField("mediaDevices").GetField("getUserMedia")))));
}
public String  _getclasses() throws Exception{
return _mclasses;
}
public String  _getdevices() throws Exception{
BANanoPromise _promise = null;
Object _ondevices = null;
Object _onerror = null;
_ondevices = new Object();
_onerror = new Object();
// In BANano, statements between Then and Else run when the promise resolves, and those between
// Else and End run when it fails. The device list is therefore passed to the
// eventname_devicesresult sub only on success.
_promise = (BANanoPromise)(_banano.Navigator().GetField("mediaDevices").RunMethod("enumerateDevices",__c.Null).Result());
_ondevices = _promise.Then(_ondevices);
_banano.CallSub(_mcallback,_meventname+"_devicesresult",(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_ondevices)));
_promise.Else(_onerror);
__c.Log(BA.ObjectToString(_onerror));
_promise.End();
return "";
}
/**
 * Runs as the stopRecording callback. Clearing src and srcObject first detaches the live stream
 * before the blob URL is assigned.
 */
public String  _getresult() throws Exception{
_melement.SetField("src",__c.Null);
_melement.SetField("srcObject",__c.Null);
// Undoes the muting that Start applies to streams without audio, restoring the volume saved there.
if (_mhasaudio==__c.False) { 
_melement.SetField("muted",__c.False);
_melement.SetField("volume",_oldvolume);
 };
_blob = _recorder.RunMethod("getBlob",__c.Null).Result();
_melement.SetField("src",(Object)(_banano.CreateObjectUrl(_blob)));
// Stops the stream that Start stored on the recorder, under "screen" for ScreenCapture and under
// "camera" for the other types.
if ((_mtype).equals("ScreenCapture")) { 
_recorder.GetField("screen").RunMethod("stop",__c.Null);
 }else {
_recorder.GetField("camera").RunMethod("stop",__c.Null);
 };
return "";
}
/**
 * Only non-empty values are emitted, in a fixed order: all margins, then all paddings. For
 * example, MarginTop "5px" with PaddingLeft "2px" yields "margin-top: 5px;padding-left: 2px;".
 */
public String  _buildexstyle() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbexstyle = null;
_sbexstyle = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbexstyle.Initialize();
if ((_marginleft).equals("") == false) { 
_sbexstyle.Append("margin-left: "+_marginleft+";");};
if ((_marginright).equals("") == false) { 
_sbexstyle.Append("margin-right: "+_marginright+";");};
if ((_margintop).equals("") == false) { 
_sbexstyle.Append("margin-top: "+_margintop+";");};
if ((_marginbottom).equals("") == false) { 
_sbexstyle.Append("margin-bottom: "+_marginbottom+";");};
if ((_paddingleft).equals("") == false) { 
_sbexstyle.Append("padding-left: "+_paddingleft+";");};
if ((_paddingright).equals("") == false) { 
_sbexstyle.Append("padding-right: "+_paddingright+";");};
if ((_paddingtop).equals("") == false) { 
_sbexstyle.Append("padding-top: "+_paddingtop+";");};
if ((_paddingbottom).equals("") == false) { 
_sbexstyle.Append("padding-bottom: "+_paddingbottom+";");};
return _sbexstyle.ToString();
}
public String  _getstyle() throws Exception{
return _mstyle;
}
public String  _remove() throws Exception{
// Empties the whole parent element, so any other children of the parent are removed along with the
// video element.
_mtarget.Empty();
_banano.SetMeToNull();
return "";
}
public String  _save(String _fname) throws Exception{
// Save is run on the recorder, which holds the recording.
_recorder.RunMethod("save",(Object)(_fname));
return "";
}
/**
 * The class list is added to the existing element rather than replacing its classes, while
 * _mclasses keeps only the latest value.
 */
public String  _setclasses(String _classes) throws Exception{
if (_melement!= null) { 
_melement.AddClass(_classes);};
_mclasses = _classes;
return "";
}
public String  _setstyle(String _style) throws Exception{
if (_melement!= null) { 
_melement.SetStyle(_style);};
_mstyle = _style;
return "";
}
public String  _start(String _audiodeviceid,String _videodeviceid) throws Exception{
Object _onstream = null;
Object _onerror = null;
BANanoPromise _promise = null;
_onstream = new Object();
_onerror = new Object();
_promise = new BANanoPromise();
// stop the tracks of a stream left over from an earlier start
if (BA.ObjectToBoolean(_banano.Window().GetField("stream"))) { 
Map _mediastream = new Map();
// The track array is read through a Map wrapper, and every value in it is stopped.
_mediastream.setObject((Map.MyMap)(_banano.Window().GetField("stream").RunMethod("getTracks",__c.Null).Result()));
{
final BA.IterableList _tracks = _mediastream.Values();
final int _trackcount = _tracks.getSize()
;int _index = 0;
;
for (; _index < _trackcount;_index++){
BANanoObject _track = (BANanoObject)(_tracks.Get(_index));
_track.RunMethod("stop",__c.Null);
 }
};
 };
// Reset here, so only the Audio and VideoAndAudio cases leave it true.
_mhasaudio = __c.False;
// A Type other than these four matches no case, so _promise remains the empty promise created
// above.
switch (BA.switchObjectToInt(_mtype,"Video","Audio","VideoAndAudio","ScreenCapture")) {
case 0: {
// Minimum-size constraints are sent only when both sizes are positive. For example, 640 by 480
// requests video {deviceId, width {min: 640}, height {min: 480}}, while 0 by 480 sends only
// deviceId.
if (_mwidth>0 && _mheight>0) { 
_promise = (BANanoPromise)(_banano.Navigator().GetField("mediaDevices").RunMethod("getUserMedia",__c.createMap(new Object[]{(Object)("video"),__c.createMap(new Object[]{(Object)("deviceId"),(Object)(_videodeviceid),(Object)("width"),__c.createMap(new Object[]{(Object)("min"),(Object)(_mwidth)}).getObject(),(Object)("height"),__c.createMap(new Object[]{(Object)("min"),(Object)(_mheight)}).getObject()}).getObject()}).getObject()).Result());
 }else {
_promise = (BANanoPromise)(_banano.Navigator().GetField("mediaDevices").RunMethod("getUserMedia",__c.createMap(new Object[]{(Object)("video"),__c.createMap(new Object[]{(Object)("deviceId"),(Object)(_videodeviceid)}).getObject()}).getObject()).Result());
 };
 break; }
case 1: {
_promise = (BANanoPromise)(_banano.Navigator().GetField("mediaDevices").RunMethod("getUserMedia",__c.createMap(new Object[]{(Object)("audio"),__c.createMap(new Object[]{(Object)("deviceId"),(Object)(_audiodeviceid)}).getObject()}).getObject()).Result());
_mhasaudio = __c.True;
 break; }
case 2: {
if (_mwidth>0 && _mheight>0) { 
_promise = (BANanoPromise)(_banano.Navigator().GetField("mediaDevices").RunMethod("getUserMedia",__c.createMap(new Object[]{(Object)("audio"),__c.createMap(new Object[]{(Object)("deviceId"),(Object)(_audiodeviceid)}).getObject(),(Object)("video"),__c.createMap(new Object[]{(Object)("deviceId"),(Object)(_videodeviceid),(Object)("width"),__c.createMap(new Object[]{(Object)("min"),(Object)(_mwidth)}).getObject(),(Object)("height"),__c.createMap(new Object[]{(Object)("min"),(Object)(_mheight)}).getObject()}).getObject()}).getObject()).Result());
 }else {
_promise = (BANanoPromise)(_banano.Navigator().GetField("mediaDevices").RunMethod("getUserMedia",__c.createMap(new Object[]{(Object)("audio"),__c.createMap(new Object[]{(Object)("deviceId"),(Object)(_audiodeviceid)}).getObject(),(Object)("video"),__c.createMap(new Object[]{(Object)("deviceId"),(Object)(_videodeviceid)}).getObject()}).getObject()).Result());
 };
_mhasaudio = __c.True;
 break; }
case 3: {
// Screen capture requests no audio and asks for the cursor to be always drawn.
_promise = (BANanoPromise)(_banano.Navigator().GetField("mediaDevices").RunMethod("getDisplayMedia",__c.createMap(new Object[]{(Object)("audio"),(Object)(__c.False),(Object)("video"),__c.createMap(new Object[]{(Object)("cursor"),(Object)("always")}).getObject()}).getObject()).Result());
_mhasaudio = __c.False;
 break; }
}
;
_onstream = _promise.Then(_onstream);
// without audio the preview is muted; the volume is restored in GetResult
if (_mhasaudio==__c.False) { 
_melement.SetField("muted",__c.True);
// The current volume is saved before it is set to 0 so that GetResult can put it back.
_oldvolume = (int) (BA.ObjectToNumber(_melement.GetField("volume")));
_melement.SetField("volume",(Object)(0));
 };
// Storing the stream on window lets the next Start find and stop its tracks.
_banano.Window().SetField("stream",_onstream);
_melement.SetField("srcObject",_onstream);
// Recorder options differ by type. Video passes videoBitsPerSecond, Audio passes
// audioBitsPerSecond, VideoAndAudio passes the combined bitsPerSecond, and ScreenCapture passes
// only the type.
switch (BA.switchObjectToInt(_mtype,"Video","Audio","VideoAndAudio","ScreenCapture")) {
case 0: {
_recorder = _recordrtc.Initialize3(new Object[]{_onstream,__c.createMap(new Object[]{(Object)("type"),(Object)("video"),(Object)("mimeType"),(Object)("video/webm"),(Object)("videoBitsPerSecond"),(Object)(_mvideobitspersecond)}).getObject()});
_recorder.RunMethod("startRecording",__c.Null);
// Kept on the recorder under the name GetResult reads, so it can stop this stream later.
_recorder.SetField("camera",_onstream);
 break; }
case 1: {
_recorder = _recordrtc.Initialize3(new Object[]{_onstream,__c.createMap(new Object[]{(Object)("type"),(Object)("audio"),(Object)("mimeType"),(Object)("audio/webm"),(Object)("audioBitsPerSecond"),(Object)(_maudiobitspersecond)}).getObject()});
_recorder.RunMethod("startRecording",__c.Null);
_recorder.SetField("camera",_onstream);
 break; }
case 2: {
_recorder = _recordrtc.Initialize3(new Object[]{_onstream,__c.createMap(new Object[]{(Object)("type"),(Object)("video"),(Object)("mimeType"),(Object)("video/webm"),(Object)("bitsPerSecond"),(Object)(_mbitspersecond)}).getObject()});
_recorder.RunMethod("startRecording",__c.Null);
_recorder.SetField("camera",_onstream);
 break; }
case 3: {
_recorder = _recordrtc.Initialize3(new Object[]{_onstream,__c.createMap(new Object[]{(Object)("type"),(Object)("video")}).getObject()});
_recorder.RunMethod("startRecording",__c.Null);
_recorder.SetField("screen",_onstream);
 break; }
}
;
// Failures of getUserMedia or getDisplayMedia reach this branch and are logged with an "Error:"
// prefix.
_promise.Else(_onerror);
__c.Log("Error:"+BA.ObjectToString(_onerror));
_promise.End();
return "";
}
public String  _stop() throws Exception{
// GetResult is called once the recorder has stopped
_recorder.RunMethod("stopRecording",_banano.CallBack(this,"GetResult",(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(__c.Null))));
return "";
}
public String  _trigger(String _eventname,String[] _params) throws Exception{
// Events are triggered only once the element has been created.
if (_melement!= null) { 
_melement.Trigger(_eventname,_params);};
return "";
}
/**
 * The request carries two form fields: fname, holding the given file name, and data, holding the
 * blob.
 */
public String  _uploadwait(String _filename) throws Exception{
Object _result = null;
BANanoObject _formdata = null;
_formdata = new BANanoObject();
_formdata.Initialize2("FormData",__c.Null);
_formdata.RunMethod("append",new Object[]{(Object)("fname"),(Object)(_filename)});
_formdata.RunMethod("append",new Object[]{(Object)("data"),_blob});
// a blocking POST of the blob from the last GetResult, named filename
_result = _banano.CallAjaxWait("https://uploads.example:55501/cameraserver/upload","POST","video/webm",_formdata,__c.False,(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(__c.Null)));
return "";
}
}
