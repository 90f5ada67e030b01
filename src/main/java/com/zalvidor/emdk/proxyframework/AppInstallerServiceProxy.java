/*
 * Client side of IAppInstallerService for a binder in another process. Each call writes its
 * arguments into a Parcel in a fixed order and transacts with code 1 for install or 2 for delete.
 * Since neither call returns a value, the reply is read only for a remote exception. Both Parcels
 * go back to the pool in finally, even when transact throws.
 */
package com.zalvidor.emdk.proxyframework;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.pm.observer.DeleteObserver;
import android.pm.observer.InstallObserver;

class AppInstallerServiceProxy
  implements IAppInstallerService
{
  private IBinder remote;

  AppInstallerServiceProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public void installPackage(Uri packageUri, InstallObserver observer, int flags, String installer)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.IAppInstallerService");
      // A leading 1 or 0 tells the reader whether a Uri follows, so a null packageUri is sent as
      // just the 0 marker.
      if (packageUri != null)
      {
        data.writeInt(1);
        packageUri.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      // A null observer is written as a null binder rather than skipped, which keeps flags and
      // installer at the same positions.
      data.writeStrongBinder(observer != null ? observer.asBinder() : null);
      data.writeInt(flags);
      data.writeString(installer);
      this.remote.transact(1, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void deletePackage(String packageName, DeleteObserver observer, int flags)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.IAppInstallerService");
      data.writeString(packageName);
      // Same null handling as in installPackage, so flags always follows the observer slot.
      data.writeStrongBinder(observer != null ? observer.asBinder() : null);
      data.writeInt(flags);
      this.remote.transact(2, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
