package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.debug.Debug;
import anywheresoftware.b4a.debug.RDebugUtils;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.shell.ShellBA;

import com.ab.banano.BANano;
import com.ab.banano.BANanoElement;
import com.ab.banano.BANanoObject;
import com.ab.banano.BANanoPromise;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cameraview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The shell BA is created only once per instance. The sub table is loaded on first use and
        // then shared across all instances through the static htSubs.
        if (ba == null) {
            ba = new ShellBA("b4j.example", "b4j.example.cameraview", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode Class_Globals is invoked through reflection; otherwise it is raised as an
        // event. Either way, every field is reset to its default.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4j.example.cameraview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
	 public void innerInitializeHelper(anywheresoftware.b4a.BA ba) throws Exception{
        innerInitialize(ba);
    }
    /**
     * Sub calls are not dispatched through this delegate; it always reports SubNotFound.
     */
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
public Common __c = null;
public BANano _banano = null;
public String _mname = "";
public String _meventname = "";
public Object _mcallback = null;
public BANanoElement _mtarget = null;
public BANanoElement _melement = null;
public BANanoObject _recorder = null;
public BANanoObject _recordrtc = null;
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
public boolean _maudio = false;
public int _oldvolume = 0;
public Object _blob = null;
public b4j.example.main _main = null;
public boolean  _doessupport(b4j.example.cameraview __ref) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "doessupport", false))
	 {return ((Boolean) Debug.delegate(ba, "doessupport", null));}
RDebugUtils.currentLine=3145728;
 //BA.debugLineNum = 3145728;BA.debugLine="Public Sub DoesSupport As Boolean";
RDebugUtils.currentLine=3145729;
 //BA.debugLineNum = 3145729;BA.debugLine="Return Not(Not(banano.Navigator.GetField(\"mediaDev";
return __c.Not(__c.Not(BA.ObjectToBoolean(__ref._banano.Navigator().GetField("mediaDevices")) && BA.ObjectToBoolean(__ref._banano.Navigator().GetField("mediaDevices").GetField("getUserMedia"))));
 //BA.debugLineNum = 3145730;BA.debugLine="End Sub";
}
public String  _getdevices(b4j.example.cameraview __ref) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "getdevices", false))
	 {return ((String) Debug.delegate(ba, "getdevices", null));}
BANanoPromise _mydevices = null;
Object _onresult = null;
Object _onerror = null;
RDebugUtils.currentLine=4128768;
 //BA.debugLineNum = 4128768;BA.debugLine="Public Sub GetDevices()";
RDebugUtils.currentLine=4128769;
 //BA.debugLineNum = 4128769;BA.debugLine="Dim onResult As Object";
_onresult = new Object();
RDebugUtils.currentLine=4128770;
 //BA.debugLineNum = 4128770;BA.debugLine="Dim onError As Object";
_onerror = new Object();
// enumerateDevices returns a promise. The list sent to the callback is built from onResult, the
// value that Then returns.
RDebugUtils.currentLine=4128771;
 //BA.debugLineNum = 4128771;BA.debugLine="myDevices = banano.Navigator.GetField(\"mediaDevi";
_mydevices = (BANanoPromise)(__ref._banano.Navigator().GetField("mediaDevices").RunMethod("enumerateDevices",__c.Null).Result());
RDebugUtils.currentLine=4128772;
 //BA.debugLineNum = 4128772;BA.debugLine="myDevices.Then(onResult)";
_onresult = _mydevices.Then(_onresult);
// The event raised is mEventName plus "_devicesresult", and mEventName is lower-cased in
// Initialize, so the handler name must use that lower-case prefix.
RDebugUtils.currentLine=4128773;
 //BA.debugLineNum = 4128773;BA.debugLine="banano.CallSub(mCallback, mEventName & \"_devicesr";
__ref._banano.CallSub(__ref._mcallback,__ref._meventname+"_devicesresult",(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_onresult))));
RDebugUtils.currentLine=4128774;
 //BA.debugLineNum = 4128774;BA.debugLine="myDevices.Else(onError)";
_mydevices.Else(_onerror);
RDebugUtils.currentLine=4128775;
 //BA.debugLineNum = 4128775;BA.debugLine="Log(onError.ToString)";
__c.Log(BA.ObjectToString(_onerror));
RDebugUtils.currentLine=4128776;
 //BA.debugLineNum = 4128776;BA.debugLine="myDevices.end";
_mydevices.End();
RDebugUtils.currentLine=4128777;
 //BA.debugLineNum = 4128777;BA.debugLine="End Sub";
return "";
}
public String  _stop(b4j.example.cameraview __ref) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "stop", false))
	 {return ((String) Debug.delegate(ba, "stop", null));}
RDebugUtils.currentLine=2293760;
 //BA.debugLineNum = 2293760;BA.debugLine="Public Sub Stop";
RDebugUtils.currentLine=2293761;
 //BA.debugLineNum = 2293761;BA.debugLine="recorder.RunMethod(\"stopRecording\", banano.CallBac";
__ref._recorder.RunMethod("stopRecording",__ref._banano.CallBack(this,"GetResult",(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(__c.Null)))));
RDebugUtils.currentLine=2293762;
 //BA.debugLineNum = 2293762;BA.debugLine="End Sub";
return "";
}
public String  _uploadwait(b4j.example.cameraview __ref,String _filename) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "uploadwait", false))
	 {return ((String) Debug.delegate(ba, "uploadwait", new Object[] {_filename}));}
Object _result = null;
BANanoObject _formdata = null;
RDebugUtils.currentLine=5767168;
 //BA.debugLineNum = 5767168;BA.debugLine="Public Sub UploadWait(filename As String)";
RDebugUtils.currentLine=5767169;
 //BA.debugLineNum = 5767169;BA.debugLine="Dim formData As BANanoObject";
_formdata = new BANanoObject();
RDebugUtils.currentLine=5767170;
 //BA.debugLineNum = 5767170;BA.debugLine="formData.Initialize2(\"FormData\", Null)";
_formdata.Initialize2("FormData",__c.Null);
RDebugUtils.currentLine=5767171;
 //BA.debugLineNum = 5767171;BA.debugLine="formData.RunMethod(\"append\", Array(\"fname\", filename))";
_formdata.RunMethod("append",new Object[]{(Object)("fname"),(Object)(_filename)});
RDebugUtils.currentLine=5767172;
 //BA.debugLineNum = 5767172;BA.debugLine="formData.RunMethod(\"append\", Array(\"data\", blob))";
_formdata.RunMethod("append",new Object[]{(Object)("data"),__ref._blob});
// The upload is a blocking POST of a FormData object with "fname" appended as the given file name and
// "data" as the blob from the last GetResult. The result is stored locally and then discarded.
RDebugUtils.currentLine=5767174;
 //BA.debugLineNum = 5767174;BA.debugLine="Dim result As Object = banano.CallAjaxWait(\"https://uploads.example";
_result = __ref._banano.CallAjaxWait("https://uploads.example:55501/cameraserver/upload","POST","video/webm",_formdata,__c.False,(Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(__c.Null))));
RDebugUtils.currentLine=5767175;
 //BA.debugLineNum = 5767175;BA.debugLine="End Sub";
return "";
}
public String  _start(b4j.example.cameraview __ref) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "start", false))
	 {return ((String) Debug.delegate(ba, "start", null));}
Object _stream = null;
Object _onerror = null;
BANanoPromise _promise = null;
RDebugUtils.currentLine=2162688;
 //BA.debugLineNum = 2162688;BA.debugLine="Public Sub Start";
RDebugUtils.currentLine=2162689;
 //BA.debugLineNum = 2162689;BA.debugLine="Dim stream As Object";
_stream = new Object();
RDebugUtils.currentLine=2162690;
 //BA.debugLineNum = 2162690;BA.debugLine="Dim onError As Object";
_onerror = new Object();
RDebugUtils.currentLine=2162692;
 //BA.debugLineNum = 2162692;BA.debugLine="promise = banano.Navigator.GetField(\"mediaDevices";
_promise = (BANanoPromise)(__ref._banano.Navigator().GetField("mediaDevices").RunMethod("getUserMedia",(Object)(__c.createMap(new Object[] {(Object)("audio"),(Object)(__ref._maudio),(Object)("video"),(Object)(__c.True)}).getObject())).Result());
RDebugUtils.currentLine=2162693;
 //BA.debugLineNum = 2162693;BA.debugLine="promise.Then(stream)";
_stream = _promise.Then(_stream);
RDebugUtils.currentLine=2162694;
 //BA.debugLineNum = 2162694;BA.debugLine="If maudio = False Then";
if (__ref._maudio==__c.False) { 
RDebugUtils.currentLine=2162696;
 //BA.debugLineNum = 2162696;BA.debugLine="melement.SetField(\"muted\", True)";
__ref._melement.SetField("muted",(Object)(__c.True));
RDebugUtils.currentLine=2162697;
 //BA.debugLineNum = 2162697;BA.debugLine="oldvolume = melement.GetField(\"volume\")";
__ref._oldvolume = (int)(BA.ObjectToNumber(__ref._melement.GetField("volume")));
RDebugUtils.currentLine=2162698;
 //BA.debugLineNum = 2162698;BA.debugLine="melement.SetField(\"volume\", 0)";
__ref._melement.SetField("volume",(Object)(0));
 };
RDebugUtils.currentLine=2162700;
 //BA.debugLineNum = 2162700;BA.debugLine="melement.SetField(\"srcObject\", stream)";
__ref._melement.SetField("srcObject",_stream);
// The recorder is built on the same stream object that was just attached to srcObject, with type
// "video", and recording starts right after it is created.
RDebugUtils.currentLine=2162702;
 //BA.debugLineNum = 2162702;BA.debugLine="recorder = recordRTC.Run(stream,CreateMap(\"type\"";
__ref._recorder = __ref._recordrtc.Run(new Object[]{_stream,__c.createMap(new Object[] {(Object)("type"),(Object)("video")}).getObject()});
RDebugUtils.currentLine=2162703;
 //BA.debugLineNum = 2162703;BA.debugLine="recorder.RunMethod(\"startRecording\", Null)";
__ref._recorder.RunMethod("startRecording",__c.Null);
// The stream is stored on the recorder as "camera" so that GetResult can stop its tracks after
// recording ends; the name must match the GetField("camera") read there.
RDebugUtils.currentLine=2162704;
 //BA.debugLineNum = 2162704;BA.debugLine="recorder.SetField(\"camera\", stream)";
__ref._recorder.SetField("camera",_stream);
// The Else handler is attached only after the Then branch and all the recorder setup steps; End
// then closes the promise chain.
RDebugUtils.currentLine=2162705;
 //BA.debugLineNum = 2162705;BA.debugLine="promise.Else(onError)";
_promise.Else(_onerror);
RDebugUtils.currentLine=2162706;
 //BA.debugLineNum = 2162706;BA.debugLine="Log(onError.ToString)";
__c.Log(BA.ObjectToString(_onerror));
RDebugUtils.currentLine=2162707;
 //BA.debugLineNum = 2162707;BA.debugLine="promise.end";
_promise.End();
RDebugUtils.currentLine=2162708;
 //BA.debugLineNum = 2162708;BA.debugLine="End Sub";
return "";
}
public String  _addtoparent(b4j.example.cameraview __ref,String _tname) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "addtoparent", false))
	 {return ((String) Debug.delegate(ba, "addtoparent", new Object[] {_tname}));}
RDebugUtils.currentLine=458752;
 //BA.debugLineNum = 458752;BA.debugLine="Public Sub AddToParent(TName As String)";
RDebugUtils.currentLine=458753;
 //BA.debugLineNum = 458753;BA.debugLine="mTarget = banano.GetElement(\"#\" & TName.ToLowerCa";
__ref._mtarget = __ref._banano.GetElement("#"+_tname.toLowerCase());
RDebugUtils.currentLine=458754;
 //BA.debugLineNum = 458754;BA.debugLine="DesignerCreateView(mTarget, Null)";
__ref._designercreateview(__ref,__ref._mtarget,(Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(__c.Null))));
RDebugUtils.currentLine=458755;
 //BA.debugLineNum = 458755;BA.debugLine="End Sub";
return "";
}
public String  _designercreateview(b4j.example.cameraview __ref,BANanoElement _target,Map _props) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "designercreateview", false))
	 {return ((String) Debug.delegate(ba, "designercreateview", new Object[] {_target,_props}));}
String _exstyle = "";
RDebugUtils.currentLine=393216;
 //BA.debugLineNum = 393216;BA.debugLine="Public Sub DesignerCreateView(Target As BANanoElem";
RDebugUtils.currentLine=393217;
 //BA.debugLineNum = 393217;BA.debugLine="mTarget = Target";
__ref._mtarget = _target;
RDebugUtils.currentLine=393219;
 //BA.debugLineNum = 393219;BA.debugLine="If Props <> Null Then";
if (_props!= null && _props.getObject()!= null) { 
RDebugUtils.currentLine=393220;
 //BA.debugLineNum = 393220;BA.debugLine="mClasses = Props.Get(\"Classes\")";
__ref._mclasses = BA.ObjectToString(_props.Get((Object)("Classes")));
RDebugUtils.currentLine=393221;
 //BA.debugLineNum = 393221;BA.debugLine="mStyle = Props.Get(\"Style\")";
__ref._mstyle = BA.ObjectToString(_props.Get((Object)("Style")));
RDebugUtils.currentLine=393222;
 //BA.debugLineNum = 393222;BA.debugLine="marginLeft = Props.Get(\"MarginLeft\")";
__ref._marginleft = BA.ObjectToString(_props.Get((Object)("MarginLeft")));
RDebugUtils.currentLine=393223;
 //BA.debugLineNum = 393223;BA.debugLine="marginRight = Props.Get(\"MarginRight\")";
__ref._marginright = BA.ObjectToString(_props.Get((Object)("MarginRight")));
RDebugUtils.currentLine=393224;
 //BA.debugLineNum = 393224;BA.debugLine="marginTop = Props.Get(\"MarginTop\")";
__ref._margintop = BA.ObjectToString(_props.Get((Object)("MarginTop")));
RDebugUtils.currentLine=393225;
 //BA.debugLineNum = 393225;BA.debugLine="marginBottom = Props.Get(\"MarginBottom\")";
__ref._marginbottom = BA.ObjectToString(_props.Get((Object)("MarginBottom")));
RDebugUtils.currentLine=393226;
 //BA.debugLineNum = 393226;BA.debugLine="paddingLeft = Props.Get(\"PaddingLeft\")";
__ref._paddingleft = BA.ObjectToString(_props.Get((Object)("PaddingLeft")));
RDebugUtils.currentLine=393227;
 //BA.debugLineNum = 393227;BA.debugLine="paddingRight = Props.Get(\"PaddingRight\")";
__ref._paddingright = BA.ObjectToString(_props.Get((Object)("PaddingRight")));
RDebugUtils.currentLine=393228;
 //BA.debugLineNum = 393228;BA.debugLine="paddingTop = Props.Get(\"PaddingTop\")";
__ref._paddingtop = BA.ObjectToString(_props.Get((Object)("PaddingTop")));
RDebugUtils.currentLine=393229;
 //BA.debugLineNum = 393229;BA.debugLine="paddingBottom = Props.Get(\"PaddingBottom\")";
__ref._paddingbottom = BA.ObjectToString(_props.Get((Object)("PaddingBottom")));
RDebugUtils.currentLine=393231;
 //BA.debugLineNum = 393231;BA.debugLine="mAudio = Props.Get(\"Audio\")";
__ref._maudio = BA.ObjectToBoolean(_props.Get((Object)("Audio")));
 };
RDebugUtils.currentLine=393234;
 //BA.debugLineNum = 393234;BA.debugLine="Dim exStyle As String = BuildExStyle";
_exstyle = __ref._buildexstyle(__ref);
// The video element gets id mName, and the element is looked up again by "#" plus mName. Two views
// with the same name would therefore find the same element. exStyle comes before mStyle, so rules
// in mStyle override the margins and padding built from the props.
RDebugUtils.currentLine=393236;
 //BA.debugLineNum = 393236;BA.debugLine="melement = mTarget.Append($\"<video id=\"${mName}";
__ref._melement = __ref._mtarget.Append("<video id=\""+__c.SmartStringFormatter("",(Object)(__ref._mname))+"\" class=\""+__c.SmartStringFormatter("",(Object)(__ref._mclasses))+"\" style=\""+__c.SmartStringFormatter("",(Object)(_exstyle))+""+__c.SmartStringFormatter("",(Object)(__ref._mstyle))+"\" controls autoplay playsinline></video>").Get("#"+__ref._mname);
// The RecordRTC constructor is bound here, so DesignerCreateView or AddToParent must run before
// Start, which calls recordRTC.Run.
RDebugUtils.currentLine=393238;
 //BA.debugLineNum = 393238;BA.debugLine="recordRTC.Initialize(\"RecordRTC\")";
__ref._recordrtc.Initialize("RecordRTC");
RDebugUtils.currentLine=393239;
 //BA.debugLineNum = 393239;BA.debugLine="End Sub";
return "";
}
public String  _buildexstyle(b4j.example.cameraview __ref) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "buildexstyle", false))
	 {return ((String) Debug.delegate(ba, "buildexstyle", null));}
StringBuilderWrapper _exstyle = null;
RDebugUtils.currentLine=655360;
 //BA.debugLineNum = 655360;BA.debugLine="Sub BuildExStyle As String";
RDebugUtils.currentLine=655361;
 //BA.debugLineNum = 655361;BA.debugLine="Dim ExStyle As StringBuilder";
_exstyle = new StringBuilderWrapper();
RDebugUtils.currentLine=655362;
 //BA.debugLineNum = 655362;BA.debugLine="ExStyle.Initialize";
_exstyle.Initialize();
// Each margin or padding value is written only when it is not empty, with its units exactly as
// given; for example, a marginLeft of "8px" becomes "margin-left: 8px;". With all of them empty
// the result is "".
RDebugUtils.currentLine=655363;
 //BA.debugLineNum = 655363;BA.debugLine="If marginLeft <> \"\" Then ExStyle.Append($\"margi";
if (__ref._marginleft.equals("") == false) { 
_exstyle.Append("margin-left: "+__ref._marginleft+";");};
RDebugUtils.currentLine=655364;
 //BA.debugLineNum = 655364;BA.debugLine="If marginRight <> \"\" Then ExStyle.Append($\"margi";
if (__ref._marginright.equals("") == false) { 
_exstyle.Append("margin-right: "+__ref._marginright+";");};
RDebugUtils.currentLine=655365;
 //BA.debugLineNum = 655365;BA.debugLine="If marginTop <> \"\" Then ExStyle.Append($\"margin-";
if (__ref._margintop.equals("") == false) { 
_exstyle.Append("margin-top: "+__ref._margintop+";");};
RDebugUtils.currentLine=655366;
 //BA.debugLineNum = 655366;BA.debugLine="If marginBottom <> \"\" Then ExStyle.Append($\"marg";
if (__ref._marginbottom.equals("") == false) { 
_exstyle.Append("margin-bottom: "+__ref._marginbottom+";");};
RDebugUtils.currentLine=655367;
 //BA.debugLineNum = 655367;BA.debugLine="If paddingLeft <> \"\" Then ExStyle.Append($\"paddi";
if (__ref._paddingleft.equals("") == false) { 
_exstyle.Append("padding-left: "+__ref._paddingleft+";");};
RDebugUtils.currentLine=655368;
 //BA.debugLineNum = 655368;BA.debugLine="If paddingRight <> \"\" Then ExStyle.Append($\"paddi";
if (__ref._paddingright.equals("") == false) { 
_exstyle.Append("padding-right: "+__ref._paddingright+";");};
RDebugUtils.currentLine=655369;
 //BA.debugLineNum = 655369;BA.debugLine="If paddingTop <> \"\" Then ExStyle.Append($\"paddin";
if (__ref._paddingtop.equals("") == false) { 
_exstyle.Append("padding-top: "+__ref._paddingtop+";");};
RDebugUtils.currentLine=655370;
 //BA.debugLineNum = 655370;BA.debugLine="If paddingBottom <> \"\" Then ExStyle.Append($\"padd";
if (__ref._paddingbottom.equals("") == false) { 
_exstyle.Append("padding-bottom: "+__ref._paddingbottom+";");};
RDebugUtils.currentLine=655371;
 //BA.debugLineNum = 655371;BA.debugLine="Return ExStyle.ToString";
return _exstyle.ToString();
 //BA.debugLineNum = 655372;BA.debugLine="End Sub";
}
public String  _class_globals(b4j.example.cameraview __ref) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
RDebugUtils.currentLine=262144;
 //BA.debugLineNum = 262144;BA.debugLine="Sub Class_Globals";
RDebugUtils.currentLine=262145;
 //BA.debugLineNum = 262145;BA.debugLine="Private BANano As BANano 'ignore";
_banano = new BANano();
RDebugUtils.currentLine=262146;
 //BA.debugLineNum = 262146;BA.debugLine="Private mName As String";
_mname = "";
RDebugUtils.currentLine=262147;
 //BA.debugLineNum = 262147;BA.debugLine="Private mEventName As String";
_meventname = "";
RDebugUtils.currentLine=262148;
 //BA.debugLineNum = 262148;BA.debugLine="Private mCallBack As Object";
_mcallback = new Object();
RDebugUtils.currentLine=262149;
 //BA.debugLineNum = 262149;BA.debugLine="Private mTarget As BANanoElement 'ignore";
_mtarget = new BANanoElement();
RDebugUtils.currentLine=262150;
 //BA.debugLineNum = 262150;BA.debugLine="Private mElement As BANanoElement 'ignore";
_melement = new BANanoElement();
RDebugUtils.currentLine=262152;
 //BA.debugLineNum = 262152;BA.debugLine="Private recorder As BANanoObject 'ignore";
_recorder = new BANanoObject();
RDebugUtils.currentLine=262153;
 //BA.debugLineNum = 262153;BA.debugLine="Private recordRTC As BANanoObject 'ignore";
_recordrtc = new BANanoObject();
RDebugUtils.currentLine=262155;
 //BA.debugLineNum = 262155;BA.debugLine="Private mClasses As String = \"\"";
_mclasses = "";
RDebugUtils.currentLine=262156;
 //BA.debugLineNum = 262156;BA.debugLine="Private mStyle As String = \"\"";
_mstyle = "";
RDebugUtils.currentLine=262157;
 //BA.debugLineNum = 262157;BA.debugLine="Private marginLeft As String = \"\"";
_marginleft = "";
RDebugUtils.currentLine=262158;
 //BA.debugLineNum = 262158;BA.debugLine="Private marginRight As String = \"\"";
_marginright = "";
RDebugUtils.currentLine=262159;
 //BA.debugLineNum = 262159;BA.debugLine="Private marginTop As String = \"\"";
_margintop = "";
RDebugUtils.currentLine=262160;
 //BA.debugLineNum = 262160;BA.debugLine="Private marginBottom As String = \"\"";
_marginbottom = "";
RDebugUtils.currentLine=262161;
 //BA.debugLineNum = 262161;BA.debugLine="Private paddingLeft As String = \"\"";
_paddingleft = "";
RDebugUtils.currentLine=262162;
 //BA.debugLineNum = 262162;BA.debugLine="Private paddingRight As String = \"\"";
_paddingright = "";
RDebugUtils.currentLine=262163;
 //BA.debugLineNum = 262163;BA.debugLine="Private paddingTop As String = \"\"";
_paddingtop = "";
RDebugUtils.currentLine=262164;
 //BA.debugLineNum = 262164;BA.debugLine="Private paddingBottom As String = \"\"";
_paddingbottom = "";
RDebugUtils.currentLine=262166;
 //BA.debugLineNum = 262166;BA.debugLine="Private mAudio As Boolean = False";
_maudio = __c.False;
RDebugUtils.currentLine=262167;
 //BA.debugLineNum = 262167;BA.debugLine="Private oldvolume As Int";
_oldvolume = 0;
RDebugUtils.currentLine=262168;
 //BA.debugLineNum = 262168;BA.debugLine="Private blob As Object";
_blob = new Object();
RDebugUtils.currentLine=262169;
 //BA.debugLineNum = 262169;BA.debugLine="End Sub";
return "";
}
public String  _getclasses(b4j.example.cameraview __ref) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "getclasses", false))
	 {return ((String) Debug.delegate(ba, "getclasses", null));}
RDebugUtils.currentLine=786432;
 //BA.debugLineNum = 786432;BA.debugLine="Public Sub getClasses As String";
RDebugUtils.currentLine=786433;
 //BA.debugLineNum = 786433;BA.debugLine="Return mClasses";
return __ref._mclasses;
 //BA.debugLineNum = 786434;BA.debugLine="End Sub";
}
public String  _getresult(b4j.example.cameraview __ref) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "getresult", false))
	 {return ((String) Debug.delegate(ba, "getresult", null));}
RDebugUtils.currentLine=3735552;
 //BA.debugLineNum = 3735552;BA.debugLine="Public Sub GetResult 'ignore";
RDebugUtils.currentLine=3735553;
 //BA.debugLineNum = 3735553;BA.debugLine="melement.SetField(\"src\", Null)";
__ref._melement.SetField("src",__c.Null);
RDebugUtils.currentLine=3735554;
 //BA.debugLineNum = 3735554;BA.debugLine="melement.SetField(\"srcObject\", Null)";
__ref._melement.SetField("srcObject",__c.Null);
RDebugUtils.currentLine=3735555;
 //BA.debugLineNum = 3735555;BA.debugLine="If maudio = False Then";
if (__ref._maudio==__c.False) { 
RDebugUtils.currentLine=3735557;
 //BA.debugLineNum = 3735557;BA.debugLine="melement.SetField(\"muted\", False)";
__ref._melement.SetField("muted",(Object)(__c.False));
RDebugUtils.currentLine=3735558;
 //BA.debugLineNum = 3735558;BA.debugLine="melement.SetField(\"volume\", oldvolume)";
__ref._melement.SetField("volume",(Object)(__ref._oldvolume));
 };
// The blob is read only after srcObject has been cleared. It is kept in the blob field so that
// UploadWait can send it later; until a recording has finished, blob is still the placeholder
// object set in Class_Globals.
RDebugUtils.currentLine=3735560;
 //BA.debugLineNum = 3735560;BA.debugLine="blob = recorder.RunMethod(\"getBlob\", Null).Result";
__ref._blob = __ref._recorder.RunMethod("getBlob",__c.Null).Result();
// The recorded blob is exposed through an object URL on src, so the same element that showed the
// live preview now plays back the recording.
RDebugUtils.currentLine=3735561;
 //BA.debugLineNum = 3735561;BA.debugLine="melement.SetField(\"src\", banano.CreateObjectUrl(b";
__ref._melement.SetField("src",__ref._banano.CreateObjectUrl(__ref._blob));
// The camera stream saved by Start is stopped here, which releases the device. This has to happen
// before destroy and before recorder is set to null, because both remove the way back to the
// stream.
RDebugUtils.currentLine=3735563;
 //BA.debugLineNum = 3735563;BA.debugLine="recorder.GetField(\"camera\").RunMethod(\"stop\", Nul";
__ref._recorder.GetField("camera").RunMethod("stop",__c.Null);
RDebugUtils.currentLine=3735564;
 //BA.debugLineNum = 3735564;BA.debugLine="recorder.RunMethod(\"destroy\", Null)";
__ref._recorder.RunMethod("destroy",__c.Null);
// After this line recorder is null, so Stop must not be called again until Start has created a new
// recorder.
RDebugUtils.currentLine=3735565;
 //BA.debugLineNum = 3735565;BA.debugLine="recorder = Null";
__ref._recorder = (BANanoObject) (__c.Null);
RDebugUtils.currentLine=3735566;
 //BA.debugLineNum = 3735566;BA.debugLine="End Sub";
return "";
}
public String  _getstyle(b4j.example.cameraview __ref) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "getstyle", false))
	 {return ((String) Debug.delegate(ba, "getstyle", null));}
RDebugUtils.currentLine=917504;
 //BA.debugLineNum = 917504;BA.debugLine="Public Sub getStyle As String";
RDebugUtils.currentLine=917505;
 //BA.debugLineNum = 917505;BA.debugLine="Return mStyle";
return __ref._mstyle;
 //BA.debugLineNum = 917506;BA.debugLine="End Sub";
}
public String  _initialize(b4j.example.cameraview __ref,anywheresoftware.b4a.BA _ba,Object _callback,String _name,String _eventname) throws Exception{
__ref = this;
// innerInitialize has to run first, because it creates ba and runs Class_Globals. Any field set
// before this call would be reset to its default.
innerInitialize(_ba);
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "initialize", false))
	 {return ((String) Debug.delegate(ba, "initialize", new Object[] {_ba,_callback,_name,_eventname}));}
RDebugUtils.currentLine=327680;
 //BA.debugLineNum = 327680;BA.debugLine="Public Sub Initialize (CallBack As Object, Name As";
RDebugUtils.currentLine=327681;
 //BA.debugLineNum = 327681;BA.debugLine="mName = Name";
__ref._mname = _name;
// The event name is stored lower-cased, and every event raised by this class builds its sub name
// from this prefix.
RDebugUtils.currentLine=327682;
 //BA.debugLineNum = 327682;BA.debugLine="mEventName = EventName.ToLowerCase";
__ref._meventname = _eventname.toLowerCase();
RDebugUtils.currentLine=327683;
 //BA.debugLineNum = 327683;BA.debugLine="mCallBack = CallBack";
__ref._mcallback = _callback;
RDebugUtils.currentLine=327684;
 //BA.debugLineNum = 327684;BA.debugLine="End Sub";
return "";
}
public String  _remove(b4j.example.cameraview __ref) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "remove", false))
	 {return ((String) Debug.delegate(ba, "remove", null));}
RDebugUtils.currentLine=524288;
 //BA.debugLineNum = 524288;BA.debugLine="Public Sub Remove";
RDebugUtils.currentLine=524289;
 //BA.debugLineNum = 524289;BA.debugLine="mTarget.Empty";
__ref._mtarget.Empty();
RDebugUtils.currentLine=524290;
 //BA.debugLineNum = 524290;BA.debugLine="banano.SetMEToNull";
__ref._banano.SetMeToNull();
RDebugUtils.currentLine=524291;
 //BA.debugLineNum = 524291;BA.debugLine="End Sub";
return "";
}
public String  _setclasses(b4j.example.cameraview __ref,String _classes) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "setclasses", false))
	 {return ((String) Debug.delegate(ba, "setclasses", new Object[] {_classes}));}
RDebugUtils.currentLine=720896;
 //BA.debugLineNum = 720896;BA.debugLine="Public Sub setClasses(classes As String)";
RDebugUtils.currentLine=720897;
 //BA.debugLineNum = 720897;BA.debugLine="If melement <> Null Then";
if (__ref._melement!= null) { 
RDebugUtils.currentLine=720898;
 //BA.debugLineNum = 720898;BA.debugLine="melement.AddClass(classes)";
__ref._melement.AddClass(_classes);
 };
RDebugUtils.currentLine=720900;
 //BA.debugLineNum = 720900;BA.debugLine="mClasses = classes";
__ref._mclasses = _classes;
RDebugUtils.currentLine=720901;
 //BA.debugLineNum = 720901;BA.debugLine="End Sub";
return "";
}
public String  _setstyle(b4j.example.cameraview __ref,String _style) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "setstyle", false))
	 {return ((String) Debug.delegate(ba, "setstyle", new Object[] {_style}));}
RDebugUtils.currentLine=851968;
 //BA.debugLineNum = 851968;BA.debugLine="Public Sub setStyle(style As String)";
RDebugUtils.currentLine=851969;
 //BA.debugLineNum = 851969;BA.debugLine="If melement <> Null Then";
if (__ref._melement!= null) { 
RDebugUtils.currentLine=851970;
 //BA.debugLineNum = 851970;BA.debugLine="melement.SetStyle(style)";
__ref._melement.SetStyle(_style);
 };
RDebugUtils.currentLine=851972;
 //BA.debugLineNum = 851972;BA.debugLine="mStyle = style";
__ref._mstyle = _style;
RDebugUtils.currentLine=851973;
 //BA.debugLineNum = 851973;BA.debugLine="End Sub";
return "";
}
public String  _trigger(b4j.example.cameraview __ref,String _event,String[] _data) throws Exception{
__ref = this;
RDebugUtils.currentModule="cameraview";
if (Debug.shouldDelegate(ba, "trigger", false))
	 {return ((String) Debug.delegate(ba, "trigger", new Object[] {_event,_data}));}
RDebugUtils.currentLine=589824;
 //BA.debugLineNum = 589824;BA.debugLine="Public Sub Trigger(Event As String, Data() As Stri";
RDebugUtils.currentLine=589825;
 //BA.debugLineNum = 589825;BA.debugLine="If melement <> Null Then";
if (__ref._melement!= null) { 
RDebugUtils.currentLine=589826;
 //BA.debugLineNum = 589826;BA.debugLine="melement.Trigger(Event, Data)";
__ref._melement.Trigger(_event,_data);
 };
RDebugUtils.currentLine=589828;
 //BA.debugLineNum = 589828;BA.debugLine="End Sub";
return "";
}
}
