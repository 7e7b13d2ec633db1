// Stand-in for media3's MediaItem.LiveConfiguration.Builder (a stand-in; no live settings).
package c2;

public final class LiveConfigurationBuilder {
}
