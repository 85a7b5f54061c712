/*
 * On click, calls the message sender's send listener and then hides the soft keyboard for its
 * input view. Without a listener, the click does nothing and the keyboard stays up.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2608000.component.MySendMessage;

/**
 * 发送后隐藏软键盘
 */
public final class SendButtonClickListener implements View.OnClickListener {

    private MySendMessage sender;

    public SendButtonClickListener(MySendMessage owner) {
        sender = owner;
    }

    @Override
    public final void onClick(View v) {
        if (MySendMessage.getSendListener(sender) != null) {
            MySendMessage.getSendListener(sender).onSend();
            MySendMessage.getInputMethodManager(sender).hideSoftInputFromWindow(
                    MySendMessage.getInputView(sender).getWindowToken(), 0);
        }
    }

}
