/*
 * Publishes the settings service proxy to MxAppMngrCSPService.settingsService. On connect the
 * field is set while holding MxAppMngrCSPService.lock, and notifyAll wakes any threads waiting on
 * that lock. On disconnect the field is set back to null without taking the lock.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zalvidor.emdk.proxyframework.SettingsServiceStub;

class SettingsServiceConnection implements ServiceConnection
{
	final MxAppMngrCSPService service;
	
	SettingsServiceConnection(MxAppMngrCSPService service)
	{
		this.service = service;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder serviceBinder) 
	{
		synchronized(MxAppMngrCSPService.lock)
		{
			MxAppMngrCSPService.settingsService = SettingsServiceStub.asInterface(serviceBinder);
			MxAppMngrCSPService.lock.notifyAll();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) 
	{
		MxAppMngrCSPService.settingsService = null;
	}
}
