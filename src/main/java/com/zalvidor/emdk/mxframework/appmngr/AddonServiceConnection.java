/*
 * Keeps the static MxAppMngrCSPService.mxAddonServiceManager in step with the service binding. On
 * connect the binder is wrapped through MxAddonServiceManagerStub.asInterface. On disconnect the
 * field goes back to null, so users must check it before each call.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zalvidor.emdk.mxaddonservice.MxAddonServiceManagerStub;

class AddonServiceConnection implements ServiceConnection
{
	final MxAppMngrCSPService service;
	
	AddonServiceConnection(MxAppMngrCSPService owner)
	{
		service = owner;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
		MxAppMngrCSPService.mxAddonServiceManager = MxAddonServiceManagerStub.asInterface(serviceBinder);

	}
	@Override
	public void onServiceDisconnected(ComponentName name) {
		MxAppMngrCSPService.mxAddonServiceManager = null;

	}
}
