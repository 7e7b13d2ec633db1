/*
 * Exercises TaskHandler, which takes an int kind (or an AnalyticsHub) and a held object. The
 * method called (invoke, accept, score, create, then, attachCompleter or consume) decides what is
 * done with that object. Each test builds handlers and checks the effect on the held object, the
 * argument or the listener.
 */
package app.media;

import static org.junit.Assert.*;

import android.support.v4.media.session.y_2;

import app.analytics.*;
import app.cea.CaptionOutput;
import app.codec.CodecEntry;
import app.common.*;
import app.cues.CueSet;
import app.engine.PlayerHolder;
import app.extract.SeiReader;
import app.futures.ResultCompleter;
import app.jobs.DeferredValue;
import app.remote.*;
import app.selection.*;
import app.subtitle.CueCodec;
import app.text.*;
import app.util.ByteReader;

import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

/** TaskHandler's player events, cues, codec scoring, tasks and captions. */
@RunWith(RobolectricTestRunner.class)
public class MediaCallbacksTest {
    @Test
    public void playerEventsReachTheirCallbacksAndOtherKindsStoreTheFailure() {
        List<Object> got = new ArrayList<>();
        PlayerEventListener listener = new PlayerEventListener() {
            @Override public void onMetadataChanged(MetadataInfo m) { got.add(m); }
            @Override public void onTrackGroupsChanged(TrackGroupsInfo g) { got.add(g); }
            @Override public void onCueSetChanged(CueSet c) { got.add(c); }
            @Override public void onSettingsChanged(PlaybackSettings s) { got.add(s); }
            @Override public void onCueListChanged(List c) { got.add(c); }
        };
        PlayerHolder holder = new PlayerHolder();
        // Kind 25 holds the PlayerHolder, not a value, so the metadata is read when invoke runs
        // and the value set afterwards is the one delivered.
        TaskHandler metadataAtRun = new TaskHandler(25, holder);
        List<Object> sent = List.of(new MetadataInfo(), new TrackGroupsInfo(), new CueSet(), new PlaybackSettings(), List.of("cue"), new MetadataInfo());
        int[] kinds = {22, 23, 24, 26, 27};
        // Kinds 22, 23, 24, 26 and 27 each pass their held object to the matching listener
        // callback, so got fills in the same order as sent.
        for (int i = 0; i < 5; i++) new TaskHandler(kinds[i], sent.get(i)).invoke(listener);
        holder.player.mediaMetadata = (MetadataInfo) sent.get(5);
        metadataAtRun.invoke(listener);
        assertEquals(sent, got);
        SessionData session = new SessionData();
        PlaybackFailure failure = new PlaybackFailure("boom");
        // With an AnalyticsHub, invoke stores the held failure on the session as pendingFailure.
        new TaskHandler(new AnalyticsHub(), failure).invoke(session);
        assertSame(failure, session.pendingFailure);
    }

    @Test
    public void cueGroupsAreStoredAndOutputFromOutputStartUs() {
        CueCollector collector = new CueCollector(5_000_000);
        TaskHandler handler = new TaskHandler(17, collector);
        // Both groups are stored but only the second is written: 2_000_000 + 3_000_000 reaches the
        // 5_000_000 output start, while 1_000_000 + 3_999_999 ends at 4_999_999.
        handler.accept(new TimedCues(List.of("early"), 1_000_000, 3_999_999));
        handler.accept(new TimedCues(List.of("edge"), 2_000_000, 3_000_000));
        assertEquals(2, collector.groups.size());
        assertEquals(1, collector.written.size());
        assertEquals(2_000_000, collector.written.get(0).startUs);
        assertArrayEquals(CueCodec.encode(List.of("edge"), 3_000_000), collector.written.get(0).data);
        // With this start value, even a group from 0 spanning 1 is written.
        CueCollector unset = new CueCollector(-9223372036854775807L);
        new TaskHandler(17, unset).accept(new TimedCues(List.of("any"), 0, 1));
        assertEquals(1, unset.written.size());
        ImmutableList.Builder builder = ImmutableList.builder();
        TimedCues cues = new TimedCues(List.of("x"), 0, 1);
        // Kind 18 appends each TimedCues to the builder unchanged.
        new TaskHandler(18, builder).accept(cues);
        assertEquals(List.of(cues), builder.build());
    }

    @Test
    public void codecScoresTrackEntriesAndTasks() {
        // A codec entry scores 1 only when its type matches, its size covers 1280x720 and its flag
        // is true; failing any one of these gives 0.
        TaskHandler avc = new TaskHandler(0, new TrackFormat("video/avc", "avc1.64001f", 1280, 720));
        assertEquals(1, avc.score(new CodecEntry("video/avc", 1920, 1080, true)));
        assertEquals(0, avc.score(new CodecEntry("video/avc", 1920, 1080, false)));
        assertEquals(0, avc.score(new CodecEntry("video/avc", 640, 480, true)));
        assertEquals(0, avc.score(new CodecEntry("video/hevc", 1920, 1080, true)));
        // A dolby-vision format scores 1 against an hevc entry.
        assertEquals(1, new TaskHandler(0, new TrackFormat("video/dolby-vision", "dvhe.05.06", 1920, 1080)).score(new CodecEntry("video/hevc", 3840, 2160, true)));

        SelectionConfig config = new SelectionConfig();
        TrackGroupInfo group = new TrackGroupInfo(new TrackFormat("audio/ac3", null, 0, 0), new TrackFormat("audio/opus", null, 0, 0));
        // One TrackEntry is made per format in the group, all with group index 3; the second has
        // track index 1 and takes its support value 0 from the array's second slot.
        ImmutableList entries = new TaskHandler(0, config).create(3, group, new int[]{4, 0});
        TrackEntry second = (TrackEntry) entries.get(1);
        assertEquals(List.of(2, 3, group, 1, config, 0), List.of(entries.size(), second.groupIndex, second.group, second.trackIndex, second.config, second.support));

        RemoteResult result = new RemoteResult();
        // then returns an entry whose result is the RemoteResult the handler holds.
        assertSame(result, new TaskHandler(0, result).then(new RemoteEntry()).result);
        DeferredValue deferred = new DeferredValue();
        ResultCompleter completer = new ResultCompleter();
        // attachCompleter returns a description string, and the completer gets its value only
        // after the deferred completes.
        assertEquals("Deferred.asListenableFuture", new TaskHandler(0, deferred).attachCompleter(completer));
        assertNull(completer.value);
        deferred.complete("done", null);
        assertEquals("done", completer.value);
    }

    @Test
    public void captionBytesOfSeiAndUserDataReachEveryOutput() {
        // cc_data: process flag + count 1, em_data, one CEA-608 triplet.
        String cc = "41fffc9420";
        CaptionOutput first = new CaptionOutput();
        CaptionOutput second = new CaptionOutput();
        CaptionOutput mpeg = new CaptionOutput();
        // SEI payload type 4, size 13: B5 0031 "GA94" 03 and cc_data.
        new TaskHandler(1, new y_2(null, new CaptionOutput[]{first, second}, null)).consume(1000, new ByteReader(HexFormat.of().parseHex("040db500314741393403" + cc)));
        // Kind 0 with a SeiReader reads the user-data form of the same cc_data and writes to its
        // single output at 2000.
        new TaskHandler(0, new SeiReader(mpeg)).consume(2000, new ByteReader(HexFormat.of().parseHex("000001b24741393403" + cc)));
        // Each output receives exactly one sample, the triplet bytes, at its own time; both
        // outputs of the kind 1 handler receive the same sample.
        for (CaptionOutput output : new CaptionOutput[]{first, second, mpeg}) {
            assertEquals(List.of(output == mpeg ? 2000L : 1000L), output.timesUs);
            assertArrayEquals(new byte[]{(byte) 0xFC, (byte) 0x94, 0x20}, output.samples.get(0));
        }
    }
}
