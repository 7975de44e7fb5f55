/*
 * Pairs a bucket string with a token string as a value.
 */
package account.user

data class AnonymousUserInfo(val bucket: String, val token: String)
