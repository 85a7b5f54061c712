package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class MessageList implements Serializable {
    private static final long serialVersionUID = 5419162249991249270L;

    public ResponseStatus statusInfo;
    public PageInfo pageInfo;
    public List msgItems;
    public List itemInfoList;
    public String title;

    public MessageList(id jsonobject)
        throws ic
    {
        // With null input every field stays null.
        if(jsonobject != null)
        {
            statusInfo = jsonobject.h("StatusInfo") ? new ResponseStatus(jsonobject.e("StatusInfo")) : null;
            pageInfo = jsonobject.h("PageInfo") ? new PageInfo(jsonobject.e("PageInfo")) : null;
            if(jsonobject.h("MyNickName"))
                jsonobject.g("MyNickName");
            if(jsonobject.h("MyUID"))
                jsonobject.f("MyUID");
            if(jsonobject.h("MyAvatar"))
                jsonobject.g("MyAvatar");
            // itemInfoList and msgItems are built separately and each stays null unless its key is
            // present.
            if(jsonobject.h("ItemInfoList"))
            {
                itemInfoList = new ArrayList();
                ib jsonarray = jsonobject.d("ItemInfoList");
                // Order follows the ItemInfoList array.
                for(int i = 0; i < jsonarray.a.size(); i++)
                    itemInfoList.add(new ItemSummary(jsonarray.a(i)));

            }
            if(jsonobject.h("MsgItems"))
            {
                msgItems = new ArrayList();
                ib jsonarray1 = jsonobject.d("MsgItems");
                // Order follows the MsgItems array.
                for(int j = 0; j < jsonarray1.a.size(); j++)
                    msgItems.add(new Message2(jsonarray1.a(j)));

            }
            // Falls back to "" only when the input is not null.
            title = jsonobject.h("Title") ? jsonobject.g("Title") : "";
        }
    }
}
