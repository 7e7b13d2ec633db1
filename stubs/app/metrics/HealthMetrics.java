// Stand-in for the transport library's client metrics (a stand-in): time window, drops per log source,
// global metrics and namespace.
package app.metrics;

import java.util.List;

public final class HealthMetrics {
    public static int defaultTag;
    public final Object window;
    public final List sources;
    public final Object global;
    public final String namespace;

    public HealthMetrics(Object window, List sources, Object global, String namespace) {
        this.window = window;
        this.sources = sources;
        this.global = global;
        this.namespace = namespace;
    }
}
