/*
 * Client side of IHomeScreenDefaultService for a binder in another process. setDefaultHomeScreen
 * writes the interface token and the string, sends transaction 1, and reads back an int.
 */
package com.zalvidor.emdk.proxyframework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class HomeScreenDefaultServiceProxy
  implements IHomeScreenDefaultService
{
  private IBinder remote;

  HomeScreenDefaultServiceProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public int setDefaultHomeScreen(String homeScreen)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.IHomeScreenDefaultService");
      data.writeString(homeScreen);
      // Flags of 0 make this a blocking two-way call, so reply is filled by the time transact
      // returns.
      this.remote.transact(1, data, reply, 0);
      // Rethrows any exception the service recorded, before the int is read. The finally block
      // recycles both parcels either way.
      reply.readException();
      int result = reply.readInt();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
