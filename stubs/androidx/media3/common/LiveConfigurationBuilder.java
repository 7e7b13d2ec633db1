// Stand-in for media3's MediaItem.LiveConfiguration.Builder (a stand-in; no live settings).
package androidx.media3.common;

public final class LiveConfigurationBuilder {
}
