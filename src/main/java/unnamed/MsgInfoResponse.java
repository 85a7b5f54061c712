/*
 * Wraps one message item and its response status, both parsed from a JSON response.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class MsgInfoResponse
  implements Serializable
{
  private static final long serialVersionUID = 6197657304860029985L;
  public Message2 msgItem;// 消息内容
  public ResponseStatus statusInfo;

  /**
   * Both fields stay null when jsonObj is null or when their key is missing.
   */
  public MsgInfoResponse(JSONObject jsonObj)
    throws JSONException
  {
    if (jsonObj != null) {
      statusInfo = (jsonObj.has("StatusInfo") ? new ResponseStatus(jsonObj.getJSONObject("StatusInfo")) : null);
      msgItem = (jsonObj.has("MsgItem") ? new Message2(jsonObj.getJSONObject("MsgItem")) : null);
    }
  }
}
