// Stand-in for the Play services parcelable base class (a stand-in, not the library's code).
package parcel;

import android.os.Parcelable;

/** Parcelable with no special contents. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
