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

    public ConversationList(JsonObject jsonobject)
        throws JsonException
    {
        // With null input every field stays null.
        if(jsonobject != null)
        {
            statusInfo = jsonobject.has("StatusInfo") ? new ResponseStatus(jsonobject.getJsonObject("StatusInfo")) : null;
            pageInfo = jsonobject.has("PageInfo") ? new PageInfo(jsonobject.getJsonObject("PageInfo")) : null;
            if(jsonobject.has("MyAvatar"))
                jsonobject.getString("MyAvatar");
            if(jsonobject.has("MyNickName"))
                jsonobject.getString("MyNickName");
            if(jsonobject.has("MyUID"))
                jsonobject.getLong("MyUID");
            // lastMsgItems is only created when LastMsgItems is present; otherwise it stays null
            // rather than empty, so callers must check for null.
            if(jsonobject.has("LastMsgItems"))
            {
                lastMsgItems = new ArrayList();
                JsonArray jsonarray = jsonobject.getJsonArray("LastMsgItems");
                for(int i = 0; i < jsonarray.values.size(); i++)
                    lastMsgItems.add(new Conversation(jsonarray.getJsonObject(i)));

            }
            // Falls back to "" when Title is absent, but stays null on null input.
            title = jsonobject.has("Title") ? jsonobject.getString("Title") : "";
        }
    }
}
