/*
 * Jackson type token that makes readValue produce a Map from String to Object when parsing
 * placement JSON.
 */
package com.zenviren.fenrevio.views.offer;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Map;

class PlacementTypeReference extends TypeReference<Map<String, Object>> {
    final CouponLogoHeaderView owner;

    PlacementTypeReference(CouponLogoHeaderView owner) {
        this.owner = owner;
    }
}
