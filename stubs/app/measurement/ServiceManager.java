// Stand-in for the measurement SDK's service connection (a stand-in, not the library's code).
package app.measurement;

import java.util.ArrayDeque;

/** Holds the bound measurement service; calls made before it is bound wait in a queue. */
public final class ServiceManager extends base.Component {
    public volatile IMeasurementService service;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int completedCalls;

    public ServiceManager(MeasurementCore core) {
        super(core);
    }

    public synchronized void runScheduledWork() {
        Runnable task;
        while (service != null && (task = queue.poll()) != null) task.run();
    }

    public synchronized void runOrQueue(Runnable task) {
        if (service != null) task.run();
        else queue.add(task);
    }

    public synchronized void onServiceCallCompleted() {
        completedCalls++;
    }

    public void checkOnWorkerThread() {
        if (!((MeasurementCore) owner).scheduler.isWorkerThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public AppRequestInfo buildRequestInfo(boolean debug) {
        return new AppRequestInfo(((MeasurementCore) owner).getAppMetadata().getAppId());
    }
}
