package com.zalvidor.emdk.mxaddonservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMxAddonServiceManager extends IInterface
{
    /**
     * Transaction code 1; true means access to all app info is enabled.
     */
    boolean getAppInfoStatus() throws RemoteException;

    /**
     * Transaction code 2; true blocks access to app info, false unblocks it. Returns whether the
     * change succeeded.
     */
    boolean blockAppInfo(boolean block) throws RemoteException;
}
