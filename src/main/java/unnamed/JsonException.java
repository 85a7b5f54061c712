package unnamed;

/**
 * Thrown when a server answer is not valid JSON or lacks a key that is read without a check.
 */
public class JsonException extends Exception {
	private static final long serialVersionUID = 1L;

	public JsonException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
