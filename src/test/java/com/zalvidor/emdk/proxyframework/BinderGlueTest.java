package com.zalvidor.emdk.proxyframework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.zalvidor.emdk.device.DeviceMultiUser;
import com.zalvidor.emdk.device.DeviceSettings;
import com.zalvidor.emdk.multiuser.IMultiUserManager;
import com.zalvidor.emdk.multiuser.MultiUserManagerProxy;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parcelables, arrays and nulls through the client sides, which the service's jobs do not carry. */
@RunWith(RobolectricTestRunner.class)
public class BinderGlueTest
{
    static final ComponentName ADMIN = new ComponentName("com.example.one", "Admin");

    @Test
    public void settingsClientCarriesParcelablesAndNulls() throws Exception
    {
        final Object[] updated = new Object[2];
        ISettingsService settings = SettingsServiceStub.asInterface(new DeviceSettings()
        {
            @Override
            public Intent getIntentForShortcut(char shortcut)
            {
                return shortcut == 'a' ? new Intent("open." + shortcut) : null;
            }

            @Override
            public void updateShortcut(char shortcut, Intent intent)
            {
                updated[0] = shortcut;
                updated[1] = intent;
            }

            @Override
            public List getAllDeviceAdmins()
            {
                return Arrays.asList(ADMIN);
            }

            @Override
            public float[] getAnimationScales()
            {
                return null;
            }
        });
        assertEquals("open.a", settings.getIntentForShortcut('a').getAction());
        assertNull(settings.getIntentForShortcut('b'));
        settings.updateShortcut('z', null);
        assertArrayEquals(new Object[] {'z', null}, updated);
        assertEquals(Arrays.asList(ADMIN), settings.getAllDeviceAdmins());
        assertNull(settings.getAnimationScales());
    }

    @Test
    public void multiUserClientCarriesFiltersComponentArraysAndNulls() throws Exception
    {
        final Object[] added = new Object[4];
        IMultiUserManager multiUser = MultiUserManagerProxy.asInterface(new DeviceMultiUser()
        {
            @Override
            public void addPreferredAct(IntentFilter filter, int match, ComponentName[] set, ComponentName activity)
            {
                added[0] = filter == null ? null : filter.getAction(0);
                added[1] = match;
                added[2] = set;
                added[3] = activity;
            }

            @Override
            public String getActiveUser()
            {
                return null;
            }
        });
        multiUser.addPreferredAct(new IntentFilter("main"), 3, new ComponentName[] {ADMIN, null}, null);
        assertEquals("main", added[0]);
        assertEquals(3, added[1]);
        assertArrayEquals(new ComponentName[] {ADMIN, null}, (ComponentName[]) added[2]);
        assertNull(added[3]);
        assertNull(multiUser.getActiveUser());
        multiUser.addProtectedProcess("com.example.one");
        assertEquals(Arrays.asList("com.example.one"), multiUser.getProtectedProcesses(3));
    }
}
