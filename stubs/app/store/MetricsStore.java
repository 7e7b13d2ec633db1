// Stand-in for the transport library's client-metrics store type (a stand-in).
package app.store;

public interface MetricsStore {
}
