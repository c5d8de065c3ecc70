// Stands in for the missing part of the bundled com.selrovel.sdk: the Binder side of OpenApiCallback.
package com.selrovel.sdk.openapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback Binder stub, like ChannelStub: a callback in this process comes back as itself, one
 * in another process as a plain wrapper of its binder.
 */
public abstract class OpenApiCallbackStub extends Binder implements OpenApiCallback {

    static final String DESCRIPTOR = "com.selrovel.sdk.openapi.OpenApiCallback";

    public OpenApiCallbackStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static OpenApiCallback asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
        if (iin instanceof OpenApiCallback) {
            return (OpenApiCallback) iin;
        }
        return () -> binder;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
