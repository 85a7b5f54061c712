/*
 * Holds one chat message: item id, sender uid and avatar, text, date and a received flag.
 * MessageList builds one per MsgItems element. The no-argument constructor gives an empty message
 * for code that sets fields itself.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class Message2 implements Serializable {
    private static final long serialVersionUID = -584581568876855119L;

    public long itemId;
    public String avatar;
    public String msg;
    public boolean isReceive;
    public String addDate;
    public long uid;    

    public Message2()
    {
    }

    public Message2(JSONObject jsonobject) throws JSONException
    {
        if(jsonobject != null)
        {
            // Absent keys give 0 for ids, an empty string for text and false for IsReceive. A
            // present value of the wrong type makes its getter throw JSONException, so no message
            // is built.
            itemId = jsonobject.has("ItemID") ? jsonobject.getLong("ItemID") : 0L;
            avatar = jsonobject.has("Avatar") ? jsonobject.getString("Avatar") : "";
            msg = jsonobject.has("Msg") ? jsonobject.getString("Msg") : "";
            isReceive = jsonobject.has("IsReceive") ? jsonobject.getBoolean("IsReceive") : false;
            addDate = jsonobject.has("AddDate") ? jsonobject.getString("AddDate") : "";
            if(jsonobject.has("NickName"))
                jsonobject.getString("NickName");
            uid = jsonobject.has("UID") ? jsonobject.getLong("UID") : 0L;
            if(jsonobject.has("MsgID"))
                jsonobject.getLong("MsgID");
        }
    }
}
