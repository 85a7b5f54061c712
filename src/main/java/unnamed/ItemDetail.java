/*
 * Parses an item detail response into ids, title, prices, stock, favourites, shipping-fee info,
 * tags and SKUs. The SKUs are reduced to distinct main option names in skuColors and sub option
 * names in skuSizes, each in first-seen order. They are then placed in skuMatrix, a flat row-major
 * grid indexed by that pair of names. HasSku and HasSubSku are read before SkuList, because they
 * steer how each SkuInfo is parsed and which names are collected.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemDetail  implements Serializable {

    private static final long serialVersionUID = -1020581112587233023L;

    public long itemId;
    public long gid;
    public boolean isUserFav;
    public List<String> pictureUrls;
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
    public ArrayList<FavoriteUser> userFavList;
    public YunfeiInfo yunfei;
    private ArrayList skuList;
    public List skuColors;
    public List skuSizes;
    public SkuInfo skuMatrix[];

    public ItemDetail(JSONObject jsonobject)
            throws JSONException
    {
        tags = new ArrayList();
        userFavList = new ArrayList();
        skuList = new ArrayList();
        skuColors = new ArrayList();
        skuSizes = new ArrayList();
        if(jsonobject != null)
        {
            // Missing ids become -1 here, not 0 as in most parsers in this package, so a caller
            // testing for an absent id must compare with -1.
            itemId = jsonobject.has("ItemId") ? jsonobject.getLong("ItemId") : -1L;
            gid = jsonobject.has("GID") ? jsonobject.getLong("GID") : -1L;
            if(jsonobject.has("ItemUrl"))
                jsonobject.getString("ItemUrl");
            isUserFav = jsonobject.has("IsUserFav") ? jsonobject.getBoolean("IsUserFav") : false;
            // PictureList is one comma-separated string, not an array: "a.jpg,b.jpg" gives
            // ["a.jpg", "b.jpg"]. Arrays.asList returns a fixed-size list, so adding or removing
            // URLs throws UnsupportedOperationException; an absent key leaves pictureUrls null.
            pictureUrls = jsonobject.has("PictureList") ? Arrays.asList(jsonobject.getString("PictureList").split(",")) : null;
            storeCount = jsonobject.has("StoreCount") ? jsonobject.getInt("StoreCount") : 0;
            title = jsonobject.has("Title") ? jsonobject.getString("Title") : "";
            activityInfo = jsonobject.has("ActivityInfo") ? jsonobject.getString("ActivityInfo") : "";
            hasSku = jsonobject.has("HasSku") ? jsonobject.getBoolean("HasSku") : false;
            hasSubSku = jsonobject.has("HasSubSku") ? jsonobject.getBoolean("HasSubSku") : false;
            source = jsonobject.has("Source") ? jsonobject.getString("Source") : "";
            orgPrice = jsonobject.has("OrgPrice") ? new Price(jsonobject.getJSONObject("OrgPrice")) : null;
            price = jsonobject.has("Price") ? new Price(jsonobject.getJSONObject("Price")) : null;
            if(jsonobject.has("ShippingType"))
                jsonobject.getInt("ShippingType");
            if(jsonobject.has("ShippingTypeName"))
                jsonobject.getString("ShippingTypeName");
            if(jsonobject.has("PayType"))
                jsonobject.getInt("PayType");
            if(jsonobject.has("PayTypeName"))
                jsonobject.getString("PayTypeName");
            userFavCount = jsonobject.has("UserFavCount") ? jsonobject.getInt("UserFavCount") : 0;
            yunfei = jsonobject.has("Yunfei") ? new YunfeiInfo(jsonobject.getJSONObject("Yunfei")) : null;
            if(jsonobject.has("SkuList"))
            {
                JSONArray skuArray = jsonobject.getJSONArray("SkuList");
                for(int i = 0; i < skuArray.length(); i++)
                {
                    SkuInfo sku = new SkuInfo(skuArray.getJSONObject(i), hasSku, hasSubSku);
                    skuList.add(sku);
                    // contains compares with equals, so each name is kept once, in the order it
                    // first appears; with hasSku false no main names are collected.
                    if(hasSku && !skuColors.contains(sku.skuItemName))
                        skuColors.add(sku.skuItemName);
                    if(hasSubSku && !skuSizes.contains(sku.skuSubItemName))
                        skuSizes.add(sku.skuSubItemName);
                }

                // Grid of SKUs: one row per main option, one column per sub option
                skuMatrix = new SkuInfo[skuColors.size() * (hasSubSku ? skuSizes.size() : 1)];
                // Each SKU's slot is main index times row length plus sub index, and the row
                // length is skuSizes.size(). With colors [Red, Blue] and sizes [S, M, L], a Blue/M
                // SKU lands at 1*3+1 = 4. Without sub options the row length is 1, so the slot is
                // the main index. Pairs with no SKU leave a null slot, and a later SKU with the
                // same pair overwrites an earlier one.
                for(Iterator iterator = skuList.iterator(); iterator.hasNext();)
                {
                    SkuInfo sku = (SkuInfo)iterator.next();
                    skuMatrix[skuColors.indexOf(sku.skuItemName) * (hasSubSku ? skuSizes.size() : 1) + (hasSubSku ? skuSizes.indexOf(sku.skuSubItemName) : 0)] = sku;
                }

            }
            if(jsonobject.has("Tags"))
            {
                JSONArray tagArray = jsonobject.getJSONArray("Tags");
                for(int j = 0; j < tagArray.length(); j++)
                {
                    tags.add(new TagInfo(tagArray.getJSONObject(j)));
                }

            }
            // userFavList is created up front, so it is empty rather than null when UserFavList is
            // absent; favourite users keep array order.
            if(jsonobject.has("UserFavList"))
            {
                JSONArray userFavArray = jsonobject.getJSONArray("UserFavList");
                for(int k = 0; k < userFavArray.length(); k++)
                {
                    userFavList.add(new FavoriteUser(userFavArray.getJSONObject(k)));
                }

            }
        }
    }
}
