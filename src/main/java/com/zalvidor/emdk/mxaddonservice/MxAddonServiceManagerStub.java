/*
 * Server side of IMxAddonServiceManager: a subclass supplies getAppInfoStatus and blockAppInfo.
 * onTransact decodes each incoming Parcel by transaction code, calls the matching method and
 * writes the result in the layout MxAddonServiceManagerProxy reads. asInterface turns a received
 * binder into an IMxAddonServiceManager.
 */
package com.zalvidor.emdk.mxaddonservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MxAddonServiceManagerStub extends Binder
        implements IMxAddonServiceManager
{
    /**
     * A null binder stays null, a local object is used directly, and a remote binder is wrapped.
     * This class never calls attachInterface, so in practice every binder is wrapped.
     */
    public static IMxAddonServiceManager asInterface(IBinder binder)
    {
        IMxAddonServiceManager service;
        if (binder == null)
        {
            service = null;
        }
        else
        {
            IInterface localInterface = binder.queryLocalInterface("com.zalvidor.emdk.mxaddonservice.IMxAddonServiceManager");
            // Both tests must pass, so a local interface of another type falls through to the
            // proxy.
            if ((localInterface != null) && ((localInterface instanceof IMxAddonServiceManager)))
                    service = (IMxAddonServiceManager)localInterface;
            else
                    service = new MxAddonServiceManagerProxy(binder);
        }
        return service;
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
            {
                // Throws SecurityException when the caller's interface token differs from this
                // descriptor, before getAppInfoStatus runs.
                data.enforceInterface("com.zalvidor.emdk.mxaddonservice.IMxAddonServiceManager");
                boolean result = getAppInfoStatus();
                // The status header goes before the result because the proxy calls readException
                // before readInt.
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 2:
            {
                data.enforceInterface("com.zalvidor.emdk.mxaddonservice.IMxAddonServiceManager");
                // The proxy writes 1 or 0, and any nonzero value here means block.
                boolean block = data.readInt() != 0;
                boolean result = blockAppInfo(block);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            // INTERFACE_TRANSACTION
            case 1598968902:
                reply.writeString("com.zalvidor.emdk.mxaddonservice.IMxAddonServiceManager");
                break;
            default:
                // Other codes go to Binder.onTransact, whose return value tells the caller whether
                // the code was recognized.
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
