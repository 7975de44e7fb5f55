/*
 * Deprecated component contract that adds a Navigator accessor to BaseComponent.
 */
package app.legacy;

import core.BaseComponent;
import navigation.Navigator;

@Deprecated
public interface LegacyBridge extends BaseComponent {

    Navigator getNavigator();
}
