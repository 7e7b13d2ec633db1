// Stand-in for media3's MediaItem.LiveConfiguration (a stand-in), built from its builder.
package r1;

public final class LiveConfiguration {
    public LiveConfiguration(c2.LiveConfigurationBuilder builder) {
    }
}
