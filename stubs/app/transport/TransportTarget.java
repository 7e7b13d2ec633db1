// Stand-in for the transport library's transport context (a stand-in): the backend name.
package app.transport;

public final class TransportTarget {
    public final String name;

    public TransportTarget(String name) {
        this.name = name;
    }
}
