/*
 * Runs each job that AppMgr takes, one test a job, through the base class's helpers. After each
 * job it reads the resulting device state, such as package enabled states, the disabled list kept
 * by DisabledAppStore, and what the installer, home-screen, settings, multi-user and add-on
 * services record. Other tests cover the caller check, the DSD version limit, the state and
 * version queries, the invokeWithParams path and the release of the device services at the last
 * unbind. Answers that should hold no error are checked either as an exact echo of the payload or
 * by the absence of the word error.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

/** One test a job, through the binder as the device framework sends them. */
public class AppMgrJobsTest extends ServiceTestBase
{
    /**
     * The start of an answer without errors: the payload's own opening, as appMgr writes it, so an
     * unchanged echo begins with exactly this text.
     */
    static final String OK_PREFIX = "<wap-provisioningdoc><characteristic type=\"AppMgr\" version=\"4.4\">";

    @Test
    public void refusesCallersOtherThanTheFramework() throws Exception
    {
        // Maps this process's uid to a package other than the framework, so the service sees a
        // foreign caller.
        device.callAs("com.example.intruder");
        String response = appMgr(parm("Action", "DisableApplication") + parm("Package", ONE));
        assertTrue(response, response.contains("<characteristic-error type=\"AppMgr\" version=\"4.4\" desc=\"Caller is Unauthorized\">"));
        // 0 is the default enabled state, so the refused payload disabled nothing.
        assertEquals(0, enabledState(ONE));
    }

    @Test
    public void refusesPayloadsAboveDsd44AndTakesThoseWithoutAVersion() throws Exception
    {
        // Version 5.0 is above 4.4 and is refused with nothing done. The next payload has no
        // version at all and is carried out.
        String response = send("<wap-provisioningdoc><characteristic type=\"AppMgr\" version=\"5.0\">"
                + parm("Action", "DisableApplication") + parm("Package", ONE) + "</characteristic></wap-provisioningdoc>");
        assertTrue(response, response.contains("desc=\"The DSD version is higher than current supported DSD 4.4\""));
        assertEquals(0, enabledState(ONE));
        send("<wap-provisioningdoc><characteristic type=\"AppMgr\">" + parm("Action", "DisableApplication")
                + parm("Package", ONE) + "</characteristic></wap-provisioningdoc>");
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, enabledState(ONE));
    }

    @Test
    public void disablesThePackageDetailsPackagesAndEchoesThePayload() throws Exception
    {
        String body = parm("Action", "DisableApplication")
                + details("PackageDetails", "Package-Detail", ONE + "," + TWO);
        // With no error, the answer is the payload written back exactly as sent.
        assertEquals(OK_PREFIX + body + "</characteristic></wap-provisioningdoc>", appMgr(body));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, enabledState(ONE));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, enabledState(TWO));
        // Both packages are stored, in the order the comma-separated Package-Detail lists them.
        assertEquals(Arrays.asList(ONE, TWO), new DisabledAppStore(service).loadList());
    }

    @Test
    public void enablesAPackageAndDropsItFromTheDisabledList() throws Exception
    {
        // Disables ONE and TWO through Package-Detail, which puts both on the disabled list.
        appMgr(parm("Action", "DisableApplication") + details("PackageDetails", "Package-Detail", ONE + "," + TWO));
        // A Package parm is dropped only when its own payload has a Package-Detail.
        String response = appMgr(parm("Action", "EnableApplication") + parm("Package", ONE));
        assertFalse(response, response.contains("error"));
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, enabledState(ONE));
        // Enabling ONE removes only ONE from the list; TWO stays.
        assertEquals(Collections.singletonList(TWO), new DisabledAppStore(service).loadList());
    }

    @Test
    public void answersTheStateQueryWithEnabledAndDisabledPackages() throws Exception
    {
        appMgr(parm("Action", "DisableApplication") + parm("Package", TWO));
        // The expected answer groups packages by state. The enabled ones, the service's own
        // package and ONE, go in one AppMgr under EnableApplication, and TWO goes in a second
        // under DisableApplication. Neither characteristic carries a version.
        String response = send("<wap-provisioningdoc><characteristic-query type=\"AppMgr\"/></wap-provisioningdoc>");
        assertEquals("<wap-provisioningdoc>"
                + "<characteristic type=\"AppMgr\">" + parm("Action", "EnableApplication")
                + details("PackageDetails", "Package-Detail", service.getPackageName() + "," + ONE) + "</characteristic>"
                + "<characteristic type=\"AppMgr\">" + parm("Action", "DisableApplication")
                + details("PackageDetails", "Package-Detail", TWO) + "</characteristic>"
                + "</wap-provisioningdoc>", response);
    }

    @Test
    public void answersTheVersionQueryWithTheVersionName() throws Exception
    {
        String response = appMgr("<parm-query name=\"Version\"/>");
        String versionName = service.getPackageManager().getPackageInfo(service.getPackageName(), 0).versionName;
        // Pins the version name Robolectric gives the package, so the exact answer below is
        // compared against known text.
        assertEquals("1.0", versionName);
        assertEquals(OK_PREFIX + parm("Version", versionName) + "</characteristic></wap-provisioningdoc>", response);
    }

    @Test
    public void installsAnApk() throws Exception
    {
        // Success is read from the installer, which must then report INSTALLED as present after
        // the APK is installed.
        String response = appMgr(parm("Action", "Install") + parm("APK", APK));
        assertFalse(response, response.contains("error"));
        assertTrue(device.installer.isInstalled(INSTALLED));
    }

    @Test
    public void upgradesAnInstalledApkFromPackageDetails() throws Exception
    {
        // Installs first so that Upgrade meets an installed package. The upgrade then takes its
        // path from an APK-Detail inside PackageDetails rather than from an APK parm.
        appMgr(parm("Action", "Install") + parm("APK", APK));
        String response = appMgr(parm("Action", "Upgrade") + details("PackageDetails", "APK-Detail", APK));
        assertFalse(response, response.contains("error"));
        assertTrue(device.installer.isInstalled(INSTALLED));
    }

    @Test
    public void uninstallsAPackage() throws Exception
    {
        String response = appMgr(parm("Action", "Uninstall") + parm("Package", ONE));
        assertFalse(response, response.contains("error"));
        assertFalse(device.installer.isInstalled(ONE));
        // TWO, installed by the base setup, must survive the removal of ONE.
        assertTrue(device.installer.isInstalled(TWO));
    }

    @Test
    public void setsTheDefaultLauncher() throws Exception
    {
        String response = appMgr(parm("Action", "SetDefaultLauncher") + parm("Package", TWO));
        assertFalse(response, response.contains("error"));
        assertEquals(TWO, device.homeScreen.defaultLauncher);
    }

    @Test
    public void clearsRecentAppsWithoutError() throws Exception
    {
        String response = appMgr(parm("Action", "ClearRecentApps"));
        // Clearing recent apps leaves no device state to read here, so the exact echo is the whole
        // check.
        assertEquals(OK_PREFIX + parm("Action", "ClearRecentApps") + "</characteristic></wap-provisioningdoc>", response);
    }

    @Test
    public void forceStopsEachListedPackage() throws Exception
    {
        // The value ONE,, TWO holds an empty entry and a leading space; the stopped list expects
        // the empty entry dropped and the space gone, with order kept.
        appMgr(parm("Action", "ForceAppStop") + parm("Package", ONE + ",, " + TWO));
        assertEquals(Arrays.asList(ONE, TWO), device.settings.stoppedPackages);
    }

    @Test
    public void closesTheSettingsActivities() throws Exception
    {
        appMgr(parm("Action", "CloseSettingsActivity"));
        assertEquals(1, device.settings.settingsCloses);
    }

    @Test
    public void addsRemovesAndClearsTheProtectedList() throws Exception
    {
        // Adds through ProtectedListPackage-detail in a details characteristic, removes through a
        // plain ProtectedListPackage parm, then clears, checking the list after each step.
        appMgr(parm("ProtectedListAction", "AddAppToProtectedList")
                + details("ProtectedListDetails", "ProtectedListPackage-detail", ONE + "," + TWO));
        assertEquals(Arrays.asList(ONE, TWO), device.multiUser.protectedProcesses);
        appMgr(parm("ProtectedListAction", "RemoveAppFromProtectedList") + parm("ProtectedListPackage", ONE));
        assertEquals(Collections.singletonList(TWO), device.multiUser.protectedProcesses);
        appMgr(parm("ProtectedListAction", "ClearProtectedList"));
        assertTrue(device.multiUser.protectedProcesses.isEmpty());
    }

    @Test
    public void disablesAndEnablesAccessToAllAppInfo() throws Exception
    {
        appMgr(parm("AccessAppInfoAction", "DisableAccessAllInfo"));
        assertFalse(device.addon.appInfoEnabled);
        appMgr(parm("AccessAppInfoAction", "EnableAccessAllInfo"));
        assertTrue(device.addon.appInfoEnabled);
    }

    @Test
    public void invokeWithParamsActsAsInvoke() throws Exception
    {
        // Starts the service directly because this test calls device.send itself rather than
        // through the base send.
        service = device.start();
        HashMap<String, String> params = new HashMap<String, String>();
        // A non-null map makes device.send use the invokeWithParams transaction; the entry itself
        // is not checked.
        params.put("ignored", "value");
        device.send("<wap-provisioningdoc><characteristic type=\"AppMgr\" version=\"4.4\">"
                + parm("Action", "DisableApplication") + parm("Package", ONE) + "</characteristic></wap-provisioningdoc>", params);
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, enabledState(ONE));
    }

    @Test
    public void unbindsTheDeviceServicesWhenTheLastClientUnbinds() throws Exception
    {
        // Any payload makes send start the service; the answer to DoNothing is not checked.
        appMgr(parm("Action", "DoNothing"));
        device.stop();
        // device.stop already unbinds and destroys the service, so service is cleared to keep the
        // base class's stopService from stopping it again.
        service = null;
        assertNull(MxAppMngrCSPService.appInstallerService);
        assertNull(MxAppMngrCSPService.homeScreenDefaultService);
        assertNull(MxAppMngrCSPService.multiUserManager);
        assertNull(MxAppMngrCSPService.mxAddonServiceManager);
        assertNull(MxAppMngrCSPService.settingsService);
    }
}
