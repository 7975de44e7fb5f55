package app.webview

/**
 * Kinds of URL schemes recognised when handling web view URLs.
 */
enum class AuthActionCallback {
    NATIVE_RMN,
    MAIL,
    TELEPHONE,
    MARKET,
    HTTP,
    HTTPS,
    UNSPECIFIED,
    /**
     * Any scheme not listed above; opened through a browsable intent.
     */
    UNKNOWN,
}
