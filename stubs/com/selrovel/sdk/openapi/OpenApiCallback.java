// Stands in for the missing part of the bundled com.selrovel.sdk: the callback handed to registerME.
package com.selrovel.sdk.openapi;

import android.os.IInterface;

public interface OpenApiCallback extends IInterface {
}
