package injection

import app.settings.di.SettingsComponentImpl
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.settings.ui.SettingsFragment

object FragmentInjector {
    /**
     * Injects the settings screen from the home screen's component; call it only while the fragment
     * is attached to HomeActivity.
     */
    fun inject(fragment: SettingsFragment) {
        SettingsComponentImpl.builder()
            .appComponent((fragment.activity as HomeActivity).appComponent)
            .build()
            .inject(fragment)
    }
}
