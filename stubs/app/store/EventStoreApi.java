// Stand-in for the transport library's event store type (a stand-in).
package app.store;

public interface EventStoreApi {
}
