/*
 * Shows build and launch information on a debug screen. The commit, branch, version code, version
 * name and build type are literal values set in onViewCreated. The Android version comes from the
 * running device. The three launch figures are read from the injected GlobalPrefs, so injection in
 * onAttach must finish before the view is created.
 */
package app.debug

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.autoClearedValue
import app.databinding.BuildInfoBinding
import app.di2.injectBuildInfoFragment
import com.fenrevio.core.preferences.GlobalPrefs
import com.zenviren.fenrevio.R
import javax.inject.Inject

class BuildInfoFragment : Fragment() {

    @Inject
    lateinit var globalPrefs: GlobalPrefs

    private var binding: BuildInfoBinding by autoClearedValue()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so globalPrefs is assigned before any later
        // lifecycle callback reads it.
        injectBuildInfoFragment()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BuildInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Build values fixed at compile time
        with(binding) {
            buildCommit.text = "22ed413321d125efe1995bc2a6f02f7d4954be94"
            buildBranch.text = "HEAD"
            androidVersion.text = getString(
                R.string.android_version_format,
                Build.VERSION.RELEASE,
                Build.VERSION.SDK_INT
            )
            buildVersion.text = "80501"
            buildVersionName.text = "8.5.1"
            buildType.text = "release"
            // Each !! on these preference reads throws a NullPointerException if the preference
            // returns null. These preferences must therefore hold values before the screen opens.
            launchCount.text = globalPrefs.totalAppLaunchCount.get()!!.toString()
            // The title is formatted with the same version code shown in buildVersion.
            versionLaunchCountTitle.text = getString(
                R.string.launch_count_for_version_title_format,
                80501
            )
            versionLaunchCount.text = globalPrefs.appVersionLaunchCount.get()!!.toString()
            previousVersion.text = globalPrefs.lastUpdateVersionValue.get()!!.toString()
        }


    }
}
