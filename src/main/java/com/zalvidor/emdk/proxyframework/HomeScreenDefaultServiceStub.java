/*
 * Server side of IHomeScreenDefaultService. asInterface picks the in-process object or a
 * HomeScreenDefaultServiceProxy, and onTransact decodes transaction 1 into setDefaultHomeScreen
 * and writes its int back.
 */
package com.zalvidor.emdk.proxyframework;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class HomeScreenDefaultServiceStub extends Binder
        implements IHomeScreenDefaultService
{
    /**
     * Null in gives null out. A same-process binder registered under this descriptor is returned
     * directly; any other binder is wrapped in a proxy.
     */
    public static IHomeScreenDefaultService asInterface(IBinder binder)
    {
        IHomeScreenDefaultService service;
        if (binder == null)
        {
            service = null;
        }
        else
        {
            IInterface localInterface = binder.queryLocalInterface("com.zalvidor.emdk.proxyframework.IHomeScreenDefaultService");
            if ((localInterface != null) && ((localInterface instanceof IHomeScreenDefaultService)))
                    service = (IHomeScreenDefaultService)localInterface;
            else
                    service = new HomeScreenDefaultServiceProxy(binder);
        }
        return service;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
        // Starts as true, so only the default branch, which delegates to Binder, can report a code
        // as unhandled.
        boolean handled = true;
        switch (code)
        {
            case 1:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.IHomeScreenDefaultService");
                int result = setDefaultHomeScreen(data.readString());
                // The no-exception header must come before the result, because the proxy calls
                // readException before readInt.
                reply.writeNoException();
                reply.writeInt(result);
                break;
            }
            // INTERFACE_TRANSACTION
            case 1598968902:
                // Answers a descriptor query without enforceInterface, because such a request
                // carries no interface token.
                reply.writeString("com.zalvidor.emdk.proxyframework.IHomeScreenDefaultService");
                break;
            default:
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
