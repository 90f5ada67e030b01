/*
 * Prepares a looper, creates the remover's handler on this thread and publishes it to
 * owner.handler, which the constructor spins on.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.os.Looper;

class RemoverLooperThread extends Thread {

	final ApplicationRemover owner;
	
	RemoverLooperThread(ApplicationRemover owner) 
	{
		this.owner = owner;
	}
	@Override
	public void run() {
		Looper.prepare();
		owner.handler = new RemoverHandler(this);
	    Looper.loop();
	}
}
