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
        // Reads cityId then name, matching writeToParcel; a different order would mix up the
        // values.
        CityItem cityitem = new CityItem();
        cityitem.cityId = parcel.readInt();
        cityitem.name = parcel.readString();
        return cityitem;
    }

    @Override
    public final Object[] newArray(int i) {
        return new CityItem[i];
    }
}
