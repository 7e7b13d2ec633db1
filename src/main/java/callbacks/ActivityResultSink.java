package callbacks;

/** Told when a step the activity waits on (such as an interstitial) is over. */
public interface ActivityResultSink {
    void onResult();
}
