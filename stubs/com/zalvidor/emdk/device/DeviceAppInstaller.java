// Stand-in for the device's app installer service, which this project does not hold: it installs
// APKs into Robolectric's package manager and removes them, answering through the observers.
package com.zalvidor.emdk.device;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.pm.observer.DeleteObserver;
import android.pm.observer.InstallObserver;

import com.zalvidor.emdk.proxyframework.AppInstallerServiceStub;

/**
 * Requests are decided and carried out at once against Robolectric's package manager:
 * installPackage reads the archive at the URI's path and refuses one it cannot read, or a package
 * already present when the replace flag is not set. deletePackage removes a present package. Each
 * result code then reaches the observer from a new thread. isInstalled, which DeviceHomeScreen
 * also uses, tests presence through getPackageInfo.
 */
public class DeviceAppInstaller extends AppInstallerServiceStub
{
    static final int INSTALL_SUCCEEDED = 1;
    static final int INSTALL_FAILED_ALREADY_EXISTS = -1;
    static final int INSTALL_FAILED_INVALID_APK = -2;
    static final int INSTALL_REPLACE_EXISTING = 2;
    static final int DELETE_SUCCEEDED = 1;
    static final int DELETE_FAILED_INTERNAL_ERROR = -1;

    private final PackageManager packageManager;

    public DeviceAppInstaller(PackageManager packageManager)
    {
        this.packageManager = packageManager;
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public void installPackage(Uri packageUri, final InstallObserver observer, int flags, String installer)
    {
        final PackageInfo archive = packageManager.getPackageArchiveInfo(packageUri.getPath(), 0);
        final int returnCode;
        if (archive == null)
            returnCode = INSTALL_FAILED_INVALID_APK;
        else if (isInstalled(archive.packageName) && (flags & INSTALL_REPLACE_EXISTING) == 0)
            returnCode = INSTALL_FAILED_ALREADY_EXISTS;
        else
        {
            shadowOf(packageManager).installPackage(archive);
            returnCode = INSTALL_SUCCEEDED;
        }
        // The platform answers after the work, from another thread than the caller's.
        new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    observer.packageInstalled(archive == null ? null : archive.packageName, returnCode);
                }
                catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void deletePackage(final String packageName, final DeleteObserver observer, int flags)
    {
        final int returnCode;
        if (isInstalled(packageName))
        {
            shadowOf(packageManager).deletePackage(packageName);
            returnCode = DELETE_SUCCEEDED;
        }
        else
            returnCode = DELETE_FAILED_INTERNAL_ERROR;
        new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    observer.packageDeleted(packageName, returnCode);
                }
                catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public boolean isInstalled(String packageName)
    {
        try
        {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }
}
