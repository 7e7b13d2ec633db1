/*
 * Runs one of three pieces of work for a ServiceManager, chosen by kind: 0 runs the manager's
 * scheduled work, 1 sends DMA consent, and every other value sends storage consent. The two send
 * paths have the same shape. Each reads the manager's current service, builds request info, calls
 * the service, then reports completion to the manager. A missing service or a RemoteException is
 * logged to the owning core's error log and ends the task without a retry.
 */
package app.measurement;

import android.os.RemoteException;

public final class ConsentTask implements java.lang.Runnable {
    public final int kind;
    public final ServiceManager manager;

    public ConsentTask(ServiceManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1, including negative values, falls to the storage-consent
        // default branch.
        switch (this.kind) {
            case 0:
                manager.runScheduledWork();
                return;
            case 1: {
                ServiceManager serviceManager = manager;
                MeasurementCore owner = (MeasurementCore) serviceManager.owner;
                IMeasurementService service = serviceManager.service;
                // The service reference is read once into a local, so the null check and the call
                // use the same instance.
                if (service == null) {
                    Logger logger = owner.logger;
                    MeasurementCore.ensureInitialized(logger);
                    logger.error.logError("Failed to send Dma consent settings to service");
                    return;
                }

                try {
                    AppRequestInfo requestInfo = serviceManager.buildRequestInfo(false);
                    service.sendDmaConsent(requestInfo);
                    // Completion is reported only after a successful send; both failure paths
                    // return without calling onServiceCallCompleted.
                    serviceManager.onServiceCallCompleted();
                    return;
                } catch (RemoteException e) {
                    Logger logger = owner.logger;
                    MeasurementCore.ensureInitialized(logger);
                    logger.error.logException(e, "Failed to send Dma consent settings to the service");
                    return;
                }
            }
            default: {
                ServiceManager serviceManager = manager;
                MeasurementCore owner = (MeasurementCore) serviceManager.owner;
                IMeasurementService svc = serviceManager.service;
                if (svc == null) {
                    Logger logger = owner.logger;
                    MeasurementCore.ensureInitialized(logger);
                    logger.error.logError("Failed to send storage consent settings to service");
                    return;
                }

                try {
                    AppRequestInfo requestInfo = serviceManager.buildRequestInfo(false);
                    svc.sendStorageConsent(requestInfo);
                    serviceManager.onServiceCallCompleted();
                    return;
                } catch (RemoteException e) {
                    Logger logger = owner.logger;
                    MeasurementCore.ensureInitialized(logger);
                    logger.error.logException(e, "Failed to send storage consent settings to the service");
                    return;
                }
            }
        }
    }
}
