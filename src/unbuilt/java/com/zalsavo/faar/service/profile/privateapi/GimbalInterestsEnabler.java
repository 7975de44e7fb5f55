/*
 * Switches profiling on or off in ProfileManager from two inputs: the permission flag set through
 * setPermissionState and the interests-runnable setting kept in ServiceSettings. Each change to
 * either input calls updateRunState, which starts profiling only when both are true and stops it
 * otherwise. The constructor registers with the UserProcessor as a deletion listener so the
 * profile is cleared when the user is deleted.
 */
package com.zalsavo.faar.service.profile.privateapi;

import com.common.logging.Logger;
import com.common.logging.LoggerFactory;
import com.zalsavo.faar.service.profile.ProfileManager;
import com.zalsavo.faar.service.user.UserDeletionListener;
import com.zalsavo.faar.service.user.UserProcessor;
import com.zalsavo.faar.service.util.ServiceSettings;

/**
 * Gimbal interest controller. Encapsulates the logic around enabling and disabling profiling
 * based on the permission state of the application along with the service settings.
 */
public class GimbalInterestsEnabler implements InterestsProcessor, UserDeletionListener {

    private static final Logger logger = LoggerFactory.getLogger(GimbalInterestsEnabler.class);

    private final ServiceSettings     settings;
    private final ProfileManager      profileManager;

    /**
     * Defaults to false, so profiling stays off until permission is granted, whatever the runnable
     * setting says.
     */
    private boolean profilingPermitted;

    public GimbalInterestsEnabler(ServiceSettings settings, ProfileManager profileManager, UserProcessor userProcessor) {
        this.settings         = settings;
        this.profileManager   = profileManager;

        userProcessor.addDeletionListener(this);
    }

    /**
     * @see com.zalsavo.faar.service.profile.privateapi.InterestsProcessor#setPermissionState(boolean)
     */
    @Override
    public void setPermissionState(boolean permitted) {
        this.profilingPermitted = permitted;
        updateRunState();
    }

    /**
     * @see com.zalsavo.faar.service.profile.privateapi.InterestsProcessor#isProfilingAllowed()
     */
    @Override
    public boolean isProfilingAllowed() {
        return profilingPermitted;
    }

    protected void updateRunState() {
        if (isProfilingAllowed() && isRunnable()) {
            // The isProfiling checks make updateRunState safe to call repeatedly: in an unchanged
            // state it neither restarts nor stops profiling again.
            if (!profileManager.isProfiling()) {
                // -- Enabling profiling
                logger.info("Enabling interests -----");
                profileManager.startProfiling();
            }
        } else if (profileManager.isProfiling()) {
            // -- Disable profiling.
            profileManager.stopProfiling();
            logger.info("Disabled interests -----");
        }
    }

    /**
     * @see com.zalsavo.faar.service.profile.privateapi.InterestsProcessor#isRunnable()
     */
    @Override
    public boolean isRunnable() {
        return settings.isInterestsRunnable();
    }

    /**
     * @see com.zalsavo.faar.service.profile.privateapi.InterestsProcessor#setRunnable(boolean)
     */
    @Override
    public void setRunnable(boolean state) {
        // The setting is written before updateRunState so that isRunnable already returns the new
        // value when the state is recomputed.
        if (state) {
            settings.enableInterests();
            updateRunState();
        }
        else {
            settings.disableInterests();
            updateRunState();
        }
    }

    /**
     * Clears the profile when the user is deleted.
     *
     * @see com.zalsavo.faar.service.user.UserDeletionListener#userDeleted()
     */
    @Override
    public void userDeleted() {
        // Only the profile data is cleared; profiling is not stopped here, and the permission and
        // runnable state stay as they were.
        profileManager.clearProfile();
    }
}
