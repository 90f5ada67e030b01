/*
 * Keeps the static MxAppMngrCSPService.homeScreenDefaultService in step with the binding. On
 * connect the binder is wrapped through HomeScreenDefaultServiceStub.asInterface. On disconnect
 * the field is cleared to null, so users must check it before calling.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zalvidor.emdk.proxyframework.HomeScreenDefaultServiceStub;

class HomeScreenServiceConnection implements ServiceConnection
{
	final MxAppMngrCSPService service;
	
	HomeScreenServiceConnection(MxAppMngrCSPService owner)
	{
		service = owner;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
		MxAppMngrCSPService.homeScreenDefaultService = HomeScreenDefaultServiceStub.asInterface(serviceBinder);

	}
	@Override
	public void onServiceDisconnected(ComponentName name) {
		MxAppMngrCSPService.homeScreenDefaultService = null;
	}
}
