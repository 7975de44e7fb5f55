/*
 * Extension helpers that point the internal browser's intent builder at a URL with a localized
 * title for the terms, privacy, help or contact page. One more helper starts a request built from
 * the core component.
 */
package app.injection.browser

import android.content.Context
import android.content.Intent
import app.AppStrings
import app.CoreComponentLocator
import com.fenrevio.core.browser.InternalBrowserActivity
import com.fenrevio.core.browser.InternalBrowserActivity.InternalBrowserIntentBuilder
import request.RequestFactory

/**
 * Sets the URL, then the title, and builds with the same context that resolves the title string.
 * The other three helpers differ only in the string resource.
 */
fun InternalBrowserIntentBuilder.browserIntentForTerms(context: Context, url: String): Intent {
    withUrl(url)
    withTitle(context.getString(AppStrings.TERMS))
    return build(context)
}

fun InternalBrowserIntentBuilder.browserIntentForPrivacy(context: Context, url: String): Intent {
    withUrl(url)
    withTitle(context.getString(AppStrings.PRIVACY))
    return build(context)
}

fun InternalBrowserIntentBuilder.browserIntentForHelp(context: Context, url: String): Intent {
    withUrl(url)
    withTitle(context.getString(AppStrings.HELP))
    return build(context)
}

fun InternalBrowserIntentBuilder.browserIntentForContact(context: Context, url: String): Intent {
    withUrl(url)
    withTitle(context.getString(AppStrings.CONTACT))
    return build(context)
}

fun InternalBrowserActivity.showInternalBrowser() =
    RequestFactory
        .builder()
        .withParams(CoreComponentLocator.getCoreComponent(applicationContext))
        .build().start(this)
