// Stand-in for the measurement SDK's stored user attribute (a stand-in, not the library's code).
package app.measurement;

/** A user attribute as the store keeps it. */
public final class StoredUserAttribute {
    public final String name;
    public final String origin;
    public final long timestamp;
    public final Object value;

    public StoredUserAttribute(String name, String origin, long timestamp, Object value) {
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.value = value;
    }
}
