package com.ixsalin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

/**
 * Plain stand-in for the phone's media store (authority "media"), which Robolectric doesn't have.
 * Below target 30 the system hands a file:// EXTRA_OUTPUT of the camera's intent to it to be
 * scanned before the camera starts; this one answers each call with the file's own uri, so the
 * camera writes where the app reads. It holds nothing else.
 */
public class MediaStoreProvider extends ContentProvider {

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
		return out;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
