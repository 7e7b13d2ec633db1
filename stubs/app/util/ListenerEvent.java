// Stand-in for the media library's listener event (a stand-in).
package app.util;

public interface ListenerEvent {
    void invoke(Object listener);
}
