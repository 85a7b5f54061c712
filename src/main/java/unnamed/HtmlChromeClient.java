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

  HtmlChromeClient(HtmlModeInitRunnable paramHtmlModeInitRunnable, WebChromeClient paramWebChromeClient)
  {
    super(paramWebChromeClient);
    this.parent = paramHtmlModeInitRunnable;
  }

  @Override
  public final void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2)
  {
    HtmlModeActivity.setUploadCallback(this.parent.host.activity, paramValueCallback);
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("image/*");
    this.parent.host.activity.startActivityForResult(Intent.createChooser(localIntent, this.parent.host.activity.getString(R.string.fileupload)), 1);
  }

  @Override
  public final void openFileChooser(ValueCallback paramValueCallback, String paramString)
  {
    HtmlModeActivity.setUploadCallback(this.parent.host.activity, paramValueCallback);
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("image/*");
    this.parent.host.activity.startActivityForResult(Intent.createChooser(localIntent, this.parent.host.activity.getString(R.string.fileupload)), 1);
  }

  @Override
  public final void openFileChooser(ValueCallback paramValueCallback)
  {
    if (HtmlModeActivity.getUploadCallback(this.parent.host.activity) == null)
    {
      HtmlModeActivity.setUploadCallback(this.parent.host.activity, paramValueCallback);
      Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
      localIntent.addCategory("android.intent.category.OPENABLE");
      localIntent.setType("*/*");
      this.parent.host.activity.startActivityForResult(Intent.createChooser(localIntent, this.parent.host.activity.getString(R.string.fileselect)), 1);
    }
  }

  @Override
  public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.parent.host.activity).setTitle(R.string.tip).setMessage(paramString2).setNegativeButton(R.string.dialog_close, new JsAlertClickListener(this));
    localBuilder.setCancelable(false);
    localBuilder.create();
    localBuilder.show();
    paramJsResult.cancel();
    return true;
  }
}
