package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

class AssetRequestHandler extends RequestHandler {
    private static final int ASSET_PATH_OFFSET = "file:///android_asset/".length();

    private final Object assetLock = new Object();
    private final Context context;
    private AssetManager assetManager;

    AssetRequestHandler(Context context) {
        this.context = context;
    }

    static String getAssetPath(Request data) {
        return data.uri.toString().substring(ASSET_PATH_OFFSET);
    }

    @Override public boolean canHandleRequest(Request data) {
        Uri uri = data.uri;
        return ("file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0)));
    }

    @Override public RequestHandler.Result load(Request request, int networkPolicy) throws IOException {
        // The second check inside the lock makes concurrent first loads fetch the AssetManager
        // only once.
        if (assetManager == null) {
            synchronized (assetLock) {
                if (assetManager == null) {
                    assetManager = context.getAssets();
                }
            }
        }
        Source source = Okio.source(assetManager.open(getAssetPath(request)));
        return new RequestHandler.Result(source, Picasso.LoadedFrom.DISK);
    }
}
