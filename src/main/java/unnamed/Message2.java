package unnamed;

import java.io.Serializable;

public final class Message2 implements Serializable {
    private static final long serialVersionUID = -584581568876855119L;

    public long itemId;
    public String avatar;
    public String msg;
    public boolean isReceive;
    public String addDate;
    public long uid;    

    /**
     * Empty instance for building locally; all fields keep their Java defaults.
     */
    public Message2()
    {
    }

    public Message2(id jsonobject) throws ic
    {
        if(jsonobject != null)
        {
            // Both ids are longs that fall back to 0; isReceive falls back to false.
            itemId = jsonobject.h("ItemID") ? jsonobject.f("ItemID") : 0L;
            avatar = jsonobject.h("Avatar") ? jsonobject.g("Avatar") : "";
            msg = jsonobject.h("Msg") ? jsonobject.g("Msg") : "";
            isReceive = jsonobject.h("IsReceive") ? jsonobject.a("IsReceive") : false;
            addDate = jsonobject.h("AddDate") ? jsonobject.g("AddDate") : "";
            if(jsonobject.h("NickName"))
                jsonobject.g("NickName");
            uid = jsonobject.h("UID") ? jsonobject.f("UID") : 0L;
            if(jsonobject.h("MsgID"))
                jsonobject.f("MsgID");
        }
    }
}
