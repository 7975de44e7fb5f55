/*
 * Turns an OAuth-style JSON error body into a ServerError, or returns null when the body fails
 * JSON parsing. Any other ProximityInternalException propagates to the caller.
 */
package com.ralrelix.proximity.core.service.protocol.parser;

import com.ralrelix.internal.JsonConverter;
import com.ralrelix.proximity.ProximityServerError;
import com.ralrelix.proximity.core.error.ProximityErrorCode;
import com.ralrelix.proximity.core.error.ProximityInternalException;
import com.ralrelix.proximity.core.service.protocol.OAuthServerErrorResponse;
import com.ralrelix.proximity.core.service.protocol.ServerError;

public class OAuthServerErrorParser implements ServerErrorParser {

    @Override
    public ServerError parse(String data) {
        OAuthServerErrorResponse oauthServerErrorResponse = null;

        try {
            oauthServerErrorResponse = JsonConverter.fromJson(data, OAuthServerErrorResponse.class);
        } catch(ProximityInternalException e) {
            if (!e.getErrorCode().equals(ProximityErrorCode.PROXIMITY_INTERNAL_JSON_PARSE_ERROR)) {
                // JSON parse errors are swallowed; anything else is rethrown
                throw e;
            }
        }

        ServerError error = null;
        if (oauthServerErrorResponse != null) {
            // Joins the two fields, e.g. error "invalid_grant" and description "expired" give
            // "invalid_grant: expired"; a missing field shows as "null".
            String reason = String.format("%s: %s", oauthServerErrorResponse.getError(), oauthServerErrorResponse.getErrorDescription());
            error = new ServerError();
            // Every parsed OAuth error gets the same unknown-auth-failure code, so the detail
            // survives only in the reason text.
            error.setCode(ProximityServerError.PROXIMITY_UNKNOWN_AUTH_FAILURE.getCode());
            error.setReason(reason);
        }

        // Null when parsing failed or fromJson returned nothing.
        return error;
    }

}
