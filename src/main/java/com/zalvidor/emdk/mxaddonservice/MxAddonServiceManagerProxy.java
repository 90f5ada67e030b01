/*
 * Wraps a binder from another process as an IMxAddonServiceManager. Each call packs its arguments
 * into a Parcel and transacts with the code MxAddonServiceManagerStub.onTransact switches on, 1 or
 * 2. It then decodes the boolean reply, and MxAddonServiceManagerStub.asInterface creates it for
 * any non-null binder.
 */
package com.zalvidor.emdk.mxaddonservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the interface for a binder in another process.
 */
class MxAddonServiceManagerProxy
  implements IMxAddonServiceManager
{
  /**
   * Only the constructor assigns it, and both calls transact on it.
   */
  private IBinder remote;

  MxAddonServiceManagerProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public boolean getAppInfoStatus()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.mxaddonservice.IMxAddonServiceManager");
      this.remote.transact(1, data, reply, 0);
      // Rethrows any exception the remote side wrote, so readInt only runs on a reply that began
      // with writeNoException.
      reply.readException();
      // The stub writes 1 for true and 0 for false, and any nonzero int reads as true here.
      boolean result = reply.readInt() != 0;
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public boolean blockAppInfo(boolean block)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.mxaddonservice.IMxAddonServiceManager");
      // Booleans cross as ints, which the stub turns back into a boolean with readInt() != 0.
      data.writeInt(block ? 1 : 0);
      this.remote.transact(2, data, reply, 0);
      reply.readException();
      boolean result = reply.readInt() != 0;
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
