/*
 * Holds an email address and its verified flag; getEmail returns the address.
 */
package app.response2

data class Email(
    val address: String,
    val verified: Boolean
) {
    fun getEmail(): String = address
}
