/*
 * Wraps one comment item and its response status, both parsed from a JSON response.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommentInfoResponse
  implements Serializable
{
  private static final long serialVersionUID = -100394419635818711L;
  // 评价内容
  public Comment commentItem;
  public ResponseStatus statusInfo;

  /**
   * Each field is null when jsonObj is null or when its key is absent, so callers must check
   * before use.
   */
  public CommentInfoResponse(JSONObject jsonObj)
    throws JSONException
  {
    if (jsonObj != null) {
      statusInfo = (jsonObj.has("StatusInfo") ? new ResponseStatus(jsonObj.getJSONObject("StatusInfo")) : null);
      commentItem = (jsonObj.has("CommentItem") ? new Comment(jsonObj.getJSONObject("CommentItem")) : null);
    }
  }
}
