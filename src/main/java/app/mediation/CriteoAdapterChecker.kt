/*
 * Reports whether two mediation adapter classes can be loaded at runtime, by looking each one up
 * by its fully qualified name.
 */
package app.mediation

class CriteoAdapterChecker {

    fun hasGoogleAdapter(): Boolean {
        return isClassPresent("com.criteo.mediation.google.CriteoAdapter")
    }

    fun hasMopubAdapter(): Boolean {
        return isClassPresent("com.criteo.mediation.mopub.CriteoBannerAdapter")
    }

    private fun isClassPresent(name: String): Boolean {
        return try {
            // The false argument loads the class without running its static initializers; the
            // lookup uses this class's own loader.
            Class.forName(name, false, CriteoAdapterChecker::class.java.classLoader)
            true
        } catch (ignored: LinkageError) {
            false
        } catch (ignored: ClassNotFoundException) {
            false
        }
    }

    private companion object
}
