/*
 * Wraps single Android platform calls in static methods so callers reach them through one class.
 * The calls create a topics request builder and set its ads SDK name, and enable identity sharing
 * on broadcast options. Others create a surface sync group under a fixed name, give an audio track
 * builder its context, and make a SurfaceView's surface follow window attachment.
 */
package app.media;

import android.adservices.topics.GetTopicsRequest;
import android.app.BroadcastOptions;
import android.content.Context;
import android.media.AudioTrack;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public abstract class ApiFactory {
    public static GetTopicsRequest.Builder createTopicsRequestBuilder() { return new GetTopicsRequest.Builder(); }
    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder b) { return b.setAdsSdkName("com.google.android.gms.ads"); }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions b) { return b.setShareIdentityEnabled(true); }
    public static SurfaceSyncGroup createSurfaceSyncGroup() { return new SurfaceSyncGroup("exo-sync-b-334901521"); }
    public static void setAudioContext(AudioTrack.Builder builder, Context context) { builder.setContext(context); }
    public static void setSurfaceLifecycle(SurfaceView view) { view.setSurfaceLifecycle(SurfaceView.SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT); }
}
