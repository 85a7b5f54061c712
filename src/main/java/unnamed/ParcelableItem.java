/*
 * Carries one picture-grid cell between screens as a Parcelable, written in the order
 * ParcelCreator reads it back. describeContents returns 0 because no file descriptors are written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of the review's picture grid: a picked photo (type 1, picId its MediaStore id) or the
 * add cell (type 3), with its upload progress and error state. The progress goes through the
 * picker with it, so a photo already uploaded (100) is not sent again.
 */
public final class ParcelableItem implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ParcelCreator();

	public String name;
	public int type;
	public int picId;
	public int progress;
	public int errorFlag;

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The order ParcelCreator reads: string, int, int, byte.
		parcel.writeString(name);
		parcel.writeInt(type);
		parcel.writeInt(picId);
		// Cast to a byte, so progress must stay within the byte range to come back intact; 0 to
		// 100 fits.
		parcel.writeByte((byte) progress);
	}
}
