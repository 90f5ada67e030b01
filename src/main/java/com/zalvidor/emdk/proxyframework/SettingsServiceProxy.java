package com.zalvidor.emdk.proxyframework;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

class SettingsServiceProxy
  implements ISettingsService
{
  private IBinder remote;

  SettingsServiceProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public boolean securePutString(String name, String value)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(name);
      data.writeString(value);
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
  public boolean securePutInt(String name, int value)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(name);
      data.writeInt(value);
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
  public boolean securePutLong(String name, long value)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(name);
      data.writeLong(value);
      this.remote.transact(3, data, reply, 0);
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
  public boolean securePutFloat(String name, float value)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(name);
      data.writeFloat(value);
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
  public void setBacklightBrightness(int brightness)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeInt(brightness);
      this.remote.transact(5, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public int getBacklightBrightness()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      this.remote.transact(6, data, reply, 0);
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
  public float[] getAnimationScales()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      this.remote.transact(7, data, reply, 0);
      reply.readException();
      float[] result = reply.createFloatArray();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void setAnimationScales(float[] scales)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeFloatArray(scales);
      this.remote.transact(8, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public boolean isLocationProviderEnabled(String provider)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(provider);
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
  public void setLocationProviderEnabled(String provider, boolean enabled)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(provider);
      data.writeInt(enabled ? 1 : 0);
      this.remote.transact(10, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public List getAllDeviceAdmins()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      this.remote.transact(11, data, reply, 0);
      reply.readException();
      List result = reply.createTypedArrayList(ComponentName.CREATOR);
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void setActiveAdmin(ComponentName admin)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      if (admin != null)
      {
        data.writeInt(1);
        admin.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.remote.transact(12, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void removeActiveAdmin(ComponentName admin)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      if (admin != null)
      {
        data.writeInt(1);
        admin.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.remote.transact(13, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public Intent getIntentForShortcut(char shortcut)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeInt(shortcut);
      this.remote.transact(14, data, reply, 0);
      reply.readException();
      Intent result;
      if (reply.readInt() != 0)
      {
        result = Intent.CREATOR.createFromParcel(reply);
      }
      else
      {
        result = null;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void clearShortcut(char shortcut)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeInt(shortcut);
      this.remote.transact(15, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void updateShortcut(char shortcut, Intent intent)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeInt(shortcut);
      if (intent != null)
      {
        data.writeInt(1);
        intent.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.remote.transact(16, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void forceAppStop(String packageName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(packageName);
      this.remote.transact(17, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public boolean clearAppData(String packageName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(packageName);
      this.remote.transact(18, data, reply, 0);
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
  public boolean changeAppSDCardState(String packageName, boolean onSDCard)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(packageName);
      data.writeInt(onSDCard ? 1 : 0);
      this.remote.transact(19, data, reply, 0);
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
  public PackageStats getPackageSize(String packageName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(packageName);
      this.remote.transact(20, data, reply, 0);
      reply.readException();
      PackageStats result;
      if (reply.readInt() != 0)
      {
        result = PackageStats.CREATOR.createFromParcel(reply);
      }
      else
      {
        result = null;
      }
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void setBackgroundDataSetting(boolean enabled)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeInt(enabled ? 1 : 0);
      this.remote.transact(21, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void setTime(long millis)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeLong(millis);
      this.remote.transact(22, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void setTimeZone(String timeZone)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(timeZone);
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
  public boolean mountSDCard()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      this.remote.transact(24, data, reply, 0);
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
  public boolean unMountSDCard()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      this.remote.transact(25, data, reply, 0);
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
  public boolean eraseSDCard()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      this.remote.transact(26, data, reply, 0);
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
  public List getAllLocales()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      this.remote.transact(27, data, reply, 0);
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
  public String getCurrentLocale()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      this.remote.transact(28, data, reply, 0);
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
  public boolean setCurrentLocale(String locale)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(locale);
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
  public void closeSettingsActivities()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      this.remote.transact(30, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public boolean latinIMEGetBoolean(String key, boolean defaultValue)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(key);
      data.writeInt(defaultValue ? 1 : 0);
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
  public void latinIMEPutBoolean(String key, boolean value)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(key);
      data.writeInt(value ? 1 : 0);
      this.remote.transact(32, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public String latinIMEGetString(String key, String defaultValue)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(key);
      data.writeString(defaultValue);
      this.remote.transact(33, data, reply, 0);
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
  public void latinIMEPutString(String key, String value)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(key);
      data.writeString(value);
      this.remote.transact(34, data, reply, 0);
      reply.readException();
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
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      this.remote.transact(35, data, reply, 0);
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
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(password);
      this.remote.transact(36, data, reply, 0);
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
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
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
  public boolean setApplicationEnabledSetting(String packageName, boolean enabled)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(packageName);
      data.writeInt(enabled ? 1 : 0);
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
  public boolean getApplicationEnabledSetting(String packageName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(packageName);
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
  public void forceStopPackage(String packageName)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(packageName);
      this.remote.transact(40, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public boolean setWifiProxySettings(String proxySettings)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(proxySettings);
      this.remote.transact(41, data, reply, 0);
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
