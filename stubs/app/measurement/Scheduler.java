// Stand-in for the measurement SDK's worker scheduler (a stand-in, not the library's code).
package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs measurement work on one worker thread; an exception that kills the worker is logged. */
public final class Scheduler extends base.Component {
    public final ExecutorService worker;
    public volatile Thread workerThread;

    public Scheduler(MeasurementCore core) {
        super(core);
        this.worker = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "Measurement Worker");
            t.setDaemon(true);
            t.setUncaughtExceptionHandler(new UncaughtExceptionLogger(this, "Thread death: Uncaught exception on worker thread"));
            workerThread = t;
            return t;
        });
    }

    public boolean isWorkerThread() {
        return Thread.currentThread() == workerThread;
    }
}
