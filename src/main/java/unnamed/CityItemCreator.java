/*
 * Rebuilds a CityItem from a Parcel by reading the int id and then the name string, the order
 * writeToParcel wrote them in, and makes typed CityItem arrays.
 */
package unnamed;

import android.os.Parcel;

final class CityItemCreator
    implements android.os.Parcelable.Creator
{

    CityItemCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        CityItem item = new CityItem();
        item.cityId = parcel.readInt();
        item.name = parcel.readString();
        return item;
    }

    @Override
    public final Object[] newArray(int size) {
        return new CityItem[size];
    }
}
