package com.zalvidor.emdk.mxframework;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * Binder returned from a CSP service's onBind. The device framework sends a payload string and
 * gets the handler's response string back.
 */
public abstract class MxFrameworkStub extends Binder
{
    public static final String DESCRIPTOR = "com.zalvidor.emdk.mxframework.MxFrameworkStub";

    public static final int TRANSACTION_INVOKE = 1;

    public static final int TRANSACTION_INVOKE_WITH_PARAMS = 2;

    public abstract String invoke(String payload);

    public abstract String invokeWithParams(String payload, Map params);

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
        boolean handled = true;
        switch (code)
        {
            case TRANSACTION_INVOKE:
            {
                data.enforceInterface(DESCRIPTOR);
                String result = invoke(data.readString());
                reply.writeNoException();
                reply.writeString(result);
                break;
            }
            case TRANSACTION_INVOKE_WITH_PARAMS:
            {
                data.enforceInterface(DESCRIPTOR);
                // Read order is payload, then params; the caller must write them the same way.
                String payload = data.readString();
                Map params = data.readHashMap(getClass().getClassLoader());
                String result = invokeWithParams(payload, params);
                reply.writeNoException();
                reply.writeString(result);
                break;
            }
            // INTERFACE_TRANSACTION
            case 1598968902:
                reply.writeString(DESCRIPTOR);
                break;
            default:
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
