/*
 * Contract for setting the default home screen, returning an int.
 */
package com.zalvidor.emdk.proxyframework;

import android.os.IInterface;
import android.os.RemoteException;

public interface IHomeScreenDefaultService extends IInterface
{
    int setDefaultHomeScreen(String homeScreen) throws RemoteException;
}
