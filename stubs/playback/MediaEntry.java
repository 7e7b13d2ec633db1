// Stand-in for media3's MediaItem (a stand-in): what to play and its local configuration.
package playback;

import r1.a0_2;
import r1.s_2;
import r1.t_2;
import r1.u_2;
import r1.v_2;

public final class MediaEntry {
    public final String mediaId;
    public final s_2 clipping;
    public final u_2 localConfig;
    public final t_2 liveConfig;
    public final a0_2 metadata;
    public final v_2 requestMetadata;

    public MediaEntry(String mediaId, s_2 clipping, u_2 localConfig, t_2 liveConfig, a0_2 metadata, v_2 requestMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfig = localConfig;
        this.liveConfig = liveConfig;
        this.metadata = metadata;
        this.requestMetadata = requestMetadata;
    }

    public MediaEntryBuilder buildUpon() {
        return new MediaEntryBuilder(this);
    }
}
