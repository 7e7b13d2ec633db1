/*
 * Binder interface to the measurement service; every call can throw RemoteException, which callers
 * such as ConsentTask catch and log. Most methods identify the calling app with an AppRequestInfo,
 * while encodeEvent, getUserProperties, getConditionalProperties and setCurrentScreen take a plain
 * app id string instead.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void sendStorageConsent(AppRequestInfo requestInfo) throws RemoteException;

    byte[] encodeEvent(String appId, EventParcel event) throws RemoteException;

    void onAppLaunch(AppRequestInfo requestInfo) throws RemoteException;

    String getAppInstanceId(AppRequestInfo requestInfo) throws RemoteException;

    void resetData(AppRequestInfo requestInfo) throws RemoteException;

    /**
     * Keyed by app id; getUserPropertiesForApp below is the variant that takes an AppRequestInfo.
     */
    List getUserProperties(String appId, String type, String name, boolean includeAll) throws RemoteException;

    void setConditionalProperty(ConditionalProperty property, AppRequestInfo requestInfo) throws RemoteException;

    void registerApp(AppRequestInfo requestInfo) throws RemoteException;

    List getConditionalProperties(String appId, String type, String name) throws RemoteException;

    void onAppUpdated(AppRequestInfo requestInfo) throws RemoteException;

    ConsentInfo getConsentInfo(AppRequestInfo requestInfo) throws RemoteException;

    List getUserPropertiesForApp(String key, String name, boolean includeAll, AppRequestInfo requestInfo) throws RemoteException;

    void setUserAttribute(UserAttribute attribute, AppRequestInfo requestInfo) throws RemoteException;

    /**
     * Returns nothing; an IListCallback is passed in, the type whose onListReceived carries a
     * List.
     */
    void requestList(AppRequestInfo requestInfo, Bundle bundle, IListCallback callback) throws RemoteException;

    void sendDmaConsent(AppRequestInfo requestInfo) throws RemoteException;

    void onSessionStart(AppRequestInfo requestInfo) throws RemoteException;

    void sendBatchInfo(AppRequestInfo requestInfo, BatchInfo batchInfo) throws RemoteException;

    /**
     * AppRequestInfo counterpart of getConditionalProperties, with no app id string.
     */
    List getConditionalPropertiesForApp(String key, String name, AppRequestInfo requestInfo) throws RemoteException;

    void setCurrentScreen(long timestamp, String screenName, String screenClass, String appId) throws RemoteException;

    void logEvent(EventParcel event, AppRequestInfo requestInfo) throws RemoteException;

    /**
     * Like requestList, returns void and takes a callback object as its last argument.
     */
    void sendConsentSettings(AppRequestInfo requestInfo, ConsentSettings consentSettings, IResultCallback iCallback) throws RemoteException;

    void setDefaultParams(Bundle bundle, AppRequestInfo requestInfo) throws RemoteException;
}
