package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ConversationList  implements Serializable {
    private static final long serialVersionUID = 5432223639859571289L;

    public ResponseStatus statusInfo;
    public PageInfo pageInfo;
    public List lastMsgItems;
    public String title;

    public ConversationList(id jsonobject)
        throws ic
    {
        // With null input every field stays null.
        if(jsonobject != null)
        {
            statusInfo = jsonobject.h("StatusInfo") ? new ResponseStatus(jsonobject.e("StatusInfo")) : null;
            pageInfo = jsonobject.h("PageInfo") ? new PageInfo(jsonobject.e("PageInfo")) : null;
            if(jsonobject.h("MyAvatar"))
                jsonobject.g("MyAvatar");
            if(jsonobject.h("MyNickName"))
                jsonobject.g("MyNickName");
            if(jsonobject.h("MyUID"))
                jsonobject.f("MyUID");
            // lastMsgItems is only created when LastMsgItems is present; otherwise it stays null
            // rather than empty, so callers must check for null.
            if(jsonobject.h("LastMsgItems"))
            {
                lastMsgItems = new ArrayList();
                ib jsonarray = jsonobject.d("LastMsgItems");
                for(int i = 0; i < jsonarray.a.size(); i++)
                    lastMsgItems.add(new Conversation(jsonarray.a(i)));

            }
            // Falls back to "" when Title is absent, but stays null on null input.
            title = jsonobject.h("Title") ? jsonobject.g("Title") : "";
        }
    }
}
