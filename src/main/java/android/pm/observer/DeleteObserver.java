/*
 * Binder callback interface that delivers a package name and an int return code to the receiving
 * side.
 */
package android.pm.observer;

import android.os.IInterface;
import android.os.RemoteException;

public interface DeleteObserver extends IInterface
{
    void packageDeleted(String packageName, int returnCode) throws RemoteException;
}
