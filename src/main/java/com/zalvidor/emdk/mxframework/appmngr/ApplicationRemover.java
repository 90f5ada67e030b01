/*
 * Uninstalls a package through the remote installer service and blocks for its answer. The
 * constructor starts a RemoverLooperThread that sets handler to a RemoverHandler. remove calls
 * deletePackage with flags 0 and a RemoveObserver, and the observer's callback makes the handler
 * set removeResult and then removeDone. removeAndWait polls removeDone every 100 ms under a lock.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.os.Handler;
import android.os.RemoteException;

import com.zalvidor.emdk.proxyframework.IAppInstallerService;

public class ApplicationRemover
{
	private static String logTag = "ApplicationRemover";
	private static IAppInstallerService removerService;
	volatile boolean removeDone;
	volatile int removeResult = -1;
	public volatile Handler handler;
	private Object lock = new Object();
	
	private RemoverLooperThread thread;
	ApplicationRemover(IAppInstallerService service)
	{
		removerService = service;
		thread = new RemoverLooperThread(this);
		thread.start();
		// The observer answers through handler, which the looper thread sets: wait for it.
		while (handler == null)
			Thread.yield();
	}
	
	private int removeAndWait(String pacakgeName) throws RemoteException
	{

		synchronized(lock)
		{
			removeDone = false;
			removerService.deletePackage(pacakgeName, new RemoveObserver(this), 0);
			 
			// There is no timeout; the loop waits for the callback and ignores interrupts.
			while(!removeDone) 
			{
				try {
					Thread.sleep(100);
	            } catch (InterruptedException ie) {
	            }
	        }
			return removeResult;
		}
	}
	
	public boolean remove(String packageName)
	{
		boolean result = false;
		
		try 
		{
			// 1 is the package manager's success code
			result = removeAndWait(packageName) == 1;
		}catch (RemoteException e) 
		{	
			result = false;
		}
		
		return result;
	}

}
