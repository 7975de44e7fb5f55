/*
 * Copies a known set of user cookies between a Cookies value and an OkHttp CookieJar, scoped to
 * one base URL. Each of these cookies goes on one of two domains taken from the URL's host: the
 * full host for jwts, or its last two labels for the other Cookies fields. CharonHttpClient fills
 * a fresh jar through the set methods before each call, then reads it back with getCookies after
 * the response.
 */
package com.calvavik.charon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Helper for moving user cookies between a Cookies object and a CookieJar
 */
public class CookieHelper {

    private HttpUrl baseUrl;
    /**
     * Last two host labels, e.g. example.com; every Cookies field except jwts is written and read
     * here.
     */
    private String rootDomain;
    /**
     * Full host, e.g. api.example.com; only jwts is written to and read from here.
     */
    private String secureDomain;

    /**
     * Constructor that takes in url to get domain info
     *
     * @param url the base service URL
     */
    public CookieHelper(HttpUrl url) {
        baseUrl = url;
        secureDomain = baseUrl.host();
        rootDomain = getRootDomain(secureDomain);
    }

    // Keeps the last two labels of the host
    private String getRootDomain(String dotDomain) {
        // Example: for api.example.com the last dot is at 11 and the one before it at 3, so the
        // result starts at 4, giving example.com. With one dot or none the inner lastIndexOf
        // returns -1 and the whole host is kept, e.g. example.com or localhost.
        return dotDomain.substring(dotDomain.lastIndexOf(".", dotDomain.lastIndexOf(".") - 1) + 1, dotDomain.length());
    }

    /**
     * Returns user cookies
     * @param cookieJar the jar to read the cookies from
     */
    public Cookies getCookies(CookieJar cookieJar) {
        // With InMemoryCookieJar this gathers cookies stored under the host and each parent
        // domain, so both rootDomain and secureDomain entries come back.
        List<Cookie> cookieList = cookieJar.loadForRequest(baseUrl);
        Cookies.CookiesBuilder cookiesBuilder = new Cookies.CookiesBuilder();
        for (Cookie currentCookie : cookieList) {
            String cookieName = currentCookie.name();
            String cookieDomain = currentCookie.domain();
            // A cookie counts only when both its name and its expected domain match, so a jwt
            // stored on the full host is skipped; if two cookies match, the later one wins.
            if (cookieName.equals(Cookies.JWT_COOKIE_NAME) && cookieDomain.equals(rootDomain)) {
                cookiesBuilder.jwt(currentCookie.value());
            } else if (cookieName.equals(Cookies.JWTS_COOKIE_NAME) && cookieDomain.equals(secureDomain)) {
                cookiesBuilder.jwts(currentCookie.value());
            } else if (cookieName.equals(Cookies.USER_QUALIFIER_COOKIE_NAME) && cookieDomain.equals(rootDomain)) {
                cookiesBuilder.userQualifier(currentCookie.value());
            } else if (cookieName.equals(Cookies.DEVICE_FINGERPRINT_COOKIE_NAME) && cookieDomain.equals(rootDomain)) {
                cookiesBuilder.deviceFingerprint(currentCookie.value());
            } else if (cookieName.equals(Cookies.SESSION_COOKIE_NAME) && cookieDomain.equals(rootDomain)) {
                cookiesBuilder.session(currentCookie.value());
            } else if (cookieName.equals(Cookies.UDID_COOKIE_NAME) && cookieDomain.equals(rootDomain)) {
                cookiesBuilder.udid(currentCookie.value());
            } else if (cookieName.equals(Cookies.USPRIVACY_COOKIE_NAME) && cookieDomain.equals(rootDomain)) {
                cookiesBuilder.usprivacy(currentCookie.value());
            } else if (cookieName.equals(Cookies.FORTER_MOBILE_UID) && cookieDomain.equals(rootDomain)) {
                cookiesBuilder.forterMobileUid(currentCookie.value());
            }
        }

        // Fields with no matching cookie stay null, so an empty jar gives values equal to
        // Cookies.empty().
        return cookiesBuilder.build();
    }

    /**
     * Initialize user auth cookies
     *
     * @param cookieJar the jar to store the cookies in
     * @param cookies the cookie values
     */
    public void setAuthCookies(CookieJar cookieJar, Cookies cookies) {

        List<Cookie> cookieList = new ArrayList<>();
        // Only non-null tokens become cookies, jwt on rootDomain and jwts on secureDomain,
        // matching what getCookies reads back.
        if (cookies.hasUnsecureJwt()) {
            Cookie jwtCookie = new Cookie.Builder()
                .domain(rootDomain)
                .name(Cookies.JWT_COOKIE_NAME)
                .value(cookies.getUnsecureJwt()
                ).build();
            cookieList.add(jwtCookie);
        }

        if (cookies.hasSecureJwt()) {
            Cookie jwtsCookie = new Cookie.Builder()
                .domain(secureDomain)
                .name(Cookies.JWTS_COOKIE_NAME)
                .value(cookies.getSecureJwt())
                .build();
            cookieList.add(jwtsCookie);
        }

        // InMemoryCookieJar files each cookie under its own domain and replaces one with the same
        // name; an empty value removes the stored cookie instead of saving it.
        cookieJar.saveFromResponse(baseUrl, cookieList);
    }

    /**
     * Saves one named cookie on any given domain; CharonHttpClient passes the full host for the
     * proxy-auth and recaptcha bypass cookies.
     */
    public void setCookie(CookieJar cookieJar, String domain, String name, String value) {
        Cookie cookie = new Cookie.Builder()
            .domain(domain)
            .name(name)
            .value(value)
            .build();

        cookieJar.saveFromResponse(baseUrl, Collections.singletonList(cookie));
    }

    /**
     * Initialize user non-auth cookies
     *
     * @param cookieJar the jar to store the cookies in
     * @param cookies the cookie values
     */
    public void setNonAuthCookies(CookieJar cookieJar, Cookies cookies) {

        // Each present value goes on rootDomain, the domain getCookies requires for these names;
        // absent values are left out.
        List<Cookie> cookieList = new ArrayList<>();
        if (cookies.hasUserQualifier()) {
            Cookie cookie = new Cookie.Builder()
                .domain(rootDomain)
                .name(Cookies.USER_QUALIFIER_COOKIE_NAME)
                .value(cookies.getUserQualifier())
                .build();
            cookieList.add(cookie);
        }
        if (cookies.hasDeviceFingerprint()) {
            Cookie cookie = new Cookie.Builder()
                .domain(rootDomain)
                .name(Cookies.DEVICE_FINGERPRINT_COOKIE_NAME)
                .value(cookies.getDeviceFingerprint())
                .build();
            cookieList.add(cookie);
        }
        if (cookies.hasSession()) {
            Cookie cookie = new Cookie.Builder()
                .domain(rootDomain)
                .name(Cookies.SESSION_COOKIE_NAME)
                .value(cookies.getSession())
                .build();
            cookieList.add(cookie);
        }
        if (cookies.hasUdid()) {
            Cookie cookie = new Cookie.Builder()
                .domain(rootDomain)
                .name(Cookies.UDID_COOKIE_NAME)
                .value(cookies.getUdid())
                .build();
            cookieList.add(cookie);
        }
        if (cookies.hasUsprivacy()) {
            Cookie cookie = new Cookie
                .Builder()
                .domain(rootDomain)
                .name(Cookies.USPRIVACY_COOKIE_NAME)
                .value(cookies.getUsprivacy())
                .build();
            cookieList.add(cookie);
        }
        if (cookies.hasForterMobileUid()) {
            Cookie cookie = new Cookie
                .Builder()
                .domain(rootDomain)
                .name(Cookies.FORTER_MOBILE_UID)
                .value(cookies.getForterMobileUid())
                .build();
            cookieList.add(cookie);
        }
        cookieJar.saveFromResponse(baseUrl, cookieList);
    }

}
