/*
 * Builds https URLs on the production or stage host. It adds a secure. prefix when isSecure is set
 * and appends path after a slash.
 */
package app.injection.browser

class SiteUrls {

    companion object {

        fun buildUrl(
            production: Boolean,
            isSecure: Boolean,
            path: String
        ) =
            "https://${
                (if (isSecure) "secure." else "")
            }${
                if (production) "dealsite" else "dealsite-stage"
            }.example/$path"

    }

}
