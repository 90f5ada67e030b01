/*
 * Declares the binder contract for user accounts, passwords and lock settings, login, admin
 * rights, emergency apps and device switches such as camera, USB modes and ADB.
 * MultiUserManagerStub maps each method to a transaction code that follows declaration order, from
 * addUser as 1 to getExternalUSBStorageMode as 85. Results travel back as 1/0 ints, plain ints,
 * strings or string lists. Moving a method here does not renumber anything by itself, since the
 * stub's case numbers are fixed literals.
 */
package com.zalvidor.emdk.multiuser;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMultiUserManager extends IInterface
{
  boolean addUser(String userName) throws RemoteException;

  boolean deleteUser(String userName) throws RemoteException;

  /**
   * The stub sends this raw List with writeStringList under code 3, so an implementation must fill
   * it with Strings only.
   */
  List getUsers() throws RemoteException;

  boolean getUserEnabled(String userName) throws RemoteException;

  boolean enableUser(String userName) throws RemoteException;

  boolean disableUser(String userName) throws RemoteException;

  /**
   * Code 7 reads userName, password and mode in that order, and mode reaches the implementation
   * with no range check.
   */
  boolean setUserPassword(String userName, String password, int mode) throws RemoteException;

  boolean setEncryptedPassword(String userName, String encryptedPassword) throws RemoteException;

  boolean enableAdminPermission(String userName) throws RemoteException;

  boolean disableAdminPermission(String userName) throws RemoteException;

  boolean enableMultiUser() throws RemoteException;

  boolean disableMultiUser() throws RemoteException;

  boolean enableDataSeparation() throws RemoteException;

  boolean disableDataSeparation() throws RemoteException;

  boolean addProtectedProcess(String processName) throws RemoteException;

  boolean removeProtectedProcess(String processName) throws RemoteException;

  boolean deleteUserData(String userName) throws RemoteException;

  void clearLock() throws RemoteException;

  void saveLockPassword(String password) throws RemoteException;

  boolean isLockPasswordEnabled() throws RemoteException;

  /**
   * A null result is allowed and reaches the caller as a null string through code 21.
   */
  String getActiveUser() throws RemoteException;

  int getPasswordDaysLeft() throws RemoteException;

  void setPasswordWarnThreshold(int threshold) throws RemoteException;

  void setPasswordExpirationThreshold(int threshold) throws RemoteException;

  int getPasswordWarnThreshold() throws RemoteException;

  int getPasswordExpirationThreshold() throws RemoteException;

  boolean isMultiUserEnabled() throws RemoteException;

  boolean isDataSeparationEnabled() throws RemoteException;

  boolean setPassword(String userName, String password) throws RemoteException;

  boolean login(String userName, String password) throws RemoteException;

  /**
   * Code 31 uses the same string, string, int layout as setUserPassword, so the two calls differ
   * on the wire only by their code.
   */
  boolean remoteLogin(String userName, String password, int mode) throws RemoteException;

  boolean logout() throws RemoteException;

  boolean cachedLogin(String userName, String password) throws RemoteException;

  boolean hasAdminPermission() throws RemoteException;

  boolean userHasAdminPermission(String userName) throws RemoteException;

  boolean enableRemoteAuth() throws RemoteException;

  boolean disableRemoteAuth() throws RemoteException;

  boolean isRemoteAuthEnabled() throws RemoteException;

  /**
   * Code 39 reads string, int, int, string, and the two ints are told apart only by position, so
   * firstValue must be written before secondValue.
   */
  boolean setServerCredentials(String server, int firstValue, int secondValue, String credentials) throws RemoteException;

  String getServerCredentials() throws RemoteException;

  /**
   * Code 41 forwards type unchecked, and the returned list must hold only Strings for
   * writeStringList.
   */
  List getProtectedProcesses(int type) throws RemoteException;

  boolean setScreenUnlockAttempts(int attempts) throws RemoteException;

  int getScreenUnlockAttempts() throws RemoteException;

  void closeActiveUserApplications() throws RemoteException;

  void suspendDevice() throws RemoteException;

  void resumeDevice() throws RemoteException;

  /**
   * Code 47 decodes enabled with != 0, so any nonzero int arrives as true, while the result goes
   * back as 1 or 0.
   */
  boolean setCameraStatus(boolean enabled) throws RemoteException;

  boolean getCameraStatus() throws RemoteException;

  void rebootDevice() throws RemoteException;

  /**
   * Code 50 reads filter and activity each behind a presence flag, so either may be null, and set
   * comes as a length-prefixed typed array that may also be null.
   */
  void addPreferredAct(IntentFilter filter, int match, ComponentName[] set, ComponentName activity) throws RemoteException;

  void replacePreferredAct(IntentFilter filter, int match, ComponentName[] set, ComponentName activity) throws RemoteException;

  void clearPackagePreferredAct(String packageName) throws RemoteException;

  /**
   * Code 53 reads time with readLong, so the sender must write a 64-bit long here.
   */
  void gotoSleep(long time) throws RemoteException;

  boolean isDsModeEnabled() throws RemoteException;

  boolean setUsbMassStorageMode(boolean enabled) throws RemoteException;

  boolean getUsbMassStorageMode() throws RemoteException;

  boolean setAdbDebugMode(boolean enabled) throws RemoteException;

  boolean getAdbDebugMode() throws RemoteException;

  boolean addEmergencyApp(String packageName) throws RemoteException;

  boolean removeEmergencyApp(String packageName) throws RemoteException;

  boolean getEmergencyMode() throws RemoteException;

  /**
   * Unlike the boolean setters, mode is an int that code 62 passes on as is, so values other than
   * 0 and 1 reach the implementation.
   */
  boolean setEmergencyMode(int mode) throws RemoteException;

  List getEmergencyApps() throws RemoteException;

  boolean enableComplexPasswdPolicy() throws RemoteException;

  boolean disableComplexPasswdPolicy() throws RemoteException;

  boolean isComplexPasswdPolicyActive() throws RemoteException;

  boolean validateComplexPassword(String password) throws RemoteException;

  boolean enablePasswordHistory() throws RemoteException;

  boolean disablePasswordHistory() throws RemoteException;

  boolean isPasswordHistoryActive() throws RemoteException;

  boolean setPasswordHistorySize(int size) throws RemoteException;

  int getPasswordHistorySize() throws RemoteException;

  boolean checkPasswordHistory(String password) throws RemoteException;

  void forceStopPkg(String packageName) throws RemoteException;

  boolean getBrowserAppMode() throws RemoteException;

  boolean setBrowserAppMode(boolean enabled) throws RemoteException;

  void lockNow() throws RemoteException;

  boolean setMtpPtpUmsMode(boolean enabled) throws RemoteException;

  boolean getMtpPtpUmsMode() throws RemoteException;

  boolean setPtpMode(boolean enabled) throws RemoteException;

  boolean getPtpMode() throws RemoteException;

  boolean setMtpMode(boolean enabled) throws RemoteException;

  boolean getMtpMode() throws RemoteException;

  boolean setExternalUSBStorageMode(boolean enabled) throws RemoteException;

  /**
   * Code 85 is the highest code the stub handles, and any code above it falls through to Binder's
   * default handling.
   */
  boolean getExternalUSBStorageMode() throws RemoteException;
}
