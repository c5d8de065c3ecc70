// Stands in for the missing part of the bundled com.selrovel.sdk: the message part contract.
package com.selrovel.sdk.b;

import android.os.Bundle;

/**
 * A part of a message that travels as a Bundle.
 */
public interface MessageObject {

    boolean checkArgs();

    MessageObject fromBundle(Bundle bundle);

    Bundle toBundle();
}
