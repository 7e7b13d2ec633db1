// Stand-in for the transport library's client-metrics builder (a stand-in).
package app.holders;

import app.metrics.HealthMetrics;

import java.util.List;

public final class RecordBuilder {
    public Object header;
    public List entries;
    public Object footer;
    public String label;

    public RecordBuilder(int kind, boolean sealed) {
    }

    public HealthMetrics build() {
        return new HealthMetrics(entries);
    }
}
