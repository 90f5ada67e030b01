package com.zalvidor.emdk.multiuser;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Client side of IMultiUserManager for a binder in another process. Each method writes what the
 * matching case of MultiUserManagerProxy.onTransact reads.
 */
class MultiUserManagerProxy2
  implements IMultiUserManager
{
  private static final String DESCRIPTOR = "com.zalvidor.emdk.multiuser.IMultiUserManager";

  private IBinder remote;

  MultiUserManagerProxy2(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public boolean addUser(String userName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(userName);
      this.remote.transact(1, data, reply, 0);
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

  @Override
  public boolean deleteUser(String userName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(userName);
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

  @Override
  public List getUsers()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(3, data, reply, 0);
      reply.readException();
      List result = reply.createStringArrayList();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public boolean getUserEnabled(String userName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(userName);
      this.remote.transact(4, data, reply, 0);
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

  @Override
  public boolean enableUser(String userName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(userName);
      this.remote.transact(5, data, reply, 0);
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

  @Override
  public boolean disableUser(String userName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(userName);
      this.remote.transact(6, data, reply, 0);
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

  @Override
  public boolean setUserPassword(String userName, String password, int mode)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(userName);
      data.writeString(password);
      data.writeInt(mode);
      this.remote.transact(7, data, reply, 0);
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

  @Override
  public boolean setEncryptedPassword(String userName, String encryptedPassword)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(userName);
      data.writeString(encryptedPassword);
      this.remote.transact(8, data, reply, 0);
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

  @Override
  public boolean enableAdminPermission(String userName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(userName);
      this.remote.transact(9, data, reply, 0);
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

  @Override
  public boolean disableAdminPermission(String userName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(userName);
      this.remote.transact(10, data, reply, 0);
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

  @Override
  public boolean enableMultiUser()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(11, data, reply, 0);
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

  @Override
  public boolean disableMultiUser()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(12, data, reply, 0);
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

  @Override
  public boolean enableDataSeparation()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(13, data, reply, 0);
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

  @Override
  public boolean disableDataSeparation()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(14, data, reply, 0);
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

  @Override
  public boolean addProtectedProcess(String processName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(processName);
      this.remote.transact(15, data, reply, 0);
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

  @Override
  public boolean removeProtectedProcess(String processName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(processName);
      this.remote.transact(16, data, reply, 0);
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

  @Override
  public boolean deleteUserData(String userName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(userName);
      this.remote.transact(17, data, reply, 0);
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

  @Override
  public void clearLock()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(18, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void saveLockPassword(String password)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(password);
      this.remote.transact(19, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public boolean isLockPasswordEnabled()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(20, data, reply, 0);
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

  @Override
  public String getActiveUser()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(21, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public int getPasswordDaysLeft()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(22, data, reply, 0);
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

  @Override
  public void setPasswordWarnThreshold(int threshold)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(threshold);
      this.remote.transact(23, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void setPasswordExpirationThreshold(int threshold)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(threshold);
      this.remote.transact(24, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public int getPasswordWarnThreshold()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(25, data, reply, 0);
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

  @Override
  public int getPasswordExpirationThreshold()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(26, data, reply, 0);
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

  @Override
  public boolean isMultiUserEnabled()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(27, data, reply, 0);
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

  @Override
  public boolean isDataSeparationEnabled()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(28, data, reply, 0);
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

  @Override
  public boolean setPassword(String userName, String password)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(userName);
      data.writeString(password);
      this.remote.transact(29, data, reply, 0);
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

  @Override
  public boolean login(String userName, String password)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(userName);
      data.writeString(password);
      this.remote.transact(30, data, reply, 0);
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

  @Override
  public boolean remoteLogin(String userName, String password, int mode)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(userName);
      data.writeString(password);
      data.writeInt(mode);
      this.remote.transact(31, data, reply, 0);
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

  @Override
  public boolean logout()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(32, data, reply, 0);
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

  @Override
  public boolean cachedLogin(String userName, String password)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(userName);
      data.writeString(password);
      this.remote.transact(33, data, reply, 0);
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

  @Override
  public boolean hasAdminPermission()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(34, data, reply, 0);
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

  @Override
  public boolean userHasAdminPermission(String userName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(userName);
      this.remote.transact(35, data, reply, 0);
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

  @Override
  public boolean enableRemoteAuth()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(36, data, reply, 0);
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

  @Override
  public boolean disableRemoteAuth()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(37, data, reply, 0);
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

  @Override
  public boolean isRemoteAuthEnabled()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(38, data, reply, 0);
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

  @Override
  public boolean setServerCredentials(String server, int firstValue, int secondValue, String credentials)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(server);
      data.writeInt(firstValue);
      data.writeInt(secondValue);
      data.writeString(credentials);
      this.remote.transact(39, data, reply, 0);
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

  @Override
  public String getServerCredentials()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(40, data, reply, 0);
      reply.readException();
      String result = reply.readString();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public List getProtectedProcesses(int type)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(type);
      this.remote.transact(41, data, reply, 0);
      reply.readException();
      List result = reply.createStringArrayList();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public boolean setScreenUnlockAttempts(int attempts)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(attempts);
      this.remote.transact(42, data, reply, 0);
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

  @Override
  public int getScreenUnlockAttempts()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(43, data, reply, 0);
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

  @Override
  public void closeActiveUserApplications()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(44, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void suspendDevice()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(45, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void resumeDevice()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(46, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public boolean setCameraStatus(boolean enabled)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(enabled ? 1 : 0);
      this.remote.transact(47, data, reply, 0);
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

  @Override
  public boolean getCameraStatus()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(48, data, reply, 0);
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

  @Override
  public void rebootDevice()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(49, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void addPreferredAct(IntentFilter filter, int match, ComponentName[] set, ComponentName activity)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      if (filter != null)
      {
        data.writeInt(1);
        filter.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      data.writeInt(match);
      data.writeTypedArray(set, 0);
      if (activity != null)
      {
        data.writeInt(1);
        activity.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.remote.transact(50, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void replacePreferredAct(IntentFilter filter, int match, ComponentName[] set, ComponentName activity)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      if (filter != null)
      {
        data.writeInt(1);
        filter.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      data.writeInt(match);
      data.writeTypedArray(set, 0);
      if (activity != null)
      {
        data.writeInt(1);
        activity.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.remote.transact(51, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void clearPackagePreferredAct(String packageName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(packageName);
      this.remote.transact(52, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void gotoSleep(long time)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeLong(time);
      this.remote.transact(53, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public boolean isDsModeEnabled()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(54, data, reply, 0);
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

  @Override
  public boolean setUsbMassStorageMode(boolean enabled)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(enabled ? 1 : 0);
      this.remote.transact(55, data, reply, 0);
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

  @Override
  public boolean getUsbMassStorageMode()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(56, data, reply, 0);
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

  @Override
  public boolean setAdbDebugMode(boolean enabled)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(enabled ? 1 : 0);
      this.remote.transact(57, data, reply, 0);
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

  @Override
  public boolean getAdbDebugMode()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(58, data, reply, 0);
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

  @Override
  public boolean addEmergencyApp(String packageName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(packageName);
      this.remote.transact(59, data, reply, 0);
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

  @Override
  public boolean removeEmergencyApp(String packageName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(packageName);
      this.remote.transact(60, data, reply, 0);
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

  @Override
  public boolean getEmergencyMode()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(61, data, reply, 0);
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

  @Override
  public boolean setEmergencyMode(int mode)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(mode);
      this.remote.transact(62, data, reply, 0);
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

  @Override
  public List getEmergencyApps()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(63, data, reply, 0);
      reply.readException();
      List result = reply.createStringArrayList();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public boolean enableComplexPasswdPolicy()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(64, data, reply, 0);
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

  @Override
  public boolean disableComplexPasswdPolicy()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(65, data, reply, 0);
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

  @Override
  public boolean isComplexPasswdPolicyActive()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(66, data, reply, 0);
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

  @Override
  public boolean validateComplexPassword(String password)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(password);
      this.remote.transact(67, data, reply, 0);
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

  @Override
  public boolean enablePasswordHistory()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(68, data, reply, 0);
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

  @Override
  public boolean disablePasswordHistory()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(69, data, reply, 0);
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

  @Override
  public boolean isPasswordHistoryActive()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(70, data, reply, 0);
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

  @Override
  public boolean setPasswordHistorySize(int size)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(size);
      this.remote.transact(71, data, reply, 0);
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

  @Override
  public int getPasswordHistorySize()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(72, data, reply, 0);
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

  @Override
  public boolean checkPasswordHistory(String password)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(password);
      this.remote.transact(73, data, reply, 0);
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

  @Override
  public void forceStopPkg(String packageName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(packageName);
      this.remote.transact(74, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public boolean getBrowserAppMode()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(75, data, reply, 0);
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

  @Override
  public boolean setBrowserAppMode(boolean enabled)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(enabled ? 1 : 0);
      this.remote.transact(76, data, reply, 0);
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

  @Override
  public void lockNow()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(77, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public boolean setMtpPtpUmsMode(boolean enabled)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(enabled ? 1 : 0);
      this.remote.transact(78, data, reply, 0);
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

  @Override
  public boolean getMtpPtpUmsMode()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(79, data, reply, 0);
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

  @Override
  public boolean setPtpMode(boolean enabled)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(enabled ? 1 : 0);
      this.remote.transact(80, data, reply, 0);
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

  @Override
  public boolean getPtpMode()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(81, data, reply, 0);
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

  @Override
  public boolean setMtpMode(boolean enabled)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(enabled ? 1 : 0);
      this.remote.transact(82, data, reply, 0);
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

  @Override
  public boolean getMtpMode()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(83, data, reply, 0);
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

  @Override
  public boolean setExternalUSBStorageMode(boolean enabled)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeInt(enabled ? 1 : 0);
      this.remote.transact(84, data, reply, 0);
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

  @Override
  public boolean getExternalUSBStorageMode()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      this.remote.transact(85, data, reply, 0);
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
