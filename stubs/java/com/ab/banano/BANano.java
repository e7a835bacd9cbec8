// Stand-in for the web library BANano: Build writes the site; the rest runs on the browser
// stand-in's page.
package com.ab.banano;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import browser.Blob;
import browser.Browser;
import browser.FormData;
import browser.JsFunction;

public class BANano {
	public static String HTML_NAME = "index.html";
	public static final BANanoHeader Header = new BANanoHeader();
	private String eventName;
	private String appName;
	private String module;

	/** The calling module is recorded in the page, which raises <eventName>_Ready on it. */
	public void Initialize(String eventName, String appName, long version) {
		this.eventName = eventName;
		this.appName = appName;
		module = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getName();
	}
	/** The page here makes no connection test. */
	public void setExternalTestConnectionServer(String url) {
	}
	/** The site here has no service worker. */
	public void setUseServiceWorker(boolean use) {
	}
	/** Writes dir/<appName>/<HTML_NAME>, with a copy of each local stylesheet from Files/. */
	public void Build(String dir) throws Exception {
		// Only the page and its local stylesheets are written, whereas BANano's Build also
		// transpiles the project to JavaScript.
		Path site = Path.of(dir, appName);
		Files.createDirectories(site);
		StringBuilder head = new StringBuilder("<title>" + Header.Title + "</title>\n");
		for (String css : Header.cssFiles) {
			if (!css.contains("://"))
				try (InputStream in = BANano.class.getResourceAsStream("/Files/" + css)) {
					Files.copy(in, site.resolve(css), StandardCopyOption.REPLACE_EXISTING);
				}
			head.append("<link rel=\"stylesheet\" href=\"" + css + "\">\n");
		}
		for (String js : Header.javascriptFiles)
			head.append("<script src=\"" + js + "\"></script>\n");
		head.append("<meta name=\"banano-module\" content=\"" + module + "\" data-event=\"" + eventName + "\">\n");
		Files.writeString(site.resolve(HTML_NAME), "<!DOCTYPE html>\n<html>\n<head>\n" + head + "</head>\n<body id=\"body\"></body>\n</html>\n");
	}
	public BANanoElement GetElement(String selector) {
		return BANanoElement.wrap(Browser.page.selectFirst(selector));
	}
	public BANanoObject Window() {
		return BANanoObject.wrap(Browser.window);
	}
	public BANanoObject Navigator() {
		return BANanoObject.wrap(Browser.navigator);
	}
	/** Nothing to release: the page objects here are Java's. */
	public void SetMeToNull() {
	}
	/**
	 * Loads Files/<name>.bjl into the target: each view is created, initialized for the calling
	 * module and given its designer properties, and the module's _<name> field is set to it.
	 */
	public void LoadLayout(String target, String name) throws Exception {
		Class<?> module = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
		String xml = new String(BANano.class.getResourceAsStream("/Files/" + name + ".bjl").readAllBytes(), StandardCharsets.UTF_8);
		for (Element view : Jsoup.parse(xml, "", Parser.xmlParser()).select("view")) {
			Object instance = Class.forName(view.attr("type")).getConstructor().newInstance();
			String viewName = view.attr("name");
			Map.MyMap props = new Map.MyMap();
			view.attributes().forEach(a -> props.put(a.getKey(), a.getValue()));
			runSub(instance, "_initialize", moduleBA(module), module, viewName, viewName);
			runSub(instance, "_designercreateview", GetElement(target), AbsObjectWrapper.ConvertToWrapper(new Map(), props));
			module.getField("_" + viewName.toLowerCase()).set(null, instance);
		}
	}
	private static void runSub(Object instance, String sub, Object... args) throws Exception {
		for (Method m : instance.getClass().getMethods())
			if (m.getName().equals(sub))
				BA.runSub(m, instance, args);
	}
	/** A module is its Class, reached through its static ba; a class instance has its own. */
	private static BA moduleBA(Object module) throws Exception {
		return (BA) (module instanceof Class ? ((Class<?>) module).getField("ba").get(null) : module.getClass().getField("ba").get(module));
	}
	public void CallSub(Object module, String sub, List args) throws Exception {
		moduleBA(module).raiseEvent(null, sub, args);
	}
	/** A page function that raises the sub. */
	public Object CallBack(Object module, String sub, List args) throws Exception {
		BA ba = moduleBA(module);
		// The args list is ignored and the sub is raised with no arguments, unlike BANano, which
		// passes them.
		return (JsFunction) a -> ba.raiseEvent(null, sub);
	}
	public String CreateObjectUrl(Object blob) {
		String url = "blob:" + UUID.randomUUID();
		Browser.objectUrls.put(url, blob);
		return url;
	}
	/**
	 * A blocking request that sends the FormData as multipart/form-data (the only data and, with no
	 * headers, the only request the callers make). Returns the answer's text.
	 */
	public Object CallAjaxWait(String url, String method, String contentType, Object data, boolean withCredentials, Map headers) throws Exception {
		String boundary = "----" + UUID.randomUUID();
		HttpRequest request = HttpRequest.newBuilder(URI.create(url))
				.header("Content-Type", "multipart/form-data; boundary=" + boundary)
				.method(method, HttpRequest.BodyPublishers.ofByteArray(multipart((FormData) BANanoObject.unwrap(data), boundary))).build();
		HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
		if (response.statusCode() >= 400)
			throw new Exception(method + " " + url + ": " + response.statusCode() + " " + response.body());
		return response.body();
	}
	private static byte[] multipart(FormData form, String boundary) {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		for (Object[] entry : form.entries) {
			Object field = entry[0], value = entry[1];
			String part = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field + "\"";
			if (value instanceof Blob)
				part += "; filename=\"blob\"\r\nContent-Type: " + ((Blob) value).type;
			out.writeBytes((part + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			out.writeBytes(value instanceof Blob ? ((Blob) value).bytes : String.valueOf(value).getBytes(StandardCharsets.UTF_8));
			out.writeBytes("\r\n".getBytes(StandardCharsets.UTF_8));
		}
		out.writeBytes(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		return out.toByteArray();
	}
}
