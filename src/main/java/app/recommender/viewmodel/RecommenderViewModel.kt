/*
 * Abstract base for every recommender view model: an AndroidX ViewModel that also implements
 * RecommenderContract, fixing the list and list-contents types through its type parameters.
 */
package app.recommender.viewmodel

import androidx.lifecycle.ViewModel
import com.fenrevio.eltetra.model.RecommenderList
import com.fenrevio.eltetra.model.RecommenderListContents

abstract class RecommenderViewModel<
        VMContentT,
        RLContentT,
        RLT : RecommenderList<RLContentT>,
        RlcT : RecommenderListContents<RLContentT>>
constructor(
    @Suppress("unused")
    recommenderListClass: Class<RLT>,
    @Suppress("unused")
    recommenderListContentsClass: Class<RlcT>
) : ViewModel(), RecommenderContract<VMContentT, RLContentT, RLT>
