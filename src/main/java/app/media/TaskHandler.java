/*
 * Routes many single-method callback interfaces through one class. Each instance stores an int
 * kind and an untyped target. The interface method the caller invokes picks the role, and kind
 * picks the branch in methods that have several. Roles include posting a gzip-compressed JSON
 * batch over HTTP, dispatching player events, collecting subtitle cues, scoring codecs, refreshing
 * video lists, building track entries, running event-store SQL and passing on SEI caption data.
 * The target must be the type the chosen branch casts it to, or that method throws
 * ClassCastException.
 */
package app.media;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.session.y_2;
import android.util.Log;

import app.analytics.AnalyticsHub;
import app.analytics.SessionData;
import app.async.TaskUtil;
import app.bridge.FutureBridge;
import app.cea.CaptionOutput;
import app.cea.CaptionReader;
import app.codec.CodecEntry;
import app.codec.CodecScorer;
import app.codec.CodecSelector;
import app.common.MetadataInfo;
import app.common.PlaybackFailure;
import app.common.PlaybackSettings;
import app.common.PlayerEventListener;
import app.common.TrackFormat;
import app.common.TrackGroupInfo;
import app.common.TrackGroupsInfo;
import app.cues.CueSet;
import app.engine.PlayerHolder;
import app.errors.EncodeFailure;
import app.extract.SeiReader;
import app.functions.CursorReader;
import app.futures.CompleterAttacher;
import app.futures.ResultCompleter;
import app.holders.RecordBuilder;
import app.jobs.CompletionCallback;
import app.jobs.DeferredValue;
import app.jobs.JobHandle;
import app.json.EncoderSettings;
import app.json.JsonEncodingContext;
import app.metrics.DropReason;
import app.metrics.HealthMetrics;
import app.refresh.RefreshCallback;
import app.remote.RemoteEntry;
import app.remote.RemoteResult;
import app.requests.BatchRequest;
import app.requests.UploadResponse;
import app.selection.SelectionConfig;
import app.selection.TrackEntry;
import app.selection.TrackEntryFactory;
import app.sei.SeiPayloadConsumer;
import app.session.SessionHost;
import app.session.SessionInfo;
import app.store.EventStore;
import app.store.StoreQuery;
import app.subtitle.CueCodec;
import app.sync.GuardedWork;
import app.tasks.PendingResult;
import app.tasks.TaskContinuation;
import app.text.CueCollector;
import app.text.CueEntry;
import app.text.TimedCues;
import app.transport.TransportTarget;
import app.upload.UploadBackend;
import app.util.ByteReader;
import app.util.ListenerEvent;
import app.util.ValueConsumer;

import com.google.android.gms.internal.ads.MetricsUploader;
import com.google.android.gms.internal.ads.WorkInitializer;
import com.google.android.gms.internal.ads.HttpResponse;
import com.google.common.collect.ImmutableList;
import com.zaltatec.plus.activities.MainActivity;
import com.zaltatec.plus.activities.VideoFilesActivity;

import engine.ExoPlayerController;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TaskHandler implements SeiPayloadConsumer, TaskContinuation, CodecScorer, CompleterAttacher, GuardedWork, RefreshCallback, TrackEntryFactory, ValueConsumer, ListenerEvent {
    /**
     * Values tested in the switches are 1, 10, 11, 12, 14, 17 and 22 to 27; any other value
     * reaches the default branch of whichever method is called.
     */
    public final int kind;
    public final Object target;

    public TaskHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores kind 5 with the session host as target; only the host is kept.
     */
    public TaskHandler(SessionHost sessionHost, SessionInfo sessionInfo) {
        this(5, sessionHost);
    }

    /**
     * Stores kind 29 with the failure as target, so invoke takes its default branch and writes the
     * failure into the received SessionData's pendingFailure.
     */
    public TaskHandler(AnalyticsHub analyticsHub, PlaybackFailure failure) {
        this(29, failure);
    }

    /**
     * Posts the request's batch as gzip-compressed JSON to the request's URL, using the target
     * backend's encoder and read timeout, and returns an HttpResponse. The response holds the
     * status, the redirect URL for 301, 302 and 307, and for 200 the reply's next wait in
     * milliseconds. Connection failures become 500 and encode or write failures become 400, while
     * an IOException from reading the reply propagates.
     */
    public HttpResponse sendTransportRequest(y_2 request) throws IOException {
        UploadBackend backend = (UploadBackend) this.target;
        URL url = (URL) request.A;
        TextHelper.logDebug("CctTransportBackend", "Making request to: %s", url);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Connect timeout is fixed at 30000 ms; the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeoutMs);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here; a 3xx status is returned with its Location so the
        // caller can resend there.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.3"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        Object apiKey = request.C;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", (String) apiKey);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    BatchRequest batchRequest = (BatchRequest) request.B;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    EncoderSettings settings = (EncoderSettings) backend.encoder.config;
                    JsonEncodingContext context = new JsonEncodingContext(bufferedWriter, settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.skipNulls);
                    context.add(batchRequest);
                    // finish and flush must run before the gzip stream closes, or JSON still
                    // buffered in the writer would be missing from the compressed body.
                    context.finish();
                    context.writer.flush();
                } catch (Throwable error) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                gZIPOutputStream.close();
            } catch (Throwable error) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            // ConnectException and UnknownHostException are IOException subclasses, so this clause
            // must stay before the IOException one; a connection failure yields a synthetic 500.
            Log.e("TransportRuntime.CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new HttpResponse(500, null, 0L);
        } catch (EncodeFailure | IOException e) {
            Log.e("TransportRuntime.CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new HttpResponse(400, null, 0L);
        }
        // getResponseCode sits outside the try above, so an IOException here reaches the caller
        // instead of becoming 400 or 500.
        int responseCode = httpURLConnection.getResponseCode();
        Log.i("TransportRuntime.CctTransportBackend", "Status Code: " + responseCode);
        Log.i("TransportRuntime.CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
        Log.i("TransportRuntime.CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
        // For example, a 307 with a Location header returns code 307, that URL and a wait of 0.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new HttpResponse(responseCode, new URL(headerField), 0L);
        } else if (responseCode != 200) {
            return new HttpResponse(responseCode, null, 0L);
        } else {
            InputStream inputStream = httpURLConnection.getInputStream();
            HttpResponse response;
            try {
                // The body is only gunzipped when the reply's Content-Encoding says gzip;
                // otherwise the raw stream is parsed.
                InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gZIPInputStream));
                    response = new HttpResponse(responseCode, null, UploadResponse.parse(bufferedReader).nextRequestWaitMs);
                } catch (Throwable error) {
                    if (gZIPInputStream != null) {
                        try {
                            gZIPInputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                if (gZIPInputStream != null) {
                    gZIPInputStream.close();
                }
            } catch (Throwable error) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        }
    }

    /**
     * Connects the target DeferredValue to the completer: a FutureBridge of both, wrapped in a
     * CompletionCallback, is registered on the job through onCompletion. The returned string is a
     * fixed label, not the job's result.
     */
    @Override
    public Object attachCompleter(ResultCompleter completer) {
        JobHandle job = (DeferredValue) this.target;
        FutureBridge bridge = new FutureBridge(completer, 0, job);
        job.onCompletion(true, new CompletionCallback(1, bridge));
        return "Deferred.asListenableFuture";
    }

    /**
     * Delivers the stored target to the listener obj. Kinds 22 to 24, 26 and 27 pass it to the
     * matching PlayerEventListener method, and kind 25 reads metadata from the held player. Any
     * other kind stores it as a SessionData's pending failure.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 22:
                ((PlayerEventListener) obj).onMetadataChanged((MetadataInfo) this.target);
                return;
            case 23:
                ((PlayerEventListener) obj).onTrackGroupsChanged((TrackGroupsInfo) this.target);
                return;
            case 24:
                ((PlayerEventListener) obj).onCueSetChanged((CueSet) this.target);
                return;
            // The metadata is read when invoke runs, so each listener gets the player's metadata
            // at dispatch time rather than when this handler was built.
            case 25:
                ((PlayerEventListener) obj).onMetadataChanged(((PlayerHolder) this.target).player.mediaMetadata);
                return;
            case 26:
                ((PlayerEventListener) obj).onSettingsChanged((PlaybackSettings) this.target);
                return;
            case 27:
                ((PlayerEventListener) obj).onCueListChanged((List) this.target);
                return;
            // Kind 29 from the analytics constructor lands here, as does any kind not listed
            // above.
            default:
                ((SessionData) obj).pendingFailure = (PlaybackFailure) this.target;
                return;
        }
    }

    /**
     * Kind 17 records a cue group. Every other kind adds the cues to the target ImmutableList.Builder.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 17:
                CueCollector collector = (CueCollector) this.target;
                TimedCues timedCues = (TimedCues) obj;
                // The group is keyed by its start time, and its cues are encoded together with its
                // duration.
                CueEntry entry = new CueEntry(timedCues.startUs, CueCodec.encode(timedCues.cues, timedCues.durationUs));
                collector.groups.add(entry);
                long outputStartUs = collector.outputStartUs;
                // Every group is stored. It is output when outputStartUs equals
                // TIME_UNSET, or when the group ends at or after that start. For
                // example, with a start of 5000000, a group ending at 4999999 is stored but not
                // output.
                if (outputStartUs == ExoPlayerController.TIME_UNSET || timedCues.endUs >= outputStartUs) {
                    collector.output(entry);
                }
                return;
            default:
                ((ImmutableList.Builder) this.target).add((TimedCues) obj);
                return;
        }
    }

    /**
     * Returns 1 only when the codec's MIME type equals the format's sample MIME type or its
     * alternative, the codec supports the format, and it supports adaptation; otherwise 0. For
     * example, a matching codec that supports the format but not adaptation scores 0, the same as
     * one that cannot play it.
     */
    @Override
    public final int score(Object obj) {
        TrackFormat format = (TrackFormat) this.target;
        CodecEntry codec = (CodecEntry) obj;
        String mimeType = codec.mimeType;
        if ((mimeType.equals(format.sampleMimeType) || mimeType.equals(CodecSelector.alternativeMimeType(format))) && codec.supportsFormat(format, false)) {
            return codec.supportsAdaptation(format) ? 1 : 0;
        }
        return 0;
    }

    /**
     * Reloads the target activity's video list, then turns off its swipe-refresh indicator; kind
     * 14 targets MainActivity and any other kind VideoFilesActivity.
     */
    @Override
    public final void onRefresh() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 14:
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.loadVideos();
                mainActivity.swipeRefresh.setRefreshing(false);
                return;
            default:
                VideoFilesActivity videoFilesActivity = (VideoFilesActivity) obj;
                videoFilesActivity.loadVideos();
                videoFilesActivity.swipeRefresh.setRefreshing(false);
                return;
        }
    }

    /**
     * Returns an already completed task holding the target result whatever obj holds. obj is still
     * cast, so a non-null value that is not a RemoteEntry throws ClassCastException.
     */
    @Override
    public final PendingResult then(Object obj) {
        RemoteResult result = (RemoteResult) this.target;
        RemoteEntry entry = (RemoteEntry) obj;
        return TaskUtil.completed(result);
    }

    /**
     * Builds one TrackEntry per track in the group, with the target config and that track's
     * support value, so supports needs at least group.length elements. A group of length 3 gives
     * entries for indices 0, 1 and 2 using supports[0] to supports[2].
     */
    @Override
    public final ImmutableList create(int groupIndex, TrackGroupInfo group, int[] supports) {
        SelectionConfig config = (SelectionConfig) this.target;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            builder.add(new TrackEntry(groupIndex, group, trackIndex, config, supports[trackIndex]));
        }
        return builder.build();
    }

    /**
     * Runs one event-store job chosen by kind: kind 10 returns drop metrics, kind 11 the number of
     * deleted old events, and kind 12 and the default return null. Kinds 10 to 12 mark their
     * transaction successful only after the work, so an exception escaping first lets
     * endTransaction in finally roll it back.
     */
    @Override
    public final Object execute() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 10:
                EventStore metricsStore = (EventStore) obj;
                metricsStore.getClass();
                // The builder and map start empty and go to the CursorReader with the store, which
                // reads the dropped-event rows.
                RecordBuilder recordBuilder = new RecordBuilder(25, false);
                recordBuilder.header = null;
                recordBuilder.entries = new ArrayList();
                recordBuilder.footer = null;
                recordBuilder.label = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase metricsDb = metricsStore.getDatabase();
                metricsDb.beginTransaction();
                try {
                    HealthMetrics metrics = (HealthMetrics) EventStore.withCursor(metricsDb.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorReader(metricsStore, hashMap, recordBuilder, 6));
                    metricsDb.setTransactionSuccessful();
                    return metrics;
                } finally {
                    metricsDb.endTransaction();
                }
            case 11:
                EventStore eventStore = (EventStore) obj;
                // For example, now 10000000 and maxEventAge 3600000 give a cutoff of 6400000, so
                // events stamped before 6400000 are counted, then deleted.
                long cutoff = eventStore.clock.now() - eventStore.config.maxEventAge;
                SQLiteDatabase eventsDb = eventStore.getDatabase();
                eventsDb.beginTransaction();
                try {
                    String[] strArr = {String.valueOf(cutoff)};
                    // Rows are counted per transport name first so each count can be recorded as
                    // dropped with MESSAGE_TOO_OLD before the rows go.
                    Cursor rawQuery = eventsDb.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        while (rawQuery.moveToNext()) {
                            eventStore.recordDropped(rawQuery.getInt(0), DropReason.MESSAGE_TOO_OLD, rawQuery.getString(1));
                        }
                    } finally {
                        rawQuery.close();
                    }
                    // The delete uses the same cutoff argument in the same transaction as the
                    // count; the number of removed rows is returned boxed.
                    int delete = eventsDb.delete("events", "timestamp_ms < ?", strArr);
                    eventsDb.setTransactionSuccessful();
                    return Integer.valueOf(delete);
                } finally {
                    eventsDb.endTransaction();
                }
            case 12:
                EventStore stateStore = (EventStore) ((MetricsUploader) obj).metricsStore;
                SQLiteDatabase stateDb = stateStore.getDatabase();
                stateDb.beginTransaction();
                try {
                    // Clearing the drop counts and stamping the upload time share one transaction,
                    // so both changes commit or neither does.
                    stateDb.compileStatement("DELETE FROM log_event_dropped").execute();
                    stateDb.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + stateStore.clock.now()).execute();
                    stateDb.setTransactionSuccessful();
                    return null;
                } finally {
                    stateDb.endTransaction();
                }
            default:
                // Fetches the transport targets through the store's inTransaction with a
                // StoreQuery, then hands each one to the holder's scheduler with 1 and false.
                WorkInitializer holder = (WorkInitializer) obj;
                Iterable<TransportTarget> iterable = (Iterable<TransportTarget>) ((EventStore) holder.store).inTransaction(new StoreQuery(0));
                for (TransportTarget transportTarget : iterable) {
                    ((y_2) holder.scheduler).A(transportTarget, 1, false);
                }
                return null;
        }
    }

    /**
     * Passes one SEI payload and its presentation time to CaptionReader. Kind 1 calls consumeSei
     * with caption outputs held by the target, and any other kind calls consumeUserData with the
     * target SeiReader's outputs.
     */
    @Override
    public final void consume(long presentationTimeUs, ByteReader reader) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 1:
                CaptionReader.consumeSei(presentationTimeUs, reader, (CaptionOutput[]) ((y_2) obj).B);
                return;
            default:
                CaptionReader.consumeUserData(presentationTimeUs, reader, ((SeiReader) obj).outputs);
                return;
        }
    }
}
