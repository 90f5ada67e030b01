/*
 * Forwards the install return code as arg1 to the owner's handler. dispatchMessage handles it at
 * once on the callback's thread rather than through the looper queue.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.pm.observer.InstallObserverStub;
import android.os.Message;

class InstallObserver extends InstallObserverStub
{
	final ApplicationInstaller owner;
	
	InstallObserver(ApplicationInstaller owner)
	{
		this.owner = owner;
	}

	@Override
	public void packageInstalled(String name, int returnCode)
	{
		Message msg = owner.handler.obtainMessage();
		msg.arg1 = returnCode;
		owner.handler.dispatchMessage(msg);
	}
}
