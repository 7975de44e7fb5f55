package app;

import com.zenviren.fenrevio.R;

/**
 * Fonts by the names the code gives them; each points at the app's R entry.
 */
public final class Fonts {
    public static final int montserratExtrabold = R.font.montserrat_extrabold;

    private Fonts() {
    }
}
