/*
 * A ParamMap keyed by AnalyticsKey. create() returns an empty list through the varargs constructor
 * called with no attributes, and of() wraps an existing ParamMap through the private constructor.
 */
package analytics2;

import analytics.ParamMap;

public class AttributeList extends ParamMap<AnalyticsKey> {
    private AttributeList(ParamMap<AnalyticsKey> params) {
            super(params);
        }

    protected AttributeList(AnalyticsKey.Attribute... attributes) {
        super(attributes);
    }

    public static AttributeList create() {
        return new AttributeList();
    }

    public static AttributeList of(ParamMap<AnalyticsKey> params) {
        return new AttributeList(params);
    }
}
