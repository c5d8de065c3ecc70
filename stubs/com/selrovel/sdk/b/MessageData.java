// Stands in for the missing part of the bundled com.selrovel.sdk: the message sent over the channel.
package com.selrovel.sdk.b;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message as it crosses the channel: the Bundle of its parts (see MessageObject.toBundle).
 */
public class MessageData implements Parcelable {

    public static final Parcelable.Creator<MessageData> CREATOR = new MessageDataCreator();

    private Bundle bundle;

    public MessageData(Parcel source) {
        this.bundle = source.readBundle(MessageData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(this.bundle);
    }
}
