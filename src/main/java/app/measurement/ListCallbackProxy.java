package app.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.bd;

import java.util.List;

public final class ListCallbackProxy extends bd implements IListCallback {
    @Override
    public final void onListReceived(List list) throws RemoteException {
        Parcel parcel = O0();
        parcel.writeTypedList(list);
        p2(parcel);
    }

    public ListCallbackProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
