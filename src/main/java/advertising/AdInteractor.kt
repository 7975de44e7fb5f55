/*
 * Records that an offer ad was interacted with, passing the ad's id and its offer's id to the DAO
 * on an IO coroutine.
 */
package advertising

import com.fenrevio.core.database.dao.AdUnitInteractionDao
import com.fenrevio.eltetra.model.OfferAdPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdInteractor(private val adUnitInteractionDao: AdUnitInteractionDao) {

  fun trackAdInteractionForOffer(ad: OfferAdPreview) {
    val offerId = ad.content.id
    GlobalScope.launch(Dispatchers.IO) {
      adUnitInteractionDao.addInteraction(ad.id, offerId)
    }
  }

}
