/*
 * Property delegate that holds a value for a fragment and drops it when that fragment's view
 * lifecycle is destroyed, so the value lives only as long as one view.
 */
package com.fenrevio.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment-bound value holder that is cleared through the lifecycle of the fragment's view
 */
class AutoClearedValue<T: Any>(private val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null
    val detachedFragment: Fragment
        get() = fragment

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Each new view lifecycle gets its own observer, so clearing repeats for every
                // view the fragment creates.
                detachedFragment.viewLifecycleOwnerLiveData.observe(detachedFragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            value = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Reading before a set, or after the view was destroyed, throws instead of returning null.
        return value ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
