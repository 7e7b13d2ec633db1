// Stand-in for the remote measurement service (a stand-in, not the library's code).
package app.measurement;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A local measurement service: records each call and answers from what it was sent. */
public class LocalMeasurementService extends Binder implements IMeasurementService {
    public final List<String> calls = new ArrayList<>();
    public final List<EventParcel> events = new ArrayList<>();
    public final List<UserAttribute> attributes = new ArrayList<>();
    public final List<ConditionalProperty> properties = new ArrayList<>();
    public final List<BatchInfo> batches = new ArrayList<>();
    public String appInstanceId = UUID.randomUUID().toString();

    private void record(String call, AppRequestInfo info) {
        calls.add(call + ":" + (info == null ? null : info.getAppId()));
    }

    @Override public void sendStorageConsent(AppRequestInfo info) throws RemoteException { record("sendStorageConsent", info); }
    @Override public void sendDmaConsent(AppRequestInfo info) throws RemoteException { record("sendDmaConsent", info); }
    @Override public void onAppLaunch(AppRequestInfo info) throws RemoteException { record("onAppLaunch", info); }
    @Override public void registerApp(AppRequestInfo info) throws RemoteException { record("registerApp", info); }
    @Override public void onAppUpdated(AppRequestInfo info) throws RemoteException { record("onAppUpdated", info); }
    @Override public void onSessionStart(AppRequestInfo info) throws RemoteException { record("onSessionStart", info); }

    @Override
    public byte[] encodeEvent(String appId, EventParcel event) throws RemoteException {
        Parcel p = Parcel.obtain();
        p.writeString(event.name);
        p.writeBundle(event.params);
        byte[] bytes = p.marshall();
        p.recycle();
        return bytes;
    }

    @Override
    public String getAppInstanceId(AppRequestInfo info) throws RemoteException {
        return appInstanceId;
    }

    @Override
    public void resetData(AppRequestInfo info) throws RemoteException {
        record("resetData", info);
        events.clear();
        attributes.clear();
        properties.clear();
        batches.clear();
        appInstanceId = UUID.randomUUID().toString();
    }

    @Override
    public List getUserProperties(String appId, String type, String name, boolean includeAll) throws RemoteException {
        return new ArrayList<>(attributes);
    }

    @Override
    public List getUserPropertiesForApp(String key, String name, boolean includeAll, AppRequestInfo info) throws RemoteException {
        return new ArrayList<>(attributes);
    }

    @Override
    public void setUserAttribute(UserAttribute attribute, AppRequestInfo info) throws RemoteException {
        attributes.add(attribute);
    }

    @Override
    public void setConditionalProperty(ConditionalProperty property, AppRequestInfo info) throws RemoteException {
        properties.add(property);
    }

    @Override
    public List getConditionalProperties(String appId, String type, String name) throws RemoteException {
        return new ArrayList<>(properties);
    }

    @Override
    public List getConditionalPropertiesForApp(String key, String name, AppRequestInfo info) throws RemoteException {
        return new ArrayList<>(properties);
    }

    @Override
    public ConsentInfo getConsentInfo(AppRequestInfo info) throws RemoteException {
        return new ConsentInfo();
    }

    /** Answers with the user attributes. */
    @Override
    public void requestList(AppRequestInfo info, Bundle bundle, IListCallback callback) throws RemoteException {
        callback.onListReceived(new ArrayList<>(attributes));
    }

    @Override
    public void sendBatchInfo(AppRequestInfo info, BatchInfo batchInfo) throws RemoteException {
        batches.add(batchInfo);
    }

    @Override
    public void setCurrentScreen(long timestamp, String screenName, String screenClass, String appId) throws RemoteException {
        calls.add("setCurrentScreen:" + screenName);
    }

    @Override
    public void logEvent(EventParcel event, AppRequestInfo info) throws RemoteException {
        events.add(event);
    }

    /** Answers the client with the batches it was sent. */
    @Override
    public void sendConsentSettings(AppRequestInfo info, ConsentSettings settings, IResultCallback callback) throws RemoteException {
        record("sendConsentSettings", info);
        callback.onResult(new ArrayList<>(batches));
    }

    @Override
    public void setDefaultParams(Bundle bundle, AppRequestInfo info) throws RemoteException {
        record("setDefaultParams", info);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
