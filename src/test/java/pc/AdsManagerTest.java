/*
 * Launches VideoPlayerActivity on an https stream without the subscription flag and checks its ad
 * setup. When the provider and ad ids come in the intent, the banner view gets the intent's banner
 * id and playback still starts. Without them, the ids come from the remote config client. They are
 * fetched on another thread into the AdsManager singleton, which the test polls.
 */
package pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.session.y_2;
import android.widget.FrameLayout;

import appcore.AppCore;

import com.google.android.gms.ads.AdView;
import com.zaltatec.plus.R;
import com.zaltatec.plus.activities.VideoPlayerActivity;
import com.zaltatec.plus.activities.VideoPlayerActivityTest;

import config.ConfigClient;
import config.ConfigComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    @Test
    public void streamWithoutSubscriptionShowsBannerAndInterstitialHandsOnToLoadVideo() {
        // The intent carries no hasActiveSubscription extra; the provider name and both unit ids
        // come as extras.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/v.mp4"),
                RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("ad_network_provider", "admob")
                .putExtra("stardima_admob_banner_id", "banner-1")
                .putExtra("stardima_admob_interstitial_id", "inter-1");
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();

        // The network never fills, so the interstitial step hands straight on to loadVideo.
        assertTrue(activity.started);
        // The container holds the AdView as its first child.
        FrameLayout banner = activity.findViewById(R.id.fulladbnaner);
        assertEquals("banner-1", ((AdView) banner.getChildAt(0)).adUnitId);
    }

    @Test
    public void streamWithoutProviderTakesTheAdIdsFromRemoteConfig() throws InterruptedException {
        // The default config client comes from the AppCore component map, keyed by class, and its
        // banner id is set before launch.
        ConfigClient config = ((ConfigComponent) AppCore.getInstance().components.get(ConfigComponent.class))
                .getDefaultClient();
        config.values.put("stardima_admob_banner_id", "banner-9");
        // AdsManager is one shared instance, so any provider left by an earlier test is cleared;
        // the wait below needs the provider to start out null.
        AdsManager.getInstance().provider = null;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/v.mp4"),
                RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        // The fetch completes on the config executor and posts CallbackDispatcher kind 12.
        VideoPlayerActivityTest.waitFor(() -> AdsManager.getInstance().provider != null);
        y_2 provider = (y_2) AdsManager.getInstance().provider;
        assertEquals("banner-9", provider.B);
        assertEquals("", provider.C);
    }
}
