/*
 * Shows a loading dialog whose image background plays as a frame animation. show builds a new
 * dialog on each call, stores it in the static instance and returns it without displaying it. The
 * animation starts once the window gains focus.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

public final class LoadingDialog extends Dialog {

    private static LoadingDialog instance = null;

    private LoadingDialog(Context context, int theme) {
        super(context, R.style.LoadingDialog);
    }

    public static LoadingDialog show(Context context) {
        instance = new LoadingDialog(context, R.style.LoadingDialog);
        instance.setContentView(R.layout.loading_dialog);
        instance.setCancelable(true);
        // The dialog can be dismissed with the back key or by a touch outside it.
        instance.setCanceledOnTouchOutside(true);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        return instance;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Starting the animation here, rather than in show, means the dialog's window is already
        // attached when start is called.
        if (instance == null)
            return;
        AnimationDrawable anim = (AnimationDrawable) ((ImageView) findViewById(
                R.id.loading_image)).getBackground();
        anim.start();
    }
}
