package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jsoup.nodes.Element;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import browser.Blob;
import browser.Browser;
import browser.JsObject;
import server.UploadServer;

/** The camera app as it runs: main builds the site, the browser stand-in opens it and clicks. */
class CameraAppTest {
	static final String CAMERA_AND_MIC = "videoinput:cam1:Front camera,audioinput:mic1:Headset";
	@TempDir
	static Path dir;
	static int exitCode;
	static Path site;
	final ByteArrayOutputStream output = new ByteArrayOutputStream();

	/** Starts main as the program starts: JavaFX's jars on the module path, the rest on the class path. */
	@BeforeAll
	static void buildSite() throws Exception {
		ArrayList<String> javafx = new ArrayList<>(), rest = new ArrayList<>();
		// Class-path entries containing "javafx-" go on the module path, and all others go on the
		// class path.
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
			(entry.contains("javafx-") ? javafx : rest).add(entry);
		Process program = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"--module-path", String.join(File.pathSeparator, javafx), "--add-modules", "javafx.graphics",
				"-cp", String.join(File.pathSeparator, rest), "b4j.example.main")
				.directory(dir.toFile()).inheritIO().start();
		// A build that has not finished within 30 seconds records -1, so buildsTheSite fails
		// instead of hanging; destroyForcibly ends any process still running.
		exitCode = program.waitFor(30, TimeUnit.SECONDS) ? program.exitValue() : -1;
		program.destroyForcibly();
		site = dir.resolve("BANanoCamera");
	}

	/** Opens the built page with these devices, then clicks the button once per click. */
	String open(String devices, int clicks) throws Exception {
		System.setProperty("browser.devices", devices);
		PrintStream out = System.out, err = System.err;
		System.setOut(new PrintStream(output, true));
		// System.err is captured too, because failures in subs are printed as stack traces there.
		System.setErr(new PrintStream(output, true));
		try {
			Browser.load(site.resolve("index.html"));
			for (int i = 0; i < clicks; i++)
				click();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return output.toString();
	}
	static void click() throws Exception {
		Browser.properties(Browser.page.getElementById("SKButton1")).run("onclick");
	}
	static Element video() {
		return Browser.page.getElementById("CameraView1");
	}
	static String label() {
		return Browser.page.getElementById("SKButton1").text();
	}

	@Test
	void buildsTheSite() throws Exception {
		assertEquals(0, exitCode);
		String html = Files.readString(site.resolve("index.html"));
		assertTrue(html.contains("<title>BANano Camera</title>"));
		assertTrue(html.contains("<link rel=\"stylesheet\" href=\"skeleton-all.min.css\">"));
		assertTrue(Files.exists(site.resolve("skeleton-all.min.css")));
		assertTrue(html.contains("<script src=\"https://cdnjs.cloudflare.com/ajax/libs/RecordRTC/5.5.4/RecordRTC.js\">"));
		assertTrue(html.contains("<script src=\"https://webrtc.github.io/adapter/adapter-latest.js\">"));
		assertTrue(html.contains("<body id=\"body\">"));
		assertTrue(html.contains("content=\"b4j.example.main\" data-event=\"BANano\""));
	}

	@Test
	void readyLoadsTheLayoutAndListsTheDevices() throws Exception {
		String log = open(CAMERA_AND_MIC, 0);
		assertEquals("video", video().tagName());
		assertEquals("Start", label());
		// The devices are logged in the order of the setting, camera first.
		assertTrue(log.contains("Does support: true\ngot devices...\n"
				+ "{deviceId=cam1, kind=videoinput, label=Front camera}\n"
				+ "{deviceId=mic1, kind=audioinput, label=Headset}\n"), log);
	}

	@Test
	void withoutDevicesNothingIsAskedAndAClickDoesNothing() throws Exception {
		// With no devices there is no navigator.mediaDevices, so nothing is asked for, and the
		// click leaves the label at Start.
		String log = open("", 1);
		assertTrue(log.startsWith("Does support: false"), log);
		assertFalse(log.contains("got devices"));
		assertEquals("Start", label());
	}

	@Test
	void recordsPlaysBackAndUploads() throws Exception {
		Path uploads = dir.resolve("uploads");
		var server = UploadServer.start(uploads);
		try {
			open(CAMERA_AND_MIC, 1);
			assertEquals("Stop", label());
			JsObject stream = (JsObject) Browser.properties(video()).get("srcObject");
			String tracks = ((Map<?, ?>) stream.run("getTracks")).values().toString();
			// The app asks for video only, so the stream holds one track, from cam1.
			assertTrue(tracks.contains("kind=video, deviceId=cam1") && !tracks.contains("kind=audio"), tracks);
			click();
		} finally {
			server.stop(0);
		}
		assertEquals("Start", label());
		String src = video().attr("src");
		assertTrue(src.startsWith("blob:"), src);
		Path[] saved = Files.list(uploads).toArray(Path[]::new);
		// The second click must produce exactly one upload, named Movie followed by digits, with
		// the bytes of the blob behind the video's src.
		assertEquals(1, saved.length);
		assertTrue(saved[0].getFileName().toString().matches("Movie\\d+\\.webm"));
		assertArrayEquals(((Blob) Browser.objectUrls.get(src)).bytes, Files.readAllBytes(saved[0]));
	}

	@Test
	void aMissingCameraReachesApplicationError() throws Exception {
		// With no videoinput, getUserMedia gives a NotFoundError; the log, which includes
		// System.err, must show it, and the label stays Start.
		String log = open("audioinput:mic1:Headset", 1);
		assertTrue(log.contains("NotFoundError"), log);
		assertEquals("Start", label());
	}
}
