// Stand-in for the device's add-on service, which this project does not hold: it keeps whether
// apps may read the information of all apps.
package com.zalvidor.emdk.device;

import com.zalvidor.emdk.mxaddonservice.MxAddonServiceManagerStub;

public class DeviceAddonService extends MxAddonServiceManagerStub
{
    public boolean appInfoEnabled = true;

    @Override
    public boolean getAppInfoStatus()
    {
        return appInfoEnabled;
    }

    @Override
    public boolean blockAppInfo(boolean block)
    {
        appInfoEnabled = !block;
        return true;
    }
}
