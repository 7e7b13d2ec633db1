// Stand-in for the transport library's client metrics (a stand-in): the drops per log source.
package app.metrics;

import java.util.List;

public final class HealthMetrics {
    public final List sources;

    public HealthMetrics(List sources) {
        this.sources = sources;
    }
}
