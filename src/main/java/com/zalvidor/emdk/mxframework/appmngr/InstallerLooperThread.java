/*
 * Prepares a looper, creates the installer's handler on this thread and publishes it to
 * owner.handler, which the constructor spins on.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.os.Looper;

class InstallerLooperThread extends Thread {

	final ApplicationInstaller owner;
	
	InstallerLooperThread(ApplicationInstaller owner) 
	{
		this.owner = owner;
	}
	@Override
	public void run() {
		Looper.prepare();
		owner.handler = new InstallerHandler(this);
	    Looper.loop();
	}
}
