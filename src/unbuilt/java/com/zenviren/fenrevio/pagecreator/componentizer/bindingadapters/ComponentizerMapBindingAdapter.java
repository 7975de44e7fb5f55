/*
 * Adds map markers for the MapComponent entries of a component list, skipping any the optional
 * filter rejects. Early-positioned markers are also included in the map's location set. The
 * position counter covers every component in the list, so the markerLabelLimit cutoff depends on
 * position in the full list, not on the number of markers added.
 */
package com.zenviren.fenrevio.pagecreator.componentizer.bindingadapters;

import com.zenviren.fenrevio.config.ConfigVariables;
import com.zenviren.fenrevio.fragments.nearby.MapMarkerView;
import com.zenviren.fenrevio.fragments.nearby.MarkerClickListener;
import com.zenviren.fenrevio.pagecreator.components.MapComponent;
import com.zenviren.fenrevio.pagecreator.components.models.ComponentFilter;
import com.zenviren.fenrevio.pagecreator.components.models.ComponentListModel;
import com.zenviren.fenrevio.pagecreator.components.models.ComponentModel;

/**
 * Contains binding adapters necessary to support MapComponents
 */
public class ComponentizerMapBindingAdapter {
    public static void bindMapMarkers(MapMarkerView mapMarkerView, ComponentListModel componentListModel, ComponentFilter componentFilter) {
        int index = 0;

        for (ComponentModel component : componentListModel.getComponents()) {
            if (component instanceof MapComponent) {
                boolean accepted = true;
                // A null filter accepts every map component.
                if (componentFilter != null) {
                    // The filter tests the ComponentModel coordinates, while the marker itself is
                    // placed at the MapComponent marker coordinates.
                    accepted = componentFilter.accept(component.getLatitude(), component.getLongitude());
                }

                if (accepted) {
                    MapComponent marker = (MapComponent) component;


                    mapMarkerView.addMarkerWithImage(marker.getMarkerLatitude(), marker.getMarkerLongitude(), marker.getMarkerTitle(),
                            marker.getMarkerSubtitle(),
                            new MarkerClickListener(marker));

                    // The comparison is inclusive. With a limit of 3, components at positions 0
                    // through 3, four positions in all, get their marker location included.
                    if (index <= ConfigVariables.markerLabelLimit.get()) {
                        mapMarkerView.includeLocation(marker.getMarkerLatitude(), marker.getMarkerLongitude());
                    }
                }
            }

            // The counter advances for every component, so non-map and rejected components still
            // use up positions toward the limit.
            index++;
        }
    }
}
