package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ItemDetail  implements Serializable {

    private static final long serialVersionUID = -1020581112587233023L;

    public long itemId;
    public long gid;
    public boolean isUserFav;
    public List pictureUrls;
    public int storeCount;
    public String title;
    public String activityInfo;
    public boolean hasSku;
    public boolean hasSubSku;
    public String source;
    public Price orgPrice;
    public Price price;
    private ArrayList tags;
    public int userFavCount;
    public ArrayList userFavList;
    public YunfeiInfo yunfei;
    private ArrayList skuList;
    public List skuColors;
    public List skuSizes;
    public SkuInfo skuMatrix[];

    public ItemDetail(id jsonobject)
            throws ic
    {
        // All lists exist before parsing, so none of them is ever null.
        tags = new ArrayList();
        userFavList = new ArrayList();
        skuList = new ArrayList();
        skuColors = new ArrayList();
        skuSizes = new ArrayList();
        if(jsonobject != null)
        {
            // itemId and gid fall back to -1 here, not 0 as in the other parsers.
            itemId = jsonobject.h("ItemId") ? jsonobject.f("ItemId") : -1L;
            gid = jsonobject.h("GID") ? jsonobject.f("GID") : -1L;
            if(jsonobject.h("ItemUrl"))
                jsonobject.g("ItemUrl");
            isUserFav = jsonobject.h("IsUserFav") ? jsonobject.a("IsUserFav") : false;
            // Comma split: "a.jpg,b.jpg" gives two entries; an empty string gives one empty entry.
            // The list is fixed-size, so add or remove throws, and it is null when PictureList is
            // absent.
            pictureUrls = jsonobject.h("PictureList") ? Arrays.asList(jsonobject.g("PictureList").split(",")) : null;
            storeCount = jsonobject.h("StoreCount") ? jsonobject.c("StoreCount") : 0;
            title = jsonobject.h("Title") ? jsonobject.g("Title") : "";
            activityInfo = jsonobject.h("ActivityInfo") ? jsonobject.g("ActivityInfo") : "";
            hasSku = jsonobject.h("HasSku") ? jsonobject.a("HasSku") : false;
            hasSubSku = jsonobject.h("HasSubSku") ? jsonobject.a("HasSubSku") : false;
            source = jsonobject.h("Source") ? jsonobject.g("Source") : "";
            orgPrice = jsonobject.h("OrgPrice") ? new Price(jsonobject.e("OrgPrice")) : null;
            price = jsonobject.h("Price") ? new Price(jsonobject.e("Price")) : null;
            if(jsonobject.h("ShippingType"))
                jsonobject.c("ShippingType");
            if(jsonobject.h("ShippingTypeName"))
                jsonobject.g("ShippingTypeName");
            if(jsonobject.h("PayType"))
                jsonobject.c("PayType");
            if(jsonobject.h("PayTypeName"))
                jsonobject.g("PayTypeName");
            userFavCount = jsonobject.h("UserFavCount") ? jsonobject.c("UserFavCount") : 0;
            yunfei = jsonobject.h("Yunfei") ? new YunfeiInfo(jsonobject.e("Yunfei")) : null;
            if(jsonobject.h("SkuList"))
            {
                ib jsonarray = jsonobject.d("SkuList");
                for(int i = 0; i < jsonarray.a.size(); i++)
                {
                    // hasSku and hasSubSku are read before SkuList, so they are already set here.
                    SkuInfo skuinfo = new SkuInfo(jsonarray.a(i), hasSku, hasSubSku);
                    skuList.add(skuinfo);
                    // contains keeps each name once, in the order it first appears, which fixes
                    // the row and column order of skuMatrix.
                    if(hasSku && !skuColors.contains(skuinfo.skuItemName))
                        skuColors.add(skuinfo.skuItemName);
                    if(hasSubSku && !skuSizes.contains(skuinfo.skuSubItemName))
                        skuSizes.add(skuinfo.skuSubItemName);
                }

                // Grid of SKUs: one row per main option, one column per sub option
                skuMatrix = new SkuInfo[skuColors.size() * (hasSubSku ? skuSizes.size() : 1)];
                for(Iterator iterator = skuList.iterator(); iterator.hasNext();)
                {
                    SkuInfo skuinfo1 = (SkuInfo)iterator.next();
                    // Slot = row * width + column. With 2 colors and 3 sizes there are 6 slots;
                    // color index 1 and size index 2 go to slot 5. Every name was added to the
                    // lists above when its flag is set, so indexOf finds it. Slots with no SKU
                    // stay null, and a later SKU with the same pair overwrites the earlier one.
                    skuMatrix[skuColors.indexOf(skuinfo1.skuItemName) * (hasSubSku ? skuSizes.size() : 1) + (hasSubSku ? skuSizes.indexOf(skuinfo1.skuSubItemName) : 0)] = skuinfo1;
                }

            }
            if(jsonobject.h("Tags"))
            {
                ib jsonarray1 = jsonobject.d("Tags");
                for(int j = 0; j < jsonarray1.a.size(); j++)
                {
                    TagInfo taginfo = new TagInfo(jsonarray1.a(j));
                    tags.add(taginfo);
                }

            }
            if(jsonobject.h("UserFavList"))
            {
                ib jsonarray2 = jsonobject.d("UserFavList");
                for(int k = 0; k < jsonarray2.a.size(); k++)
                {
                    UserInfo2 userinfo = new UserInfo2(jsonarray2.a(k));
                    userFavList.add(userinfo);
                }

            }
        }
    }
}
