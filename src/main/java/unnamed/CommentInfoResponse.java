package unnamed;

import java.io.Serializable;

public final class CommentInfoResponse
  implements Serializable
{
  private static final long serialVersionUID = -100394419635818711L;
  // 评价内容
  public Comment commentItem;
  public ResponseStatus statusInfo;

  /**
   * A null jsonObj or missing keys leave both fields null. Callers must null-check statusInfo.
   */
  public CommentInfoResponse(JsonObject jsonObj)
    throws JsonException
  {
    if (jsonObj != null) {
      statusInfo = (jsonObj.has("StatusInfo") ? new ResponseStatus(jsonObj.getJsonObject("StatusInfo")) : null);
      commentItem = (jsonObj.has("CommentItem") ? new Comment(jsonObj.getJsonObject("CommentItem")) : null);
    }
  }
}
