/*
 * Server side of a Binder interface for installing and deleting packages. asInterface turns an
 * IBinder into an IAppInstallerService, and onTransact unpacks incoming parcels and calls the
 * abstract install and delete methods that a subclass implements. A remote binder is wrapped in
 * AppInstallerServiceProxy, whose writes must follow exactly the order in which onTransact reads.
 */
package com.zalvidor.emdk.proxyframework;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.pm.observer.DeleteObserverStub;
import android.pm.observer.InstallObserverStub;

public abstract class AppInstallerServiceStub extends Binder
        implements IAppInstallerService
{
    /**
     * A null binder gives null. A binder that lives in this process and answers to the descriptor
     * is returned as is, so no parcel round trip is made. Any other binder is wrapped in a proxy
     * that marshals each call.
     */
    public static IAppInstallerService asInterface(IBinder binder)
    {
        IAppInstallerService service;
        if (binder == null)
        {
            service = null;
        }
        else
        {
            IInterface localInterface = binder.queryLocalInterface("com.zalvidor.emdk.proxyframework.IAppInstallerService");
            if ((localInterface != null) && ((localInterface instanceof IAppInstallerService)))
                    service = (IAppInstallerService)localInterface;
            else
                    service = new AppInstallerServiceProxy(binder);
        }
        return service;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
        boolean handled;
        switch (code)
        {
            case 1:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.IAppInstallerService");
                Uri packageUri;
                // A leading int of 0 marks a null Uri; any other value means the Uri's parcel form
                // follows.
                if (data.readInt() != 0)
                        packageUri = Uri.CREATOR.createFromParcel(data);
                else
                        packageUri = null;
                // Java evaluates arguments left to right, so the observer binder, the flags int
                // and the installer string are read in that order after the Uri. The sender must
                // write them in the same order.
                installPackage(packageUri, InstallObserverStub.asInterface(data.readStrongBinder()), data.readInt(), data.readString());
                // Neither install nor delete returns a value, so the reply carries only the
                // no-exception header.
                reply.writeNoException();
                handled = true;
                break;
            case 2:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.IAppInstallerService");
                deletePackage(data.readString(), DeleteObserverStub.asInterface(data.readStrongBinder()), data.readInt());
                reply.writeNoException();
                handled = true;
                break;
            // INTERFACE_TRANSACTION
            case 1598968902:
                reply.writeString("com.zalvidor.emdk.proxyframework.IAppInstallerService");
                handled = true;
                break;
            default:
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
