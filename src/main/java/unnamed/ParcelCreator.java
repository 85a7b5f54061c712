/*
 * Rebuilds a ParcelableItem from a Parcel by reading name, type, picId and progress in that order,
 * which has to match the order in which the values were written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

//从Parcel创建对象
final class ParcelCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel in)
	{
		ParcelableItem parcelableItem = new ParcelableItem();
		parcelableItem.name = in.readString();
		parcelableItem.type = in.readInt();
		parcelableItem.picId = in.readInt();
		// progress is read as a single byte.
		parcelableItem.progress = in.readByte();

		return parcelableItem;
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new ParcelableItem[size];
	}
}
