// Stand-in for the upload server: HTTPS on 55501, POST /cameraserver/upload writes the multipart
// field "data" to <uploads folder>/<field fname> and answers the saved name. The certificate comes
// from javax.net.ssl.keyStore.
package server;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class UploadServer {
	public static HttpsServer start(Path uploads) throws Exception {
		Files.createDirectories(uploads);
		HttpsServer server = HttpsServer.create(new InetSocketAddress(55501), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/cameraserver/upload", exchange -> {
			try {
				HashMap<String, byte[]> fields = fields(exchange);
				String name = Path.of(new String(fields.get("fname"), StandardCharsets.UTF_8)).getFileName().toString();
				Files.write(uploads.resolve(name), fields.get("data"));
				answer(exchange, 200, name);
			} catch (Exception e) {
				answer(exchange, 400, String.valueOf(e));
			}
		});
		server.start();
		return server;
	}
	/** The parts of a multipart/form-data body, by field name. */
	private static HashMap<String, byte[]> fields(HttpExchange exchange) throws Exception {
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		byte[] body = exchange.getRequestBody().readAllBytes();
		String text = new String(body, StandardCharsets.ISO_8859_1);
		String delimiter = "--" + type.substring(type.indexOf("boundary=") + 9);
		HashMap<String, byte[]> fields = new HashMap<>();
		for (int start = text.indexOf(delimiter); text.startsWith("\r\n", start + delimiter.length());) {
			int next = text.indexOf(delimiter, start + delimiter.length());
			String part = text.substring(start + delimiter.length() + 2, next - 2);
			int headersEnd = part.indexOf("\r\n\r\n");
			String headers = part.substring(0, headersEnd);
			int nameAt = headers.indexOf("name=\"") + 6;
			fields.put(headers.substring(nameAt, headers.indexOf('"', nameAt)), part.substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1));
			start = next;
		}
		return fields;
	}
	private static void answer(HttpExchange exchange, int status, String text) throws java.io.IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
	public static void main(String[] args) throws Exception {
		Path uploads = Path.of(args.length > 0 ? args[0] : "uploads").toAbsolutePath();
		start(uploads);
		System.out.println("Upload server on https://uploads.example:55501/cameraserver/upload, saving to " + uploads);
	}
}
