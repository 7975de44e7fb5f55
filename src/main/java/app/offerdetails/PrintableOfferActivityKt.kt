/*
 * Injects the printable offer activity's dependencies with a Dagger component built from the core
 * component that is looked up through the application context.
 */
package app.offerdetails

import app.CoreComponentLocator
import app.offerdetails.injection.DaggerPrintableOfferComponent
import com.zenviren.fenrevio.offerdetails.ui.PrintableOfferActivity

fun PrintableOfferActivity.inject() {
  DaggerPrintableOfferComponent.builder().coreComponent(CoreComponentLocator.getCoreComponent(this.applicationContext)).build().inject(this)
}
