package standins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad server that fills the store page's banner slots: ad services are not rebuilt
 * here. It records each banner request and fills none, answering with the SDK's no-fill error code,
 * so the app keeps its banner cards hidden as it does when the server has no ad.
 */
public final class BannerAdServer {
    /** The Google Mobile Ads SDK's AdRequest.ERROR_CODE_NO_FILL. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** What the app hears back: null for a filled banner, else the SDK's error code. */
    public interface Answer {
        void onAnswer(Integer errorCode);
    }

    private final List<String> requestedUnits = new ArrayList<>();

    public void requestBanner(String adUnit, Map<String, String> customTargeting, Answer answer) {
        requestedUnits.add(adUnit);
        answer.onAnswer(ERROR_CODE_NO_FILL);
    }

    public List<String> getRequestedUnits() {
        return Collections.unmodifiableList(requestedUnits);
    }
}
