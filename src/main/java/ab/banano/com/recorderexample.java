package ab.banano.com;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * An example module for mediarecorderview: on a blank page in the browser stand-in it adds the
 * view, lists the devices, records, stops, saves, uploads and closes, logging what each step gave.
 */
public class recorderexample {
public static BA ba;
static {
	// The class name given here is this module's own, not the program's main module.
	ba = new anywheresoftware.b4j.objects.FxBA("ab.banano.com", "ab.banano.com.recorderexample", null);
	// Registers the underscore methods as subs, so events raised on this BA can reach
	// _recorder1_devicesresult.
	ba.loadHtSubs(recorderexample.class);
}
public static anywheresoftware.b4a.keywords.Common __c = null;
public static mediarecorderview _recorder1 = null;
public static String _audiodeviceid = "";
public static String _videodeviceid = "";
public static void main(String[] args) throws Exception {
browser.Browser.open("<body id=\"body\"></body>");
_recorder1 = new mediarecorderview();
_recorder1._initialize(ba,recorderexample.class,"Recorder1","Recorder1");
_recorder1._addtoparent("Body");
_recorder1._getdevices();
// Records with whatever ids the devices result left; with no devices result both stay empty
// strings.
_recorder1._start(_audiodeviceid,_videodeviceid);
_recorder1._stop();
__c.Log("Playback src: "+browser.Browser.page.getElementById("Recorder1").attr("src"));
_recorder1._save("Recorder1.webm");
// Where the save is expected to land: the browser.downloads setting, else a downloads folder under
// the working directory.
Path _saved = Path.of(System.getProperty("browser.downloads","downloads"),"Recorder1.webm").toAbsolutePath();
__c.Log("Saved: "+_saved+" ("+Files.size(_saved)+" bytes)");
_recorder1._uploadwait("Recorder1.webm");
__c.Log("Uploaded: Recorder1.webm");
_recorder1._close();
}
public static String  _recorder1_devicesresult(List _devices) throws Exception{
// the first audio and video inputs are the ones recorded
for (int _index = 0; _index < _devices.getSize(); _index++) {
Map.MyMap _device = (Map.MyMap)(_devices.Get(_index));
__c.Log("Device: "+BA.ObjectToString(_device));
// The empty check keeps the first device of a kind: with mic1 then mic2, mic1 stays.
if (_device.get("kind").equals("audioinput") && _audiodeviceid.equals("")) _audiodeviceid = (String)(_device.get("deviceId"));
if (_device.get("kind").equals("videoinput") && _videodeviceid.equals("")) _videodeviceid = (String)(_device.get("deviceId"));
}
return "";
}
}
