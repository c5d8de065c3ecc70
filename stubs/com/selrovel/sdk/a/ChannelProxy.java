// Stands in for the missing part of the bundled com.selrovel.sdk: the caller's side of ChannelStub.
package com.selrovel.sdk.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.selrovel.sdk.b.MessageData;
import com.selrovel.sdk.openapi.OpenApiCallback;
import com.selrovel.sdk.openapi.OpenApiRequest;

import java.util.function.Consumer;

/**
 * Marshals each IChannel call into the transaction codes and argument order that
 * ChannelStub.onTransact reads.
 */
class ChannelProxy implements IChannel {
    private static final String DESCRIPTOR = "com.selrovel.sdk.channel.IILWAPIChannel";

    private final IBinder remote;

    ChannelProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public int registerME(OpenApiRequest request, OpenApiCallback callback, int pid, String appKey)
            throws RemoteException {
        return call(1, null, data -> {
            writeOptional(data, request);
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            data.writeInt(pid);
            data.writeString(appKey);
        });
    }

    @Override
    public int introduceMe(String pkgName) throws RemoteException {
        return call(2, null, data -> data.writeString(pkgName));
    }

    @Override
    public int transportData(OpenApiRequest request, MessageData msgData, int flags) throws RemoteException {
        return send(3, request, msgData, flags);
    }

    @Override
    public int requestData(OpenApiRequest request, Bundle bundle, int flags) throws RemoteException {
        return send(4, request, bundle, flags);
    }

    /** Calls 3 and 4 carry the request, an optional payload and the flags, and send the request back. */
    private int send(int code, OpenApiRequest request, Parcelable payload, int flags) throws RemoteException {
        return call(code, request, data -> {
            writeOptional(data, request);
            writeOptional(data, payload);
            data.writeInt(flags);
        });
    }

    /**
     * One transaction: the token and the arguments go out, the result comes back; where a request
     * is given, it takes over what the other side sent back after the result.
     */
    private int call(int code, OpenApiRequest sentBack, Consumer<Parcel> args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            args.accept(data);
            remote.transact(code, data, reply, 0);
            reply.readException();
            int result = reply.readInt();
            if (sentBack != null && reply.readInt() != 0) {
                sentBack.readFromParcel(reply);
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** A flag, then the object when there is one. */
    private static void writeOptional(Parcel data, Parcelable value) {
        if (value != null) {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
    }
}
