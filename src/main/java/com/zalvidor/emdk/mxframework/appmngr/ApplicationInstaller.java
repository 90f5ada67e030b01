/*
 * Installs an APK through a remote installer service and blocks until the result arrives. The
 * constructor starts an InstallerLooperThread, whose InstallerHandler writes the return code and a
 * done flag onto this object. install builds a file URI from the absolute path and calls the
 * service with an InstallObserver, then installAndWait polls the flag every 100 ms. A lock lets
 * only one install per instance wait at a time.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;

import com.zalvidor.emdk.proxyframework.IAppInstallerService;

import java.io.File;

public class ApplicationInstaller
{
	private final String logTag = "ApplicationInstaller";
	/**
	 * Static, so constructing another instance switches every instance to the new service.
	 */
	private static IAppInstallerService installerService;
	volatile boolean installDone;
	volatile int installResult = -1;
	volatile Handler handler;
	private Object lock = new Object();
	
	private InstallerLooperThread thread;
	ApplicationInstaller(IAppInstallerService service)
	{
		installerService = service;
		thread = new InstallerLooperThread(this);
		thread.start();
		// The observer answers through handler, which the looper thread sets: wait for it.
		while (handler == null)
			Thread.yield();
	}
	
	private int installAndWait(Uri packageURI, int flags, String callerPackageName) throws RemoteException
	{
		synchronized(lock)
		{
			installDone = false;
			installerService.installPackage(packageURI, new InstallObserver(this), flags, callerPackageName);
			
			// There is no timeout: the loop ends only when the handler sets installDone, and
			// interrupts are swallowed.
			while(!installDone) 
			{
				try {
					Thread.sleep(100);
	            } catch (InterruptedException ie) {
	            }
	        }
			return installResult;
		}
	}
	
	public boolean install(String filename, int flags)
	{
		File file = new File(filename);
		Uri uri = Uri.parse("file://" + file.getAbsolutePath());
		boolean result = false;
		
		try 
		{
			// 1 is the package manager's success code
			result = installAndWait(uri, flags, this.getClass().getName()) == 1;
		}catch (RemoteException e) 
		{	
			result = false;
		}
		
		return result;
	}

}
