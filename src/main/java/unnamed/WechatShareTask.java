/*
 * Shares a web page to WeChat on a background thread. It builds a webpage message with title and
 * description, can download, shrink and attach a thumbnail, and sends the request through
 * MyApplication.wxApi.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.ralrotra.client2608000.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class WechatShareTask extends AsyncTask
{
  private String thumbUrl;
  private String title;
  private String description;
  private String webpageUrl;
  private boolean toTimeline;

  public WechatShareTask(String thumbUrl, String webpageUrl, String description, String title, boolean toTimeline)
  {
    this.thumbUrl = thumbUrl;
    this.webpageUrl = webpageUrl;
    this.description = description;
    this.title = title;
    this.toTimeline = toTimeline;
  }

  protected final Object doInBackground(Object[] params)
  {
    try
    {
      WXWebpageObject webpage = new WXWebpageObject();
      webpage.webpageUrl = this.webpageUrl;
      WXMediaMessage msg = new WXMediaMessage(webpage);
      msg.title = this.title;
      msg.description = this.description;

      // The thumbnail is fetched only for a non-null, non-empty URL and scaled to 100 by 100
      // pixels. The full-size bitmap is recycled once the scaled copy exists.
      if (thumbUrl != null && !thumbUrl.equals("")) {
        InputStream in = new URL(thumbUrl).openStream();
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        in.close();
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
        bitmap.recycle();
        msg.thumbData = BitmapUtil.compress(thumb, true);
      }

      SendMessageToWX.Req req = new SendMessageToWX.Req();
      // The transaction is "webpage" plus the current millisecond time.
      req.transaction = "webpage" + System.currentTimeMillis();
      req.message = msg;
      req.scene = (toTimeline ? 1 : 0);

      MyApplication.wxApi.sendReq(req);
    } catch (Exception e) {
      // Any failure here, such as a network error, or an undecodable image whose null bitmap makes
      // scaling throw, ends the task with only a stack trace, and nothing is sent.
      e.printStackTrace();
    }
    // Always returns Boolean false, whether or not the request was sent.
    return false;
  }
}
