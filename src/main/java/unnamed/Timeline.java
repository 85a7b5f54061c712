/*
 * Parses a timeline into its Tweet list, in array order, and an optional action for loading more.
 * tweets is created before the null check, so it is empty rather than null for a null object or a
 * missing Tweets key.
 */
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

    public Timeline(JSONObject json) throws JSONException
    {
        tweets = new ArrayList();
        if(json != null)
        {
            if(json.has("Tweets"))
            {
                JSONArray array = json.getJSONArray("Tweets");
                // The length is read once before the loop, since the array is not changed while it
                // is walked.
                int count = array.length();
                for(int i = 0; i < count; i++)
                {
                    Tweet tweet = new Tweet(array.getJSONObject(i));
                    tweets.add(tweet);
                }

            }
            more = json.has("More") ? new ActionItem(json.getJSONObject("More")) : null;
        }
    }
}
