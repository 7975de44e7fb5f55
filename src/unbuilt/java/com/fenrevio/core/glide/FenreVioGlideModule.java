package com.fenrevio.core.glide;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;

/**
 * Custom GlideModule to configure logging level
 */
public class FenreVioGlideModule extends f5.a_2 {
	@Override
	public void b(Context context, GlideBuilder builder) {
		// Log.VERBOSE is Android's most detailed log level.
		builder.b(Log.VERBOSE);
	}
}
