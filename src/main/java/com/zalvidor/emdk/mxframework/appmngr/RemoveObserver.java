/*
 * Forwards the delete return code as arg1 to the owner's handler. dispatchMessage handles it at
 * once on the callback's thread rather than through the looper queue.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.pm.observer.DeleteObserverStub;
import android.os.Message;

class RemoveObserver extends DeleteObserverStub
{
	final ApplicationRemover owner;
	
	RemoveObserver(ApplicationRemover owner)
	{
		this.owner = owner;
	}

	@Override
	public void packageDeleted(String name, int returnCode)
	{
		Message msg = owner.handler.obtainMessage();
		msg.arg1 = returnCode;
		owner.handler.dispatchMessage(msg);
	}
}
