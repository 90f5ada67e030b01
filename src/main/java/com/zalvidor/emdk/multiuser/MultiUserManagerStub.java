/*
 * Serves IMultiUserManager over Binder: a concrete subclass supplies each operation, and this
 * class turns incoming transactions into calls on it and turns their results into the reply
 * parcel. asInterface is the entry point on the caller's side: it returns the in-process object
 * when one is registered under the descriptor, and otherwise wraps the binder in
 * MultiUserManagerProxy. onTransact maps codes 1 to 85 to one method each, and every one of those
 * cases follows the same steps: check the interface token, read the arguments in parameter order,
 * call the method, write the no-exception marker, then write the result if there is one. Booleans
 * travel as ints, 1 for true and 0 for false, and a nullable parcelable argument comes after a
 * presence flag. The code numbers and the argument order form the wire contract, so changing
 * either breaks any caller that writes the current layout.
 */
package com.zalvidor.emdk.multiuser;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Abstract, so a service must extend it and implement every IMultiUserManager method. The Binder
 * side delivers transactions to onTransact, and the interface side is what local callers get back
 * from asInterface.
 */
public abstract class MultiUserManagerStub extends Binder
implements IMultiUserManager
{
  /**
   * Turns any IBinder into an IMultiUserManager without sending a transaction. A null binder gives
   * null, so callers must check the result before they use it.
   */
  public static IMultiUserManager asInterface(IBinder obj)
  {
    // Returning early here means no proxy is ever built around a null binder.
    if (obj == null) {
      return null;
    }
    // queryLocalInterface returns the object registered with attachInterface under this exact
    // descriptor, or null when the binder is remote or has nothing registered under that
    // descriptor.
    IInterface iin = obj.queryLocalInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
    // The instanceof check stops a local object of another type, registered under the same
    // descriptor, from being cast, which would throw ClassCastException; such an object falls
    // through to the proxy path instead.
    if ((iin != null) && ((iin instanceof IMultiUserManager))) {
      return (IMultiUserManager)iin;
    }
    // Any other binder is wrapped in MultiUserManagerProxy, so a caller in another process still
    // gets an IMultiUserManager.
    return new MultiUserManagerProxy(obj);
  }

  /**
   * Called for each incoming transaction. code selects the method, data holds the token and the
   * arguments in the order the caller wrote them, and reply receives the no-exception marker and
   * then the result. Returning true tells the framework the code was handled.
   */
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
  {
    // Each case reads exactly what its method takes, no more and no less. One read too many or too
    // few shifts every later read, so each case's read order must match the caller's write order
    // exactly.
    switch (code) {
    // Answers the framework's query for the interface descriptor. That query carries no interface
    // token, so this case writes the descriptor string without calling enforceInterface.
    case 1598968902:
      reply.writeString("com.zalvidor.emdk.multiuser.IMultiUserManager");
      return true;
    case 1:
      // enforceInterface reads the token written by the caller and throws SecurityException when
      // it is not this descriptor, so a parcel built for another interface never reaches addUser.
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean addUserResult = addUser(data.readString());
      // The no-exception marker is written before the result because the reading side checks for
      // an exception first and only then reads the value.
      reply.writeNoException();
      // A boolean result is written as an int: true becomes 1 and false becomes 0. Every
      // boolean-returning case below uses this same encoding.
      reply.writeInt(addUserResult ? 1 : 0);
      return true;
    case 2:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean deleteUserResult = deleteUser(data.readString());
      reply.writeNoException();
      reply.writeInt(deleteUserResult ? 1 : 0);
      return true;
    case 3:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // getUsers returns a raw List. writeStringList writes its size and then each string, and a
      // null list is written as a size of -1.
      List usersResult = getUsers();
      reply.writeNoException();
      reply.writeStringList(usersResult);
      return true;
    case 4:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean userEnabledResult = getUserEnabled(data.readString());
      reply.writeNoException();
      reply.writeInt(userEnabledResult ? 1 : 0);
      return true;
    case 5:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean enableUserResult = enableUser(data.readString());
      reply.writeNoException();
      reply.writeInt(enableUserResult ? 1 : 0);
      return true;
    case 6:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean disableUserResult = disableUser(data.readString());
      reply.writeNoException();
      reply.writeInt(disableUserResult ? 1 : 0);
      return true;
    case 7:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // Java evaluates arguments left to right, so the first readString becomes the first
      // parameter, the second readString the second, and readInt the third. For example, a caller
      // passing "u1", "p1", 30 must write them in exactly that order.
      boolean setUserPasswordResult = setUserPassword(data.readString(), data.readString(), data.readInt());

      reply.writeNoException();
      reply.writeInt(setUserPasswordResult ? 1 : 0);
      return true;
    case 8:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // setEncryptedPassword takes two strings and no int, unlike setUserPassword, so the caller
      // writes only the two strings after the token.
      boolean setEncryptedPasswordResult = setEncryptedPassword(data.readString(), data.readString());

      reply.writeNoException();
      reply.writeInt(setEncryptedPasswordResult ? 1 : 0);
      return true;
    case 9:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean enableAdminPermissionResult = enableAdminPermission(data.readString());
      reply.writeNoException();
      reply.writeInt(enableAdminPermissionResult ? 1 : 0);
      return true;
    case 10:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean disableAdminPermissionResult = disableAdminPermission(data.readString());
      reply.writeNoException();
      reply.writeInt(disableAdminPermissionResult ? 1 : 0);
      return true;
    case 11:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // This method takes no arguments, so nothing beyond the token is read from data before the
      // call.
      boolean enableMultiUserResult = enableMultiUser();
      reply.writeNoException();
      reply.writeInt(enableMultiUserResult ? 1 : 0);
      return true;
    case 12:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean disableMultiUserResult = disableMultiUser();
      reply.writeNoException();
      reply.writeInt(disableMultiUserResult ? 1 : 0);
      return true;
    case 13:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean enableDataSeparationResult = enableDataSeparation();
      reply.writeNoException();
      reply.writeInt(enableDataSeparationResult ? 1 : 0);
      return true;
    case 14:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean disableDataSeparationResult = disableDataSeparation();
      reply.writeNoException();
      reply.writeInt(disableDataSeparationResult ? 1 : 0);
      return true;
    case 15:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean addProtectedProcessResult = addProtectedProcess(data.readString());

      reply.writeNoException();
      reply.writeInt(addProtectedProcessResult ? 1 : 0);
      return true;
    case 16:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean removeProtectedProcessResult = removeProtectedProcess(data.readString());

      reply.writeNoException();
      reply.writeInt(removeProtectedProcessResult ? 1 : 0);
      return true;
    case 17:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean deleteUserDataResult = deleteUserData(data.readString());
      reply.writeNoException();
      reply.writeInt(deleteUserDataResult ? 1 : 0);
      return true;
    case 18:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // clearLock returns void, so only the no-exception marker is written and the reply carries
      // no result value. The same holds for the other void cases below.
      clearLock();
      reply.writeNoException();
      return true;
    case 19:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      saveLockPassword(data.readString());
      reply.writeNoException();
      return true;
    case 20:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean lockPasswordEnabledResult = isLockPasswordEnabled();
      reply.writeNoException();
      reply.writeInt(lockPasswordEnabledResult ? 1 : 0);
      return true;
    case 21:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      String activeUserResult = getActiveUser();
      reply.writeNoException();
      // writeString accepts null, so a null active user reaches the caller as null instead of
      // failing here.
      reply.writeString(activeUserResult);
      return true;
    case 22:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      int passwordDaysLeftResult = getPasswordDaysLeft();
      reply.writeNoException();
      // An int result is written as it is, with no 1/0 mapping; any rules on its sign or range
      // belong to the implementing method.
      reply.writeInt(passwordDaysLeftResult);
      return true;
    case 23:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // The int goes to setPasswordWarnThreshold exactly as read; this case applies no range check
      // of its own.
      setPasswordWarnThreshold(data.readInt());
      reply.writeNoException();
      return true;
    case 24:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      setPasswordExpirationThreshold(data.readInt());
      reply.writeNoException();
      return true;
    case 25:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      int passwordWarnThresholdResult = getPasswordWarnThreshold();
      reply.writeNoException();
      reply.writeInt(passwordWarnThresholdResult);
      return true;
    case 26:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      int passwordExpirationThresholdResult = getPasswordExpirationThreshold();
      reply.writeNoException();
      reply.writeInt(passwordExpirationThresholdResult);
      return true;
    case 27:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean multiUserEnabledResult = isMultiUserEnabled();
      reply.writeNoException();
      reply.writeInt(multiUserEnabledResult ? 1 : 0);
      return true;
    case 28:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean dataSeparationEnabledResult = isDataSeparationEnabled();
      reply.writeNoException();
      reply.writeInt(dataSeparationEnabledResult ? 1 : 0);
      return true;
    case 29:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean setPasswordResult = setPassword(data.readString(), data.readString());
      reply.writeNoException();
      reply.writeInt(setPasswordResult ? 1 : 0);
      return true;
    case 30:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean loginResult = login(data.readString(), data.readString());
      reply.writeNoException();
      reply.writeInt(loginResult ? 1 : 0);
      return true;
    case 31:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean remoteLoginResult = remoteLogin(data.readString(), data.readString(), data.readInt());

      reply.writeNoException();
      reply.writeInt(remoteLoginResult ? 1 : 0);
      return true;
    case 32:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean logoutResult = logout();
      reply.writeNoException();
      reply.writeInt(logoutResult ? 1 : 0);
      return true;
    case 33:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // cachedLogin takes two strings, read in the same order as login's above.
      boolean cachedLoginResult = cachedLogin(data.readString(), data.readString());

      reply.writeNoException();
      reply.writeInt(cachedLoginResult ? 1 : 0);
      return true;
    case 34:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean hasAdminPermissionResult = hasAdminPermission();
      reply.writeNoException();
      reply.writeInt(hasAdminPermissionResult ? 1 : 0);
      return true;
    case 35:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean userHasAdminPermissionResult = userHasAdminPermission(data.readString());
      reply.writeNoException();
      reply.writeInt(userHasAdminPermissionResult ? 1 : 0);
      return true;
    case 36:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean enableRemoteAuthResult = enableRemoteAuth();
      reply.writeNoException();
      reply.writeInt(enableRemoteAuthResult ? 1 : 0);
      return true;
    case 37:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean disableRemoteAuthResult = disableRemoteAuth();
      reply.writeNoException();
      reply.writeInt(disableRemoteAuthResult ? 1 : 0);
      return true;
    case 38:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean remoteAuthEnabledResult = isRemoteAuthEnabled();
      reply.writeNoException();
      reply.writeInt(remoteAuthEnabledResult ? 1 : 0);
      return true;
    case 39:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // Reads String, int, int, String in that order. If the caller swapped the two ints, parsing
      // would still succeed, but each value would silently reach the other parameter.
      boolean setServerCredentialsResult = setServerCredentials(data.readString(), data.readInt(), data.readInt(), data.readString());

      reply.writeNoException();
      reply.writeInt(setServerCredentialsResult ? 1 : 0);
      return true;
    case 40:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      String serverCredentialsResult = getServerCredentials();
      reply.writeNoException();
      reply.writeString(serverCredentialsResult);
      return true;
    case 41:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // The int argument goes to getProtectedProcesses unchanged, and the returned list uses the
      // same size-then-strings layout as getUsers.
      List protectedProcessesResult = getProtectedProcesses(data.readInt());

      reply.writeNoException();
      reply.writeStringList(protectedProcessesResult);
      return true;
    case 42:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // setScreenUnlockAttempts gets the int as read, zero and negative values included, and its
      // boolean result uses the 1/0 encoding.
      boolean setScreenUnlockAttemptsResult = setScreenUnlockAttempts(data.readInt());
      reply.writeNoException();
      reply.writeInt(setScreenUnlockAttemptsResult ? 1 : 0);
      return true;
    case 43:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      int screenUnlockAttemptsResult = getScreenUnlockAttempts();
      reply.writeNoException();
      reply.writeInt(screenUnlockAttemptsResult);
      return true;
    case 44:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      closeActiveUserApplications();
      reply.writeNoException();
      return true;
    case 45:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      suspendDevice();
      reply.writeNoException();
      return true;
    case 46:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      resumeDevice();
      reply.writeNoException();
      return true;
    case 47:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // Any non-zero int counts as true, so 1 and also 2 both pass true; only 0 passes false. The
      // other boolean arguments below are decoded the same way.
      boolean cameraOn = data.readInt() != 0;
      boolean setCameraStatusResult = setCameraStatus(cameraOn);
      reply.writeNoException();
      reply.writeInt(setCameraStatusResult ? 1 : 0);
      return true;
    case 48:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean cameraStatusResult = getCameraStatus();
      reply.writeNoException();
      reply.writeInt(cameraStatusResult ? 1 : 0);
      return true;
    case 49:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      rebootDevice();
      reply.writeNoException();
      return true;
    case 50:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      IntentFilter addFilter;
      // A nullable parcelable comes after a presence int. If that int is 0, the filter is null and
      // nothing more is read for it; if it is non-zero, the IntentFilter body follows and is
      // rebuilt through its CREATOR.
      if (data.readInt() != 0)
        addFilter = (IntentFilter)IntentFilter.CREATOR.createFromParcel(data);
      else {
        addFilter = null;
      }
      // The match int sits between the filter and the component array, so it can only be read
      // after the filter body has been fully consumed.
      int addMatch = data.readInt();
      // createTypedArray reads a length and then, for each entry, a presence flag and a
      // ComponentName. A length of -1 gives a null array.
      ComponentName[] addSet = (ComponentName[])data.createTypedArray(ComponentName.CREATOR);

      // Starting from null means the absent case needs no else branch, unlike the filter above.
      ComponentName addActivity = null;
      if (data.readInt() != 0)
        addActivity = (ComponentName)ComponentName.CREATOR.createFromParcel(data);
      // The values reach addPreferredAct in the order they were read: filter, match, set,
      // activity.
      addPreferredAct(addFilter, addMatch, addSet, addActivity);

      reply.writeNoException();
      return true;
    case 51:
      // Same parcel layout as case 50 and the same read order, but the decoded values go to
      // replacePreferredAct.
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      IntentFilter replaceFilter;
      if (data.readInt() != 0)
        replaceFilter = (IntentFilter)IntentFilter.CREATOR.createFromParcel(data);
      else {
        replaceFilter = null;
      }
      int replaceMatch = data.readInt();
      ComponentName[] replaceSet = (ComponentName[])data.createTypedArray(ComponentName.CREATOR);

      ComponentName replaceActivity = null;
      if (data.readInt() != 0)
        replaceActivity = (ComponentName)ComponentName.CREATOR.createFromParcel(data);
      replacePreferredAct(replaceFilter, replaceMatch, replaceSet, replaceActivity);

      reply.writeNoException();
      return true;
    case 52:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      String preferredPackageName = data.readString();
      // The package name is passed on as read, null included; this case does not check it.
      clearPackagePreferredAct(preferredPackageName);
      reply.writeNoException();
      return true;
    case 53:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // readLong takes eight bytes, so the caller must write a long here. An int written in its
      // place would not supply the bytes this read consumes.
      long sleepTime = data.readLong();
      gotoSleep(sleepTime);
      reply.writeNoException();
      return true;
    case 54:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean dsModeEnabledResult = isDsModeEnabled();
      reply.writeNoException();
      reply.writeInt(dsModeEnabledResult ? 1 : 0);
      return true;
    case 55:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean usbMassStorageOn = data.readInt() != 0;
      boolean setUsbMassStorageModeResult = setUsbMassStorageMode(usbMassStorageOn);
      reply.writeNoException();
      reply.writeInt(setUsbMassStorageModeResult ? 1 : 0);
      return true;
    case 56:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean usbMassStorageModeResult = getUsbMassStorageMode();
      reply.writeNoException();
      reply.writeInt(usbMassStorageModeResult ? 1 : 0);
      return true;
    case 57:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean adbDebugOn = data.readInt() != 0;
      boolean setAdbDebugModeResult = setAdbDebugMode(adbDebugOn);
      reply.writeNoException();
      reply.writeInt(setAdbDebugModeResult ? 1 : 0);
      return true;
    case 58:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean adbDebugModeResult = getAdbDebugMode();
      reply.writeNoException();
      reply.writeInt(adbDebugModeResult ? 1 : 0);
      return true;
    case 59:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean addEmergencyAppResult = addEmergencyApp(data.readString());
      reply.writeNoException();
      reply.writeInt(addEmergencyAppResult ? 1 : 0);
      return true;
    case 60:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean removeEmergencyAppResult = removeEmergencyApp(data.readString());
      reply.writeNoException();
      reply.writeInt(removeEmergencyAppResult ? 1 : 0);
      return true;
    case 61:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean emergencyModeResult = getEmergencyMode();
      reply.writeNoException();
      reply.writeInt(emergencyModeResult ? 1 : 0);
      return true;
    case 62:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // setEmergencyMode takes the raw int rather than a boolean, so values other than 0 and 1
      // reach the implementation unchanged.
      boolean setEmergencyModeResult = setEmergencyMode(data.readInt());
      reply.writeNoException();
      reply.writeInt(setEmergencyModeResult ? 1 : 0);
      return true;
    case 63:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      List emergencyAppsResult = getEmergencyApps();
      reply.writeNoException();
      reply.writeStringList(emergencyAppsResult);
      return true;
    case 64:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean enableComplexPasswdPolicyResult = enableComplexPasswdPolicy();
      reply.writeNoException();
      reply.writeInt(enableComplexPasswdPolicyResult ? 1 : 0);
      return true;
    case 65:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean disableComplexPasswdPolicyResult = disableComplexPasswdPolicy();
      reply.writeNoException();
      reply.writeInt(disableComplexPasswdPolicyResult ? 1 : 0);
      return true;
    case 66:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean complexPasswdPolicyActiveResult = isComplexPasswdPolicyActive();
      reply.writeNoException();
      reply.writeInt(complexPasswdPolicyActiveResult ? 1 : 0);
      return true;
    case 67:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // The string is passed as read and only the boolean result goes back; the string itself is
      // never written to reply.
      boolean validateComplexPasswordResult = validateComplexPassword(data.readString());
      reply.writeNoException();
      reply.writeInt(validateComplexPasswordResult ? 1 : 0);
      return true;
    case 68:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean enablePasswordHistoryResult = enablePasswordHistory();
      reply.writeNoException();
      reply.writeInt(enablePasswordHistoryResult ? 1 : 0);
      return true;
    case 69:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean disablePasswordHistoryResult = disablePasswordHistory();
      reply.writeNoException();
      reply.writeInt(disablePasswordHistoryResult ? 1 : 0);
      return true;
    case 70:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean passwordHistoryActiveResult = isPasswordHistoryActive();
      reply.writeNoException();
      reply.writeInt(passwordHistoryActiveResult ? 1 : 0);
      return true;
    case 71:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // setPasswordHistorySize receives the int as read, with no bounds applied here.
      boolean setPasswordHistorySizeResult = setPasswordHistorySize(data.readInt());
      reply.writeNoException();
      reply.writeInt(setPasswordHistorySizeResult ? 1 : 0);
      return true;
    case 72:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      int passwordHistorySizeResult = getPasswordHistorySize();
      reply.writeNoException();
      reply.writeInt(passwordHistorySizeResult);
      return true;
    case 73:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean checkPasswordHistoryResult = checkPasswordHistory(data.readString());
      reply.writeNoException();
      reply.writeInt(checkPasswordHistoryResult ? 1 : 0);
      return true;
    case 74:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      String stopPackageName = data.readString();
      forceStopPkg(stopPackageName);
      reply.writeNoException();
      return true;
    case 75:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean browserAppModeResult = getBrowserAppMode();
      reply.writeNoException();
      reply.writeInt(browserAppModeResult ? 1 : 0);
      return true;
    case 76:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean browserAppOn = data.readInt() != 0;
      boolean setBrowserAppModeResult = setBrowserAppMode(browserAppOn);
      reply.writeNoException();
      reply.writeInt(setBrowserAppModeResult ? 1 : 0);
      return true;
    case 77:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // lockNow takes no arguments, so after the token nothing more is read from data.
      lockNow();
      reply.writeNoException();
      return true;
    case 78:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean mtpPtpUmsOn = data.readInt() != 0;
      boolean setMtpPtpUmsModeResult = setMtpPtpUmsMode(mtpPtpUmsOn);
      reply.writeNoException();
      reply.writeInt(setMtpPtpUmsModeResult ? 1 : 0);
      return true;
    case 79:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean mtpPtpUmsModeResult = getMtpPtpUmsMode();
      reply.writeNoException();
      reply.writeInt(mtpPtpUmsModeResult ? 1 : 0);
      return true;
    case 80:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // setPtpMode, setMtpMode and setMtpPtpUmsMode each take their own flag, and each case
      // decodes its int with the same non-zero rule.
      boolean ptpOn = data.readInt() != 0;
      boolean setPtpModeResult = setPtpMode(ptpOn);
      reply.writeNoException();
      reply.writeInt(setPtpModeResult ? 1 : 0);
      return true;
    case 81:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean ptpModeResult = getPtpMode();
      reply.writeNoException();
      reply.writeInt(ptpModeResult ? 1 : 0);
      return true;
    case 82:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean mtpOn = data.readInt() != 0;
      boolean setMtpModeResult = setMtpMode(mtpOn);
      reply.writeNoException();
      reply.writeInt(setMtpModeResult ? 1 : 0);
      return true;
    case 83:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean mtpModeResult = getMtpMode();
      reply.writeNoException();
      reply.writeInt(mtpModeResult ? 1 : 0);
      return true;
    case 84:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      boolean externalUsbStorageOn = data.readInt() != 0;
      boolean setExternalUSBStorageModeResult = setExternalUSBStorageMode(externalUsbStorageOn);
      reply.writeNoException();
      reply.writeInt(setExternalUSBStorageModeResult ? 1 : 0);
      return true;
    case 85:
      data.enforceInterface("com.zalvidor.emdk.multiuser.IMultiUserManager");
      // 85 is the last defined code. A new method needs the next free code here, and the writing
      // side must use the same code and argument order.
      boolean externalUSBStorageModeResult = getExternalUSBStorageMode();
      reply.writeNoException();
      reply.writeInt(externalUSBStorageModeResult ? 1 : 0);
      return true;
    }
    // Codes not listed fall back to Binder.onTransact, which handles the framework's own codes and
    // returns false for any other, telling the caller the code was not understood.
    return super.onTransact(code, data, reply, flags);
  }
}
