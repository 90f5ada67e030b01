/*
 * Declares settings operations that another process serves over a binder, and every call can fail
 * with RemoteException. SettingsServiceProxy implements it but marshals only forceAppStop and
 * closeSettingsActivities. It uses codes 17 and 30, which are those methods' 1-based positions in
 * this list, so inserting or reordering methods here breaks that match.
 */
package com.zalvidor.emdk.proxyframework;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ISettingsService extends IInterface
{
    boolean securePutString(String name, String value) throws RemoteException;

    boolean securePutInt(String name, int value) throws RemoteException;

    boolean securePutLong(String name, long value) throws RemoteException;

    boolean securePutFloat(String name, float value) throws RemoteException;

    void setBacklightBrightness(int brightness) throws RemoteException;

    int getBacklightBrightness() throws RemoteException;

    float[] getAnimationScales() throws RemoteException;

    void setAnimationScales(float[] scales) throws RemoteException;

    boolean isLocationProviderEnabled(String provider) throws RemoteException;

    void setLocationProviderEnabled(String provider, boolean enabled) throws RemoteException;

    /**
     * The elements are ComponentName objects.
     */
    List getAllDeviceAdmins() throws RemoteException;

    /**
     * Takes a ComponentName, the same element type getAllDeviceAdmins returns, so its entries can
     * be passed to setActiveAdmin or removeActiveAdmin.
     */
    void setActiveAdmin(ComponentName admin) throws RemoteException;

    void removeActiveAdmin(ComponentName admin) throws RemoteException;

    /**
     * Shortcuts are keyed by a single char, and getIntentForShortcut, clearShortcut and
     * updateShortcut all share that key.
     */
    Intent getIntentForShortcut(char shortcut) throws RemoteException;

    void clearShortcut(char shortcut) throws RemoteException;

    void updateShortcut(char shortcut, Intent intent) throws RemoteException;

    /**
     * forceAppStop and forceStopPackage both take a package name but are separate methods, and
     * SettingsServiceProxy sends only forceAppStop over the binder.
     */
    void forceAppStop(String packageName) throws RemoteException;

    boolean clearAppData(String packageName) throws RemoteException;

    boolean changeAppSDCardState(String packageName, boolean onSDCard) throws RemoteException;

    /**
     * PackageStats is an Android Parcelable, so it can come back across the binder.
     */
    PackageStats getPackageSize(String packageName) throws RemoteException;

    void setBackgroundDataSetting(boolean enabled) throws RemoteException;

    void setTime(long millis) throws RemoteException;

    void setTimeZone(String timeZone) throws RemoteException;

    boolean mountSDCard() throws RemoteException;

    boolean unMountSDCard() throws RemoteException;

    boolean eraseSDCard() throws RemoteException;

    /**
     * A raw List with no element type stated, so callers cast each element themselves.
     */
    List getAllLocales() throws RemoteException;

    String getCurrentLocale() throws RemoteException;

    boolean setCurrentLocale(String locale) throws RemoteException;

    void closeSettingsActivities() throws RemoteException;

    boolean latinIMEGetBoolean(String key, boolean defaultValue) throws RemoteException;

    void latinIMEPutBoolean(String key, boolean value) throws RemoteException;

    String latinIMEGetString(String key, String defaultValue) throws RemoteException;

    void latinIMEPutString(String key, String value) throws RemoteException;

    void clearLock() throws RemoteException;

    void saveLockPassword(String password) throws RemoteException;

    boolean isLockPasswordEnabled() throws RemoteException;

    boolean setApplicationEnabledSetting(String packageName, boolean enabled) throws RemoteException;

    boolean getApplicationEnabledSetting(String packageName) throws RemoteException;

    void forceStopPackage(String packageName) throws RemoteException;

    boolean setWifiProxySettings(String proxySettings) throws RemoteException;
}
