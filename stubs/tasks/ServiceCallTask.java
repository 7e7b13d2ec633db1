// Stand-in for the measurement SDK's queued service call (a stand-in, not the library's code).
package tasks;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.measurement.AppRequestInfo;
import app.measurement.ConsentSettings;
import app.measurement.EventParcel;
import app.measurement.IListCallback;
import app.measurement.IMeasurementService;
import app.measurement.IResultCallback;
import app.measurement.Logger;
import app.measurement.MeasurementCore;
import app.measurement.ServiceManager;

/**
 * One call to the bound service: 20 asks for a list (payload a Bundle), 21 sends consent settings,
 * others log an event. The answer fills resultRef and wakes its waiter; a failed call wakes it too.
 */
public final class ServiceCallTask extends Binder implements Runnable, IListCallback, IResultCallback {
    public final ServiceManager manager;
    public final AtomicReference resultRef;
    public final AppRequestInfo requestInfo;
    public final Object payload;
    public final int code;

    public ServiceCallTask(ServiceManager manager, AtomicReference resultRef, AppRequestInfo requestInfo, Object payload, int code) {
        this.manager = manager;
        this.resultRef = resultRef;
        this.requestInfo = requestInfo;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public void run() {
        Logger logger = ((MeasurementCore) manager.owner).logger;
        IMeasurementService service = manager.service;
        try {
            if (service == null) {
                logger.error.logError("Failed to send request to the service: not connected");
                return;
            }
            switch (code) {
                case 20:
                    service.requestList(requestInfo, (Bundle) payload, this);
                    break;
                case 21:
                    service.sendConsentSettings(requestInfo, (ConsentSettings) payload, this);
                    break;
                default:
                    service.logEvent((EventParcel) payload, requestInfo);
                    break;
            }
            manager.onServiceCallCompleted();
        } catch (RemoteException e) {
            logger.error.logException(e, "Failed to send request to the service");
        } finally {
            if (resultRef != null) {
                synchronized (resultRef) {
                    resultRef.notify();
                }
            }
        }
    }

    @Override
    public void onListReceived(List list) {
        onResult(list);
    }

    @Override
    public void onResult(List list) {
        synchronized (resultRef) {
            resultRef.set(list);
            resultRef.notify();
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
