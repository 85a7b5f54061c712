/*
 * Parses a conversation list response into status, paging info, a list of Conversation objects and
 * a title. Unlike CityItemsResponse and CommentListResponse, lastMsgItems is created only when
 * LastMsgItems is present. It stays null otherwise, so callers must check before iterating.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConversationList  implements Serializable {
    private static final long serialVersionUID = 5432223639859571289L;

    public ResponseStatus statusInfo;
    public PageInfo pageInfo;
    public List lastMsgItems;
    public String title;

    public ConversationList(JSONObject jsonobject)
        throws JSONException
    {
        if(jsonobject != null)
        {
            statusInfo = jsonobject.has("StatusInfo") ? new ResponseStatus(jsonobject.getJSONObject("StatusInfo")) : null;
            pageInfo = jsonobject.has("PageInfo") ? new PageInfo(jsonobject.getJSONObject("PageInfo")) : null;
            if(jsonobject.has("MyAvatar"))
                jsonobject.getString("MyAvatar");
            if(jsonobject.has("MyNickName"))
                jsonobject.getString("MyNickName");
            if(jsonobject.has("MyUID"))
                jsonobject.getLong("MyUID");
            // An empty LastMsgItems array gives an empty list, which a caller can tell apart from
            // the null left by a missing key. Conversations keep array order.
            if(jsonobject.has("LastMsgItems"))
            {
                lastMsgItems = new ArrayList();
                JSONArray jsonarray = jsonobject.getJSONArray("LastMsgItems");
                for(int i = 0; i < jsonarray.length(); i++)
                    lastMsgItems.add(new Conversation(jsonarray.getJSONObject(i)));

            }
            // Title defaults to an empty string when absent.
            title = jsonobject.has("Title") ? jsonobject.getString("Title") : "";
        }
    }
}
