/*
 * Contract for an object that hands back its view hierarchy state as a sparse array of
 * parcelables.
 */
package ui.paging

import android.os.Parcelable
import android.util.SparseArray

interface Savable {

    fun saveHierarchyState(): SparseArray<Parcelable>

}
