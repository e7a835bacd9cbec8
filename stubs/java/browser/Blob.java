// Part of the browser stand-in: a Blob, bytes and their mime type.
package browser;

public class Blob {
	public final byte[] bytes;
	public final String type;

	public Blob(byte[] bytes, String type) {
		this.bytes = bytes;
		this.type = type;
	}
}
