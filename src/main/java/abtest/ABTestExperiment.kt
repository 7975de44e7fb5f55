/*
 * Enumerates experiments, each paired with a fixed string key returned by getValue.
 */
package abtest

enum class ABTestExperiment(private val value: String) {
    SESSION_AA_TEST("session_aa_test_mar22"),
    STORE_FILTER_TEST("store_filter_test");

    fun getValue(): String {
        return value
    }
}
