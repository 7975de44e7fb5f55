/*
 * Passes a latitude and longitude through an Android Parcel. writeToParcel writes lat then lon,
 * and Creator reads them back in that same order, so the two must change together.
 */
package com.fenrevio.eltetra.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A point on the map (latitude, longitude) of an offer's or merchant's nearest location.
 */
data class Coordinate(
    val lat: Double,
    val lon: Double
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(lat)
        out.writeDouble(lon)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinate> = Creator()
    }
    class Creator : Parcelable.Creator<Coordinate> {
        override fun createFromParcel(parcel: Parcel) = Coordinate(parcel.readDouble(), parcel.readDouble())
        override fun newArray(size: Int): Array<Coordinate?> = arrayOfNulls(size)
    }
}
