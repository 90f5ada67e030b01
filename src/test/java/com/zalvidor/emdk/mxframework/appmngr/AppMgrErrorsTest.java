/*
 * Sends AppMgr payloads that should fail through the base class's appMgr and send helpers, and
 * checks each answer for two things: the characteristic-error tag that marks the whole
 * characteristic, and the parm-error, built by parmError, that names the failing parm and its
 * reason. Some tests then read the device through enabledState or the home-screen launcher to
 * confirm what a failed payload did or did not change. Each test starts on a fresh device with ONE
 * and TWO installed. Tests that stop the service also clear service, so the next send starts and
 * binds a new one against the current registrations.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zalvidor.emdk.proxyframework.HomeScreenDefaultServiceStub;
import com.zalvidor.emdk.proxyframework.IHomeScreenDefaultService;
import com.zalvidor.emdk.proxyframework.ISettingsService;

import android.os.IBinder;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

/** The error paths that the jobs rest on. */
public class AppMgrErrorsTest extends ServiceTestBase
{
    /**
     * Builds the tag with its attributes in name, value, desc order and double-quoted, because the
     * assertions match plain substrings; a different order or quoting in the answer would fail the
     * match.
     */
    static String parmError(String name, String value, String desc)
    {
        return "<parm-error name=\"" + name + "\" value=\"" + value + "\" desc=\"" + desc + "\"/>";
    }

    /**
     * Checks each part as a plain substring and passes the whole response as the failure message,
     * so a failed check shows what came back. With no parts it checks nothing.
     */
    static void assertContains(String response, String... parts)
    {
        for (String part : parts)
            assertTrue(response, response.contains(part));
    }

    @Test
    public void installAndUpgradeReportAMissingOrBadApk() throws Exception
    {
        // Install with no APK parm: the characteristic keeps its type and version, takes desc
        // Missing value, and the Action parm carries the reason.
        assertContains(appMgr(parm("Action", "Install")),
                "<characteristic-error type=\"AppMgr\" version=\"4.4\" desc=\"Missing value\">",
                parmError("Action", "Install", "apk name is missing"));
        // The test never creates this path under target, so it stands for an APK that is not
        // there.
        assertContains(appMgr(parm("Action", "Upgrade") + parm("APK", "target/none.apk")),
                parmError("Action", "Upgrade", "apk doesnot exist in the path"));
        // A temp file with an .apk suffix exists but holds only text. It passes the existence
        // check and fails at install, which gives General failure rather than Missing value.
        File notAnApk = File.createTempFile("not", ".apk");
        // FileWriter.append returns the writer, so close ends the chain and flushes the four
        // characters to the file.
        new FileWriter(notAnApk).append("text").close();
        assertContains(appMgr(parm("Action", "Install") + parm("APK", notAnApk.getPath())),
                "desc=\"General failure\"", parmError("Action", "Install", "error in installing apk"));
        // Installs APK first so the next Install meets a package already present; the answer to
        // this first call is not checked.
        appMgr(parm("Action", "Install") + parm("APK", APK));
        // Install does not replace an installed package; Upgrade does.
        assertContains(appMgr(parm("Action", "Install") + parm("APK", APK)),
                parmError("Action", "Install", "error in installing apk"));
    }

    @Test
    public void packageActionsReportAMissingOrUnknownPackage() throws Exception
    {
        // ForceAppStop without a Package is reported under a parm-error named ForceStopPackage
        // with value packageName. Neither appears in the payload, so a parm-error need not echo a
        // sent parm.
        assertContains(appMgr(parm("Action", "ForceAppStop")),
                parmError("ForceStopPackage", "packageName", "The force stop package name is null"));
        assertContains(appMgr(parm("Action", "Uninstall")), parmError("Action", "Uninstall", "package name is missing"));
        // The name is present here, so this Uninstall fails at the removal of a package that was
        // never installed, not at the name check.
        assertContains(appMgr(parm("Action", "Uninstall") + parm("Package", "com.example.none")),
                parmError("Action", "Uninstall", "Error in uninstalling apk"));
        assertContains(appMgr(parm("Action", "EnableApplication")),
                parmError("Action", "EnableApplication", "Pacakage name missing"));
        // Only the AppMgr error tag and a tag named commitopmode are required; that tag's value
        // and desc are left open.
        assertContains(appMgr(parm("Action", "DisableApplication") + parm("Package", "com.example.none")),
                "<characteristic-error type=\"AppMgr\"", "name=\"commitopmode\"");
        assertContains(appMgr(parm("ProtectedListAction", "AddAppToProtectedList")),
                parmError("ProtectedListAction", "AddAppToProtectedList", "Pacakage name missing"));
    }

    @Test
    public void rejectsInvalidActionsUnsupportedParmsAndEmptyValues() throws Exception
    {
        // An Action value outside the known ones marks both the characteristic and the parm with
        // desc Invalid value.
        assertContains(appMgr(parm("Action", "Explode")), "desc=\"Invalid value\"",
                parmError("Action", "Explode", "Invalid value"));
        assertContains(appMgr(parm("ProtectedListAction", "Explode")), parmError("ProtectedListAction", "Explode", "Invalid value"));
        assertContains(appMgr(parm("AccessAppInfoAction", "Explode")), parmError("AccessAppInfoAction", "Explode", "Invalid value"));
        // An unknown parm name also gives Invalid value on the characteristic, but the parm's own
        // desc says its type is unsupported.
        assertContains(appMgr(parm("Colour", "red")), "desc=\"Invalid value\"",
                parmError("Colour", "red", "Param type is not supported"));
        assertContains(appMgr(parm("Action", "")), "desc=\"Missing value\"", parmError("Action", "", "Param value is null"));
        // The DETAIL names belong in the details characteristics, not in AppMgr.
        assertContains(appMgr(parm("Package-Detail", ONE)), "desc=\"Unsupported\"",
                parmError("Package-Detail", ONE, "Unsupported"));
        // For an unknown parm-query, the parm-error repeats the queried name as both name and
        // value.
        assertContains(appMgr("<parm-query name=\"Colour\"/>"), parmError("Colour", "Colour", "Param query is not supported"));
        // An empty Package-Detail puts the error on the nested PackageDetails characteristic. Its
        // error tag has no version because details writes none.
        String response = appMgr(parm("Action", "DisableApplication")
                + details("PackageDetails", "Package-Detail", ""));
        assertContains(response, "<characteristic-error type=\"PackageDetails\" desc=\"Missing detail value\">",
                parmError("Package-Detail", "", "Param value is null"));
        assertContains(appMgr(details("ProtectedListDetails", "Colour", "red")),
                "<characteristic-error type=\"ProtectedListDetails\" desc=\"Unsupported detail type\">");
        // A nested characteristic's error ends its AppMgr; a failed last parm does not stop the actions before it.
        appMgr(parm("Action", "DisableApplication") + parm("Package", ONE) + details("PackageDetails", "Colour", "red"));
        // 0 is the default enabled state, so ONE was left untouched although its Package parm came
        // before the failing details.
        assertEquals(0, enabledState(ONE));
        assertContains(appMgr(parm("Action", "DisableApplication") + parm("Package", ONE) + parm("ProtectedListAction", "Explode")),
                parmError("ProtectedListAction", "Explode", "Invalid value"));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, enabledState(ONE));
        // A version query that fails keeps its error in the answer.
        shadowOf(service.getPackageManager()).removePackage(service.getPackageName());
        // Removing the service's own package leaves no version name to read. The Version query
        // then answers with desc Failed and the query name as the value.
        assertContains(appMgr("<parm-query name=\"Version\"/>"), parmError("Version", "Version", "Failed"));
    }

    @Test
    public void reportsAnUnknownCharacteristic() throws Exception
    {
        // Clock, a type the service does not handle, comes before a valid AppMgr in the same
        // document.
        String response = send("<wap-provisioningdoc><characteristic type=\"Clock\"/><characteristic type=\"AppMgr\" version=\"4.4\">"
                + parm("Action", "DisableApplication") + parm("Package", ONE) + "</characteristic></wap-provisioningdoc>");
        // The unknown characteristic is reported as a parm-error whose name and value are both its
        // type.
        assertContains(response, "desc=\"Unknown characteristic\"", parmError("Clock", "Clock", "Unknown characteristic"));
        // ONE stays in the default state, so the AppMgr after Clock was not carried out either.
        assertEquals(0, enabledState(ONE));
        // With no AppMgr to mark, the payload comes back unchanged.
        String clock = "<wap-provisioningdoc><characteristic type=\"Clock\"></characteristic></wap-provisioningdoc>";
        assertEquals(clock, send(clock));
    }

    /**
     * The 60-second timeout turns a hang while waiting for a service connection into a test
     * failure.
     */
    @Test(timeout = 60000)
    public void reportsABindingErrorWhenADeviceServiceIsMissing() throws Exception
    {
        // Registers null in place of the home-screen service for its Intent before the service is
        // started and binds.
        device.register(IHomeScreenDefaultService.class.getName(), null);
        String response = appMgr(parm("Action", "SetDefaultLauncher") + parm("Package", ONE));
        assertContains(response, parmError("Reason", "Not Bind", "not bind with Mx service"));
        // defaultLauncher still null shows that no launcher was set.
        assertNull(device.homeScreen.defaultLauncher);
        // A settings service that never arrives gives the same answer, not a wait without end.
        stopService();
        // With service cleared, the next appMgr starts a new service, which binds against the
        // registrations below.
        service = null;
        // Puts the home-screen service back, so that only the settings service is missing this
        // time.
        device.register(IHomeScreenDefaultService.class.getName(), device.homeScreen);
        device.register(ISettingsService.class.getName(), null);
        assertContains(appMgr(parm("Action", "SetDefaultLauncher") + parm("Package", ONE)),
                parmError("Reason", "Not Bind", "not bind with Mx service"));
        assertNull(device.homeScreen.defaultLauncher);
    }

    @Test
    public void mapsEachLauncherCode() throws Exception
    {
        // A package that is not installed fails before any launcher call, with Missing value and
        // its own reason.
        assertContains(appMgr(parm("Action", "SetDefaultLauncher") + parm("Package", "com.example.none")),
                "desc=\"Missing value\"", parmError("Action", "SetDefaultLauncher", "package name missing"));
        // Stops the service started above so that launcherAnswer can start one bound to its own
        // home-screen service.
        stopService();
        // Traced through the three calls: code -1 gives General failure, 7 gives Unsupported with
        // an UNKNOWN error reason, and 0 gives an answer that has no error in it.
        assertContains(launcherAnswer(-1), "desc=\"General failure\"",
                parmError("Action", "SetDefaultLauncher", "failed to set the default launcher"));
        assertContains(launcherAnswer(7), "desc=\"Unsupported\"", parmError("Action", "SetDefaultLauncher", "UNKNOWN error"));
        assertFalse(launcherAnswer(0).contains("error"));
    }

    /**
     * Registers a home-screen service whose setDefaultHomeScreen returns code, asks a newly
     * started service to make ONE the launcher, then stops that service so the next call binds
     * afresh, and returns the raw answer.
     */
    private String launcherAnswer(final int code) throws Exception
    {
        // Clearing service makes appMgr call device.start, so the new service binds to the
        // registration below and not to one made earlier.
        service = null;
        device.register(IHomeScreenDefaultService.class.getName(), new HomeScreenDefaultServiceStub()
        {
            @Override
            public int setDefaultHomeScreen(String homeScreen)
            {
                return code;
            }

            @Override
            public IBinder asBinder()
            {
                // Returns the object itself, which register passes on as the binder the service
                // receives.
                return this;
            }
        });
        String response = appMgr(parm("Action", "SetDefaultLauncher") + parm("Package", ONE));
        stopService();
        return response;
    }
}
