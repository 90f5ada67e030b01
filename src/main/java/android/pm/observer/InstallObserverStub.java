/*
 * Receiving side of the InstallObserver binder contract: an abstract Binder whose onTransact turns
 * transaction 1 into a call to the subclass's packageInstalled, and answers the interface query
 * with the descriptor string. asInterface returns null for a null binder, the local
 * InstallObserver if the binder reports one, and otherwise an InstallObserverProxy, which sends
 * the same transaction 1 that this class decodes.
 */
package android.pm.observer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InstallObserverStub extends Binder
        implements InstallObserver
{
    /**
     * No attachInterface is done, so even a local stub is wrapped in a proxy.
     */
    public static InstallObserver asInterface(IBinder binder)
    {
        InstallObserver observer;
        if (binder == null)
        {
            observer = null;
        }
        else
        {
            IInterface localInterface = binder.queryLocalInterface("android.pm.observer.InstallObserver");
            if ((localInterface != null) && ((localInterface instanceof InstallObserver)))
                    observer = (InstallObserver)localInterface;
            else
                    observer = new InstallObserverProxy(binder);
        }
        return observer;
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
        boolean handled = true;
        switch (code)
        {
            case 1:
                data.enforceInterface("android.pm.observer.InstallObserver");
                // The string is read before the int, the same order InstallObserverProxy writes
                // them, because a parcel carries no field names.
                packageInstalled(data.readString(), data.readInt());
                // This header is what the proxy's readException consumes, so leaving it out would
                // make the caller misread the reply.
                reply.writeNoException();
                break;
            // INTERFACE_TRANSACTION
            case 1598968902:
                reply.writeString("android.pm.observer.InstallObserver");
                break;
            default:
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
