// Stand-in for media3's ListenerSet (a stand-in): the player's listeners and the events sent to them.
package engine;

import app.util.ListenerEvent;

import java.util.ArrayList;

public final class ListenerSet {
    public final ArrayList<Object> listeners = new ArrayList<>();

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void clear() {
        listeners.clear();
    }

    public void sendEvent(int eventId, ListenerEvent event) {
        for (Object listener : new ArrayList<>(listeners)) {
            event.invoke(listener);
        }
    }
}
