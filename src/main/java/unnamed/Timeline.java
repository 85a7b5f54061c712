package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class Timeline implements Serializable
{
    private static final long serialVersionUID = 1702025111375124509L;

    public ArrayList tweets;
    public ActionItem more;

    public Timeline(JsonObject jsonobject) throws JsonException
    {
        // Never null; empty when Tweets is absent or the input is null.
        tweets = new ArrayList();
        if(jsonobject != null)
        {
            if(jsonobject.has("Tweets"))
            {
                JsonArray jsonarray = jsonobject.getJsonArray("Tweets");
                // Size is read once before the loop.
                int i = jsonarray.values.size();
                for(int j = 0; j < i; j++)
                {
                    Tweet tweet = new Tweet(jsonarray.getJsonObject(j));
                    tweets.add(tweet);
                }

            }
            // Null when More is absent.
            more = jsonobject.has("More") ? new ActionItem(jsonobject.getJsonObject("More")) : null;
        }
    }
}
