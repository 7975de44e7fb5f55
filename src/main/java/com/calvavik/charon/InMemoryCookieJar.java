package com.calvavik.charon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Implementation of a CookieJar which simply stores all cookies in memory.
 */
public class InMemoryCookieJar implements CookieJar {

    /**
     * Keyed by cookie domain, not request host; each domain holds at most one cookie per name.
     */
    private Map<String, List<Cookie>> cookieStorage;

    public InMemoryCookieJar() {
        cookieStorage = new HashMap<String, List<Cookie>>();
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl httpUrl) {

        List<Cookie> requestCookies = new ArrayList<Cookie>();
        String domain = httpUrl.host();

        // Descend the domain: look for cookies stored under the host and under each of its parent domains
        while (domain != null) {
            List<Cookie> domainCookies = cookieStorage.get(domain);
            if (domainCookies != null) {
                requestCookies.addAll(domainCookies);
            }
            // "api.example.com" checks "api.example.com", "example.com", then "com"; path, expiry
            // and secure flags are not checked.
            int index = domain.indexOf('.');
            if (index != -1) {
                domain = domain.substring(index + 1);
            } else {
                domain = null;
            }
        }

        return requestCookies;
    }

    @Override
    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> incomingCookies) {

        // Loop through each of the incoming cookies and interpret them
        for (Cookie incomingCookie : incomingCookies) {

            // The URL passed in is ignored; the cookie's own domain chooses the bucket.
            List<Cookie> storedCookies = cookieStorage.get(incomingCookie.domain());

            if (storedCookies == null) {
                storedCookies = new ArrayList<>();
                cookieStorage.put(incomingCookie.domain(), storedCookies);
            }

            // A null or empty value means delete: a stored cookie with that name is removed and
            // nothing is added.
            boolean saveCookie = (incomingCookie.value() != null && incomingCookie.value().length() > 0) ? true : false;
            boolean cookieUpdated = false;

            // Loop through existing cookies and update if necessary
            for (int i = storedCookies.size() - 1; i >= 0; i--) {
                Cookie storedCookie = storedCookies.get(i);
                if (storedCookie.name().equals(incomingCookie.name())) {
                    // We have a match. Either replace, or delete the stored cookie
                    if (saveCookie) {
                        storedCookies.set(i, incomingCookie);
                    } else {
                        storedCookies.remove(i);
                    }
                    cookieUpdated = true;
                    break;
                }
            }

            // Only a new, non-empty name is appended, which keeps names unique per domain.
            if (saveCookie && cookieUpdated == false) {
                storedCookies.add(incomingCookie);
            }
        }
    }
}
