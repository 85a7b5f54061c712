package unnamed;

import java.io.Serializable;

public final class TextCount implements Serializable
{
    private static final long serialVersionUID = 441293977492119672L;

    public String text;
    public int count;
    public ActionItem actionItem;

    public TextCount(id jsonobject) throws ic
    {
        // With null input text stays null rather than "", and count stays 0.
        if(jsonobject != null)
        {
            text = jsonobject.h("Text") ? jsonobject.g("Text") : "";
            count = jsonobject.h("Count") ? jsonobject.c("Count") : 0;
            actionItem = jsonobject.h("ActionItem") ? new ActionItem(jsonobject.e("ActionItem")) : null;
        }
    }
}
