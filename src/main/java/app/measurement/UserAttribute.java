/*
 * Parcelable holder for a named, timestamped user attribute with an origin, a valueType and a
 * value kept in one of three nullable fields. The general constructor stores its arguments as
 * given. The value-based constructor, and the StoredUserAttribute one through it, set valueType 2
 * and at most one value field.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import common.Preconditions;
import creators.ParcelCreator;

public final class UserAttribute extends parcel.ParcelableBase {
    public static final Parcelable.Creator<UserAttribute> CREATOR = new ParcelCreator(24);
    public final int valueType;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String origin;

    public UserAttribute(int valueType, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.valueType = valueType;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        if (valueType == 1) {
            // A float widens exactly, so 0.1f becomes 0.10000000149011612 rather than 0.1; the
            // doubleValue argument is ignored in this branch.
            this.doubleValue = floatValue != null ? (double) floatValue : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    public final Object getValue() {
        Long l = this.longValue;
        // If more than one field is set, which the general constructor allows, the Long wins; with
        // all three null the result is null.
        if (l != null) return l;
        Double d = this.doubleValue;
        if (d != null) return d;
        String str = this.stringValue;
        return str != null ? str : null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelCreator.write(this, parcel);
    }

    public UserAttribute(long timestamp, Object value, String name, String origin) {
        Preconditions.checkNotEmpty(name);
        this.valueType = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }

        if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
            return;
        }
        // Only Long, String and Double are accepted; an Integer such as 5 (not 5L) or a Float
        // reaches this check and throws.
        if (!(value instanceof Double)) {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
        this.longValue = null;
        this.doubleValue = (Double) value;
        this.stringValue = null;
    }

    public UserAttribute(StoredUserAttribute builder) {
        // Goes through the value-based constructor, so the same name check and type rules apply to
        // stored attributes.
        this(
                builder.timestamp,
                builder.value,
                builder.name,
                builder.origin);
    }
}
