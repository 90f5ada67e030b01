/*
 * Sends three calls to a multi-user manager in another process: adding a protected process by
 * name, removing one, and fetching the list of protected processes for an integer type. Each of
 * the three builds its own pair of parcels, writes the interface token and then the arguments,
 * transacts with a fixed code, rethrows any exception the remote side reported, decodes the result
 * and recycles both parcels. Every other interface method throws UnsupportedOperationException at
 * once and never reaches the binder. The only state is the remote binder given at construction,
 * and it is shared by all calls, while parcels live for one call.
 */
package com.zalvidor.emdk.multiuser;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Client side of IMultiUserManager for a binder in another process. It carries only the calls this
 * service makes, each writing what the matching case of MultiUserManagerStub.onTransact reads.
 */
class MultiUserManagerProxy
  implements IMultiUserManager
{
  /**
   * Written at the head of every request so the receiving side can check which interface the call
   * is meant for; it must stay identical to the string that side expects, or every transaction is
   * refused.
   */
  private static final String DESCRIPTOR = "com.zalvidor.emdk.multiuser.IMultiUserManager";

  /**
   * Set only in the constructor, so every transaction in this class goes to the same remote
   * object.
   */
  private IBinder remote;

  /**
   * No check is done here; a null binder only fails, with a NullPointerException, at the first
   * transact.
   */
  MultiUserManagerProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder()
  {
    // Returns the wrapped binder unchanged, as the binder interface contract requires of a proxy.
    return this.remote;
  }

  /**
   * From here through disableDataSeparation each method throws UnsupportedOperationException
   * immediately, without building a parcel or touching the remote side, so callers of this proxy
   * can rely only on the methods that transact.
   */
  @Override public boolean addUser(String userName) { throw new UnsupportedOperationException(); }
  @Override public boolean deleteUser(String userName) { throw new UnsupportedOperationException(); }
  @Override public List getUsers() { throw new UnsupportedOperationException(); }
  @Override public boolean getUserEnabled(String userName) { throw new UnsupportedOperationException(); }
  @Override public boolean enableUser(String userName) { throw new UnsupportedOperationException(); }
  @Override public boolean disableUser(String userName) { throw new UnsupportedOperationException(); }
  @Override public boolean setUserPassword(String userName, String password, int mode) { throw new UnsupportedOperationException(); }
  @Override public boolean setEncryptedPassword(String userName, String encryptedPassword) { throw new UnsupportedOperationException(); }
  @Override public boolean enableAdminPermission(String userName) { throw new UnsupportedOperationException(); }
  @Override public boolean disableAdminPermission(String userName) { throw new UnsupportedOperationException(); }
  @Override public boolean enableMultiUser() { throw new UnsupportedOperationException(); }
  @Override public boolean disableMultiUser() { throw new UnsupportedOperationException(); }
  @Override public boolean enableDataSeparation() { throw new UnsupportedOperationException(); }
  @Override public boolean disableDataSeparation() { throw new UnsupportedOperationException(); }

  @Override
  public boolean addProtectedProcess(String processName)
    throws RemoteException
  {
    // Both parcels come from the shared pool and must be handed back; the finally block recycles
    // them even when transact or readException throws.
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      // The order is the wire format: token first, then the name, read back in the same order on
      // the other side; adding or reordering a write shifts every later read.
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(processName);
      // Code 15 selects the add case; flags 0 make this a two-way call that blocks until the
      // remote returns, so the reply is filled when transact returns, and a dead remote surfaces
      // as RemoteException.
      this.remote.transact(15, data, reply, 0);
      // The reply opens with an exception header, so this must come before reading the result: if
      // the remote threw, the same exception is rethrown here, otherwise the header is skipped and
      // the int that follows is the answer.
      reply.readException();
      // The boolean travels as an int, and any nonzero value counts as true, so 1 gives true and 0
      // gives false.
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
    // Same parcel lifecycle as addProtectedProcess: obtain both, recycle both in finally whatever
    // happens in between.
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(processName);
      // Code 16 selects the remove case; the request layout, one token plus one string, and the
      // reply decoding match addProtectedProcess exactly.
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

  /**
   * From here through getServerCredentials every method again throws UnsupportedOperationException
   * without any transaction.
   */
  @Override public boolean deleteUserData(String userName) { throw new UnsupportedOperationException(); }
  @Override public void clearLock() { throw new UnsupportedOperationException(); }
  @Override public void saveLockPassword(String password) { throw new UnsupportedOperationException(); }
  @Override public boolean isLockPasswordEnabled() { throw new UnsupportedOperationException(); }
  @Override public String getActiveUser() { throw new UnsupportedOperationException(); }
  @Override public int getPasswordDaysLeft() { throw new UnsupportedOperationException(); }
  @Override public void setPasswordWarnThreshold(int threshold) { throw new UnsupportedOperationException(); }
  @Override public void setPasswordExpirationThreshold(int threshold) { throw new UnsupportedOperationException(); }
  @Override public int getPasswordWarnThreshold() { throw new UnsupportedOperationException(); }
  @Override public int getPasswordExpirationThreshold() { throw new UnsupportedOperationException(); }
  @Override public boolean isMultiUserEnabled() { throw new UnsupportedOperationException(); }
  @Override public boolean isDataSeparationEnabled() { throw new UnsupportedOperationException(); }
  @Override public boolean setPassword(String userName, String password) { throw new UnsupportedOperationException(); }
  @Override public boolean login(String userName, String password) { throw new UnsupportedOperationException(); }
  @Override public boolean remoteLogin(String userName, String password, int mode) { throw new UnsupportedOperationException(); }
  @Override public boolean logout() { throw new UnsupportedOperationException(); }
  @Override public boolean cachedLogin(String userName, String password) { throw new UnsupportedOperationException(); }
  @Override public boolean hasAdminPermission() { throw new UnsupportedOperationException(); }
  @Override public boolean userHasAdminPermission(String userName) { throw new UnsupportedOperationException(); }
  @Override public boolean enableRemoteAuth() { throw new UnsupportedOperationException(); }
  @Override public boolean disableRemoteAuth() { throw new UnsupportedOperationException(); }
  @Override public boolean isRemoteAuthEnabled() { throw new UnsupportedOperationException(); }
  @Override public boolean setServerCredentials(String server, int firstValue, int secondValue, String credentials) { throw new UnsupportedOperationException(); }
  @Override public String getServerCredentials() { throw new UnsupportedOperationException(); }

  @Override
  public List getProtectedProcesses(int type)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken(DESCRIPTOR);
      // The type is written as a plain int with no range check, so any value is passed to the
      // remote side unchanged.
      data.writeInt(type);
      // Code 41 selects the list case; like the other calls it blocks until the reply arrives.
      this.remote.transact(41, data, reply, 0);
      reply.readException();
      // The reply holds a count followed by that many strings; a count of -1 makes
      // createStringArrayList return null rather than an empty list, so callers must allow a null
      // result.
      List result = reply.createStringArrayList();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  /**
   * The remaining methods to the end of the class also throw UnsupportedOperationException at
   * once; setCameraStatus or rebootDevice, for example, never reach the remote side through this
   * proxy.
   */
  @Override public boolean setScreenUnlockAttempts(int attempts) { throw new UnsupportedOperationException(); }
  @Override public int getScreenUnlockAttempts() { throw new UnsupportedOperationException(); }
  @Override public void closeActiveUserApplications() { throw new UnsupportedOperationException(); }
  @Override public void suspendDevice() { throw new UnsupportedOperationException(); }
  @Override public void resumeDevice() { throw new UnsupportedOperationException(); }
  @Override public boolean setCameraStatus(boolean enabled) { throw new UnsupportedOperationException(); }
  @Override public boolean getCameraStatus() { throw new UnsupportedOperationException(); }
  @Override public void rebootDevice() { throw new UnsupportedOperationException(); }
  @Override public void addPreferredAct(IntentFilter filter, int match, ComponentName[] set, ComponentName activity) { throw new UnsupportedOperationException(); }
  @Override public void replacePreferredAct(IntentFilter filter, int match, ComponentName[] set, ComponentName activity) { throw new UnsupportedOperationException(); }
  @Override public void clearPackagePreferredAct(String packageName) { throw new UnsupportedOperationException(); }
  @Override public void gotoSleep(long time) { throw new UnsupportedOperationException(); }
  @Override public boolean isDsModeEnabled() { throw new UnsupportedOperationException(); }
  @Override public boolean setUsbMassStorageMode(boolean enabled) { throw new UnsupportedOperationException(); }
  @Override public boolean getUsbMassStorageMode() { throw new UnsupportedOperationException(); }
  @Override public boolean setAdbDebugMode(boolean enabled) { throw new UnsupportedOperationException(); }
  @Override public boolean getAdbDebugMode() { throw new UnsupportedOperationException(); }
  @Override public boolean addEmergencyApp(String packageName) { throw new UnsupportedOperationException(); }
  @Override public boolean removeEmergencyApp(String packageName) { throw new UnsupportedOperationException(); }
  @Override public boolean getEmergencyMode() { throw new UnsupportedOperationException(); }
  @Override public boolean setEmergencyMode(int mode) { throw new UnsupportedOperationException(); }
  @Override public List getEmergencyApps() { throw new UnsupportedOperationException(); }
  @Override public boolean enableComplexPasswdPolicy() { throw new UnsupportedOperationException(); }
  @Override public boolean disableComplexPasswdPolicy() { throw new UnsupportedOperationException(); }
  @Override public boolean isComplexPasswdPolicyActive() { throw new UnsupportedOperationException(); }
  @Override public boolean validateComplexPassword(String password) { throw new UnsupportedOperationException(); }
  @Override public boolean enablePasswordHistory() { throw new UnsupportedOperationException(); }
  @Override public boolean disablePasswordHistory() { throw new UnsupportedOperationException(); }
  @Override public boolean isPasswordHistoryActive() { throw new UnsupportedOperationException(); }
  @Override public boolean setPasswordHistorySize(int size) { throw new UnsupportedOperationException(); }
  @Override public int getPasswordHistorySize() { throw new UnsupportedOperationException(); }
  @Override public boolean checkPasswordHistory(String password) { throw new UnsupportedOperationException(); }
  @Override public void forceStopPkg(String packageName) { throw new UnsupportedOperationException(); }
  @Override public boolean getBrowserAppMode() { throw new UnsupportedOperationException(); }
  @Override public boolean setBrowserAppMode(boolean enabled) { throw new UnsupportedOperationException(); }
  @Override public void lockNow() { throw new UnsupportedOperationException(); }
  @Override public boolean setMtpPtpUmsMode(boolean enabled) { throw new UnsupportedOperationException(); }
  @Override public boolean getMtpPtpUmsMode() { throw new UnsupportedOperationException(); }
  @Override public boolean setPtpMode(boolean enabled) { throw new UnsupportedOperationException(); }
  @Override public boolean getPtpMode() { throw new UnsupportedOperationException(); }
  @Override public boolean setMtpMode(boolean enabled) { throw new UnsupportedOperationException(); }
  @Override public boolean getMtpMode() { throw new UnsupportedOperationException(); }
  @Override public boolean setExternalUSBStorageMode(boolean enabled) { throw new UnsupportedOperationException(); }
  @Override public boolean getExternalUSBStorageMode() { throw new UnsupportedOperationException(); }
}
