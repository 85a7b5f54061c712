/*
 * Holds the four values of one file part; the fields are final, and the byte array is stored as
 * passed, not copied.
 */
package unnamed;

/**
 * One file part of a multipart post: its file name, bytes, the text it is sent under, and its
 * content type.
 */
public final class ActionParamItem {
	final String fileName;
	final byte[] data;
	final String value;
	final String contentType;

	public ActionParamItem(String fileName, byte[] data, String value, String contentType) {
		this.fileName = fileName;
		this.data = data;
		this.value = value;
		this.contentType = contentType;
	}
}
