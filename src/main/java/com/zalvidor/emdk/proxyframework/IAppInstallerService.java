/*
 * Contract for deleting and installing packages, each reporting back through an observer; every
 * method may throw RemoteException.
 */
package com.zalvidor.emdk.proxyframework;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;
import android.pm.observer.DeleteObserver;
import android.pm.observer.InstallObserver;

public interface IAppInstallerService extends IInterface
{
    void deletePackage(String packageName, DeleteObserver observer, int flags) throws RemoteException;

    void installPackage(Uri packageUri, InstallObserver observer, int flags, String installer) throws RemoteException;
}
