package app.views

import android.os.Parcelable

/**
 * Supplies a Parcelable form of the implementer.
 */
interface ParcelableProvider {
    /**
     * The returned value stands for this implementer wherever a Parcelable is needed.
     */
    fun getParcelable(): Parcelable?
}
