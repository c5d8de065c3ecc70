// Stands in for the missing part of the bundled com.selrovel.sdk: bitmap <-> bytes for message images.
package com.selrovel.sdk.c;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class ImageUtil {

    /** Null when the bytes are no image BitmapFactory can decode. */
    public static Bitmap byteArrayToBitmap(byte[] datas) {
        return BitmapFactory.decodeByteArray(datas, 0, datas.length);
    }

    /** JPEG bytes of the bitmap (small enough for a thumbnail); with needRecycle the bitmap is recycled afterwards. */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
