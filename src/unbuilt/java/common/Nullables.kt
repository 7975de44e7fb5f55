/*
 * Returns left when it is non-null, otherwise right, which may itself be null.
 */
package common

import aj.b_2

object Nullables {
    @b_2
    fun <T> orElse(left: T?, right: T?): T? = left ?: right
}
