/*
 * Wraps a string map for exact-key header lookups, and EMPTY is one shared instance with no
 * headers.
 */
package headers

class Headers2(private val headerMap: Map<String, String>) {

    fun hasHeader(headerName: String): Boolean = headerMap.containsKey(headerName)

    fun getHeader(header: String): String? = headerMap[header]

    companion object {
        @JvmField
        val EMPTY = Headers2(emptyMap())
    }
}
