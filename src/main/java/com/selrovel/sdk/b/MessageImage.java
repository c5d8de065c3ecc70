/*
 * Holds one image to be sent as a message, as a type code plus an optional URL, file path, encoded
 * bytes and an in-memory thumbnail bitmap. toBundle and fromBundle carry the type, URL, path and
 * bytes across a Bundle, and fromBundle decodes the bytes back into the bitmap. The bitmap comes
 * from a caller's Bitmap or from the file at path, scaled to 150 by 150 in both cases, and
 * toByteDatas must run afterwards to turn it into the bytes that checkArgs limits and toBundle
 * sends.
 */
package com.selrovel.sdk.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.selrovel.sdk.c.ImageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MessageImage implements MessageObject {

    public static int TYPE_NONE = 0;
    public static int TYPE_URL = 1;
    public static int TYPE_BYTES = 2;

    protected int type;
    protected String url;
    protected byte[] datas;
    protected String path;
    protected Bitmap bitmap;

    @Override
    public final boolean checkArgs() {

        // A TYPE_BYTES image must carry bytes; a null or zero-length array fails.
        if (this.type == TYPE_BYTES
                && (this.datas == null || this.datas.length == 0)) {
            Log.e("LWMessageImage",
                    "checkArgs fail, thumbData should not be null when send bitmap");
            return false;
        }

        // Bytes are capped at 40960 whatever the type, so a 40961-byte array fails even for a URL
        // image.
        if (this.datas != null && this.datas.length > 40960) {
            Log.e("LWMessageImage",
                    "checkArgs fail, thumbData is too large");
            return false;
        }

        // Path and URL each allow up to 10240 characters; a null value passes.
        if (this.path != null && this.path.length() > 10240) {
            Log.e("LWMessageImage", "checkArgs fail, path is invalid");
            return false;
        }

        if (this.url != null && this.url.length() > 10240) {
            Log.e("LWMessageImage", "checkArgs fail, url is invalid");
            return false;
        }

        return true;
    }

    @Override
    public MessageObject fromBundle(Bundle bundle) {
        // A missing type key reads as 0, which equals TYPE_NONE.
        this.type  = bundle.getInt("imageTYPE");
        this.url = bundle.getString("imageURL");
        this.path = bundle.getString("imagePath");
        this.datas = bundle.getByteArray("imageDatas");

        // The bitmap is rebuilt only when bytes are present; otherwise any earlier bitmap stays.
        if (this.datas != null) {
            this.bitmap = ImageUtil.byteArrayToBitmap(this.datas);
        }
        return this;
    }

    public byte[] getImageDatas() {
        return this.datas;
    }

    public String getImagePath() {

        return this.path;
    }

    public int getImageType() {
        return this.type;
    }

    public String getImageURL() {
        return this.url;
    }

    public void resetImagesize() {
        if (this.path != null) {
            File file = new File(this.path);
            FileInputStream is = null;
            try {
                is = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return ;
            }

            try {
                Bitmap original = BitmapFactory.decodeStream(is);
                // If the file does not decode to an image, the bitmap is left as it was.
                if (original != null) {
                    this.bitmap = Bitmap.createScaledBitmap(original, 150, 150,
                            true);
                    // createScaledBitmap can return its source when the size already matches, so
                    // only a distinct original is recycled.
                    if (this.bitmap != original) {
                        original.recycle();
                    }
                }
            } catch (OutOfMemoryError e) {
                // An out-of-memory error while decoding or scaling is caught so that the stream is
                // still closed in the finally block.
                e.printStackTrace();
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Takes ownership: after a successful scale the original is recycled unless it is kept as the
     * bitmap itself, so callers must not draw it again. A null argument is ignored.
     */
    public void setImageBitmap(Bitmap original) {
        if (original != null) {
            try {
                this.bitmap = Bitmap.createScaledBitmap(original, 150, 150, true);
                if (this.bitmap != original) {
                    original.recycle();
                }
            }
            catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    public void setImagePath(String path) {
        this.path = path;
    }

    public void setImageType(int type) {
        this.type = type;
    }

    public void setImageURL(String url) {
        this.url = url;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("imageTYPE", this.type);
        bundle.putString("imageURL", this.url);
        bundle.putString("imagePath", this.path);

        // Empty or null bytes are left out of the Bundle, so fromBundle reads null for them.
        if (this.datas != null && this.datas.length > 0) {
            bundle.putByteArray("imageDatas", this.datas);
        }
        return bundle;
    }

    public void toByteDatas() {
        if (this.bitmap != null) {
            // Without a bitmap, datas keeps its previous value.
            this.datas = ImageUtil.bmpToByteArray(this.bitmap, true);
        }
    }
}
