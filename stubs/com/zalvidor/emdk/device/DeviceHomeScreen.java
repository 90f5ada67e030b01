// Stand-in for the device's home screen service, which this project does not hold: it keeps the
// default launcher.
package com.zalvidor.emdk.device;

import android.os.IBinder;

import com.zalvidor.emdk.proxyframework.HomeScreenDefaultServiceStub;

public class DeviceHomeScreen extends HomeScreenDefaultServiceStub
{
    static final int SET = 1;
    static final int PACKAGE_NOT_INSTALLED = -2;

    private final DeviceAppInstaller installer;
    public String defaultLauncher;

    public DeviceHomeScreen(DeviceAppInstaller installer)
    {
        this.installer = installer;
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public int setDefaultHomeScreen(String homeScreen)
    {
        if (!installer.isInstalled(homeScreen))
            return PACKAGE_NOT_INSTALLED;
        defaultLauncher = homeScreen;
        return SET;
    }
}
