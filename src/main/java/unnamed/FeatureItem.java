package unnamed;

import java.io.Serializable;

public final class FeatureItem implements Serializable {
    private static final long serialVersionUID = 530441804690587117L;

    public ActionItem actionItem;

    public FeatureItem(id jsonobject)
        throws ic
    {
        if(jsonobject != null)
        {
            if(jsonobject.h("FeatureId"))
                jsonobject.c("FeatureId");
            // Null when ActionItem is absent or the input is null.
            actionItem = jsonobject.h("ActionItem") ? new ActionItem(jsonobject.e("ActionItem")) : null;
        }
    }
}
