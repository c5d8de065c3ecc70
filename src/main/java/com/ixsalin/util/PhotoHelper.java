package com.ixsalin.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 拍照/相册取图并裁剪
 * <p>
 * Results come back to the activity's onActivityResult: 1 = photo taken into the save file, 2 =
 * picture picked from the gallery (its Uri in the data), 3 = crop done.
 */
public class PhotoHelper {

	static {
		// The camera and crop intents carry file:// Uris of the save file, which Android 7+
		// refuses under the default VM policy.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
	}

	private Activity activity;
	private File mSaveFile;

	public PhotoHelper(Activity activity, File saveFile) {
		this.activity = activity;
		this.mSaveFile = saveFile;
	}

	public void showPhotoDialog() {
		showPhotoDialog("选择图片");
	}

	public void showPhotoDialog(String title) {
		new AlertDialog.Builder(activity).setTitle(title)
				.setItems(new String[] { "拍照", "从相册选择" }, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							takePhoto();
						} else {
							Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							intent.setType("image/*");
							activity.startActivityForResult(intent, 2);
						}
					}
				}).show();
	}

	private void takePhoto() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			Toast.makeText(activity, "没有检测到SD卡", Toast.LENGTH_SHORT).show();
			return;
		}
		mSaveFile.getParentFile().mkdirs();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mSaveFile));
		activity.startActivityForResult(intent, 1);
	}

	/**
	 * Free-form crop written into the save file.
	 */
	public void cropPic(Uri uri) {
		cropPic(uri, 0);
	}

	/**
	 * A size above 0 crops a size x size square, also returned as a bitmap for savePic(Intent).
	 */
	public void cropPic(Uri uri, int size) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		if (size > 0) {
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", size);
			intent.putExtra("outputY", size);
			intent.putExtra("return-data", true);
		} else {
			intent.putExtra("return-data", false);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mSaveFile));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		activity.startActivityForResult(intent, 3);
	}

	/**
	 * The crop wrote the save file; it is shrunk for upload.
	 */
	public void savePic() {
		getSmallFile();
	}

	/**
	 * Writes the cropped bitmap of the result into the save file (when the crop returned one).
	 */
	public void savePic(Intent data) {
		Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().getParcelable("data");
		if (bitmap != null) {
			write(bitmap, 100);
		}
	}

	/**
	 * Rewrites the save file with its longer side at most 1280 px, as JPEG.
	 */
	public File getSmallFile() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(mSaveFile.getAbsolutePath(), options);
		int longer = Math.max(options.outWidth, options.outHeight);
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		while (longer / options.inSampleSize > 1280) {
			options.inSampleSize *= 2;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(mSaveFile.getAbsolutePath(), options);
		if (bitmap != null) {
			write(bitmap, 80);
		}
		return mSaveFile;
	}

	private void write(Bitmap bitmap, int quality) {
		try {
			FileOutputStream out = new FileOutputStream(mSaveFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public File getmSaveFile() {
		return mSaveFile;
	}

	public void setSaveFile(File saveFile) {
		this.mSaveFile = saveFile;
	}

}
