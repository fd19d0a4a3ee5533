package app.diagnostics2;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

/** The measurement service the client is bound to (calls cross to its process). */
public interface RemoteService {
    void sendAppLaunch(ClientInfo clientInfo) throws RemoteException;

    void sendAppBackgrounded(ClientInfo clientInfo) throws RemoteException;

    void sendConsentSettings(ClientInfo clientInfo) throws RemoteException;

    /** Sends one parcel (event, user property, conditional property) for the app. */
    void send(Object parcel, ClientInfo clientInfo) throws RemoteException;

    List queryTriggerUris(ClientInfo clientInfo, Bundle options) throws RemoteException;

    byte[] bundleEvent(Object event, String appId) throws RemoteException;

    List getConditionalProperties(String origin, String name, ClientInfo clientInfo) throws RemoteException;

    int getServiceVersion();
}
