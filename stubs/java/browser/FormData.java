// Part of the browser stand-in: a FormData, whose fields are sent as multipart/form-data.
package browser;

public class FormData extends JsObject {
}
