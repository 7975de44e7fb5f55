/*
 * Binder handed to clients that bind to the service in the same process; getService returns the
 * service instance given at construction so callers can invoke its methods directly.
 */
package com.qualcomm.denali.contextEngineService;

import android.os.Binder;

public class DenaliContextEngineService$LocalBinder extends Binder {
    private DenaliContextEngineService service;

    public DenaliContextEngineService$LocalBinder(DenaliContextEngineService service) {
        this.service = service;
    }

    /**
     * Gets the Denali service.
     *
     * @return The Denali service
     */
    public DenaliContextEngineService getService() {
        DenaliContextEngineService.privateLogger.debug("LocalBinder.getService called.");
        return service;
    }
}
