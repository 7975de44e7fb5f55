package app.host

import analytics.PageInfoProvider
import android.content.Context
import androidx.fragment.app.Fragment
import app.di2.launchHostFragment
import user.UserController
import javax.inject.Inject

/**
 * The fragment that the debug menu's host component injects: it takes the app's analytics and user
 * controller. Nothing in the app opens it.
 */
class HostFragment : Fragment() {

    @Inject
    lateinit var analytics: PageInfoProvider

    @Inject
    lateinit var userController: UserController

    override fun onAttach(context: Context) {
        launchHostFragment()
        super.onAttach(context)
    }
}
