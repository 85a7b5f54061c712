/*
 * A single no-argument callback; a send-button press reaches whatever implements it.
 */
package unnamed;

/**
 * Told when the send button of a MySendMessage is pressed.
 */
public interface OnSendListener {
	void onSend();
}
