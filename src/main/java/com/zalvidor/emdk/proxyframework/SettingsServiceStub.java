/*
 * Server side of ISettingsService. asInterface returns the in-process object or a
 * SettingsServiceProxy, and onTransact maps transaction codes 1 to 41 onto the abstract methods a
 * subclass implements. Every case checks the interface token first, reads its arguments in
 * parameter order, calls the method, and writes the no-exception header and then any result.
 * Booleans travel as ints: 1 or 0 going out, and any nonzero value coming in counts as true. A
 * nullable parcelable is preceded by an int presence flag, so the proxy must use the same codes
 * and the same field order.
 */
package com.zalvidor.emdk.proxyframework;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class SettingsServiceStub extends Binder
        implements ISettingsService
{
    /**
     * Null gives null. A same-process binder registered under this descriptor is returned
     * directly, skipping marshalling. Any other binder is wrapped in a proxy.
     */
    public static ISettingsService asInterface(IBinder binder)
    {
        ISettingsService service;
        if (binder == null)
        {
            service = null;
        }
        else
        {
            IInterface localInterface = binder.queryLocalInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
            if ((localInterface != null) && ((localInterface instanceof ISettingsService)))
                    service = (ISettingsService)localInterface;
            else
                    service = new SettingsServiceProxy(binder);
        }
        return service;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
        // Starts as true; only the default branch can turn it false, by deferring to Binder for
        // codes not listed here.
        boolean handled = true;
        switch (code)
        {
            case 1:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                // The two strings are read in argument order, so the first string in the parcel
                // becomes the first parameter. If the sender swapped its writes, the key and value
                // would be swapped without any error.
                boolean result = securePutString(data.readString(), data.readString());
                reply.writeNoException();
                // The result goes out as 1 for true and 0 for false.
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 2:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                // Same layout as case 1, except the value is an int; cases 3 and 4 differ only in
                // reading a long and a float.
                boolean result = securePutInt(data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 3:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                boolean result = securePutLong(data.readString(), data.readLong());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 4:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                boolean result = securePutFloat(data.readString(), data.readFloat());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 5:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                // No result is written here, so the reply holds only the exception header; the
                // other void cases below follow the same pattern.
                setBacklightBrightness(data.readInt());
                reply.writeNoException();
                break;
            case 6:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                int brightness = getBacklightBrightness();
                reply.writeNoException();
                reply.writeInt(brightness);
                break;
            }
            case 7:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                float[] animationScales = getAnimationScales();
                reply.writeNoException();
                // writeFloatArray writes the length followed by each element, so the reader must
                // use the matching array read.
                reply.writeFloatArray(animationScales);
                break;
            }
            case 8:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                // createFloatArray consumes the length prefix and then that many floats, exactly
                // as writeFloatArray laid them out.
                setAnimationScales(data.createFloatArray());
                reply.writeNoException();
                break;
            case 9:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                boolean result = isLocationProviderEnabled(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 10:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                // The second argument is an int flag turned into a boolean, so a sender's 2 would
                // also mean enabled.
                setLocationProviderEnabled(data.readString(), data.readInt() != 0);
                reply.writeNoException();
                break;
            case 11:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                List deviceAdmins = getAllDeviceAdmins();
                reply.writeNoException();
                // writeTypedList writes the element count and then each element's parcel form, so
                // every element must be Parcelable. The raw List type does not check this at
                // compile time.
                reply.writeTypedList(deviceAdmins);
                break;
            }
            case 12:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                // A presence int of 0 passes null; any other value means a ComponentName's fields
                // follow in the parcel.
                setActiveAdmin(data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                break;
            case 13:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                removeActiveAdmin(data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                break;
            case 14:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                // The key comes in as an int and is narrowed to char, which keeps only the low 16
                // bits. For example, 65 becomes 'A', and so does 65601 (65536 + 65).
                Intent shortcutIntent = getIntentForShortcut((char)data.readInt());
                reply.writeNoException();
                // A presence int comes first: 1 followed by the Intent's fields, or 0 alone for
                // null.
                if (shortcutIntent != null)
                {
                    reply.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object
                    // as being written as a return value.
                    shortcutIntent.writeToParcel(reply, 1);
                    // Leaving the switch here keeps the null marker below from also being written
                    // after the Intent.
                    break;
                }
                reply.writeInt(0);
                break;
            }
            case 15:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                clearShortcut((char)data.readInt());
                reply.writeNoException();
                break;
            case 16:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                // The char key is read before the Intent's presence flag, matching the parameter
                // order; the sender must write them in that order.
                updateShortcut((char)data.readInt(),
                        data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                break;
            case 17:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                forceAppStop(data.readString());
                reply.writeNoException();
                break;
            case 18:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                boolean result = clearAppData(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 19:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                // The second argument is a nonzero-means-true flag, and the boolean result is sent
                // back as 1 or 0.
                boolean result = changeAppSDCardState(data.readString(), data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 20:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                PackageStats packageStats = getPackageSize(data.readString());
                reply.writeNoException();
                // Same presence-flag layout as case 14: 1 followed by the stats' fields, or 0
                // alone for null.
                if (packageStats != null)
                {
                    reply.writeInt(1);
                    packageStats.writeToParcel(reply, 1);
                    break;
                }
                reply.writeInt(0);
                break;
            }
            case 21:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                setBackgroundDataSetting(data.readInt() != 0);
                reply.writeNoException();
                break;
            case 22:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                // The time is read as a single long, so the sender must write it with writeLong
                // rather than an int.
                setTime(data.readLong());
                reply.writeNoException();
                break;
            case 23:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                setTimeZone(data.readString());
                reply.writeNoException();
                break;
            case 24:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                boolean result = mountSDCard();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 25:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                boolean result = unMountSDCard();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 26:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                boolean result = eraseSDCard();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 27:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                List locales = getAllLocales();
                reply.writeNoException();
                // writeStringList writes the count and then each string, so the proxy must read it
                // back with the matching string-list call.
                reply.writeStringList(locales);
                break;
            }
            case 28:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                String currentLocale = getCurrentLocale();
                reply.writeNoException();
                // The locale string is written as is; the reader gets it back with a single
                // readString.
                reply.writeString(currentLocale);
                break;
            }
            case 29:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                boolean result = setCurrentLocale(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 30:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                closeSettingsActivities();
                reply.writeNoException();
                break;
            case 31:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                // The key string is read before the default flag, and the flag is decoded as any
                // nonzero int meaning true.
                boolean result = latinIMEGetBoolean(data.readString(), data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 32:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                latinIMEPutBoolean(data.readString(), data.readInt() != 0);
                reply.writeNoException();
                break;
            case 33:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                // Both strings are read in argument order, and the single string result is the
                // only value written after the header.
                String value = latinIMEGetString(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeString(value);
                break;
            }
            case 34:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                latinIMEPutString(data.readString(), data.readString());
                reply.writeNoException();
                break;
            case 35:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                clearLock();
                reply.writeNoException();
                break;
            case 36:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                saveLockPassword(data.readString());
                reply.writeNoException();
                break;
            case 37:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                boolean result = isLockPasswordEnabled();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 38:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                // The package string comes first and the enabled flag second; the flag is decoded
                // as any nonzero int meaning true.
                boolean result = setApplicationEnabledSetting(data.readString(),
                        data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 39:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                boolean result = getApplicationEnabledSetting(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 40:
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                forceStopPackage(data.readString());
                reply.writeNoException();
                break;
            case 41:
            {
                data.enforceInterface("com.zalvidor.emdk.proxyframework.ISettingsService");
                boolean result = setWifiProxySettings(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                break;
            }
            // INTERFACE_TRANSACTION
            case 1598968902:
                // Answers a descriptor query directly, without enforceInterface, since that
                // request carries no interface token.
                reply.writeString("com.zalvidor.emdk.proxyframework.ISettingsService");
                break;
            default:
                // Unknown codes go to Binder, which handles its own system transactions and
                // otherwise reports the code as not handled.
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
