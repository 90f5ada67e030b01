// Stand-in for the device around the service: the device framework that binds it, and the device
// services that it binds. It registers the device-service stand-ins for the Intents the service
// binds, installs placeholder packages, starts and binds the service under Robolectric, sends it
// payloads through its binder and tells the device's state.
package com.zalvidor.emdk.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;

import com.zalvidor.emdk.mxframework.MxFrameworkStub;
import com.zalvidor.emdk.mxframework.appmngr.MxAppMngrCSPService;
import com.zalvidor.emdk.proxyframework.IAppInstallerService;
import com.zalvidor.emdk.proxyframework.IHomeScreenDefaultService;
import com.zalvidor.emdk.proxyframework.ISettingsService;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

public class Device
{
    public static final String FRAMEWORK = "com.zalvidor.emdk.mxframework";
    private static final String[] ENABLED_STATES = {"default", "enabled", "disabled", "disabled-user"};

    public final PackageManager packageManager;
    public final DeviceAppInstaller installer;
    public final DeviceHomeScreen homeScreen;
    public final DeviceMultiUser multiUser;
    public final DeviceAddonService addon;
    public final DeviceSettings settings;
    private final Application application;
    private ServiceController<MxAppMngrCSPService> controller;
    private IBinder framework;

    public Device()
    {
        application = RuntimeEnvironment.getApplication();
        packageManager = application.getPackageManager();
        installer = new DeviceAppInstaller(packageManager);
        homeScreen = new DeviceHomeScreen(installer);
        multiUser = new DeviceMultiUser();
        addon = new DeviceAddonService();
        settings = new DeviceSettings();
        register(IAppInstallerService.class.getName(), installer);
        register(IHomeScreenDefaultService.class.getName(), homeScreen);
        register("com.zalvidor.emdk.proxyframework.IMultiUserManager", multiUser);
        register("com.zalvidor.emdk.proxyframework.IMxAddonServiceManager", addon);
        register(ISettingsService.class.getName(), settings);
        callAs(FRAMEWORK);
    }

    public void register(String action, IBinder service)
    {
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(new Intent(action),
                new ComponentName("com.zalvidor.emdk.device", action), service);
    }

    public void install(String packageName)
    {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(packageManager).installPackage(info);
    }

    /** Gives the calling uid, which is this process's own, the package name of the caller. */
    public void callAs(String packageName)
    {
        shadowOf(packageManager).setNameForUid(Process.myUid(), packageName);
    }

    public MxAppMngrCSPService start()
    {
        controller = Robolectric.buildService(MxAppMngrCSPService.class).create();
        framework = controller.get().onBind(new Intent());
        return controller.get();
    }

    /**
     * Sends the payload through the service's binder, to invokeWithParams when params is not null.
     * A binder thread carries the call, while this thread, the main one, delivers the service
     * connections that the call waits for.
     */
    public String send(final String payload, final Map params) throws Exception
    {
        FutureTask<String> call = new FutureTask<String>(new Callable<String>()
        {
            @Override
            public String call() throws Exception
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(MxFrameworkStub.DESCRIPTOR);
                    data.writeString(payload);
                    if (params != null)
                        data.writeMap(params);
                    framework.transact(params == null ? MxFrameworkStub.TRANSACTION_INVOKE
                            : MxFrameworkStub.TRANSACTION_INVOKE_WITH_PARAMS, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        });
        new Thread(call).start();
        while (!call.isDone())
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return call.get();
    }

    /** Unbinds the service, as its last client does, and stops it. */
    public void stop()
    {
        controller.unbind();
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
    }

    public String state()
    {
        StringBuilder sb = new StringBuilder("installed:");
        for (PackageInfo info : packageManager.getInstalledPackages(0))
            sb.append(' ').append(info.packageName).append('=')
                    .append(ENABLED_STATES[packageManager.getApplicationEnabledSetting(info.packageName)]);
        return sb.append("; launcher: ").append(homeScreen.defaultLauncher)
                .append("; protected: ").append(multiUser.protectedProcesses)
                .append("; stopped: ").append(settings.stoppedPackages)
                .append("; settings closed: ").append(settings.settingsCloses)
                .append("; app info: ").append(addon.appInfoEnabled ? "enabled" : "blocked")
                .toString();
    }
}
