package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ZoneItem implements Serializable {
    private static final long serialVersionUID = 2003206674040395679L;

    public int zid;
    public String zimg;
    public String imgVer;
    public String zName;
    public String zComment;
    public ArrayList actionItems;

    /**
     * Empty instance for building locally, with a non-null action list.
     */
    public ZoneItem()
    {
        actionItems = new ArrayList();
    }

    /**
     * jsonobject must not be null; unlike the other parsers there is no null guard before its
     * first use.
     */
    public ZoneItem(id jsonobject) throws ic
    {
        // Never null; empty when ActionItems is absent.
        actionItems = new ArrayList();
        zid = jsonobject.h("ZID") ? jsonobject.c("ZID") : 0;
        zimg = jsonobject.h("ZIMG") ? jsonobject.g("ZIMG") : "";
        imgVer = jsonobject.h("ImgVer") ? jsonobject.g("ImgVer") : "";
        zName = jsonobject.h("ZName") ? jsonobject.g("ZName") : "";
        if(jsonobject.h("IsSelected"))
            jsonobject.a("IsSelected");
        zComment = jsonobject.h("ZComment") ? jsonobject.g("ZComment") : "";
        if(jsonobject.h("ActionItems"))
        {
            ib jsonarray = jsonobject.d("ActionItems");
            // Size is read once before the loop.
            int i = jsonarray.a.size();
            for(int j = 0; j < i; j++)
                actionItems.add(new ActionItem(jsonarray.a(j)));

        }
    }
}
