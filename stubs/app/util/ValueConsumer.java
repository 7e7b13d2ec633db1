// Stand-in for the media library's consumer (a stand-in).
package app.util;

public interface ValueConsumer {
    void accept(Object obj);
}
