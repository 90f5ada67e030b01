/*
 * Stores arg1 as the remover's result and only then sets removeDone, so the polling loop in
 * removeAndWait sees the result once it is released.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.os.Handler;
import android.os.Message;

class RemoverHandler extends Handler
{
	final RemoverLooperThread owner;

	RemoverHandler(RemoverLooperThread owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message message)
	{
		owner.owner.removeResult = message.arg1;
		owner.owner.removeDone = true;
	}
}
