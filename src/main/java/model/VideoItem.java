/*
 * Holds one MediaStore video row as seven strings and carries it between screens as a Parcelable.
 * The fields are written and read in one fixed order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One MediaStore video: id, title, display name, size, duration, path (_data) and date added, as strings.
 */
public final class VideoItem implements Parcelable {
    public final String id;
    public final String title;
    public final String name;
    /**
     * Numeric columns are kept as text and parsed where they are used, for example the id through
     * Long.parseLong when the share Uri is built.
     */
    public final String size;
    public final String duration;
    public final String path;
    public final String dateAdded;

    public VideoItem(String id, String title, String name, String size, String duration, String path, String dateAdded) {
        this.id = id;
        this.title = title;
        this.name = name;
        this.size = size;
        this.duration = duration;
        this.path = path;
        this.dateAdded = dateAdded;
    }

    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the reads come back as id, title,
            // name, size, duration, path, dateAdded, matching writeToParcel. Reordering either
            // side would swap fields.
            return new VideoItem(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order is the layout that createFromParcel depends on.
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeString(this.name);
        out.writeString(this.size);
        out.writeString(this.duration);
        out.writeString(this.path);
        out.writeString(this.dateAdded);
    }
}
