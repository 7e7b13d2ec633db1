/*
 * Client-side IListCallback that writes the interface token and then the list into a Parcel and
 * passes it to transactOneway, using the binder, descriptor and code given to BaseProxy.
 */
package app.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseProxy;

import java.util.List;

public final class ListCallbackProxy extends BaseProxy implements IListCallback {
    @Override
    public final void onListReceived(List list) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeTypedList(list);
        transactOneway(parcel);
    }

    public ListCallbackProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
