/*
 * Puts a text field, with id R.id.message_input, beside a button labelled with the platform's OK
 * string. The button's SendButtonClickListener receives this view and uses the static accessors to
 * read the text, reach the send listener and hide the keyboard through the stored
 * InputMethodManager.
 */
package cn.ralrotra.client2608000.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client2608000.R;

import unnamed.OnSendListener;
import unnamed.SendButtonClickListener;

/**
 * Message input with a send button; sending tells the send listener and hides the keyboard.
 */
public class MySendMessage extends LinearLayout {
	private EditText input;
	/**
	 * Stays null until setOnSendListener is called.
	 */
	private OnSendListener sendListener;
	private InputMethodManager inputMethodManager;

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Looked up once at construction from the context and kept for the click listener.
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		input = new EditText(context);
		// A fixed id lets other code find the field through findViewById.
		input.setId(R.id.message_input);
		// A width of 0 with weight 1 makes the field fill the width the button does not use.
		addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText(android.R.string.ok);
		send.setOnClickListener(new SendButtonClickListener(this));
		addView(send);
	}

	public static OnSendListener getSendListener(MySendMessage view) {
		return view.sendListener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage view) {
		return view.inputMethodManager;
	}

	public static EditText getInputView(MySendMessage view) {
		return view.input;
	}

	public void setOnSendListener(OnSendListener listener) {
		sendListener = listener;
	}
}
