package com.calvavik.charon;

import static com.calvavik.charon.CharonClient.HttpMethod.DELETE;
import static com.calvavik.charon.CharonClient.HttpMethod.GET;
import static com.calvavik.charon.CharonClient.HttpMethod.POST;
import static com.calvavik.charon.CharonClient.HttpMethod.PUT;
import static java.lang.String.format;

import app.response2.Email;
import app.user.model.Emails;
import app.user.model.JwkKey;
import app.user.model.Permission;
import app.user.model.PhoneNumber;
import app.user.model.Picture;
import app.user.model.UserAttributes;
import app.user.model.UserAttributesPatch;
import app.user.model.UserData;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.calvavik.charon.exception.CharonApiException;
import com.calvavik.charon.exception.NotFoundException;

import java.io.File;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okio.ByteString;
import util.StringComparison;

/**
 * Client for the Charon user endpoints. Each public call checks its arguments and required
 * cookies, throwing before any request is sent, then sends through CharonClient. It returns either
 * the response cookies or the decoded data. Configuration is held in plain mutable fields.
 */
public class AuthApi {

  /**
   * Minimum password length required by Charon.
   */
  @SuppressWarnings("WeakerAccess")
  public static final int MINIMUM_PASSWORD_LENGTH = 8;

  private static final String ATTRS_PATH = "/me/attributes";
  private static final String EMAIL_PATH = "/me/email";
  private static final String EMAILS_PATH = "/me/emails";
  /**
   * The key UUID is filled in through String.format, inserted as given.
   */
  private static final String JWKS_ID_PATH = "/jwks/%s";
  private static final String JWKS_PATH = "/jwks";
  private static final String LEGACY_EMAIL_PATH = "/legacy/me/email";
  private static final String LOGIN_PATH = "/login";
  private static final String LOGOUT_PATH = "/logout";
  private static final String PERMISSIONS_PATH = "/me/access";
  private static final String PHONE_NUMBERS_PATH = "/me/phoneNumbers";
  private static final String PHONE_NUMBER_VERIFY_PATH = "/verifyPhone";
  private static final String PICTURE_PATH = "/me/picture";
  private static final String PROFILE_PATH = "/me";
  private static final String PWD_PATH = "/me/password";
  private static final String REGISTER_PATH = "/register";
  private static final String RESET_PWD_PATH = "/resetPassword";
  private static final String SEND_VERIFY_PATH = "/sendVerify";
  private static final String SESSION_PATH = "/session";
  private static final String SOCIAL_AUTH_PATH = "/socialAuth";
  private static final String USERNAME_PATH = "/me/username";
  private static final String VERIFY_PATH = "/verify";

  private final CharonClient client;

  /**
   * Each flag makes checkAnalyticsCookies require one analytics cookie. Turning a flag off lets
   * that cookie be null or empty.
   */
  private boolean userQualifierCookieRequired = true;
  private boolean deviceFingerprintCookieRequired = true;
  private boolean sessionCookieRequired = true;
  private boolean udidCookieRequired = true;
  private int minimumPasswordLength = MINIMUM_PASSWORD_LENGTH;
  /**
   * This is passed to client.sendRequest on every user call. The JWKS lookups always pass false
   * instead.
   */
  private boolean forwardHeaders = false;

  public AuthApi(CharonClient client) {
    this.client = client;
  }

  private String buildPermissionUrl(List<String> requestedPermissions) {
    // A null or empty list means no query string at all, not a path ending in "?".
    if (requestedPermissions == null || requestedPermissions.isEmpty()) {
      return PERMISSIONS_PATH;
    }
    StringBuilder url = new StringBuilder();
    for (String permission : requestedPermissions) {
      // The separator goes only between entries, so the query never starts or ends with "&".
      if (url.length() > 0) {
        url.append("&");
      }
      url.append("permission[]=").append(permission);
    }
    // The inserts at index 0 run in reverse: first "?", then the path in front of it. Example:
    // ["a", "b"] gives "/me/access?permission[]=a&permission[]=b". Permission values are appended
    // exactly as given.
    url.insert(0, "?");
    url.insert(0, PERMISSIONS_PATH);
    return url.toString();
  }

  /**
   * Each analytics cookie is required only while its flag is true, and all four flags start true.
   * The cookies object must already have been checked for null.
   */
  private void checkAnalyticsCookies(Cookies cookies) {
    if (isUserQualifierCookieRequired()) {
      checkNotBlank("cookies.userQualifier", cookies.getUserQualifier());
    }
    if (isDeviceFingerprintCookieRequired()) {
      checkNotBlank("cookies.deviceFingerprint", cookies.getDeviceFingerprint());
    }
    if (isSessionCookieRequired()) {
      checkNotBlank("cookies.session", cookies.getSession());
    }
    if (isUdidCookieRequired()) {
      checkNotBlank("cookies.udid", cookies.getUdid());
    }
  }

  /**
   * This requires the unsecured JWT plus whichever analytics cookies are switched on. It runs the
   * same checks as checkCookiesUnverifiedJwt.
   */
  private void checkCookiesAuthenticatedJwt(Cookies cookies) {
    // Null cookies are rejected first, because the getters that follow would otherwise throw
    // NullPointerException.
    checkNotBlank("cookies", cookies);
    checkNotBlank("cookies.unsecuredJwt", cookies.getUnsecureJwt());
    checkAnalyticsCookies(cookies);
  }

  /**
   * This is for calls made before login or outside it. No JWT is needed, only the analytics
   * cookies whose flags are on.
   */
  private void checkCookiesNoJwt(Cookies cookies) {
    checkNotBlank("cookies", cookies);
    checkAnalyticsCookies(cookies);
  }

  /**
   * This is the stricter variant: it needs the secure JWT rather than the unsecured one. The calls
   * that change account data use it, except verifyPhoneNumber.
   */
  private void checkCookiesSecureJwt(Cookies cookies) {
    checkNotBlank("cookies", cookies);
    checkNotBlank("cookies.secureJwt", cookies.getSecureJwt());
    checkAnalyticsCookies(cookies);
  }

  private void checkCookiesUnverifiedJwt(Cookies cookies) {
    checkNotBlank("cookies", cookies);
    checkNotBlank("cookies.unsecuredJwt", cookies.getUnsecureJwt());
    checkAnalyticsCookies(cookies);
  }

  private void checkNormalizedPassword(NormalizedPassword password) {
    // Passwords need to have a minimum length to be valid.
    if (!password.checkLength()) {
      throw new IllegalArgumentException("Password does not meet minimum length requirements");
    }
  }

  private void checkNotBlank(String paramName, Object value) {
    // Only null and the empty string fail; a whitespace-only string passes. For non-String values
    // such as cookies, files or attribute objects, this is just a null check.
    if (value == null || "".equals(value)) {
      throw new IllegalArgumentException(String.format("Parameter '%s' is required.", paramName));
    }
  }

  /**
   * Link a phone number to a user
   *
   * @param phoneNumber Phone number to be linked.
   * @param cookies The {@code charon_session_}, {@code analytics_*} and {@code /user/jwt}
   *     cookies returned by the Charon {@code /login} or {@code /register} service points
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public void addPhoneNumber(String phoneNumber, Cookies cookies) {
    checkNotBlank("phoneNumber", phoneNumber);
    checkCookiesSecureJwt(cookies);
    PhoneNumberRequest phoneBody = new PhoneNumberRequest(phoneNumber);
    client.sendRequest(POST, PHONE_NUMBERS_PATH, isForwardHeaders(), cookies, phoneBody, Void.class);
  }

  /**
   * Adds a secondary email for the user.
   *
   * @param newEmail New email to be linked.
   * @param cookies The {@code charon_session_}, {@code analytics_*} and {@code /user/jwt} cookies
   *     returned by the Charon {@code /login} or {@code /register} service points.
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public void addSecondaryEmail(String newEmail, Cookies cookies) {
    checkNotBlank("newEmail", newEmail);
    checkCookiesSecureJwt(cookies);
    EmailRequest emailRequest = new EmailRequest(newEmail);
    client.sendRequest(POST, EMAILS_PATH, isForwardHeaders(), cookies, emailRequest, Void.class);
  }

  /**
   * Check that a password is compatible with Charon's password requirements.
   *
   * @param password to be normalized
   */
  public boolean checkPasswordLength(String password) {
    return new NormalizedPassword(password).checkLength();
  }

  /**
   * Creates a new session from the given cookies, without the JWTs.
   *
   * @param cookies Charon session cookies.
   * @return a set of cookies.
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies createSession(Cookies cookies) {
    checkCookiesNoJwt(cookies);
    // The request carries a rebuilt Cookies with both jwt and jwts cleared, so the session call
    // goes out without a JWT. refreshSession calls the same path with the cookies unchanged.
    Cookies unauthenticatedCookies = cookies.newBuilder()
        .jwt(null).jwts(null)
        .build();
    return client.sendRequest(
        GET, SESSION_PATH, isForwardHeaders(), unauthenticatedCookies, null, Void.class
    ).getCookies();
  }

  /**
   * Deactivates the user profile.
   *
   * @param cookies The {@code charon_session_}, {@code analytics_*} and {@code /user/jwt} cookies
   *     returned by the Charon {@code /login} or {@code /register} service points.
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies deactivateProfile(Cookies cookies) {
    checkCookiesSecureJwt(cookies);
    // Deactivation is a DELETE on the profile path. The cookies the server sends back are
    // returned.
    return client.sendRequest(
        DELETE, PROFILE_PATH, isForwardHeaders(), cookies, null, Void.class
    ).getCookies();
  }

  /**
   * Registers a new "email only" Charon user.
   *
   * @param email the new user's email
   * @param analyticsCookies session cookies
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies emailOnlyRegister(String email, Cookies analyticsCookies) {
    return emailOnlyRegister(email, analyticsCookies, null, null);

  }

  /**
   * Returns the authenticated user's emails.
   *
   * @param cookies Charon session cookies.
   * @return List with all emails associated to the user.
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Emails getEmails(Cookies cookies) {
    checkCookiesAuthenticatedJwt(cookies);
    // getData is decoded as the class passed in the line before.
    return client.sendRequest(
        GET, EMAILS_PATH, isForwardHeaders(), cookies, null, Emails.class
    ).getData();
  }

  /**
   * Obtains a JWK signature key from the Charon server by matching UUID.
   *
   * @param uuid UUID of the key to be returned
   * @throws CharonApiException if sending the request to the Charon server fails, no key is found
   *     with matching UUID or if Charon returnes a key with different UUID
   * @throws IllegalArgumentException if the required parameters are missing
   * @return public signature key matching the UUID
   */
  public JwkKey getJwkByUuid(String uuid) {
    checkNotBlank("UUID", uuid);
    // The key lookups send no cookies and always pass false for header forwarding, whatever
    // forwardHeaders is set to. They need no user session.
    JwkKey jwkKey = client.sendRequest(
        GET, format(JWKS_ID_PATH, uuid), false, null, null, JwkKey.class).getData();
    // A null body is reported as NotFoundException, which keeps it apart from the mismatch case
    // below.
    if (jwkKey == null) {
      throw new NotFoundException(format("Public JWK signature key '%s' not found.", uuid));
    }
    // This rejects an answer carrying a different key than the one asked for. A key returned from
    // this method always has a kid equal to uuid.
    if (!StringComparison.equals(uuid, jwkKey.getKid())) {
      throw new CharonApiException(format(
          "Charon returned JWK signature key UUID '%s' when asking for key '%s'.",
          jwkKey.getKid(), uuid
      ));
    }
    return jwkKey;
  }

  /**
   * Returns a list of public signature keys that can be used to validate the incoming jwts.
   *
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @return A list of public signature keys from the backend
   */
  public List<JwkKey> getJwks() {
    JwkSetResponse jwkSetResponse = client.sendRequest(
        GET, JWKS_PATH, false, null, null, JwkSetResponse.class).getData();
    List<JwkKey> jwkKeys = jwkSetResponse == null ? null : jwkSetResponse.getKeys();
    // A null key list and an empty one both raise NotFoundException. A list returned from here
    // always holds at least one key.
    if (jwkKeys == null || jwkKeys.isEmpty()) {
      throw new NotFoundException("No public signature keys were found.");
    }
    return jwkKeys;
  }

  /** @return Minimum password length that Charon recognizes as valid. */
  public int getMinimumPasswordLength() {
    return minimumPasswordLength;
  }

  /**
   * Return the requested permissions from the authenticated user.
   *
   * @param requestedPermissions List of permissions that the service is requesting.
   * @param cookies Charon session cookies.
   * @return List of permissions.
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public List<Permission> getPermissions(List<String> requestedPermissions, Cookies cookies) {
    checkCookiesAuthenticatedJwt(cookies);
    String permissionRequestUrl = buildPermissionUrl(requestedPermissions);
    // Lists go through sendRequestForList with the element class, and getData returns a List of
    // that type.
    return client.sendRequestForList(
        GET, permissionRequestUrl, isForwardHeaders(), cookies, null, Permission.class
    ).getData();
  }

  /**
   * Return the user's phone numbers.
   *
   * @param cookies Charon session cookies.
   * @return List with user's phone numbers
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public List<PhoneNumber> getPhoneNumbers(Cookies cookies) {
    checkCookiesAuthenticatedJwt(cookies);
    return client.sendRequestForList(
        GET, PHONE_NUMBERS_PATH, isForwardHeaders(), cookies, null, PhoneNumber.class
    ).getData();
  }

  /**
   * Return the authenticated user's primary email.
   *
   * @param cookies Charon session cookies.
   * @return Primary email.
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Email getPrimaryEmail(Cookies cookies) {
    checkCookiesAuthenticatedJwt(cookies);
    return client.sendRequest(
        GET, EMAIL_PATH, isForwardHeaders(), cookies, null, Email.class
    ).getData();
  }

  /**
   * Return the authenticated user's profile.
   *
   * @param cookies Charon session cookies.
   * @return User profile data.
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public UserData getProfile(Cookies cookies) {
    checkCookiesAuthenticatedJwt(cookies);
    return client.sendRequest(
        GET, PROFILE_PATH, isForwardHeaders(), cookies, null, UserData.class
    ).getData();
  }

  /**
   * Return the authenticated user's attributes.
   *
   * @param cookies Charon session cookies.
   * @return User attributes.
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public UserAttributes getUserAttributes(Cookies cookies) {
    checkCookiesAuthenticatedJwt(cookies);
    return client.sendRequest(
        GET, ATTRS_PATH, isForwardHeaders(), cookies, null, UserAttributes.class
    ).getData();
  }

  /**
   * Provide the hash for a vald password. Normalize and hash the password like Charon expects.
   * @param password to be normalized and hashed.
   * @return normalized and hashed password.
   */
  public String hashPassword(String password) {
    return hashPassword(new NormalizedPassword(password));
  }

  public boolean isDeviceFingerprintCookieRequired() {
    return deviceFingerprintCookieRequired;
  }

  public boolean isForwardHeaders() {
    return forwardHeaders;
  }

  public boolean isSessionCookieRequired() {
    return sessionCookieRequired;
  }

  public boolean isUdidCookieRequired() {
    return udidCookieRequired;
  }

  public boolean isUserQualifierCookieRequired() {
    return userQualifierCookieRequired;
  }

  /**
   * Updates the authenticated user primary email through the legacy endpoint.
   *
   * @param newEmail New primary email.
   * @param cookies Charon session cookies.
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public void legacyUpdatePrimaryEmail(String newEmail, Cookies cookies) {
    checkNotBlank("newEmail", newEmail);
    checkCookiesSecureJwt(cookies);
    EmailRequest putEmailRequest = new EmailRequest(newEmail);
    // The legacy path takes a POST, while setEmailAsPrimary uses PUT on /me/email with a
    // verification code.
    client.sendRequest(
        POST, LEGACY_EMAIL_PATH, isForwardHeaders(), cookies, putEmailRequest, Void.class
    );
  }

  /**
   * Authenticate a Charon user.
   *
   * @param identifier Email or username
   * @param password User password
   * @param currentCookies Current set of Charon session cookies.
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies login(String identifier, String password, Cookies currentCookies) {
    checkNotBlank("identifier", identifier);
    checkNotBlank("password", password);
    checkCookiesNoJwt(currentCookies);
    NormalizedPassword normalizedPassword = new NormalizedPassword(password);
    // Both the raw password and its hash are sent. The length result is only reported in
    // passwordMeetsMinLength and is not enforced here, so passwords below the minimum still reach
    // the server. Only register and updatePassword reject them locally.
    String passwordHash = hashPassword(normalizedPassword);
    return client.sendRequest(
        POST, LOGIN_PATH, isForwardHeaders(), currentCookies,
        new LoginRequest(identifier, password, passwordHash, normalizedPassword.checkLength()),
        Void.class
    ).getCookies();
  }

  /**
   * Authenticate a Facebook user through the Charon server.
   *
   * @param facebookToken the Facebook access token
   * @param analyticsCookies session cookies - not the Charon session info
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies loginWithFacebook(String facebookToken, Cookies analyticsCookies) {
    checkNotBlank("accessToken", facebookToken);
    checkCookiesNoJwt(analyticsCookies);
    FacebookProviderOptions options = new FacebookProviderOptions(facebookToken);
    // Login sends no preferences. The register variants build them from emailOptin.
    SocialAuthRequest body = new SocialAuthRequest(Provider.FACEBOOK, options, null);
    return client
        .sendRequest(POST, SOCIAL_AUTH_PATH, isForwardHeaders(), analyticsCookies, body,
            Void.class).getCookies();
  }

  /**
   * Authenticate a Charon user through a Google client ID token.
   *
   * @param idToken the Google client ID token
   * @param analyticsCookies session cookies - not the Charon session info
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies loginWithGoogle(String idToken, Cookies analyticsCookies) {
    checkNotBlank("idToken", idToken);
    checkCookiesNoJwt(analyticsCookies);
    GoogleProviderOptions options = new GoogleProviderOptions(idToken);
    SocialAuthRequest body = new SocialAuthRequest(Provider.GOOGLE, options, null);
    return client
        .sendRequest(POST, SOCIAL_AUTH_PATH, isForwardHeaders(), analyticsCookies, body,
            Void.class).getCookies();
  }

  /**
   * Authenticate a Charon user.
   *
   * @param identifier Email or username
   * @param passwordHash Charon password hash
   * @param passwordLengthValid True if the password length is above the minimum length allowed by
   *     Charon
   * @param currentCookies Current set of Charon session cookies.
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies loginWithPasswordHash(String identifier, String passwordHash,
      boolean passwordLengthValid, Cookies currentCookies) {
    checkNotBlank("identifier", identifier);
    checkNotBlank("passwordHash", passwordHash);
    checkCookiesNoJwt(currentCookies);
    return client.sendRequest(
        POST, LOGIN_PATH, isForwardHeaders(), currentCookies,
        new LoginRequest(identifier, null, passwordHash, passwordLengthValid),
        Void.class
    ).getCookies();
  }

  /**
   * Authenticate a Charon user.
   *
   * @param identifier Email or username
   * @param passwordHash Charon password hash
   * @param passwordLengthValid True if the password length is above the minimum length allowed by
   *     Charon
   * @param currentCookies Current set of Charon session cookies.
   * @param reCaptchaToken token from recaptcha
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   * @deprecated Use {@link AuthApi#loginWithPasswordHashWithReCaptchaToken(String, String, boolean, Cookies, String, String)}
   */
  @Deprecated
  public Cookies loginWithPasswordHashWithReCaptchaToken(String identifier, String passwordHash,
      boolean passwordLengthValid, Cookies currentCookies, String reCaptchaToken) {
    // This passes null as the v3 token. The newer overload accepts it and stores it in the header
    // map.
    return loginWithPasswordHashWithReCaptchaToken(identifier, passwordHash, passwordLengthValid,
        currentCookies, reCaptchaToken, null);
  }

  /**
   * Authenticate a Charon user.
   *
   * @param identifier Email or username
   * @param passwordHash Charon password hash
   * @param passwordLengthValid True if the password length is above the minimum length allowed by
   *     Charon
   * @param currentCookies Current set of Charon session cookies.
   * @param reCaptchaToken token from recaptcha
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies loginWithPasswordHashWithReCaptchaToken(String identifier, String passwordHash,
      boolean passwordLengthValid, Cookies currentCookies, String reCaptchaToken,
      String reCaptchaV3Token) {
    checkNotBlank("identifier", identifier);
    checkNotBlank("passwordHash", passwordHash);
    checkNotBlank("reCaptchaToken", reCaptchaToken);
    checkCookiesNoJwt(currentCookies);

    Map<String, String> headers = new HashMap<>();
    headers.put("x-recaptcha-token", reCaptchaToken);
    // reCaptchaV3Token is not checked, so this map may hold a null value. emailOnlyRegister
    // instead leaves missing tokens out.
    headers.put("x-recaptcha-v3-token", reCaptchaV3Token);

    return client.sendRequest(
        POST, LOGIN_PATH, isForwardHeaders(), currentCookies,
        new LoginRequest(identifier, null, passwordHash, passwordLengthValid),
        Void.class,
        headers
    ).getCookies();
  }

  /**
   * Authenticate a Charon user.
   *
   * @param identifier Email or username
   * @param password User password
   * @param currentCookies Current set of Charon session cookies.
   * @param reCaptchaToken passed from recaptcha
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   * @deprecated Use {@link AuthApi#loginWithReCaptchaToken(String, String, Cookies, String, String)}
   */
  @Deprecated
  public Cookies loginWithReCaptchaToken(String identifier, String password,
      Cookies currentCookies, String reCaptchaToken) {
    // This passes an empty string rather than null, because the newer overload rejects a null v3
    // token.
    return loginWithReCaptchaToken(identifier, password, currentCookies, reCaptchaToken, "");
  }

  /**
   * Authenticate a Charon user.
   *
   * @param identifier Email or username
   * @param password User password
   * @param currentCookies Current set of Charon session cookies.
   * @param reCaptchaToken passed from recaptcha
   * @param reCaptchaV3Token passed from recaptcha v3
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies loginWithReCaptchaToken(String identifier, String password,
      Cookies currentCookies, String reCaptchaToken,
      String reCaptchaV3Token) {
    checkNotBlank("identifier", identifier);
    checkNotBlank("password", password);
    checkNotBlank("reCaptchaToken", reCaptchaToken);
    // A null v3 token throws NullPointerException here, not the IllegalArgumentException the other
    // checks throw. An empty string is allowed.
    Objects.requireNonNull(reCaptchaV3Token);
    checkCookiesNoJwt(currentCookies);
    NormalizedPassword normalizedPassword = new NormalizedPassword(password);
    String passwordHash = hashPassword(normalizedPassword);

    Map<String, String> headers = new HashMap<>();
    headers.put("x-recaptcha-token", reCaptchaToken);
    headers.put("x-recaptcha-v3-token", reCaptchaV3Token);

    return client.sendRequest(
        POST, LOGIN_PATH, isForwardHeaders(), currentCookies,
        new LoginRequest(identifier, password, passwordHash, normalizedPassword.checkLength()),
        Void.class, headers).getCookies();
  }

  /**
   * Logout a Charon user.
   *
   * @param currentCookies Current set of Charon session cookies.
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies logout(Cookies currentCookies) {
    checkCookiesNoJwt(currentCookies);
    Map<String, String> body = new HashMap<>();
    return client.sendRequest(
        POST, LOGOUT_PATH, isForwardHeaders(), currentCookies, body, Void.class
    ).getCookies();
  }

  public void patchUserAttributes(UserAttributesPatch userAttributes, Cookies existingCookies) {
    checkNotBlank("userAttributes", userAttributes);
    checkCookiesSecureJwt(existingCookies);
    // patchUserAttributes and updateUserAttributes post to the same path and differ only in the
    // body type.
    client.sendRequest(POST, ATTRS_PATH, isForwardHeaders(), existingCookies, userAttributes,
        Void.class
    );
  }

  /**
   * Generate new hash based Charon session.
   *
   * @param cookies Charon session cookies.
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies refreshSession(Cookies cookies) {
    checkCookiesNoJwt(cookies);
    return client.sendRequest(
        GET, SESSION_PATH, isForwardHeaders(), cookies, null, Void.class
    ).getCookies();
  }

  /**
   * Registers a Charon user.
   *
   * @param email User's email
   * @param password User's password
   * @param analyticsCookies Current set of Charon cookies that are used for analytics.
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies register(String email, String password, Cookies analyticsCookies) {
    // The email opt-in defaults to false.
    return register(email, password, false, analyticsCookies);
  }

  /**
   * Registers a Charon user through a Facebook token.
   *
   * @param facebookToken the Facebook access token
   * @param emailOptin if true will register Facebook user with email opt-in
   * @param analyticsCookies session cookies - not the Charon session info
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies registerWithFacebook(String facebookToken, boolean emailOptin,
      Cookies analyticsCookies) {
    checkNotBlank("accessToken", facebookToken);
    checkCookiesNoJwt(analyticsCookies);
    FacebookProviderOptions options = new FacebookProviderOptions(facebookToken);
    Preferences preferences = new Preferences(emailOptin);
    SocialAuthRequest body = new SocialAuthRequest(Provider.FACEBOOK, options, preferences);
    return client
        .sendRequest(POST, SOCIAL_AUTH_PATH, isForwardHeaders(), analyticsCookies, body,
            Void.class).getCookies();
  }

  /**
   * Register a Charon user through a Google client ID token.
   *
   * @param idToken the Google client ID token
   * @param emailOptin if true will register Google user with email opt-in
   * @param analyticsCookies session cookies - not the Charon session info
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies registerWithGoogle(String idToken, boolean emailOptin, Cookies analyticsCookies) {
    checkNotBlank("idToken", idToken);
    checkCookiesNoJwt(analyticsCookies);
    GoogleProviderOptions options = new GoogleProviderOptions(idToken);
    Preferences preferences = new Preferences(emailOptin);
    SocialAuthRequest body = new SocialAuthRequest(Provider.GOOGLE, options, preferences);
    return client
        .sendRequest(POST, SOCIAL_AUTH_PATH, isForwardHeaders(), analyticsCookies, body,
            Void.class).getCookies();
  }

  /**
   * Unlink a phone number of the user
   *
   * @param phoneNumber Phone number to be unlinked.
   * @param cookies The {@code charon_session_}, {@code analytics_*} and {@code /user/jwt}
   *     cookies returned by the Charon {@code /login} or {@code /register} service points
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies removePhoneNumber(String phoneNumber, Cookies cookies) {
    checkNotBlank("phoneNumber", phoneNumber);
    checkCookiesSecureJwt(cookies);
    PhoneNumberRequest phoneBody = new PhoneNumberRequest(phoneNumber);
    return client.sendRequest(
        DELETE, PHONE_NUMBERS_PATH, isForwardHeaders(), cookies, phoneBody, Void.class
    ).getCookies();
  }

  /**
   * Removes a secondary email for the user.
   *
   * @param email Secondary email to be removed.
   * @param cookies The {@code charon_session_}, {@code analytics_*} and {@code /user/jwt} cookies
   *     returned by the Charon {@code /login} or {@code /register} service points.
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public void removeSecondaryEmail(String email, Cookies cookies) {
    checkNotBlank("secondaryEmail", email);
    checkCookiesSecureJwt(cookies);
    EmailRequest emailRequest = new EmailRequest(email);
    client.sendRequest(DELETE, EMAILS_PATH, isForwardHeaders(), cookies, emailRequest, Void.class);
  }

  /**
   * Resend Charon's verification code to a users email address.
   *
   * @param email User's email.
   * @param cookies Charon temporary jwt cookie returned by the Charon /register service point,
   *     assuming email verification is not completed.
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public void resendEmailVerificationCode(String email, Cookies cookies) {
    checkNotBlank("email", email);
    checkCookiesUnverifiedJwt(cookies);
    client.sendRequest(
        POST, SEND_VERIFY_PATH, isForwardHeaders(), cookies, new EmailRequest(email), Void.class
    );
  }

  /**
   * Resets a users password.
   *
   * @param email User's charon email used to identify the user.
   * @param cookies The {@code analytics_*} cookies returned by the Charon service.
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public void resetPassword(String email, Cookies cookies) {
    checkNotBlank("email", email);
    checkCookiesNoJwt(cookies);
    client.sendRequest(
        POST, RESET_PWD_PATH, isForwardHeaders(), cookies, new EmailRequest(email), Void.class
    );
  }

  /**
   * Resend Charon's change primary verification code to users new email address.
   *
   * @param newPrimaryEmail User's new primary email.
   * @param cookies Charon temporary jwt cookie returned by the Charon service
   *     assuming email verification is not completed.
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public void sendChangePrimaryEmailVerificationCode(String newPrimaryEmail, Cookies cookies) {
    checkNotBlank("email", newPrimaryEmail);
    checkCookiesUnverifiedJwt(cookies);
    // The type literal equals SendVerifyRequest.CHANGE_PRIMARY_TYPE, so keep the two in step.
    // resendEmailVerificationCode posts to the same path with an EmailRequest that carries no
    // type.
    client.sendRequest(
        POST, SEND_VERIFY_PATH, isForwardHeaders(), cookies,
        new SendVerifyRequest(newPrimaryEmail, "CHANGE_PRIMARY"), Void.class
    );
  }

  public void setDeviceFingerprintCookieRequired(boolean required) {
    this.deviceFingerprintCookieRequired = required;
  }

  /**
   * Sets the given email as the authenticated user's primary email.
   *
   * @param newEmail New primary email.
   * @param verificationCode Verification code.
   * @param cookies Charon session cookies.
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  @SuppressWarnings("WeakerAccess")
  public void setEmailAsPrimary(String newEmail, String verificationCode, Cookies cookies) {
    checkNotBlank("newEmail", newEmail);
    checkCookiesSecureJwt(cookies);
    VerifyEmailRequest verifyBody = new VerifyEmailRequest(verificationCode, newEmail);
    client.sendRequest(PUT, EMAIL_PATH, isForwardHeaders(), cookies, verifyBody, Void.class);
  }

  public void setForwardHeaders(boolean forwardHeaders) {
    this.forwardHeaders = forwardHeaders;
  }

  /**
   * Minimum password length acceptable by charon.
   *
   * @param minimumPasswordLength minimum password length.
   */
  public void setMinimumPasswordLength(int minimumPasswordLength) {
    // There is no range check: zero or a negative value lets every password pass. checkLength
    // reads this value on every call, so the change applies at once to all later checks.
    this.minimumPasswordLength = minimumPasswordLength;
  }

  public void setSessionCookieRequired(boolean required) {
    this.sessionCookieRequired = required;
  }

  public void setUdidCookieRequired(boolean required) {
    this.udidCookieRequired = required;
  }

  public void setUserQualifierCookieRequired(boolean required) {
    this.userQualifierCookieRequired = required;
  }


  /**
   * Updates the authenticated user's password.
   *
   * @param newPassword New password.
   * @param cookies Charon session cookies.
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies updatePassword(String newPassword, Cookies cookies) {
    checkNotBlank("newPassword", newPassword);
    checkCookiesSecureJwt(cookies);
    NormalizedPassword normalizedPassword = new NormalizedPassword(newPassword);
    // The same minimum applies as at registration. A short new password is rejected before the
    // request, and only its hash goes out.
    checkNormalizedPassword(normalizedPassword);
    String passwordHash = hashPassword(normalizedPassword);
    PasswordUpdateRequest putBody = new PasswordUpdateRequest(passwordHash);
    return client.sendRequest(
        POST, PWD_PATH, isForwardHeaders(), cookies, putBody, Void.class
    ).getCookies();
  }

  /**
   * Sets the authenticated user's profile picture.
   *
   * @param pictureFile File object representing the image
   * @param cookies Charon session cookies.
   * @return the updated picture.
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Picture updatePicture(File pictureFile, Cookies cookies) {
    // Only a null file is rejected. The File object itself is passed on as the request body.
    checkNotBlank("pictureFile", pictureFile);
    checkCookiesSecureJwt(cookies);
    return client.sendRequest(
        POST, PICTURE_PATH, isForwardHeaders(), cookies, pictureFile, Picture.class
    ).getData();
  }

  /**
   * Updates authenticated user's attributes.
   *
   * @param userAttributes Attributes that are being updated.
   * @param existingCookies Charon session cookies.
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public void updateUserAttributes(UserAttributes userAttributes, Cookies existingCookies) {
    checkNotBlank("userAttributes", userAttributes);
    checkCookiesSecureJwt(existingCookies);
    client.sendRequest(POST, ATTRS_PATH, isForwardHeaders(), existingCookies, userAttributes,
        Void.class
    );
  }

  /**
   * Updates the username.
   *
   * @param newUsername New username.
   * @param cookies Charon session cookies.
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies updateUsername(String newUsername, Cookies cookies) {
    checkNotBlank("newUsername", newUsername);
    checkCookiesSecureJwt(cookies);
    UsernameRequest putBody = new UsernameRequest(newUsername);
    return client.sendRequest(
        PUT, USERNAME_PATH, isForwardHeaders(), cookies, putBody, Void.class
    ).getCookies();
  }

  /**
   * Verifies the user's primary email address.
   *
   * @param verificationCode Verification code sent by Charon.
   * @param cookies Charon temporary JWT cookie returned by the Charon {@code /register} service
   *     point, assuming email verification is not completed.
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies verifyEmail(String verificationCode, Cookies cookies) {
    checkNotBlank("verificationCode", verificationCode);
    checkCookiesUnverifiedJwt(cookies);
    // The email is null in this overload. The three-argument verifyEmail both requires and sends
    // it.
    VerifyEmailRequest verifyBody = new VerifyEmailRequest(verificationCode, null);
    return client.sendRequest(
        POST, VERIFY_PATH, isForwardHeaders(), cookies, verifyBody, Void.class
    ).getCookies();
  }

  /**
   * Validate a phone number with a verification code.
   *
   * @param verificationCode Verification code for the phone number
   * @param cookies The {@code charon_session_}, {@code analytics_*} and {@code /user/jwt}
   *     cookies returned by the Charon {@code /login} or {@code /register} service points
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies verifyPhoneNumber(String verificationCode, Cookies cookies) {
    checkNotBlank("verificationCode", verificationCode);
    // Only the unsecured JWT is needed here, while addPhoneNumber and removePhoneNumber need the
    // secure one.
    checkCookiesAuthenticatedJwt(cookies);
    VerifyPhoneRequest verifyBody = new VerifyPhoneRequest(verificationCode);
    return client.sendRequest(
        POST, PHONE_NUMBER_VERIFY_PATH, isForwardHeaders(), cookies, verifyBody, Void.class
    ).getCookies();
  }

  /**
   * This is the only place a password hash is produced. Callers of loginWithPasswordHash must
   * supply a hash built the same way, for example from hashPassword(String).
   */
  private String hashPassword(NormalizedPassword normalizedPassword) {
    // The hash is built in a fixed order: NFKC-normalized text, then UTF-8 bytes, then SHA-256,
    // written as lowercase hex. The result is always 64 characters. Login, registration and
    // password update all hash this way, so changing any step stops new hashes from matching the
    // ones the server already stores.
    return ByteString.encodeUtf8(normalizedPassword.normalized).sha256().hex();
  }


  /**
   * Registers a new "email only" Charon user.
   *
   * @param email the new user's email
   * @param analyticsCookies session cookies
   * @param reCaptchaToken passed from recaptcha
   * @param reCaptchaV3Token passed from recaptcha
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies emailOnlyRegister(String email, Cookies analyticsCookies,
      String reCaptchaToken, String reCaptchaV3Token) {
    // Unlike register, no password is sent, so only the email and the cookies are checked.
    checkNotBlank("email", email);
    Map<String, String> headers = new HashMap<>();

    // Each reCAPTCHA header is added only when its token is non-null, so the two-argument overload
    // sends an empty header map.
    if (reCaptchaToken != null) {
      headers.put("x-recaptcha-token", reCaptchaToken);
    }

    if (reCaptchaV3Token != null) {
      headers.put("x-recaptcha-v3-token", reCaptchaV3Token);
    }

    checkCookiesNoJwt(analyticsCookies);
    return client.sendRequest(
        POST, REGISTER_PATH, isForwardHeaders(), analyticsCookies,
        new EmailOnlyRegisterRequest(email), Void.class, headers
    ).getCookies();
  }

  /**
   * Registers a Charon user.
   *
   * @param email User's email
   * @param password User's password
   * @param emailOptin User's opt-in option
   * @param analyticsCookies Current set of Charon cookies that are used for analytics.
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies register(String email, String password, boolean emailOptin,
      Cookies analyticsCookies) {
    checkNotBlank("email", email);
    checkNotBlank("password", password);
    checkCookiesNoJwt(analyticsCookies);
    NormalizedPassword normalizedPassword = new NormalizedPassword(password);
    // Unlike login, registration rejects a password below the minimum before any request is made.
    // Only the hash is sent, never the raw password.
    checkNormalizedPassword(normalizedPassword);
    String passwordHash = hashPassword(normalizedPassword);
    return client.sendRequest(
        POST, REGISTER_PATH, isForwardHeaders(), analyticsCookies,
        new RegisterRequest(email, passwordHash, new Preferences(emailOptin)),
        Void.class
    ).getCookies();
  }

  /**
   * Verifies the user's primary email address.
   *
   * @param verificationCode Verification code sent by Charon.
   * @param email Verified user email
   * @param cookies Charon temporary JWT cookie returned by the Charon {@code /register} service
   *     point, assuming email verification is not completed.
   * @return a set of new cookies
   * @throws CharonApiException if sending the request to the Charon server fails or when the
   *     response from the Charon server contains an error message
   * @throws IllegalArgumentException if the required parameters are missing
   */
  public Cookies verifyEmail(String verificationCode, String email,
      Cookies cookies) {
    checkNotBlank("verificationCode", verificationCode);
    checkNotBlank("email", email);
    checkCookiesUnverifiedJwt(cookies);
    VerifyEmailRequest verifyBody = new VerifyEmailRequest(verificationCode, email);
    return client.sendRequest(
        POST, VERIFY_PATH, isForwardHeaders(), cookies, verifyBody, Void.class
    ).getCookies();
  }

  /**
   * This is the body for every social call. preferences is null on login and set on registration.
   */
  private static class SocialAuthRequest {

    private final Preferences preferences;
    private final Provider provider;
    private final ProviderOptions providerOptions;

    @JsonCreator
    SocialAuthRequest(
        @JsonProperty("provider") Provider provider,
        @JsonProperty("providerOptions") ProviderOptions providerOptions,
        @JsonProperty("preferences") Preferences preferences
    ) {
      this.provider = provider;
      this.providerOptions = providerOptions;
      this.preferences = preferences;
    }

    public Preferences getPreferences() {
      return preferences;
    }

    public Provider getProvider() {
      return provider;
    }

    public ProviderOptions getProviderOptions() {
      return providerOptions;
    }
  }

  private static class FacebookProviderOptions implements ProviderOptions {

    private final String accessToken;

    @JsonCreator
    FacebookProviderOptions(@JsonProperty("accessToken") String accessToken) {
      this.accessToken = accessToken;
    }

    public String getAccessToken() {
      return accessToken;
    }
  }

  private static class GoogleProviderOptions implements ProviderOptions {

    private final String idToken;

    @JsonCreator
    GoogleProviderOptions(@JsonProperty("idToken") String idToken) {
      this.idToken = idToken;
    }

    public String getIdToken() {
      return idToken;
    }
  }

  private enum Provider {
    FACEBOOK, GOOGLE
  }

  /**
   * This is an empty marker type. Jackson serializes the runtime class, so providerOptions carries
   * accessToken for Facebook and idToken for Google.
   */
  private interface ProviderOptions {

  }

  /**
   * This matches a key-set response whose keys sit in a "keys" array. A missing array leaves keys
   * null, which getJwks treats as not found.
   */
  private static class JwkSetResponse {

    private final List<JwkKey> keys;

    @JsonCreator
    public JwkSetResponse(@JsonProperty("keys") List<JwkKey> keys) {
      this.keys = keys;
    }

    public List<JwkKey> getKeys() {
      return keys;
    }
  }

  /**
   * The class is non-static because checkLength reads the owning AuthApi's current minimum, not
   * the constant.
   */
  private class NormalizedPassword {

    private final String normalized;

    public NormalizedPassword(String password) {
      // NFKC folds compatibility forms before both the length check and the hash, so input that
      // looks the same gives the same hash. Example: the ligature "ﬁ" becomes "fi", so a
      // 7-character input containing it normalizes to 8 characters and passes the default minimum
      // of 8. A null password throws NullPointerException here. That matters for
      // checkPasswordLength and hashPassword(String), which check nothing first.
      normalized = Normalizer.normalize(password, Normalizer.Form.NFKC);
    }

    private boolean checkLength() {
      // The length is counted in UTF-16 chars of the normalized text, so a character outside the
      // Basic Multilingual Plane counts as two. The comparison is >=, so a password of exactly the
      // minimum length passes.
      return normalized.length() >= getMinimumPasswordLength();
    }
  }


  private static class EmailOnlyRegisterRequest {

    private final String email;

    @JsonCreator
    public EmailOnlyRegisterRequest(@JsonProperty("email") String email) {
      this.email = email;
    }

    public String getEmail() {
      return email;
    }
  }

  private static class EmailRequest {

    private final String email;

    @JsonCreator
    public EmailRequest(@JsonProperty("email") String email) {
      this.email = email;
    }

    public String getEmail() {
      return email;
    }
  }

  /**
   * password is null when logging in by hash. passwordMeetsMinLength carries the result of the
   * local length check, or the caller's own value on the hash paths.
   */
  private static class LoginRequest {

    private final String identifier;
    private final String password;
    private final String passwordHash;
    private final boolean passwordMeetsMinLength;

    @JsonCreator
    public LoginRequest(
        @JsonProperty("identifier") String identifier,
        @JsonProperty("password") String password,
        @JsonProperty("passwordHash") String passwordHash,
        @JsonProperty("passwordMeetsMinLength") boolean passwordMeetsMinLength) {
      this.identifier = identifier;
      this.password = password;
      this.passwordHash = passwordHash;
      this.passwordMeetsMinLength = passwordMeetsMinLength;
    }

    public String getIdentifier() {
      return identifier;
    }

    public String getPassword() {
      return password;
    }

    public String getPasswordHash() {
      return passwordHash;
    }

    /**
     * With Jackson, the "is" prefix is dropped, so the JSON name is "passwordMeetsMinLength",
     * matching the creator property. Renaming the getter would change the field name.
     */
    public boolean isPasswordMeetsMinLength() {
      return passwordMeetsMinLength;
    }
  }

  private static class PasswordUpdateRequest {

    private final String passwordHash;

    @JsonCreator
    public PasswordUpdateRequest(@JsonProperty("passwordHash") String passwordHash) {
      this.passwordHash = passwordHash;
    }

    public String getPasswordHash() {
      return passwordHash;
    }
  }

  private static class PhoneNumberRequest {

    private final String phoneNumber;

    @JsonCreator
    public PhoneNumberRequest(@JsonProperty("phoneNumber") String phoneNumber) {
      this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
      return phoneNumber;
    }
  }

  private static class Preferences {

    private final boolean emailOptIn;

    @JsonCreator
    public Preferences(@JsonProperty("emailOptIn") boolean emailOptIn) {
      this.emailOptIn = emailOptIn;
    }

    /**
     * As with LoginRequest, this getter maps to the JSON name "emailOptIn", so the getter and the
     * creator property must keep that name.
     */
    public boolean isEmailOptIn() {
      return emailOptIn;
    }
  }

  private static class RegisterRequest {

    private final String email;
    private final String passwordHash;
    private final Preferences preferences;

    @JsonCreator
    public RegisterRequest(
        @JsonProperty("email") String email,
        @JsonProperty("passwordHash") String passwordHash,
        @JsonProperty("preferences") Preferences preferences
    ) {
      this.email = email;
      this.passwordHash = passwordHash;
      this.preferences = preferences;
    }

    public String getEmail() {
      return email;
    }

    public String getPasswordHash() {
      return passwordHash;
    }

    public Preferences getPreferences() {
      return preferences;
    }
  }

  /**
   * type is left out of the JSON when it is null only if the client's mapper is set up that way.
   * Otherwise the shown call always sets it.
   */
  private static class SendVerifyRequest {

    static final String CHANGE_PRIMARY_TYPE = "CHANGE_PRIMARY";

    private final String email;
    private final String type;

    @JsonCreator
    public SendVerifyRequest(@JsonProperty("email") String email, @JsonProperty("type") String type) {
      this.email = email;
      this.type = type;
    }

    public String getEmail() {
      return email;
    }

    public String getType() {
      return type;
    }
  }

  /**
   * Unlike the other request types, this class is public and non-static, so it can only be created
   * through an AuthApi instance.
   */
  public class UsernameRequest {

    private final String username;

    @JsonCreator
    public UsernameRequest(@JsonProperty("username") String username) {
      this.username = username;
    }

    public String getUsername() {
      return username;
    }
  }

  private static class VerifyEmailRequest {

    private final String email;
    private final String verificationCode;

    /**
     * The parameters come as (verificationCode, email), the reverse of the field order. Callers
     * pass the code first.
     */
    @JsonCreator
    public VerifyEmailRequest(
        @JsonProperty("verificationCode") String verificationCode,
        @JsonProperty("email") String email
    ) {
      this.verificationCode = verificationCode;
      this.email = email;
    }

    public String getEmail() {
      return email;
    }

    public String getVerificationCode() {
      return verificationCode;
    }
  }

  private static class VerifyPhoneRequest {

    private final String verificationCode;

    @JsonCreator
    public VerifyPhoneRequest(@JsonProperty("verificationCode") String verificationCode) {
      this.verificationCode = verificationCode;
    }

    public String getVerificationCode() {
      return verificationCode;
    }
  }
}
