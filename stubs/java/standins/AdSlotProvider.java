package standins;

/**
 * Stand-in for the ad slot provider that the app reads from its core component: its code is not in
 * this program and ad services are not rebuilt. It counts the reloads it is asked for and serves no
 * ads.
 */
public final class AdSlotProvider {
    private int reloads;

    public void reload() {
        reloads++;
    }

    public int getReloads() {
        return reloads;
    }
}
