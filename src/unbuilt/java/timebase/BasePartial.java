/*
 * Empty abstract base that adds nothing to AbstractPartial beyond a protected constructor.
 */
package timebase;

public abstract class BasePartial extends AbstractPartial {
    protected BasePartial() {
    }
}
