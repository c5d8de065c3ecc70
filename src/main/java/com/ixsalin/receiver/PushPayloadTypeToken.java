/*
 * Holds the PushData type that fastjson uses to parse push payloads for the receiver.
 */
package com.ixsalin.receiver;

import com.alibaba.fastjson.TypeReference;
import com.ixsalin.model.PushData;

class PushPayloadTypeToken extends TypeReference<PushData> {

    final PushReceiver receiver;

    PushPayloadTypeToken(PushReceiver receiver) {
        this.receiver = receiver;
    }
}
