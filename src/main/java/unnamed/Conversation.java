/*
 * Holds one conversation summary: the other party's uid, nickname and avatar, the time and text of
 * the last message, and an unread count. ConversationList builds one per element of LastMsgItems.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class Conversation implements Serializable {
    private static final long serialVersionUID = -7646193749474077387L;

    public long uid;
    public String nickName;
    public String avatar;
    public String lastTime;
    public String lastMsg;
    public int unreadMsgCount;

    public Conversation()
    {
    }

    public Conversation(JSONObject jsonobject)
        throws JSONException
    {
        if(jsonobject != null)
        {
            // Absent keys give 0 for the uid and unread count and an empty string for the text
            // fields. The no-argument constructor and a null object leave the strings null
            // instead.
            uid = jsonobject.has("UID") ? jsonobject.getLong("UID") : 0L;
            nickName = jsonobject.has("NickName") ? jsonobject.getString("NickName") : "";
            avatar = jsonobject.has("Avatar") ? jsonobject.getString("Avatar") : "";
            lastTime = jsonobject.has("LastTime") ? jsonobject.getString("LastTime") : "";
            lastMsg = jsonobject.has("LastMsg") ? jsonobject.getString("LastMsg") : "";
            unreadMsgCount = jsonobject.has("UnReadMsgCount") ? jsonobject.getInt("UnReadMsgCount") : 0;
            if(jsonobject.has("IsReceive"))
                jsonobject.getBoolean("IsReceive");
        }
    }
}
