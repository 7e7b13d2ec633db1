/*
 * Ids 0 to 4 map to the string, long, int, double and boolean flags, each looked up for the app id
 * taken from the core's app metadata. Id 5 sends the persisted bundle and any other id sends
 * SGTM-client consent settings, each as a ServiceCallTask queued on the service manager. The
 * reading cases notify inside a finally while holding the reference's own monitor, so a caller
 * must wait on that same object; notify wakes only one waiting thread.
 */
package app.measurement;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each taskId either reads one config value into resultRef and wakes the waiting
 * thread, or forwards a request with resultRef to the service manager.
 */
public final class ValueFetchTask implements java.lang.Runnable {
    public final int taskId;
    public final AtomicReference resultRef;
    public final AnalyticsManager owner;

    /**
     * Stores the fields as given, with no null check on owner, unlike the three-argument
     * constructor.
     */
    public ValueFetchTask(AnalyticsManager owner, AtomicReference resultHolder, int taskId, boolean flag) {
        this.taskId = taskId;
        this.owner = owner;
        this.resultRef = resultHolder;
    }

    /**
     * Initializes with the target AtomicReference to update.
     */
    public ValueFetchTask(final AnalyticsManager owner, AtomicReference resultHolder, int taskId) {
        // Every case makes the same assignments, so taskId only matters in run; requireNonNull
        // throws NullPointerException for a null owner here rather than later in run.
        this.taskId = taskId;
        switch (this.taskId) {
            case 1:
                this.resultRef = resultHolder;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
            case 2:
                this.resultRef = resultHolder;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
            case 3:
                this.resultRef = resultHolder;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
            case 4:
                this.resultRef = resultHolder;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
            default:
                this.resultRef = resultHolder;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
        }
    }

    private void fetchValueAndNotify() {
        // Synchronize on the result holder object to coordinate with the caller
        AtomicReference holder = this.resultRef;
        // Holding this monitor is required to call notify, which otherwise throws
        // IllegalMonitorStateException.
        synchronized (holder) {
            // If the app id or flag lookup throws, the finally still notifies. The waiter wakes
            // while the reference keeps its previous value, and the exception propagates out of
            // run.
            try {
                // Fetch data via the owner service and set the result
                MeasurementCore impl = (MeasurementCore) owner.owner;

                String appId = impl.getAppMetadata().getAppId();

                Object value = impl.config.getBoolean(appId, Flags.BOOLEAN_FLAG);

                holder.set(value);

            } finally {
                // Signal completion
                holder.notify();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                // Same lock, set and notify steps as fetchValueAndNotify, here for the string
                // flag; cases 1 to 3 repeat them for the long, int and double flags.
                AtomicReference ref = this.resultRef;
                synchronized (ref) {
                    try {
                        MeasurementCore impl = (MeasurementCore) owner.owner;
                        ref.set(impl.config.getString(impl.getAppMetadata().getAppId(), Flags.STRING_FLAG));
                    } finally {
                        ref.notify();
                    }
                }
                break;
            }
            case 1: {
                AtomicReference ref = this.resultRef;
                synchronized (ref) {
                    try {
                        MeasurementCore impl = (MeasurementCore) owner.owner;
                        ref.set(impl.config.getLong(impl.getAppMetadata().getAppId(), Flags.LONG_FLAG));
                    } finally {
                        ref.notify();
                    }
                }
                break;
            }
            case 2: {
                AtomicReference ref = this.resultRef;
                synchronized (ref) {
                    try {
                        MeasurementCore impl = (MeasurementCore) owner.owner;
                        ref.set(impl.config.getInt(impl.getAppMetadata().getAppId(), Flags.INT_FLAG));
                    } finally {
                        ref.notify();
                    }
                }
                break;
            }
            case 3: {
                AtomicReference ref = this.resultRef;
                synchronized (ref) {
                    try {
                        MeasurementCore impl = (MeasurementCore) owner.owner;
                        ref.set(impl.config.getDouble(impl.getAppMetadata().getAppId(), Flags.DOUBLE_FLAG));
                    } finally {
                        ref.notify();
                    }
                }
                break;
            }
            case 4: {
                // The boolean flag read lives in its own method but follows the same lock, set and
                // notify steps.
                fetchValueAndNotify();
                break;
            }
            case 5: {
                base.Component analytics = this.owner;

                PersistedState persistedState = ((MeasurementCore) analytics.owner).persistedState;
                MeasurementCore.ensureStateInitialized(persistedState);

                Bundle bundle = persistedState.storedBundle.read();

                ServiceManager manager = ((MeasurementCore) analytics.owner).getServiceManager();

                // checkOnWorkerThread and checkInitialized precede buildRequestInfo, so their
                // conditions are verified before anything is queued.
                manager.checkOnWorkerThread();
                manager.checkInitialized();
                AppRequestInfo requestInfo = manager.buildRequestInfo(false);
                // This branch neither sets nor notifies resultRef; it hands the reference, with
                // code 20, to the ServiceCallTask given to runOrQueue.
                manager.runOrQueue(new tasks.ServiceCallTask(manager, this.resultRef, requestInfo, bundle, 20));
                break;
            }
            // Any taskId other than 0 to 5, including negative values, lands here. It follows the
            // same steps as case 5, with SGTM-client consent settings and code 21 in place of the
            // bundle and code 20.
            default: {
                ServiceManager manager = ((MeasurementCore) owner.owner).getServiceManager();
                ConsentSettings consent = ConsentSettings.forClient(ClientType.SGTM_CLIENT);

                manager.checkOnWorkerThread();
                manager.checkInitialized();
                AppRequestInfo requestInfo = manager.buildRequestInfo(false);
                manager.runOrQueue(new tasks.ServiceCallTask(manager, this.resultRef, requestInfo, consent, 21));
                break;
            }
        }
    }
}
