/*
 * Wraps a remote binder as ISettingsService. forceAppStop and closeSettingsActivities each build a
 * Parcel that starts with the interface token, transact with codes 17 and 30, and check the reply
 * for a remote exception. Every other method throws UnsupportedOperationException without touching
 * the binder. Neither binder call returns a value, so each reply carries only the exception
 * header.
 */
package com.zalvidor.emdk.proxyframework;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Client side of ISettingsService for a binder in another process. It carries only the calls this
 * service makes, each writing what the matching case of SettingsServiceStub.onTransact reads.
 */
class SettingsServiceProxy
  implements ISettingsService
{
  /**
   * asBinder hands back this same object, and both transacting methods send through it.
   */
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

  /**
   * These throw before any Parcel is obtained, so they never contact the remote process and do not
   * declare RemoteException. Callers get an unchecked UnsupportedOperationException instead.
   */
  @Override public boolean securePutString(String name, String value) { throw new UnsupportedOperationException(); }
  @Override public boolean securePutInt(String name, int value) { throw new UnsupportedOperationException(); }
  @Override public boolean securePutLong(String name, long value) { throw new UnsupportedOperationException(); }
  @Override public boolean securePutFloat(String name, float value) { throw new UnsupportedOperationException(); }
  @Override public void setBacklightBrightness(int brightness) { throw new UnsupportedOperationException(); }
  @Override public int getBacklightBrightness() { throw new UnsupportedOperationException(); }
  @Override public float[] getAnimationScales() { throw new UnsupportedOperationException(); }
  @Override public void setAnimationScales(float[] scales) { throw new UnsupportedOperationException(); }
  @Override public boolean isLocationProviderEnabled(String provider) { throw new UnsupportedOperationException(); }
  @Override public void setLocationProviderEnabled(String provider, boolean enabled) { throw new UnsupportedOperationException(); }
  @Override public List getAllDeviceAdmins() { throw new UnsupportedOperationException(); }
  @Override public void setActiveAdmin(ComponentName admin) { throw new UnsupportedOperationException(); }
  @Override public void removeActiveAdmin(ComponentName admin) { throw new UnsupportedOperationException(); }
  @Override public Intent getIntentForShortcut(char shortcut) { throw new UnsupportedOperationException(); }
  @Override public void clearShortcut(char shortcut) { throw new UnsupportedOperationException(); }
  @Override public void updateShortcut(char shortcut, Intent intent) { throw new UnsupportedOperationException(); }

  @Override
  public void forceAppStop(String packageName)
    throws RemoteException
  {
    // Both Parcels come from the pool and go back in the finally block, including when transact or
    // readException throws.
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      // The token goes first and packageName second, the order the receiving side reads them.
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      data.writeString(packageName);
      // Code 17 is forceAppStop's 1-based position in ISettingsService. Flags 0 makes this a
      // blocking two-way call that waits for the reply.
      this.remote.transact(17, data, reply, 0);
      // Turns an exception written by the remote side into a thrown exception here. With no return
      // value, this is all that is read from the reply.
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  /**
   * Methods 18 to 29 of ISettingsService, none of which reach the binder.
   */
  @Override public boolean clearAppData(String packageName) { throw new UnsupportedOperationException(); }
  @Override public boolean changeAppSDCardState(String packageName, boolean onSDCard) { throw new UnsupportedOperationException(); }
  @Override public PackageStats getPackageSize(String packageName) { throw new UnsupportedOperationException(); }
  @Override public void setBackgroundDataSetting(boolean enabled) { throw new UnsupportedOperationException(); }
  @Override public void setTime(long millis) { throw new UnsupportedOperationException(); }
  @Override public void setTimeZone(String timeZone) { throw new UnsupportedOperationException(); }
  @Override public boolean mountSDCard() { throw new UnsupportedOperationException(); }
  @Override public boolean unMountSDCard() { throw new UnsupportedOperationException(); }
  @Override public boolean eraseSDCard() { throw new UnsupportedOperationException(); }
  @Override public List getAllLocales() { throw new UnsupportedOperationException(); }
  @Override public String getCurrentLocale() { throw new UnsupportedOperationException(); }
  @Override public boolean setCurrentLocale(String locale) { throw new UnsupportedOperationException(); }

  @Override
  public void closeSettingsActivities()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      // No arguments follow the token, so the parcel holds only the interface token.
      data.writeInterfaceToken("com.zalvidor.emdk.proxyframework.ISettingsService");
      // Code 30 matches closeSettingsActivities' position in ISettingsService, and like
      // forceAppStop the call waits for the reply.
      this.remote.transact(30, data, reply, 0);
      reply.readException();
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  /**
   * Every method after closeSettingsActivities throws too, so adding a remote call here needs a
   * Parcel layout and code that match the stub's onTransact.
   */
  @Override public boolean latinIMEGetBoolean(String key, boolean defaultValue) { throw new UnsupportedOperationException(); }
  @Override public void latinIMEPutBoolean(String key, boolean value) { throw new UnsupportedOperationException(); }
  @Override public String latinIMEGetString(String key, String defaultValue) { throw new UnsupportedOperationException(); }
  @Override public void latinIMEPutString(String key, String value) { throw new UnsupportedOperationException(); }
  @Override public void clearLock() { throw new UnsupportedOperationException(); }
  @Override public void saveLockPassword(String password) { throw new UnsupportedOperationException(); }
  @Override public boolean isLockPasswordEnabled() { throw new UnsupportedOperationException(); }
  @Override public boolean setApplicationEnabledSetting(String packageName, boolean enabled) { throw new UnsupportedOperationException(); }
  @Override public boolean getApplicationEnabledSetting(String packageName) { throw new UnsupportedOperationException(); }
  @Override public void forceStopPackage(String packageName) { throw new UnsupportedOperationException(); }
  @Override public boolean setWifiProxySettings(String proxySettings) { throw new UnsupportedOperationException(); }
}
