package com.zalvidor.emdk.mxframework.appmngr;

import com.zalvidor.emdk.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Hosts the service on a device with the packages one and two installed; tests send it payloads
 * through its binder as the device framework does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServiceTestBase
{
    static final String ONE = "com.example.one";
    static final String TWO = "com.example.two";
    static final String APK = "target/example.apk";
    static final String INSTALLED = "com.example.installed";

    Device device;
    MxAppMngrCSPService service;

    @Before
    public void startService()
    {
        // The service keeps its device services and operands in static fields, which outlive a test.
        MxAppMngrCSPService.appInstallerService = null;
        MxAppMngrCSPService.homeScreenDefaultService = null;
        MxAppMngrCSPService.multiUserManager = null;
        MxAppMngrCSPService.mxAddonServiceManager = null;
        MxAppMngrCSPService.settingsService = null;
        AppManager.packageName = null;
        AppManager.apkPath = null;
        AppManager.protectedPackageNames = null;
        device = new Device();
        device.install(ONE);
        device.install(TWO);
    }

    @After
    public void stopService()
    {
        if (service != null)
            device.stop();
    }

    String send(String payload) throws Exception
    {
        if (service == null)
            service = device.start();
        return device.send(payload, null);
    }

    /** Sends one AppMgr characteristic of DSD 4.4 holding the given parms and characteristics. */
    String appMgr(String body) throws Exception
    {
        return send("<wap-provisioningdoc><characteristic type=\"AppMgr\" version=\"4.4\">" + body
                + "</characteristic></wap-provisioningdoc>");
    }

    static String parm(String name, String value)
    {
        return "<parm name=\"" + name + "\" value=\"" + value + "\"/>";
    }

    static String details(String type, String parmName, String value)
    {
        return "<characteristic type=\"" + type + "\">" + parm(parmName, value) + "</characteristic>";
    }

    int enabledState(String packageName)
    {
        return device.packageManager.getApplicationEnabledSetting(packageName);
    }
}
