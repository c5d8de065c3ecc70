/*
 * Rebuilds MessageData objects from a Parcel through its Parcel constructor and makes typed arrays
 * for Parcelable.
 */
package com.selrovel.sdk.b;

import android.os.Parcel;
import android.os.Parcelable;

class MessageDataCreator implements Parcelable.Creator<MessageData> {

	@Override
    public MessageData createFromParcel(Parcel source) {
        return new MessageData(source);
    }

	@Override
    public MessageData[] newArray(int size) {
        return new MessageData[size];
    }

}
