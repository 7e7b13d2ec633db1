// Stand-in for the ads SDK's background initialization runnable.
package adsinit;

/** Runs the ads SDK initialization off the calling thread (kinds 0 and 1: the two executors). */
public final class InitializationTask implements Runnable {
    public final AdsSettingsManager manager;

    public InitializationTask(AdsSettingsManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread();
    }
}
