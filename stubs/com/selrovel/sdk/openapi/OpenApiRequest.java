// Stands in for the missing part of the bundled com.selrovel.sdk: a request sent over the channel.
package com.selrovel.sdk.openapi;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request's values travel as one Bundle. The channel sends the request back after
 * transportData and requestData; readFromParcel takes over what the other side changed.
 */
public class OpenApiRequest implements Parcelable {

    public static final Parcelable.Creator<OpenApiRequest> CREATOR = new Parcelable.Creator<OpenApiRequest>() {
        @Override
        public OpenApiRequest createFromParcel(Parcel source) {
            OpenApiRequest request = new OpenApiRequest();
            request.readFromParcel(source);
            return request;
        }

        @Override
        public OpenApiRequest[] newArray(int size) {
            return new OpenApiRequest[size];
        }
    };

    private Bundle bundle;

    public void readFromParcel(Parcel source) {
        this.bundle = source.readBundle(OpenApiRequest.class.getClassLoader());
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
