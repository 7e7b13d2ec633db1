/*
 * Full-screen landscape video player that reads its source from the launching intent and picks one
 * of two paths. An ACTION_VIEW with an http, https or content URI fills headers, ids, servers and
 * episodes. Otherwise the source comes from a parcelable video list or the bare URI, with optional
 * download extras. Remote (http/https) sources go through showAds, which either loads at once for
 * subscribers or shows ads first; other sources go straight to startPlayback. startPlayback reads
 * a saved position, from the repository for http/https or from SharedPreferences otherwise, and
 * then playUrl builds a fresh player. saveProgress, run from onPause and onDestroy, writes the
 * position back to the store chosen by the same scheme test.
 */
package com.zaltatec.plus.activities;

import a8.ProgressUpdater;

import android.annotation.SuppressLint;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ResultLauncher;
import androidx.appcompat.app.SupportActionBar;
import androidx.media3.common.ClippingProperties;
import androidx.media3.common.LiveConfiguration;
import androidx.media3.common.LiveConfigurationBuilder;
import androidx.media3.common.LocalConfiguration;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.RequestMetadata;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSourceFactory;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.HttpDataSourceFactory;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.PlayerBuilder;
import androidx.media3.exoplayer.dash.DashMediaSource$Factory;
import androidx.media3.exoplayer.hls.HlsMediaSource$Factory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.p_2;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.ExtractorSettings;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;

import app.listeners.PlayerBackCallback;
import app.listeners.PlayerControlsClickListener;
import app.listeners.PlayerEventListener;
import app.listeners.PlayerTouchListener;
import app.listeners.SeekGestureListener;
import app.listeners.SkipSegment;
import app.listeners.SubtitlePickerCallback;
import app.media.ControlsHider;
import app.media.ProgressTask;
import app.media.TaskHandler;

import appcore.AppCore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdRequestBuilder;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastService;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListenerStub;
import com.google.android.gms.cast.framework.SessionManagerProxy;
import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.internal.ads.y0_2;
import com.google.android.gms.internal.cast.CastFeature;
import com.google.android.gms.internal.cast.FeatureUsage;
import com.google.common.collect.ImmutableList;
import com.zaltatec.plus.R;

import config.ConfigClient;
import config.ConfigComponent;
import config.ConfigSettingsTask;

import dc.CallbackDispatcher;

import engine.ExoPlayerController;

import g1.ProgressRepository;

import h2.CastListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;

import model.VideoItem;

import oc.SaveProgressTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pc.AdsManager;

import playback.MediaEntry;

import qc.Episode;

import rc.CustomRenderersFactory;

import tasks.TaskRunner;

import ui.ActivityHost;

public class VideoPlayerActivity extends ActivityHost implements View.OnClickListener {


    public static final int NO_FLAGS = 0;

    /**
     * Filled from the display metrics in onCreate just before the gesture detector is built; stays
     * 0 when no video source is found and the activity finishes.
     */
    public int screenWidth;
    public MediaRouteButton mediaRouteButton;
    /**
     * Left null when the CastContext lookup in onCreate throws, so onPause and onResume check it
     * before touching cast sessions.
     */
    public SessionManager castSessionManager;
    public String videoId;
    public FrameLayout eqFrame;
    /**
     * Its executor runs both the position lookup (ProgressTask) and the position save
     * (SaveProgressTask), and onDestroy shuts it down after the last save is queued.
     */
    public ProgressRepository repository;
    public LinearLayout mediaRouteLayout;

    /**
     * -1 means no season is known. The view path parses it from a string extra, while the download
     * path reads it as an int extra.
     */
    public int seasonId = -1;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * onDestroy removes this runnable from mainHandler and clears the field.
     */
    public ProgressUpdater progressUpdater;

    // ===== Ads =====
    public int midRollAdCount = 0;

    public final ArrayList<Long> adBreaks = new ArrayList<>();
    public boolean adShown = false;

    // متغير لحفظ المشاهد التي يجب تخطيها
    public final ArrayList<SkipSegment> skipSegments = new ArrayList<>();

    public PlayerView playerView;
    public FrameLayout adContainer;
    public AdsManager adsManager;

    /**
     * Replaced on every playUrl call, which releases the previous instance first; onDestroy
     * releases it and sets it to null.
     */
    public ExoPlayerController player;
    /**
     * Can become null when the intent carries the videoArrayList key but getParcelableArrayList
     * returns null; onCreate checks for that before indexing.
     */
    public ArrayList<VideoItem> videoList = new ArrayList<>();
    /**
     * Index into videoList taken from the "position" extra, defaulting to 0.
     */
    public int videoPosition;
    public PictureInPictureParams.Builder pipParamsBuilder;
    public GestureDetector gestureDetector;
    /**
     * Read from the hasActiveSubscription extra; when true, showAds skips all ads and no mid-roll
     * count is drawn.
     */
    public boolean hasSubscription = false;
    public boolean isDownload = false;
    /**
     * True only for an ACTION_VIEW with http or https. It decides whether ads are shown first,
     * whether the cast button stays visible and whether the ad container is shown.
     */
    public boolean isRemote = false;
    /**
     * Set by the lock button and cleared by the unlock container in onClick.
     */
    public boolean isLocked = false;
    public LinearLayout seekDialogContainer;
    public TextView seekTimeCurrent, seekTimeTotal, titleView, subtitleView, durationView;
    public LinearLayout screenView, unlockButtonContainer;
    public LinearLayout scalingButton, lockButton;
    public ImageView backButton;
    public ImageView playPauseButton;
    public LinearLayout pipButton;
    public LinearLayout lockScreenView;
    // variables
    public String videoTitle, videoType, episodeId;
    /**
     * Built only on the ACTION_VIEW path; on the local path it stays null.
     */
    public HashMap<String, String> headers;

    /**
     * Gets one entry per element of the servers_list JSON array.
     */
    public final ArrayList<k3.f_2> servers = new ArrayList<>();

    /**
     * Rebuilt by parseEpisodes and kept in season order, then episode order, when the parse
     * completes.
     */
    public final ArrayList<Episode> episodes = new ArrayList<>();

    public long startPosition = 0;
    public float playbackSpeed = 0f;
    public boolean pendingFlag = false;

    //  counter
    public LinearLayout adCountdownContainer;
    public TextView adCountdownText;

    /**
     * Hides are posted as controlsHider on this handler, so unlocking and onDestroy both remove it
     * to stop a pending hide from running.
     */
    public final Handler hideHandler = new Handler(Looper.getMainLooper());
    public final ControlsHider controlsHider = new ControlsHider(19, this);
    /**
     * Guards loadVideo so playback starts from it at most once per activity instance.
     */
    public boolean started = false;
    public int retryCount = 0;
    /**
     * Registered with the cast session manager in onResume and unregistered in onPause, so it only
     * listens while the activity is in the foreground.
     */
    public final CastListener castListener = new CastListener(this);
    public int resizeModeIndex;
    public boolean isSeeking;
    public float touchStartX;
    public long seekStartPosition;
    public boolean showPauseIndicator = false;
    public View pauseIndicator;
    public boolean adsScheduled;
    /**
     * Registered in onCreate before any click can happen, and launched by the subtitle button; its
     * result goes to SubtitlePickerCallback with code 1.
     */
    public ResultLauncher subtitlePicker;

    /**
     * One listener shared by back, lock, unlock, PiP and subtitle views, told apart by view id;
     * the other controls use PlayerControlsClickListener instances.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // ===== Back =====
        if (id == R.id.video_back) {
            // Releasing here stops audio right away instead of waiting for onDestroy, which
            // finish() leads to.
            if (player != null) player.release();
            finish();
        }

        // ===== Lock screen =====
        else if (id == R.id.lock) {

            // The controller can be null, so it is hidden only when present; the lock overlay then
            // covers the screen.
            if (playerView.controller != null) {
                playerView.controller.hide();
            }

            // إظهار ملصق القفل
            lockScreenView.setVisibility(View.VISIBLE);

            isLocked = true;
        }

        // ===== Unlock screen =====
        else if (id == R.id.unlock_button_container) {

            // إعادة عناصر التحكم الافتراضية
            playerView.showController(playerView.shouldShowControllerIndefinitely());

            // Both overlays are hidden so the controls shown just above are reachable again.
            lockScreenView.setVisibility(View.GONE);
            screenView.setVisibility(View.GONE);

            isLocked = false;
            // Cancels a controlsHider run already queued on hideHandler so it can't act on the
            // freshly shown controls.
            hideHandler.removeCallbacks(controlsHider);
        }

        // ===== PiP =====
        else if (id == R.id.videoView_pip) {
            // Fixed 16:9 window regardless of the video's own shape.
            Rational aspectRatio = new Rational(16, 9);
            // setAspectRatio changes the builder itself, so the build() handed to
            // enterPictureInPictureMode below carries the 16:9 ratio.
            pipParamsBuilder.setAspectRatio(aspectRatio).build();
            enterPictureInPictureMode(pipParamsBuilder.build());
        }

        // ===== Subtitle file =====
        else if (id == R.id.subtitle_btn) {
            // Opens the system document picker for any openable file of any MIME type; the chosen
            // file is delivered to the callback registered in onCreate.
            subtitlePicker.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"));
        }
    }
    /**
     * Builds the whole screen in a fixed order: window flags, layout, cast, ads or remote config,
     * subtitle picker, intent parsing, view lookup, listeners, and finally start or finish. The
     * view lookups need setContentView to have run first, and playback starts only after every
     * field the listeners read is set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Immersive sticky mode hides both status and navigation bars; onWindowFocusChanged
        // applies the same flags again when focus returns.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide Bottom Nav

                | View.SYSTEM_UI_FLAG_FULLSCREEN       // Hide Status Bar

                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Must come before every findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_video_player);

        // A failing cast lookup is only logged, leaving castSessionManager null and the rest of
        // the screen working.
        try {
            CastContext castContext = CastContext.getSharedInstance(this);
            Preconditions.checkMainThread("Must be called from the main thread.");
            castSessionManager = castContext.sessionManager;
        } catch (Exception e) {
            Log.e("Casting", "CastContext not initialized (Check Play Services)", e);
        }

        // ===== Ads Init =====
        adsManager = AdsManager.getInstance();
        // Created before the intent is parsed so startPlayback and saveProgress always have a
        // repository to use.
        repository = new ProgressRepository(this);


        // Defaults to false, so an intent without this extra is treated as a non-subscriber and
        // gets ads.
        hasSubscription = getIntent().getBooleanExtra("hasActiveSubscription", false);

        // 2. تقرير عدد الإعلانات العشوائي (2 إلى 3)
        if (!hasSubscription) {
            // يختار رقماً عشوائياً بين 2 و 3
            midRollAdCount = new Random().nextInt(2) + 2;
            Log.d("AdsLogic", "This video will run " + midRollAdCount + " mid-roll ads randomly.");
        }

        // 3. تفعيل المزود
        Intent intent = getIntent();
        // Only the presence of the ad_network_provider key matters here, not its value. The
        // manager is then set up with a fixed provider string and the banner and interstitial ids
        // from the extras.
        if (intent.hasExtra("ad_network_provider")) {
            String appKey = intent.getStringExtra("appodeal_app_key");
            String bannerId = intent.getStringExtra("stardima_admob_banner_id");
            String interId = intent.getStringExtra("stardima_admob_interstitial_id");
            adsManager.init(this, "ADMOB", bannerId, interId);
        } else {
            // Without that key, remote configuration is fetched instead; the app instance must be
            // active before its components are read.
            AppCore firebaseApp = AppCore.getInstance();
            firebaseApp.ensureActive();
            ConfigClient remoteConfig = ((ConfigComponent) firebaseApp.components.get(ConfigComponent.class)).getDefaultClient();
            y0_2 settingsBuilder = new y0_2(3);
            // A minimum fetch interval of 10 seconds lets the fetch below go to the network again
            // soon after a previous one.
            settingsBuilder.setMinimumFetchIntervalInSeconds(10L);
            y0_2 configSettings = new y0_2(settingsBuilder);
            TaskRunner.call(new ConfigSettingsTask(remoteConfig, 0, configSettings), remoteConfig.executor);

            // The fetch result is handled by CallbackDispatcher with code 12, bound to this
            // activity and the config client.
            remoteConfig.fetchConfig().addOnCompleteListener(this, new CallbackDispatcher(this, 12, remoteConfig));
        }


        // إعداد Activity Toolbar
        subtitlePicker = activityResultRegistry.register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, new androidx.fragment.app.ResultContract(2),
                new SubtitlePickerCallback(this, 1));

        // Only flips displayHomeAsUp once, guarded by its own flag, and keeps the home button
        // disabled.
        if (this.getSupportActionBar() != null) {
            SupportActionBar actionBar = getSupportActionBar();
            if (!actionBar.displayHomeAsUpSet) {
                actionBar.displayHomeAsUpSet = true;
                actionBar.setHomeButtonEnabled(false);
            }
        }


        String action = intent.getAction();

        Uri data = intent.getData();


        Bundle extras = getIntent().getExtras();
        // Segments are optional; a null or empty extra leaves skipSegments as it was.
        String restrictedScenesJson = getIntent().getStringExtra("restricted_scenes_json");
        if (restrictedScenesJson != null && !restrictedScenesJson.isEmpty()) {
            try {
                skipSegments.clear(); // مسح القائمة القديمة

                JSONArray scenesArray = new JSONArray(restrictedScenesJson);
                for (int i = 0; i < scenesArray.length(); i++) {
                    JSONObject sceneObj = scenesArray.getJSONObject(i);

                    // getLong throws when a key is missing. The catch below then logs it, and
                    // segments added from earlier elements stay in the list.
                    long start = sceneObj.getLong("start_time");
                    long end = sceneObj.getLong("end_time");

                    // نتأكد أن الوقت صحيح
                    if (end > start) {
                        // For example, start 30000 with end 45000 is kept, while start 45000 with
                        // end 45000 fails the end > start test and is dropped.
                        SkipSegment segment = new SkipSegment();
                        segment.start = start;
                        segment.end = end;
                        skipSegments.add(segment);
                    }
                }

                Log.d("SkipLogic", "تم تحميل " + skipSegments.size() + " مشاهد للتخطي.");

            } catch (JSONException e) {
                Log.e("SkipLogic", "خطأ في تحليل بيانات المشاهد", e);
            }
        }

        // 2. التحقق من النية بشكل صارم (الرابط المباشر أولاً)
        if (Intent.ACTION_VIEW.equals(action) && data != null && ("http".equals(data.getScheme()) || "https".equals(data.getScheme()) || "content".equals(data.getScheme()))) {



            // 3. جلب البيانات الإضافية
            isRemote = "http".equals(data.getScheme()) || "https".equals(data.getScheme());
            // A missing or empty title falls back to the literal "Video".
            videoTitle = intent.getStringExtra("video_title");
            videoType = intent.getStringExtra("video_type");
            if (videoTitle == null || videoTitle.isEmpty()) videoTitle = "Video";


            // Each header value is read with getString, so a non-string value in the bundle
            // becomes a null map value.
            Bundle headerBundle = getIntent().getBundleExtra("video_headers");
            headers = new HashMap<>();
            if (headerBundle != null) {
                for (String key : headerBundle.keySet()) {
                    headers.put(key, headerBundle.getString(key));
                }
            }

            // 4. جلب الـ IDs الخاصة بالحلقات
            episodeId = intent.getStringExtra("episode_id");
            videoId = intent.getStringExtra("video_id");
            String seasonIdStr = intent.getStringExtra("season_id");

            try {
                // For example, "3" gives 3, while "S3" throws NumberFormatException and falls back
                // to -1; a missing extra gives -1 directly.
                seasonId = (seasonIdStr != null) ? Integer.parseInt(seasonIdStr) : -1;
            } catch (NumberFormatException e) {
                seasonId = -1;
                Log.e("VideoPlayerActivity", "Failed to parse season_id: " + seasonIdStr);
            }

            // 5. جلب البيانات المحفوظة لقائمة التشغيل
            int currentServerIndex = intent.getIntExtra("server_position", 0);
            int currentEpIndex = intent.getIntExtra("episode_position", 0);

            // جلب قائمة السيرفرات (Servers List)
            String serversJson = intent.getStringExtra("servers_list");

            // A null extra leaves servers untouched. A malformed array is only printed, and the
            // entries added before the bad element stay.
            if (serversJson != null) {
                try {
                    servers.clear();
                    JSONArray serversArray = new JSONArray(serversJson);

                    for (int i = 0; i < serversArray.length(); i++) {
                        JSONObject serverObj = serversArray.getJSONObject(i);

                        String sName = serverObj.optString("name");
                        String sUrl = serverObj.optString("url");

                        // Adds one entry per array element.
                        servers.add(new k3.f_2(12));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // جلب قائمة الحلقات (Episodes List)
            String episodesJson = intent.getStringExtra("episodes_list");
            // On the view path the episode list is parsed with the non-download flag, which only
            // changes the log text.
            parseEpisodes(episodesJson, false);

        } else {
            // Any intent that isn't a view of http, https or content lands here, including a view
            // of a file URI.
            isRemote = false;
            isDownload = getIntent().getBooleanExtra("is_download", false);

            // The list path wins over a bare data URI. The item's path is used as both the
            // progress key and the playback URI.
            if (extras != null && extras.containsKey("videoArrayList")) {
                videoPosition = extras.getInt("position", 0);
                // Indexed with videoPosition without a range check against the list size.
                videoList = extras.getParcelableArrayList("videoArrayList");

                if (videoList != null && !videoList.isEmpty()) {
                    videoTitle = videoList.get(videoPosition).title;
                    episodeId = videoList.get(videoPosition).path;
                    data = Uri.parse(videoList.get(videoPosition).path);
                } else {
                    // An empty or null list clears data, which makes onCreate show a toast and
                    // finish further down.
                    data = null;
                }
            }
            else if (data != null) {
                // A bare URI without a list gets a fixed title.
                videoTitle = "Offline Video";
                episodeId = data.toString(); // نستخدم الرابط كمعرف مؤقت
            }

            // Download extras override the ids chosen above, so saved progress uses episode_id
            // rather than the path.
            if (isDownload) {
                episodeId = getIntent().getStringExtra("episode_id");
                videoId = getIntent().getStringExtra("video_id");
                // Read as an int here, unlike the string parse on the view path; an extra stored
                // as a string yields the default -1.
                seasonId = getIntent().getIntExtra("season_id", -1);

                int currentServerIndex = getIntent().getIntExtra("server_position", 0);
                int currentEpIndex = getIntent().getIntExtra("episode_position", 0);

                String episodesJson = getIntent().getStringExtra("episodes_list");
                parseEpisodes(episodesJson, true);
            }
        }

        // Controller views such as the title and buttons are looked up inside playerView, not in
        // the activity layout.
        playerView =   findViewById(R.id.exoplayer_view);
        adContainer = findViewById(R.id.ad_container);
        // View Frames
        seekDialogContainer = findViewById(R.id.seek_dialog_container);
        seekTimeCurrent = findViewById(R.id.seek_time_current);
        seekTimeTotal = findViewById(R.id.seek_time_total);
        eqFrame = findViewById(R.id.eqFrame);
        lockScreenView = findViewById(R.id.lock_screen_view);
        screenView = findViewById(R.id.screen_view);
        unlockButtonContainer = findViewById(R.id.unlock_button_container);

        // View Controller Player

        titleView = playerView.findViewById(R.id.video_title);
        subtitleView = playerView.findViewById(R.id.video_subtitle);
        durationView = playerView.findViewById(R.id.exo_duration);
        backButton = playerView.findViewById(R.id.video_back);
        lockButton = playerView.findViewById(R.id.lock);
        playPauseButton = playerView.findViewById(R.id.exo_play_pause);
        scalingButton = playerView.findViewById(R.id.scaling);
        pipButton = playerView.findViewById(R.id.videoView_pip);

        mediaRouteButton = findViewById(R.id.media_route_button);
        mediaRouteLayout = findViewById(R.id.media_route_liner);

        // The route selector comes from the shared CastContext through a Binder call. The button
        // is then added to the cast button list, and finally hidden for non-remote sources.
        if (mediaRouteButton != null) {
            Context applicationContext = getApplicationContext();
            MediaRouteButton button = mediaRouteButton;
            Preconditions.checkMainThread("Must be called from the main thread.");
            if (button != null) {
                Preconditions.checkMainThread("Must be called from the main thread.");
                Preconditions.checkMainThread("Must be called from the main thread.");
                CastContext castContext;
                try {
                    // Uses the application context so the lookup does not depend on this activity;
                    // a RuntimeException is logged and leaves castContext null.
                    castContext = CastContext.getSharedInstance(applicationContext);
                } catch (RuntimeException e) {
                    Object[] logArgs = {e};
                    Logger logger = CastContext.logger;
                    Log.e(logger.tag,
                            logger.format("Failed to load module from Google Play services. Cast will not work properly. Might due to outdated Google Play services. Ignoring this failure silently.",
                            logArgs));
                    castContext = null;
                }
                if (castContext != null) {
                    Preconditions.checkMainThread("Must be called from the main thread.");
                    MediaRouteSelector routeSelector = null;
                    try {
                        BaseProxy castContextProxy = castContext.proxy;
                        // Transaction code 1 returns a Bundle that is turned into a
                        // MediaRouteSelector; the parcel is recycled once the bundle is read.
                        Parcel parcel = castContextProxy.transactAndReadException(castContextProxy.obtainAndWriteInterfaceToken(), 1);
                        Bundle selectorBundle = com.google.android.gms.internal.cast.ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
                        parcel.recycle();
                        routeSelector = MediaRouteSelector.fromBundle(selectorBundle);
                    } catch (RemoteException e) {
                        CastContext.logger.warn(e, "Unable to call %s on %s.", "getMergedSelectorAsBundle",
                                CastService.class.getSimpleName());
                    }
                    // On a RemoteException the selector stays null and the button keeps its
                    // default selector.
                    if (routeSelector != null) {
                        button.setRouteSelector(routeSelector);
                    }
                }
                synchronized (CastButtonFactory.lock) {
                    // A WeakReference in the shared list lets this activity's button be collected
                    // after the activity is gone.
                    CastButtonFactory.mediaRouteButtons.add(new WeakReference<>(button));
                }
            }
            FeatureUsage.record(CastFeature.CAST_DEFAULT_MEDIA_ROUTER_DIALOG);

            // Casting is offered only for http or https sources, so both the button and its
            // container are hidden otherwise.
            if (!isRemote) {
                mediaRouteButton.setVisibility(View.GONE);
                mediaRouteLayout.setVisibility(View.GONE);
            }
        }

        // Find the new view
        adCountdownContainer = findViewById(R.id.ad_countdown_container);
        adCountdownText = findViewById(R.id.ad_countdown_text);

        // The speed button uses PlayerControlsClickListener code 2. The scaling, rewind, forward
        // and play/pause buttons use codes 3, 4, 0 and 1.
        findViewById(R.id.speedbtn).setOnClickListener(new PlayerControlsClickListener(this, 2));
        // Set click listeners
        backButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        unlockButtonContainer.setOnClickListener(this);
        scalingButton.setOnClickListener(new PlayerControlsClickListener(this, 3));
        pipButton.setOnClickListener(this);
        playerView.findViewById(R.id.subtitle_btn).setOnClickListener(this);

        // Without a video_subtitle extra the subtitle line is hidden and set to empty text.
        if (getIntent().getStringExtra("video_subtitle") == null) {
            subtitleView.setVisibility(View.GONE);
        }

        if (getIntent().getStringExtra("video_subtitle") != null) {
            subtitleView.setText(getIntent().getStringExtra("video_subtitle"));
        } else {
            subtitleView.setText("");
        }


        // The ad container is shown only for remote sources, matching the sources that go through
        // showAds.
        if (isRemote) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        // Created here so the PiP click handler in onClick always finds a builder.
        pipParamsBuilder = new PictureInPictureParams.Builder();
        ImageView rewindButton = playerView.findViewById(R.id.exo_rewaaa);
        ImageView forwardButton = playerView.findViewById(R.id.exo_ffwdaaa);
        rewindButton.setOnClickListener(new PlayerControlsClickListener(this, 4));
        forwardButton.setOnClickListener(new PlayerControlsClickListener(this, 0));
        // Set after intent parsing, so it shows the fallback or list title chosen above.
        titleView.setText(videoTitle);

        if (videoTitle != null && videoTitle.contains(" - ")) {
            String[] parts = videoTitle.split(" - ");
            String seriesName = parts[0];
        }

        // ===== START CONDITION =====
        if (data != null) {
            // Remote sources wait for showAds, which either loads at once or leaves the
            // continuation to the ad callback. Local sources start at once.
            if (isRemote) showAds();
            else startPlayback(data);

            // Gesture Settings
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width in pixels of the default display, stored before the gesture objects that have
            // access to this activity are created.
            screenWidth = dm.widthPixels;
            SeekGestureListener gestureListener = new SeekGestureListener(this);
            gestureDetector = new GestureDetector(this, gestureListener);

            playerView.setOnTouchListener(new PlayerTouchListener(0,this));

            // Registered with this activity as lifecycle owner, so the callback is dropped when
            // the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, new PlayerBackCallback(this));

        } else {
            // With no source, nothing is played and the activity closes; no player is created, so
            // onDestroy's saveProgress returns early.
            Toast.makeText(this, "لا يمكن العثور على مصدر الفيديو", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * Decides what runs before remote playback. Subscribers go straight to loadVideo. Everyone
     * else may get a banner when the provider holds a unit id, and always gets an interstitial
     * request whose completion is handed to SubtitlePickerCallback with code 2.
     */
    public final void showAds() {

        // The return keeps subscribers from reaching the banner and interstitial code below.
        if (hasSubscription) {
            loadVideo();
            return;
        }
        if (isRemote) {
            AdsManager ads = AdsManager.getInstance();
            ViewGroup bannerContainer = findViewById(R.id.fulladbnaner);
            android.support.v4.media.session.y_2 provider = (android.support.v4.media.session.y_2) ads.provider;
            if (provider != null) {
                // A banner is only added when provider.B holds a non-empty string, which is then
                // used as the ad unit id.
                if (!TextUtils.isEmpty((String) provider.B)) {
                    BaseAdView adView = new AdView(this);
                    adView.setAdUnitId((String) provider.B);
                    adView.setAdSize(AdSize.BANNER);
                    AdRequestBuilder requestBuilder = new AdRequestBuilder(7);
                    adView.loadAd(new AdRequest(requestBuilder));
                    // Clearing the container first means a second call replaces the banner rather
                    // than stacking another one.
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(adView);
                    Log.d("AdMobProvider", "AdMob Banner shown.");
                }
            } else {
                Log.w("AdsManager", "No ad provider initialized. Cannot show banner.");
            }
        }

        AdsManager.getInstance().showInterstitial(this, new SubtitlePickerCallback(this, 2));
    }

    /**
     * Starts remote playback from the intent's data URI once, whether it is reached from showAds
     * or from an ad callback.
     */
    public final void loadVideo() {
        if (started) return;
        // Set before the URI check, so a later call is a no-op even when this one only shows the
        // error toast.
        started = true;


        Uri videoUri = getIntent().getData();
        if (videoUri != null) {
            startPlayback(videoUri);
            return;
        }

        Toast.makeText(this, "الرابط لا يعمل", Toast.LENGTH_SHORT).show();
    }
    /**
     * Resolves a resume position before playing. For http and https the lookup runs on the
     * repository executor, and its result goes to CallbackDispatcher with code 13 together with
     * the URI. Other schemes read SharedPreferences synchronously and play at once.
     */
    public final void startPlayback(Uri videoUri) {
        if ("http".equals(videoUri.getScheme()) || "https".equals(videoUri.getScheme())) {

            // تحديد الـ ID المناسب بناءً على نوع الفيديو
            String idToUse = "series".equals(videoType) ? episodeId : videoId;

            // For example, videoType "series" with episodeId "e7" asks for "e7", while any other
            // type, or a null type, asks for videoId.
            Log.d("ProgressDebug", "Getting progress for type: " + videoType + ", ID: " + idToUse);

            // طلب التقدم من السيرفر
            repository.executor.execute(
                    new ProgressTask(repository, idToUse, new CallbackDispatcher(this, 13, videoUri), videoType, 1));

        } else {
            // التعامل مع الفيديوهات المحلية (Offline)
            String idToUse = TextUtils.isEmpty(episodeId) ? videoUri.toString() : episodeId;

            // Same key rule as the offline branch of saveProgress: episodeId when set, otherwise
            // the URI string. A key never written gives 0, so playback starts from the beginning.
            long savedPosition = getSharedPreferences("VideoPlayerPrefs", MODE_PRIVATE).getLong(idToUse, 0);

            Log.d("ProgressDebug", "Getting OFFLINE progress for ID: " + idToUse + ", Position: " + savedPosition);

            // هنا نقوم بالتشغيل مباشرة حتى للفيديوهات المحلية
            playUrl(videoUri, savedPosition);
        }
    }

    /**
     * Writes the current position to the store that startPlayback reads from, chosen by the scheme
     * of the current media item's URI. It bails out with a log line when there is no player, the
     * player is idle or ended, the timing is unusable, or the item or URI is missing.
     */
    public final void saveProgress() {
        Log.d("ProgressDebug", "--- saveProgress() called ---");

        if (player == null) {
            Log.e("ProgressDebug", "Player is null. Cannot save.");
            return;
        }
        // 1 = idle, 4 = ended
        if (player.getPlaybackState() == 1 || player.getPlaybackState() == 4) {
            // States 1 and 4 are skipped, so an ended video keeps its last saved position rather
            // than being reset.
            Log.w("ProgressDebug", "Player is IDLE or ENDED. Not saving.");
            return;
        }

        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        Log.d("ProgressDebug", "Pos: " + position + " / Dur: " + duration);

        // TIME_UNSET is the player's value for an unset time, so an unknown length saves nothing.
        // A position of 0 also saves nothing, so pausing at the very start leaves an earlier saved
        // position in place.
        if (position <= 0 || duration <= 0 || duration == ExoPlayerController.TIME_UNSET) {
            Log.w("ProgressDebug", "Invalid position or duration. Not saving.");
            return;
        }

        // The URI is taken from the player's current item, not the intent, so progress follows
        // whatever playUrl last loaded.
        MediaEntry mediaItem = player.getCurrentMediaItem();
        if (mediaItem == null || mediaItem.localConfig == null) {
            Log.e("ProgressDebug", "MediaItem is null. Cannot save.");
            return;
        }

        Uri currentUri = mediaItem.localConfig.uri;
        if (currentUri == null) {
            Log.e("ProgressDebug", "URI is null. Cannot save.");
            return;
        }

        // حفظ الفيديوهات المحلية (Offline) باستخدام الـ ID الموحد
        if (!"http".equals(currentUri.getScheme()) && !"https".equals(currentUri.getScheme())) {
            // For example, a content URI with an empty episodeId is saved under the URI string
            // itself.
            String idToUse = TextUtils.isEmpty(episodeId) ? currentUri.toString() : episodeId;

            // apply() writes to disk asynchronously, which lets this run from onPause without
            // blocking.
            getSharedPreferences("VideoPlayerPrefs", MODE_PRIVATE).edit()
                    .putLong(idToUse, position)
                    .apply();
            Log.i("ProgressDebug", "SAVING OFFLINE -> ID: " + idToUse + ", Pos: " + position);
            return;
        }

        // حفظ الأفلام والمسلسلات (Online) مع المعلومات الكاملة
        Log.i("ProgressDebug", "SAVING ONLINE -> Type: " + videoType + ", V_ID: " + videoId + ", E_ID: " + episodeId + ", Pos: " + position);

        // Online saves carry type, both ids, season and duration along with the position, and run
        // on the repository executor off the main thread.
        repository.executor.execute(new SaveProgressTask(
                repository,
                videoType,
                episodeId,
                videoId,
                seasonId,
                position,
                duration
        ));
    }

    /**
     * Builds a new player on every call. Any existing one gets release() first, then the field is
     * replaced.
     */
    public final void playUrl(Uri videoUri, long position) {
        // Any exception while building or preparing the player is caught below, logged and shown
        // as a toast.
        try {
            Log.d("VideoPlayerDebug", "Attempting to play URL: " + videoUri);

            // إيقاف أي مشغل سابق
            if (player != null) {
                player.release();
            }

            // 1. إعداد مصدر البيانات (تفكيك الـ HTTP)
            DataSourceFactory  dataSourceFactory;

            // The scheme is compared ignoring case here, so "HTTPS" also gets the HTTP data
            // source.
            if ("http".equalsIgnoreCase(videoUri.getScheme()) ||
                    "https".equalsIgnoreCase(videoUri.getScheme())) {

                HttpDataSourceFactory httpDataSourceFactory = new HttpDataSourceFactory();
                // Lets the HTTP source follow redirects that switch between http and https.
                httpDataSourceFactory.allowCrossProtocolRedirects = true;

                // The HTTP factory is wrapped in CallbackDispatcher with code 11 and this
                // activity, and the wrapper is what every media source below reads from.
                dataSourceFactory = new CallbackDispatcher(this, 11 , httpDataSourceFactory);

            } else {
                // Use Default for local files
                dataSourceFactory = new DefaultDataSourceFactory(this);

            }

            ExtractorSettings extractorsFactory = new ExtractorSettings();
            // flags is written while holding the settings object's own lock.
            synchronized (extractorsFactory) {
                extractorsFactory.flags = 1;
            }
            TaskHandler extractorFactory = new TaskHandler(9, extractorsFactory);
            k3.f_2 loadErrorHandlingPolicy = new k3.f_2(11);
            y0_2 clippingBuilder = new y0_2(5);

            // 4. إعداد وسائط URL
            LocalConfiguration localConfiguration = new LocalConfiguration(
                    videoUri,
                    null,
                    null,
                    Collections.emptyList(),
                    ImmutableList.of(),
                    ExoPlayerController.TIME_UNSET
            );

        // 5. خصائص المشغل الجذرية
        MediaEntry mediaItem = new MediaEntry(
                "",
                new ClippingProperties(clippingBuilder),
                localConfiguration,
                new LiveConfiguration(new LiveConfigurationBuilder()),
                MediaMetadata.EMPTY,
                RequestMetadata.EMPTY
        );

        // 6. إعداد مصدر الميديا (نقرر النوع هنا)
        MediaSource mediaSource;
        String urlString = videoUri.toString().toLowerCase();

        if (urlString.contains(".m3u8")) {
            // هلس (HLS)
            Log.d("VideoPlayerDebug", "HLS Stream detected");
            mediaSource = new HlsMediaSource$Factory(dataSourceFactory)
                    .createMediaSource(mediaItem);

        } else if (urlString.endsWith(".mpd")) {
            // دَاش (MPEG-DASH)
            Log.d("VideoPlayerDebug", "DASH Stream detected");
            mediaSource = new DashMediaSource$Factory(dataSourceFactory)
                    .createMediaSource(mediaItem);

        } else {
            // ملف مباشر (MP4, MKV...)
            Log.d("VideoPlayerDebug", "Progressive (MP4/MKV) detected");
            ExtractorsFactory extractors = DefaultExtractorsFactory.INSTANCE;
            // Progressive sources use the extractor task handler and the default extractors with
            // the data source chosen above.
            mediaSource = new ProgressiveMediaSource(
                    mediaItem,
                    dataSourceFactory,
                    extractorFactory, // وفر الاستخراج
                    extractors,
                    loadErrorHandlingPolicy,
                    1024 * 1024,
                    null
            );
        }


            // 9. تهيئة المشغل و ربطه بالواجهة
            DefaultRenderersFactory renderersFactory = new CustomRenderersFactory(this);
            renderersFactory.extensionRendererMode = 2;
            PlayerBuilder playerBuilder = new PlayerBuilder(this);
            // Each builder change is preceded by a check on buildCalled, which is set true just before the
            // player is built. The builder must not be changed after that point.
            Assertions.checkState(!playerBuilder.buildCalled);
            // The custom renderers factory is supplied to the builder before it is marked as
            // built.
            playerBuilder.renderersFactorySupplier = new p_2(2 , renderersFactory);
            Assertions.checkState(!playerBuilder.buildCalled);
            playerBuilder.buildCalled = true;

            // The previous player, released above, is dropped from the field here.
            player = new ExoPlayerController(playerBuilder);

            // The view is attached to the new player each time, so it never keeps showing a
            // released one.
            playerView.setPlayer(player);
            playerView.setKeepScreenOn(true);

            // Prepare & Play
            player.verifyApplicationThread();
            List<MediaSource> mediaSources = Collections.singletonList(mediaSource);
            player.verifyApplicationThread();
            // The seek comes after the sources are set, so the restored position is the one
            // playback starts from; a position of 0 starts at the beginning.
            player.setMediaSources(mediaSources, true);
            player.prepare();
            player.seekTo(5, position);

            // 7. إعداد أحداث التشغيل
            player.setPlayWhenReady(true);
            Log.d("VideoPlayerDebug", "Player prepared & play() called");

            PlayerEventListener listener = new PlayerEventListener(this);
            // A fresh listener is added to each new player, so listeners never carry over between
            // builds.
            player.listeners.add(listener);

            // 8. إعداد أزرار التحكم
            player.setPlayWhenReady(true);
            // The play/pause handler is set on every build, after the player field is replaced.
            playPauseButton.setOnClickListener(new PlayerControlsClickListener(this,1));


        }  catch (Exception e) {
        Log.e("VideoPlayerActivity", "Error setting up ExoPlayer", e);
        Toast.makeText(this, "لا يمكن تشغيل الفيديو", Toast.LENGTH_SHORT).show();
    }
    }

    /**
     * Progress is saved before playback is paused, so the saved position matches where the user
     * left.
     */
    @Override
    public final void onPause() {
        super.onPause();
        saveProgress();
        // In picture-in-picture the activity is paused but still visible, so playback keeps going.
        if (player != null && !isInPictureInPictureMode()) {
            player.setPlayWhenReady(false);
        }
        // Binder transaction code 3 removes the session listener that onResume added; a
        // RemoteException is only logged.
        if (castSessionManager != null) {
            Preconditions.checkMainThread("Must be called from the main thread.");
            if (castListener != null) {
                try {
                    BaseProxy sessionManagerProxy = castSessionManager.proxy;
                    SessionManagerListenerStub listenerStub = new SessionManagerListenerStub(castListener);
                    Parcel parcel = sessionManagerProxy.obtainAndWriteInterfaceToken();
                    com.google.android.gms.internal.cast.ParcelHelper.writeStrongBinder(parcel, listenerStub);
                    sessionManagerProxy.transactAndReadExceptionReturnVoid(parcel, 3);
                } catch (RemoteException e) {
                    SessionManager.logger.warn(e, "Unable to call %s on %s.", "removeSessionManagerListener", SessionManagerProxy.class.getSimpleName());
                }
            }
        }
    }

    /**
     * Resumes playback, except when a connected cast session exists, in which case local playback
     * stays paused so only the cast device plays.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        }

        // إذا كنا متصلين بالكاست، نوقف المحلي
        if (player != null && castSessionManager != null && castSessionManager.getCurrentCastSession() != null && castSessionManager.getCurrentCastSession().isConnected()) {
            player.setPlayWhenReady(false);
        } else if (player != null) {
            player.setPlayWhenReady(true);
        }
        if (castSessionManager != null) {
            // Pairs with the removal in onPause, so the listener is registered only while resumed.
            castSessionManager.addSessionManagerListener(castListener);
        }
    }

    /**
     * Tears down in order: stop the progress updater, save, release the player, shut the executor,
     * cancel pending hides and restore the system bars.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (progressUpdater != null) {
            mainHandler.removeCallbacks(progressUpdater);
            progressUpdater = null;
            Log.d("ProgressDebug", "Progress updater STOPPED.");
        }

        // Must run before release below, because saveProgress reads state and position from the
        // live player.
        saveProgress();

        if (player != null) {
            player.release();
            player = null;
        }
        if (repository != null) {
            ExecutorService service = repository.executor;
            if (service != null && !service.isShutdown()) {
                // shutdown stops new tasks but lets the save just queued above finish.
                service.shutdown();
            }
        }
        hideHandler.removeCallbacks(controlsHider);
        // Clears immersive mode so the next screen gets its system bars back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Hides the title, progress bar and control buttons while in picture-in-picture and shows them
     * again on return; play/pause is kept visible in both modes.
     */
    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        int visibility = isInPictureInPictureMode ? View.GONE : View.VISIBLE;

        if (backButton != null) backButton.setVisibility(visibility);
        if (lockButton != null) lockButton.setVisibility(visibility);
        if (scalingButton != null) scalingButton.setVisibility(visibility);
        if (pipButton != null) pipButton.setVisibility(visibility);
        if (titleView != null) titleView.setVisibility(visibility);
        if (durationView != null) durationView.setVisibility(visibility);

        View progress = playerView.findViewById(R.id.exo_progress);
        if (progress != null) progress.setVisibility(visibility);

        if (playPauseButton != null) playPauseButton.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces episodes with the parsed array and then sorts it. A missing "id" or a season with
     * no digits throws, which is logged, and the partly built list is left unsorted. A null or
     * empty string only logs and leaves the list unchanged.
     */
    public final void parseEpisodes(String json, boolean isDownload) {
        if (json != null && !json.isEmpty()) {
            try {
                episodes.clear();
                JSONArray episodesArray = new JSONArray(json);
                Log.d("VideoPlayerActivity",
                        "📜 Parsing " + episodesArray.length() + (isDownload ? " downloaded" : "") + " episodes");

                for (int i = 0; i < episodesArray.length(); i++) {
                    JSONObject objEp = episodesArray.getJSONObject(i);

                    Episode episode = new Episode();
                    objEp.getInt("id");
                    objEp.optInt("seasonId", -1);
                    String seasonStr = objEp.optString("season", "1");
                    // Non-digits are stripped before parsing. For example, "Season 2" gives 2 and
                    // "S01" gives 1, while "one" becomes "" and throws NumberFormatException,
                    // caught below. A missing key defaults to "1".
                    episode.season = Integer.parseInt(seasonStr.replaceAll("[^\\d]", ""));
                    // A missing episode number defaults to 0, which sorts first within its season.
                    episode.episode = objEp.optInt("episode", 0);
                    objEp.optString("title", "Episode");

                    ArrayList<k3.f_2> episodeServers = new ArrayList<>();
                    JSONArray serversArray = objEp.optJSONArray("servers");
                    if (serversArray != null && serversArray.length() > 0) {
                        for (int j = 0; j < serversArray.length(); j++) {
                            JSONObject server = serversArray.getJSONObject(j);
                            server.optString("name");
                            server.optString("url");
                            episodeServers.add(new k3.f_2(12));
                        }
                    }

                    episodes.add(episode);
                }

                // Sort episodes by season and episode number
                Collections.sort(episodes, (a, b) -> {
                    // Orders by season, then episode. For example, (season 1, episode 5) against
                    // (season 2, episode 1) gives 1 - 2 = -1, so the first comes first.
                    if (a.season != b.season) {
                        return a.season - b.season;
                    }
                    return a.episode - b.episode;
                });

                Log.i("VideoPlayerActivity", "✅ Finished parsing " + episodes.size() + " episodes");


            } catch (Exception e) {
                Log.e("VideoPlayerActivity", "❌ Failed to parse episodes JSON", e);
            }
        } else {
            Log.w("VideoPlayerActivity", "⚠️ episodesJson is null or empty");
        }
    }

    /**
     * Focus changes such as closing a dialog can bring the system bars back, so the immersive
     * flags are set again whenever focus returns.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * seconds may be negative. target is current + seconds * 1000, capped at a known getDuration()
     * and at 0. For example, 95000 + 10 * 1000 = 105000 becomes 100000 when getDuration() is 100000.
     */
    public static void seekBy(VideoPlayerActivity activity, int seconds) {
        if (activity.player != null) {
            // The long cast keeps seconds * 1000 from overflowing int for large seconds values.
            long target = activity.player.getCurrentPosition() + ((long) seconds * 1000);
            // The cap only applies once the duration is known; while it is TIME_UNSET the target
            // can run past the end.
            if (activity.player.getDuration() != ExoPlayerController.TIME_UNSET && target > activity.player.getDuration()) target = activity.player.getDuration();
            // For example, 3000 + (-10) * 1000 = -7000 becomes 0.
            if (target < 0) target = 0;
            activity.player.seekTo(5, target);
        }
    }

}
