/*
 * Shows one banner ad in a RecyclerView row. bindAd stores the ad unit and lifecycle owner, and
 * onResume2 registers a lifecycle observer. On each ON_RESUME that observer asks
 * BannerAdsViewModel to load the ad and observes the returned LiveData. A successful load moves
 * the AdManagerAdView into this row's container and shows the card. ON_PAUSE and ON_RESUME pause
 * and resume the attached ad, while ON_DESTROY and onCreate remove it and hide the card. bindAd
 * must run before onResume2, or no owner is there to observe.
 */
package com.fenrevio.store.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import app.asyncresource.AsyncResource
import app.asyncresource.AsyncStatus
import app.bannerads.BannerAdsViewModel
import app.geo.ContextUtils
import app.geo.Logger.logDebug
import app.views.ViewCallbacks
import ads2.RmnBannerAd
import com.google.android.gms.ads.doubleclick.PublisherAdView as AdManagerAdView
import com.fenrevio.store.R

class BannerAdViewHolder(
    private val tabIndex: Int,
    private val viewModel: BannerAdsViewModel,
    bannerAdView: ViewGroup
) : RecyclerView.ViewHolder(bannerAdView), ViewCallbacks {

    private val adCard = bannerAdView.findViewById<View>(R.id.banner_ad_card)

    private val adContainer = bannerAdView.findViewById<FrameLayout>(R.id.publisher_ad_container)

    /**
     * Set only by bindAd; loadAd returns at once while it is null.
     */
    private var adUnit: RmnBannerAd? = null

    private var lifecycleOwner: LifecycleOwner? = null
    private var lifecycle: Lifecycle? = null

    /**
     * The LiveData observed last, kept so a later load and unregisterObservers can remove
     * adObserver from it.
     */
    private var adLiveData: LiveData<AsyncResource<AdManagerAdView, Int>>? = null

    private val adObserver = AdLoadObserver()
    private val lifecycleObserver = BannerAdVhLifecycleObserver()

    /**
     * Only stores state; loading waits until the lifecycle observer sees ON_RESUME.
     */
    fun bindAd(lifecycleOwner: LifecycleOwner, ad: RmnBannerAd) {
        this.adUnit = ad
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * With no bound owner the lifecycle stays null and nothing is registered.
     */
    private fun registerLifecycleObserver() {
        val lifecycle = lifecycleOwner?.lifecycle
        lifecycle?.addObserver(lifecycleObserver)
        this.lifecycle = lifecycle
    }

    /**
     * PRECONDITION: The ad must be detached from any parent view.
     */
    private fun attachAd(ad: AdManagerAdView) {
        logDebug(TAG, "Attaching ad: (tab $tabIndex) ${ad.adUnitId}")
        adContainer.addView(ad, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        resumeAd(ad)
        showAdCard()
    }

    /**
     * Treats child 0 as the ad, because only attachAd adds views to the container; the ad is
     * paused before all views are removed.
     */
    private fun detachAd(container: ViewGroup) {
        if (container.childCount == 0) return

        val detachedAd = container.getChildAt(0) as AdManagerAdView

        logDebug(TAG, "Detaching ad: (tab $tabIndex) ${detachedAd.adUnitId}")
        pauseAd(detachedAd)
        container.removeAllViews()
    }

    /**
     * An Android view can have only one parent, so an ad still held by another row's container is
     * taken out of it first, which meets attachAd's precondition.
     */
    private fun detachFromParent(ad: AdManagerAdView) {
        val parent = ad.parent as? ViewGroup
        parent?.let { detachAd(it) }
    }

    private fun detachAndHide() {
        detachAd(adContainer)
        hideAdCard()
    }

    private fun hideAdCard() {
        adCard.visibility = View.GONE
    }

    private fun loadAd() {
        adUnit ?: return

        // The !! throws if the item view's context does not lead to an activity.
        val activity = ContextUtils.findActivity(itemView.context)!!
        val adLiveData = viewModel.load(activity, adUnit!!)

        // Drops the observer from the previous LiveData so that an earlier load can no longer call
        // showAd.
        this.adLiveData?.removeObserver(adObserver)
        // Tied to the owner's lifecycle, so LiveData delivers only while that owner is at least
        // started.
        adLiveData.observe(lifecycleOwner!!, adObserver)

        this.adLiveData = adLiveData
    }

    private fun pauseAd(ad: AdManagerAdView) {
        logDebug(TAG, "Pausing ad: (tab: $tabIndex) ${ad.adUnitId}")
        ad.pause()
    }

    private fun resumeAd(ad: AdManagerAdView) {
        logDebug(TAG, "Resuming ad: (tab $tabIndex) ${ad.adUnitId}")
        ad.resume()
    }

    private fun showAd(ad: AdManagerAdView) {
        // Already shown in this row, so there is nothing to move, and adding it again would break
        // the one-parent rule.
        if (ad.parent == adContainer) {
            return
        }
        detachFromParent(ad)
        // Clears any ad this row held before and hides the card; attachAd shows the card again.
        detachAndHide()

        attachAd(ad)
    }

    private fun showAdCard() {
        adCard.visibility = View.VISIBLE
    }

    private fun unregisterObservers() {
        adLiveData?.removeObserver(adObserver)
        lifecycle?.removeObserver(lifecycleObserver)
    }

    /**
     * Resets a row: stops observing the old LiveData and lifecycle, then removes any attached ad.
     */
    override fun onCreate() {
        unregisterObservers()
        detachAndHide()
    }

    override fun onPause2() {
        super.onPause2()
    }

    override fun onResume2() {
        registerLifecycleObserver()
    }

    private inner class AdLoadObserver : Observer<AsyncResource<AdManagerAdView, Int>> {
        override fun onChanged(ad: AsyncResource<AdManagerAdView, Int>) {
            // Only SUCCESS is acted on, and its result is assumed non-null; other statuses leave
            // the row as it is.
            if (ad.status == AsyncStatus.SUCCESS) {
                val currentAd = ad.result!!
                showAd(currentAd)
            }
        }
    }

    private inner class BannerAdVhLifecycleObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // Each resume starts a new load; loadAd swaps the observer over to the new LiveData.
            loadAd()

            val ad = adContainer.children.firstOrNull()

            ad?.let {
                resumeAd(it as AdManagerAdView)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            val currentAd = adContainer.children.firstOrNull()
            currentAd?.let {
                pauseAd(it as AdManagerAdView)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Removes and pauses the ad and hides the card when the owner is destroyed.
            detachAndHide()
        }
    }

    companion object {
        private val TAG = BannerAdViewHolder::class.java.simpleName
    }

}
