/*
 * Base for managers bound to one SwirlService; accessors reach shared platform objects through
 * that service's Platform, while the delegate comes from the Swirl singleton, and subclasses
 * supply start and stop.
 */
package com.briveto.sdk;

import android.content.Context;
import android.os.Looper;

/**
* Base class for Swirl Platform Managers.
**/
public abstract class Manager {

	protected SwirlService mService;

	protected Manager(SwirlService service) {
		mService = service;
	}

	protected Context getContext() {
		// The service itself serves as the Context.
		return mService;
	}

	protected Platform getPlatform() {
		return mService.getPlatform();
	}

	protected Options getOptions() {
		return getPlatform().getOptions();
	}

	protected Delegates getDelegates() {
		return getPlatform().getDelegates();
	}

	protected FileStore getFileStore() {
		return getPlatform().getFileStore();
	}

	protected boolean isBackground() {
		return getPlatform().isBackground();
	}

	protected Looper getLooper() {
		return getPlatform().getLooper();
	}

	protected SwirlDelegate getSwirlDelegate() {
		// Read from the Swirl singleton rather than from mService's platform.
		return Swirl.getInstance().getDelegate();
	}

	protected abstract Manager start();

	protected abstract void stop(boolean sync);

}
