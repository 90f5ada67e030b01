/*
 * Stores arg1 as the installer's result and only then sets installDone, so the polling loop in
 * installAndWait sees the result once it is released.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.os.Handler;
import android.os.Message;

class InstallerHandler extends Handler
{
	final InstallerLooperThread thread;	
	InstallerHandler(InstallerLooperThread owner)
	{
		this.thread = owner;
	}

	@Override
	public void handleMessage(Message message)
	{
		thread.owner.installResult = message.arg1;
		thread.owner.installDone = true;
	}
}
