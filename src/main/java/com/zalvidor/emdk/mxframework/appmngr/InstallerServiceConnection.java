/*
 * Keeps the static MxAppMngrCSPService.appInstallerService in step with the binding. On connect
 * the binder is wrapped through AppInstallerServiceStub.asInterface. On disconnect the field goes
 * back to null, so users must check it before use.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zalvidor.emdk.proxyframework.AppInstallerServiceStub;

class InstallerServiceConnection implements ServiceConnection
{
	final MxAppMngrCSPService service;
	
	InstallerServiceConnection(MxAppMngrCSPService owner)
	{
		service = owner;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
		MxAppMngrCSPService.appInstallerService = AppInstallerServiceStub.asInterface(serviceBinder);

	}
	@Override
	public void onServiceDisconnected(ComponentName name) {
		MxAppMngrCSPService.appInstallerService = null;

	}
}
