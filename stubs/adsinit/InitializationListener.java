// Stand-in for the ads SDK's initialization-complete listener.
package adsinit;

import java.util.Map;

/** Told the adapter statuses, by name, when the ads SDK has initialized. */
public interface InitializationListener {
    void onInitializationComplete(Map<String, AdapterStatus> status);
}
