package common

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fenrevio.eltetra.model.CashBackActivation

/** The reward details screen's argument: the activation tapped in the rewards list, under "reward". */
data class RewardDetailsArgs(val cashBackActivation: CashBackActivation) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("reward", cashBackActivation) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardDetailsArgs =
            RewardDetailsArgs(requireNotNull(bundle.getSerializable("reward") as CashBackActivation?) {
                "Argument \"reward\" is missing"
            })
    }
}
