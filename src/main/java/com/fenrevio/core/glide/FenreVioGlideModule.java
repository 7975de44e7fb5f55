/*
 * Glide app module whose applyOptions sets Glide's log level to Log.VERBOSE when Glide is first
 * built.
 */
package com.fenrevio.core.glide;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Custom GlideModule to configure logging level
 */
public class FenreVioGlideModule extends AppGlideModule {
	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		builder.setLogLevel(Log.VERBOSE);
	}
}
