/*
 * Maps a failed Charon response to a typed CharonApiException: buildException first special-cases
 * an unverified e-mail, then looks the error type up in one table, falls back to a table keyed by
 * HTTP status, and ends with a plain CharonApiException. Both tables are filled once when the
 * class loads and are only read afterwards.
 */
package exceptions;

import com.calvavik.charon.ApiResponse;
import com.calvavik.charon.exception.*;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a Charon error answer into the exception of its error type, or of its HTTP status when
 * the type is not one the client knows.
 */
public final class ApiExceptionFactory {

    /**
     * Every exception registered below needs a constructor taking code, message and type in this
     * order, which is how its ::new reference fits this interface.
     */
    private interface Builder {
        CharonApiException build(int code, String message, String type);
    }

    /**
     * Keys are the exact, case-sensitive type strings from the error body; a type missing here
     * falls through to the status table.
     */
    private static final Map<String, Builder> BY_TYPE = new HashMap<>();
    /**
     * Only these ten statuses get their own class; a status such as 409 or 418 that has no known
     * type ends as a plain CharonApiException.
     */
    private static final Map<Integer, Builder> BY_STATUS = new HashMap<>();

    static {
        BY_TYPE.put("EMAIL_EXISTS", EmailExistsException::new);
        BY_TYPE.put("EMAIL_NOT_ASSOCIATED_AND_VERIFIED", EmailNotAssociatedAndVerifiedException::new);
        BY_TYPE.put("EXPIRED_PASSWORD_RESET_TOKEN", ExpiredPasswordResetTokenException::new);
        BY_TYPE.put("EXPIRED_VERIFICATION", ExpiredVerificationException::new);
        BY_TYPE.put("FACEBOOK_ACCOUNT_CONFLICT", FacebookAccountConflictException::new);
        BY_TYPE.put("FACEBOOK_USER_EMAIL_UNAVAILABLE", FacebookUserEmailUnavailableException::new);
        BY_TYPE.put("FACEBOOK_USER_MISSING_EMAIL_CONFLICT", FacebookUserMissingEmailConflictException::new);
        BY_TYPE.put("INVALID_CONTENT_TYPE", InvalidContentTypeException::new);
        BY_TYPE.put("INVALID_IMAGE_PAYLOAD", InvalidImagePayloadException::new);
        BY_TYPE.put("INVALID_MULTIPART_DATA", InvalidMultipartDataException::new);
        BY_TYPE.put("INVALID_PASSWORD_RESET_TOKEN", InvalidPasswordResetTokenException::new);
        BY_TYPE.put("INVALID_PHONE_NUMBER", InvalidPhoneNumberException::new);
        BY_TYPE.put("INVALID_USER", InvalidUserException::new);
        BY_TYPE.put("INVALID_VERIFICATION", InvalidVerificationException::new);
        BY_TYPE.put("PASSWORD_INSECURE", PasswordInsecureException::new);
        BY_TYPE.put("PHONE_NUMBER_OPTED_OUT_OF_SMS", PhoneNumberOptedOutOfSMSException::new);
        BY_TYPE.put("PRIMARY_EMAIL_REQUIRED", PrimaryEmailRequiredException::new);
        BY_TYPE.put("PRIMARY_OR_VERIFIED_EMAIL_EXISTS", PrimaryOrVerifiedEmailExistsException::new);
        BY_TYPE.put("SECONDARY_EMAIL_EXISTS", SecondaryEmailExistsException::new);
        BY_TYPE.put("SERVER_JWT_VALIDATION", ServerJwtValidationException::new);
        BY_TYPE.put("SOCIAL_PROVIDER", SocialProviderException::new);
        BY_TYPE.put("SOCIAL_USER_DECLINED_PERMISSIONS", SocialUserDeclinedPermissionsException::new);
        BY_TYPE.put("SOCIAL_USER_EMAIL_UNAVAILABLE", SocialUserEmailUnavailableException::new);
        BY_TYPE.put("SOCIAL_USER_EMAIL_UNVERIFIED", SocialUserEmailUnverifiedException::new);
        BY_TYPE.put("SOCIAL_USER_MISSING_EMAIL_CONFLICT", SocialUserMissingEmailConflictException::new);
        BY_TYPE.put("USER_PHONE_NUMBER_EXISTS", UserPhoneNumberExistsException::new);
        BY_TYPE.put("USERNAME_EXISTS", UsernameExistsException::new);
        BY_TYPE.put("VARYING_SUBJECTS_JWT", VaryingSubjectsJWTException::new);
        BY_TYPE.put("VERIFIED_PHONE_NUMBER_EXISTS", VerifiedPhoneNumberExistsException::new);
        BY_STATUS.put(400, BadRequestException::new);
        BY_STATUS.put(401, UnauthorizedException::new);
        BY_STATUS.put(403, ForbiddenException::new);
        BY_STATUS.put(404, NotFoundException::new);
        BY_STATUS.put(405, MethodNotAllowedException::new);
        BY_STATUS.put(413, RequestEntityTooLargeException::new);
        BY_STATUS.put(500, InternalServerException::new);
        BY_STATUS.put(502, BadGatewayException::new);
        BY_STATUS.put(503, ServiceUnavailableException::new);
        BY_STATUS.put(504, GatewayTimeoutException::new);
    }

    private ApiExceptionFactory() {
    }

    /**
     * With no error body, type is null and the message is made from the status, so a bare 503
     * gives a ServiceUnavailableException with the message "HTTP 503".
     */
    public static CharonApiException buildException(int code, ApiResponse<?> response) {
        ApiResponse.ApiError error = response.getError();
        String type = error == null ? null : error.getType();
        String message = error == null ? "HTTP " + code : error.getMessage();
        // An unverified e-mail still signs in: its exception carries the session cookies.
        if ("UNVERIFIED_EMAIL".equals(type)) {
            return new UnverifiedEmailException(code, message, type, response.getCookies());
        }
        // The type wins over the status: USERNAME_EXISTS with 400 gives UsernameExistsException,
        // not BadRequestException, while an unlisted type with 404 gives NotFoundException.
        Builder builder = type == null ? null : BY_TYPE.get(type);
        if (builder == null) {
            builder = BY_STATUS.get(code);
        }
        // Every path keeps the code, message and type it was given, so callers can still read the
        // raw type when neither table matched.
        return builder == null ? new CharonApiException(code, message, type) : builder.build(code, message, type);
    }
}
