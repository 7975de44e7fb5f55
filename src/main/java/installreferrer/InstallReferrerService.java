/*
 * A Binder interface for asking a remote service for a Bundle of install-referrer data.
 * Stub.asInterface turns an IBinder into an implementation, either a local object or a Proxy. The
 * Proxy writes the request Bundle into a Parcel, makes a blocking transact call and reads the
 * reply Bundle back. Both sides must agree on the descriptor string and the Parcel layout: an int
 * flag, then the Bundle if the flag is non-zero.
 */
package installreferrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements InstallReferrerService {

        public static InstallReferrerService asInterface(IBinder obj) {
            // A null binder, for example before the service connects, yields null rather than a
            // Proxy.
            if (obj == null)
                return null;
            // If this binder has a local object registered under the descriptor that also
            // implements this interface, calls go to it directly without parcelling.
            IInterface iface = obj
                    .queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (iface != null && iface instanceof InstallReferrerService)
                return (InstallReferrerService) iface;
            // Otherwise every call is marshalled across processes through the Proxy.
            return new Proxy(obj);
        }

        private static class Proxy implements InstallReferrerService {
            private IBinder binder;

            Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Bundle result;
                try {
                    // The remote side checks this token before reading the rest, so it must be the
                    // same descriptor that asInterface queries.
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // An int flag of 1 means a Bundle follows and 0 means the argument was null;
                    // the reply uses the same scheme.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a blocking call: the thread waits until the remote side
                    // has filled in reply.
                    binder.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before any
                    // result is read.
                    reply.readException();
                    // Reads the presence flag; only a non-zero value means a Bundle was written
                    // after it.
                    if (0 != reply.readInt()) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    // Both Parcels go back to the pool even when transact or readException throws,
                    // so none leak on failure.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
