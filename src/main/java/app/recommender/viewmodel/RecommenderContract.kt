package app.recommender.viewmodel

import com.fenrevio.eltetra.model.RecommenderList

/**
 * Common contract for all recommender view models.
 */
interface RecommenderContract<VMContentT, RLContentT, RLT : RecommenderList<RLContentT>>
