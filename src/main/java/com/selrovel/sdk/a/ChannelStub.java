/*
 * Receives incoming Binder calls for the channel interface, reads each call's arguments from the
 * Parcel in the order the caller wrote them, runs the abstract IChannel method a subclass
 * supplies, and writes the int result back. asInterface gives callers an IChannel for any IBinder:
 * the stub itself when it is in the same process, otherwise a ChannelProxy that sends the calls
 * over the binder. The descriptor attached in the constructor must match the one each transaction
 * enforces.
 */
package com.selrovel.sdk.a;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.selrovel.sdk.b.MessageData;
import com.selrovel.sdk.openapi.OpenApiCallbackStub;
import com.selrovel.sdk.openapi.OpenApiRequest;

/**
 * Channel Binder stub
 */
public abstract class ChannelStub extends Binder implements IChannel {

    public ChannelStub() {
        // Registering the descriptor lets queryLocalInterface return this object to same-process
        // callers, so their calls skip parceling.
        this.attachInterface(this, "com.selrovel.sdk.channel.IILWAPIChannel");
    }

    public static IChannel asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface iin = binder.queryLocalInterface("com.selrovel.sdk.channel.IILWAPIChannel");
        // A local object that is not an IChannel falls through to the proxy.
        if ((iin != null) && (iin instanceof IChannel)) {
            return (IChannel) iin;
        }

        return new ChannelProxy(binder);
    }

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		// Codes 1 to 4 map to registerME, introduceMe, transportData and requestData; any other
		// code goes to Binder's default handling at the end.
		switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.selrovel.sdk.channel.IILWAPIChannel");
                return true;
            }

            case 1: {
                // Rejects a parcel written for a different interface before any argument is read.
                data.enforceInterface("com.selrovel.sdk.channel.IILWAPIChannel");

                // Java evaluates arguments left to right, so the reads follow the wire order: a
                // presence int, the request only when that int is nonzero, the callback binder,
                // the pid, then the app key.
                int _result = registerME(data.readInt() != 0 ? OpenApiRequest.CREATOR.createFromParcel(data) : null,
                        OpenApiCallbackStub.asInterface(data.readStrongBinder()), data.readInt(), data.readString());

                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }


            case 2: {
                data.enforceInterface("com.selrovel.sdk.channel.IILWAPIChannel");

                int _result = introduceMe(data.readString());
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }


            case 3: {
                data.enforceInterface("com.selrovel.sdk.channel.IILWAPIChannel");
                OpenApiRequest _arg0;
                // A zero flag means the caller sent a null request.
                if (data.readInt() != 0) {
                    _arg0 = OpenApiRequest.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }

                int _result = transportData(_arg0,
                        data.readInt() != 0 ? MessageData.CREATOR.createFromParcel(data) : null,
                        data.readInt());

                reply.writeNoException();
                reply.writeInt(_result);
                // The request is written back after the result, marked by 1 or 0, so the caller
                // can read any changes the handler made to it.
                if (_arg0 != null) {
                    reply.writeInt(1);
                    _arg0.writeToParcel(reply, 1);
                }
                else {
                    reply.writeInt(0);
                }
                return true;
            } 
			case 4: {
				data.enforceInterface("com.selrovel.sdk.channel.IILWAPIChannel");
                OpenApiRequest _arg0;
                if (data.readInt() != 0) {
                    _arg0 = OpenApiRequest.CREATOR.createFromParcel(data);
                }
                else {
                    _arg0 = null;
                }

                int _result = requestData(_arg0,
                        data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null,
                        data.readInt());

                reply.writeNoException();
                reply.writeInt(_result);
                if (_arg0 != null) {
                    reply.writeInt(1);
                    _arg0.writeToParcel(reply, 1);
                }
                else {
                    reply.writeInt(0);
                }
                return true;
			}
		}

		return super.onTransact(code, data, reply, flags);
	}

}
