/*
 * Sending side of the InstallObserver binder contract. packageInstalled packs the interface token,
 * the package name and the return code into a parcel, sends it as transaction 1 and then checks
 * the reply.
 */
package android.pm.observer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class InstallObserverProxy
  implements InstallObserver
{
  private IBinder remote;

  InstallObserverProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public void packageInstalled(String packageName, int returnCode)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("android.pm.observer.InstallObserver");
      data.writeString(packageName);
      data.writeInt(returnCode);
      // Flags 0 makes this a blocking two-way call, so a reply is always filled in before the next
      // line reads it.
      this.remote.transact(1, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
