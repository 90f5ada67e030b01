/*
 * Keeps the static MxAppMngrCSPService.multiUserManager in step with the binding. On connect the
 * binder is wrapped through MultiUserManagerStub.asInterface. On disconnect the field is cleared
 * to null, so users must check it before calling.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zalvidor.emdk.multiuser.MultiUserManagerStub;

class MultiUserServiceConnection implements ServiceConnection
{
	final MxAppMngrCSPService service;
	
	MultiUserServiceConnection(MxAppMngrCSPService owner)
	{
		service = owner;
	}	

	@Override
	public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
		MxAppMngrCSPService.multiUserManager = MultiUserManagerStub.asInterface(serviceBinder);

	}
	@Override
	public void onServiceDisconnected(ComponentName name) {
		MxAppMngrCSPService.multiUserManager = null;
	}
}
