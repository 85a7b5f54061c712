/*
 * Parses a page of chat messages into status, paging info, the Message2 list, a list of
 * ItemSummary records and a title. Each list is created only when its key is present and stays
 * null otherwise. An empty JSON array gives an empty list instead.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessageList implements Serializable {
    private static final long serialVersionUID = 5419162249991249270L;

    public ResponseStatus statusInfo;
    public PageInfo pageInfo;
    public List msgItems;
    public List itemInfoList;
    public String title;

    public MessageList(JSONObject jsonobject)
        throws JSONException
    {
        if(jsonobject != null)
        {
            // Each nested object is parsed by its own class, and an exception from any of them
            // propagates out, so no MessageList is returned.
            statusInfo = jsonobject.has("StatusInfo") ? new ResponseStatus(jsonobject.getJSONObject("StatusInfo")) : null;
            pageInfo = jsonobject.has("PageInfo") ? new PageInfo(jsonobject.getJSONObject("PageInfo")) : null;
            if(jsonobject.has("MyNickName"))
                jsonobject.getString("MyNickName");
            if(jsonobject.has("MyUID"))
                jsonobject.getLong("MyUID");
            if(jsonobject.has("MyAvatar"))
                jsonobject.getString("MyAvatar");
            if(jsonobject.has("ItemInfoList"))
            {
                itemInfoList = new ArrayList();
                JSONArray infoArray = jsonobject.getJSONArray("ItemInfoList");
                for(int i = 0; i < infoArray.length(); i++)
                    itemInfoList.add(new ItemSummary(infoArray.getJSONObject(i)));

            }
            // Messages keep the order of the MsgItems array. This constructor does not link a
            // message's itemId to the entries in itemInfoList, so matching them by id is up to the
            // caller.
            if(jsonobject.has("MsgItems"))
            {
                msgItems = new ArrayList();
                JSONArray msgArray = jsonobject.getJSONArray("MsgItems");
                for(int j = 0; j < msgArray.length(); j++)
                    msgItems.add(new Message2(msgArray.getJSONObject(j)));

            }
            title = jsonobject.has("Title") ? jsonobject.getString("Title") : "";
        }
    }
}
