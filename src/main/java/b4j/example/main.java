/*
 * Builds a BANano web page for camera recording and handles that page's events, running as a
 * JavaFX application. The static initializer sets up the shell BA and raises its startup events.
 * start then runs _process_globals once and raises appstart, which configures the page header,
 * builds into the app directory and exits. banano_ready, cameraview1_devicesresult and
 * skbutton1_click share the static _banano, _skbutton1 and _cameraview1 objects and the
 * _isrecording and _doessupport flags. Each handler first asks Debug whether to delegate the call
 * and, if so, returns the delegated result without running its own body.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.debug.Debug;
import anywheresoftware.b4a.debug.RDebugUtils;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.shell.ShellBA;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;

import com.ab.banano.BANano;
import com.ab.banano.BANanoEvent;
import com.ab.skeleton.skbutton;

import javafx.stage.Screen;

public class main extends javafx.application.Application {
	public static main mostCurrent;
	public static BA ba;
	/**
	 * Guard that makes initializeProcessGlobals run _process_globals at most once per process.
	 */
	private static boolean processGlobalsRun;
	public static Common __c;
	
static{
		mostCurrent = new main();
		ba = new ShellBA("b4j.example", "b4j.example.main", null);
		ba.loadHtSubs(main.class);
		// ba was just constructed as a ShellBA, so this branch always runs here.
		if (ba.getClass().getName().endsWith("ShellBA")) {
			// The FxBA delegate is assigned before the SHELL and CREATE events are raised.
			ShellBA.delegateBA = new FxBA("b4j.example", null, null);
			
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.main", ba);
		}
	}
/**Returns the class of this module.*/
public static Class<?> getObject() {
		return main.class;
	}

public static void main(String[] args) {
		launch(args);		
	}
public void start (javafx.stage.Stage stage) {
	try {
		
		// Turns off LCD sub-pixel text smoothing in the JavaFX Prism renderer.
		System.setProperty("prism.lcdtext", "false");
		FxBA.application = main.this;
		anywheresoftware.b4a.keywords.Common.setDensity(Screen.getPrimary().getDpi());
		anywheresoftware.b4a.keywords.Common.LogDebug("Program started.");
		
	Form form = new Form();
	form.initWithStage(ba, stage, 600, 600);
		// Must run before appstart is raised, because _appstart calls methods on _banano, which
		// stays null until _process_globals assigns it.
		initializeProcessGlobals();
		ba.raiseEvent(null, "appstart",
			form, getParameters().getRaw().toArray(new String[0]));
		
	} catch (Throwable t) {
		// Any failure during startup is printed and ends the process with exit status 1.
		BA.printException(t, true);
		System.exit(1);
	}
}
public static void initializeProcessGlobals() {
	 if (processGlobalsRun == false) {
		 // The flag is set before the call, so a _process_globals that throws is not retried on a
		 // later call; the checked exception is rethrown wrapped in a RuntimeException.
		 processGlobalsRun = true;
		 try {
		     main._process_globals();
		 } catch (Exception e) {
			 throw new RuntimeException(e);
		 }
	}
}
public static BANano _banano = null;
public static skbutton _skbutton1 = null;
public static b4j.example.cameraview _cameraview1 = null;
/**
 * Toggled only by _skbutton1_click; it decides whether the next click stops or starts recording.
 */
public static boolean _isrecording = false;
/**
 * Set in _banano_ready from the camera view's support check; while false, a click never starts
 * recording.
 */
public static boolean _doessupport = false;
public static String  _process_globals() throws Exception{
_banano = new BANano();
_skbutton1 = new skbutton();
_cameraview1 = new b4j.example.cameraview();
_isrecording = anywheresoftware.b4a.keywords.Common.False;
_doessupport = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
RDebugUtils.currentModule="main";
if (Debug.shouldDelegate(ba, "application_error", false))
	 {return (Boolean) Debug.delegate(ba, "application_error", new Object[] {_error,_stacktrace});}
RDebugUtils.currentLine=131072;
RDebugUtils.currentLine=131073;
// Returns True unless the call was delegated.
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _appstart(anywheresoftware.b4j.objects.Form _form1,String[] _args) throws Exception{
RDebugUtils.currentModule="main";
if (Debug.shouldDelegate(ba, "appstart", false))
	 {return (String) Debug.delegate(ba, "appstart", new Object[] {_form1,_args});}
RDebugUtils.currentLine=65536;
RDebugUtils.currentLine=65539;
_banano.Initialize("BANano","BANanoCamera",(long) (12));
RDebugUtils.currentLine=65540;
BANano.HTML_NAME = "index.html";
RDebugUtils.currentLine=65542;
BANano.Header.Title = "BANano Camera";
RDebugUtils.currentLine=65544;
_banano.setExternalTestConnectionServer("http://connectiontest.example");
RDebugUtils.currentLine=65546;
BANano.Header.AddCSSFile("skeleton-all.min.css");
RDebugUtils.currentLine=65547;
BANano.Header.AddJavascriptFile("https://cdnjs.cloudflare.com/ajax/libs/RecordRTC/5.5.4/RecordRTC.js");
RDebugUtils.currentLine=65548;
BANano.Header.AddJavascriptFile("https://webrtc.github.io/adapter/adapter-latest.js");
RDebugUtils.currentLine=65550;
_banano.setUseServiceWorker(anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=65556;
// The page is generated into the application directory, and the program exits as soon as Build
// returns.
_banano.Build(anywheresoftware.b4a.keywords.Common.File.getDirApp());
RDebugUtils.currentLine=65559;
anywheresoftware.b4a.keywords.Common.ExitApplication();
RDebugUtils.currentLine=65560;
return "";
}
public static String  _banano_ready() throws Exception{
RDebugUtils.currentModule="main";
if (Debug.shouldDelegate(ba, "banano_ready", false))
	 {return (String) Debug.delegate(ba, "banano_ready", null);}
RDebugUtils.currentLine=196608;
RDebugUtils.currentLine=196609;
_banano.LoadLayout("#body","Camera");
RDebugUtils.currentLine=196611;
_doessupport = _cameraview1._doessupport(null);
RDebugUtils.currentLine=196612;
anywheresoftware.b4a.keywords.Common.Log("Does support: "+BA.ObjectToString(_doessupport));
RDebugUtils.currentLine=196613;
// Devices are requested only when support was reported.
if (_doessupport) { 
RDebugUtils.currentLine=196614;
_cameraview1._getdevices(null);
 };
RDebugUtils.currentLine=196616;
return "";
}
public static String  _cameraview1_devicesresult(anywheresoftware.b4a.objects.collections.List _devices) throws Exception{
RDebugUtils.currentModule="main";
if (Debug.shouldDelegate(ba, "cameraview1_devicesresult", false))
	 {return (String) Debug.delegate(ba, "cameraview1_devicesresult", new Object[] {_devices});}
anywheresoftware.b4a.objects.collections.Map _m = null;
RDebugUtils.currentLine=5046272;
RDebugUtils.currentLine=5046273;
anywheresoftware.b4a.keywords.Common.Log("got devices...");
RDebugUtils.currentLine=5046274;
// One Map wrapper is reused: setObject repoints it at each list element, which must be a MyMap. An
// empty list logs only the first line.
_m = new anywheresoftware.b4a.objects.collections.Map();
// log every device reported by the camera view
final int _count = _devices.getSize();
for (int _index = 0; _index < _count; _index++) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_devices.Get(_index)));
RDebugUtils.currentLine=5046275;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_m));
}
RDebugUtils.currentLine=5046277;
return "";
}
public static String  _skbutton1_click(BANanoEvent _event) throws Exception{
RDebugUtils.currentModule="main";
if (Debug.shouldDelegate(ba, "skbutton1_click", false))
	 {return (String) Debug.delegate(ba, "skbutton1_click", new Object[] {_event});}
RDebugUtils.currentLine=2359296;
RDebugUtils.currentLine=2359297;
// While recording, a click stops the camera, resets the flag and sets the label back to Start. It
// then uploads under a name built from the current time, for example getNow() = 1000 gives
// "Movie1000.webm".
if (_isrecording) { 
RDebugUtils.currentLine=2359298;
_cameraview1._stop(null);
RDebugUtils.currentLine=2359299;
_isrecording = anywheresoftware.b4a.keywords.Common.False;
RDebugUtils.currentLine=2359300;
_skbutton1._settext("Start");
RDebugUtils.currentLine=2359301;
_cameraview1._uploadwait(null,"Movie"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".webm");
 }else {
RDebugUtils.currentLine=2359303;
// If the camera is unsupported, a click while idle does nothing and leaves the flag and label
// unchanged.
if (_doessupport) { 
RDebugUtils.currentLine=2359304;
_cameraview1._start(null);
RDebugUtils.currentLine=2359305;
_isrecording = anywheresoftware.b4a.keywords.Common.True;
RDebugUtils.currentLine=2359306;
_skbutton1._settext("Stop");
 };
 }
RDebugUtils.currentLine=2359309;
return "";
}
}
