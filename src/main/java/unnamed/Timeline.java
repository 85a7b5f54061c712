package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Timeline implements Serializable
{
    private static final long serialVersionUID = 1702025111375124509L;

    public ArrayList tweets;
    public ActionItem more;

    public Timeline(JSONObject jsonobject) throws JSONException
    {
        // Never null; empty when Tweets is absent or the input is null.
        tweets = new ArrayList();
        if(jsonobject != null)
        {
            if(jsonobject.has("Tweets"))
            {
                JSONArray jsonarray = jsonobject.getJSONArray("Tweets");
                // Size is read once before the loop.
                int i = jsonarray.length();
                for(int j = 0; j < i; j++)
                {
                    Tweet tweet = new Tweet(jsonarray.getJSONObject(j));
                    tweets.add(tweet);
                }

            }
            // Null when More is absent.
            more = jsonobject.has("More") ? new ActionItem(jsonobject.getJSONObject("More")) : null;
        }
    }
}
