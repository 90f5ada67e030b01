// Stand-in for the platform's check of service Intents: Robolectric refuses every implicit one,
// while the platform only warns for an app that targets SDK 19, as this service does.
package com.zalvidor.emdk.device;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

@Implements(className = "android.app.ContextImpl")
public class ImplicitServiceIntents extends ShadowContextImpl
{
    @Implementation
    @Override
    protected void validateServiceIntent(Intent service)
    {
        if (service.getComponent() == null && service.getPackage() == null)
        {
            if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion
                    >= Build.VERSION_CODES.LOLLIPOP)
                throw new IllegalArgumentException("Service Intent must be explicit: " + service);
            Log.w("ContextImpl", "Implicit intents with startService are not safe: " + service);
        }
    }
}
