// Stand-in for the measurement SDK's parcel creators (a stand-in, not the library's code).
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.UserAttribute;

/** Reads and writes the measurement parcels; kind 24 is UserAttribute, the only kind in use. */
public final class ParcelCreator implements Parcelable.Creator<UserAttribute> {
    public ParcelCreator(int kind) {
    }

    public static void write(UserAttribute a, Parcel p) {
        p.writeInt(a.valueType);
        p.writeString(a.name);
        p.writeLong(a.timestamp);
        p.writeValue(a.longValue);
        // Type 1 keeps its value in the float slot, which its constructor reads.
        p.writeValue(a.valueType == 1 && a.doubleValue != null ? Float.valueOf(a.doubleValue.floatValue()) : null);
        p.writeString(a.stringValue);
        p.writeString(a.origin);
        p.writeValue(a.doubleValue);
    }

    @Override
    public UserAttribute createFromParcel(Parcel p) {
        ClassLoader cl = getClass().getClassLoader();
        return new UserAttribute(p.readInt(), p.readString(), p.readLong(), (Long) p.readValue(cl),
                (Float) p.readValue(cl), p.readString(), p.readString(), (Double) p.readValue(cl));
    }

    @Override
    public UserAttribute[] newArray(int size) {
        return new UserAttribute[size];
    }
}
