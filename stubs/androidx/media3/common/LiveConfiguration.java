// Stand-in for media3's MediaItem.LiveConfiguration (a stand-in), built from its builder.
package androidx.media3.common;

public final class LiveConfiguration {
    public LiveConfiguration(LiveConfigurationBuilder builder) {
    }
}
