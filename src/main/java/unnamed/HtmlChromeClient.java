/*
 * Lets pages in the HTML-mode web view pick files and show alerts. Each file-chooser variant
 * stores the page's upload callback on the activity and launches a system chooser with request
 * code 1. The activity's result handling can then hand the chosen file back. JavaScript alerts
 * become native dialogs.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2608000.HtmlModeActivity;
import cn.ralrotra.client2608000.MyWebChromeClient;

final class HtmlChromeClient extends MyWebChromeClient
{
  private HtmlModeInitRunnable parent;

  HtmlChromeClient(HtmlModeInitRunnable parent, WebChromeClient client)
  {
    super(client);
    this.parent = parent;
  }

  @Override
  public final void openFileChooser(ValueCallback uploadCallback, String acceptType, String capture)
  {
    HtmlModeActivity.setUploadCallback(this.parent.host.activity, uploadCallback);
    Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.addCategory("android.intent.category.OPENABLE");
    intent.setType("image/*");
    this.parent.host.activity.startActivityForResult(Intent.createChooser(intent, this.parent.host.activity.getString(R.string.fileupload)), 1);
  }

  @Override
  public final void openFileChooser(ValueCallback uploadCallback, String acceptType)
  {
    HtmlModeActivity.setUploadCallback(this.parent.host.activity, uploadCallback);
    Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.addCategory("android.intent.category.OPENABLE");
    intent.setType("image/*");
    this.parent.host.activity.startActivityForResult(Intent.createChooser(intent, this.parent.host.activity.getString(R.string.fileupload)), 1);
  }

  @Override
  public final void openFileChooser(ValueCallback uploadCallback)
  {
    // The one-argument form starts a chooser only when no callback is pending, so a second request
    // while one is open is ignored; it accepts any file type.
    if (HtmlModeActivity.getUploadCallback(this.parent.host.activity) == null)
    {
      HtmlModeActivity.setUploadCallback(this.parent.host.activity, uploadCallback);
      Intent intent = new Intent("android.intent.action.GET_CONTENT");
      intent.addCategory("android.intent.category.OPENABLE");
      intent.setType("*/*");
      this.parent.host.activity.startActivityForResult(Intent.createChooser(intent, this.parent.host.activity.getString(R.string.fileselect)), 1);
    }
  }

  @Override
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.host.activity).setTitle(R.string.tip).setMessage(message).setNegativeButton(R.string.dialog_close, new JsAlertClickListener(this));
    builder.setCancelable(false);
    builder.create();
    builder.show();
    // The JavaScript result is cancelled at once, so the page does not wait for the dialog.
    // Returning true keeps the WebView from showing its own alert.
    result.cancel();
    return true;
  }
}
