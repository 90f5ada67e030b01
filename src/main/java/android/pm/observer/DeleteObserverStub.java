/*
 * Receiving side of the DeleteObserver binder contract: an abstract Binder whose onTransact turns
 * transaction 1 into a call to the subclass's packageDeleted, and answers the interface query with
 * the descriptor string. asInterface returns null for a null binder, the local DeleteObserver if
 * the binder reports one, and otherwise a DeleteObserverProxy, which sends the same transaction 1
 * that this class decodes.
 */
package android.pm.observer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DeleteObserverStub extends Binder
        implements DeleteObserver
{
    /**
     * No attachInterface is done, so even a local stub is wrapped in a proxy.
     */
    public static DeleteObserver asInterface(IBinder binder)
    {
        DeleteObserver observer;
        if (binder == null)
        {
            observer = null;
        }
        else
        {
            IInterface localInterface = binder.queryLocalInterface("android.pm.observer.DeleteObserver");
            if ((localInterface != null) && ((localInterface instanceof DeleteObserver)))
                    observer = (DeleteObserver)localInterface;
            else
                    observer = new DeleteObserverProxy(binder);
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
                data.enforceInterface("android.pm.observer.DeleteObserver");
                // The string is read before the int, the same order DeleteObserverProxy writes
                // them, because a parcel carries no field names.
                packageDeleted(data.readString(), data.readInt());
                // This header is what the proxy's readException consumes, so leaving it out would
                // make the caller misread the reply.
                reply.writeNoException();
                break;
            // INTERFACE_TRANSACTION
            case 1598968902:
                reply.writeString("android.pm.observer.DeleteObserver");
                break;
            default:
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
