package app.webview

/** What a link in the in-app browser leads to, by its scheme. */
enum class AuthActionCallback { NATIVE_RMN, MAIL, TELEPHONE, MARKET, HTTP, HTTPS, UNSPECIFIED, UNKNOWN }
