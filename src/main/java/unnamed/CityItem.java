/*
 * Holds one city as an id and a name, built from a JSON object or left empty, and moves through
 * Android Parcels with CityItemCreator. An absent ID gives 0 and an absent Name gives an empty
 * string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public final class CityItem implements Parcelable, Serializable {
    private static final long serialVersionUID = 6687368279996648753L;
    public static final android.os.Parcelable.Creator CREATOR = new CityItemCreator();

    public int cityId;
    public String name;

    public CityItem(JSONObject jsonobject)
        throws JSONException
    {
        if(jsonobject != null)
        {
            cityId = jsonobject.has("ID") ? jsonobject.getInt("ID") : 0;
            name = jsonobject.has("Name") ? jsonobject.getString("Name") : "";
        }
    }

    public CityItem() {}

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // The write order, id then name, must match the read order in
        // CityItemCreator.createFromParcel, or the fields come back swapped or misread.
        parcel.writeInt(cityId);
        parcel.writeString(name);
    }
}
