// Stand-in for the ads SDK's adapter status.
package adsinit;

/** Initialization state of one ad adapter. */
public final class AdapterStatus {
    public final String name;
    public final boolean ready;
    public final String description;

    public AdapterStatus(String name, boolean ready, String description) {
        this.name = name;
        this.ready = ready;
        this.description = description;
    }
}
