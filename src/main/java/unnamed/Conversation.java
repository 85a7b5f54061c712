package unnamed;

import java.io.Serializable;

public final class Conversation implements Serializable {
    private static final long serialVersionUID = -7646193749474077387L;

    public long uid;
    public String nickName;
    public String avatar;
    public String lastTime;
    public String lastMsg;
    public int unreadMsgCount;

    /**
     * Empty instance for building locally; all fields keep their Java defaults.
     */
    public Conversation()
    {
    }

    public Conversation(id jsonobject)
        throws ic
    {
        if(jsonobject != null)
        {
            // uid falls back to 0 and unreadMsgCount to 0; strings fall back to "".
            uid = jsonobject.h("UID") ? jsonobject.f("UID") : 0L;
            nickName = jsonobject.h("NickName") ? jsonobject.g("NickName") : "";
            avatar = jsonobject.h("Avatar") ? jsonobject.g("Avatar") : "";
            lastTime = jsonobject.h("LastTime") ? jsonobject.g("LastTime") : "";
            lastMsg = jsonobject.h("LastMsg") ? jsonobject.g("LastMsg") : "";
            // The key is spelled UnReadMsgCount, with a capital R.
            unreadMsgCount = jsonobject.h("UnReadMsgCount") ? jsonobject.c("UnReadMsgCount") : 0;
            if(jsonobject.h("IsReceive"))
                jsonobject.a("IsReceive");
        }
    }
}
