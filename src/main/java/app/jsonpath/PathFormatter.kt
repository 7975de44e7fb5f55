/*
 * Builds a path string starting with "$" from parallel arrays: for each frame up to depth, the
 * code in stack decides whether that frame prints its index or its name.
 */
package app.jsonpath

object PathFormatter {
    fun format(depth: Int, stack: IntArray, pathNames: Array<String?>, pathIndices: IntArray): String {
        val builder = StringBuilder()
        builder.append('$')

        // A depth of 0 or less yields just "$"; otherwise the loop runs depth times. Example:
        // depth 2, stack [1, 3], pathIndices[0] = 0 and pathNames[1] = "a" give "$[0].a"; any
        // other code appends nothing.
        if (depth > 0) {
            var cursor = 0
            do {
                when (stack[cursor++]) {
                    // Indexed frames print as [index]
                    1, 2 -> {
                        builder.append('[').append(pathIndices[cursor - 1]).append(']')
                    }
                    // Named frames print as .name
                    3, 4, 5 -> {
                        builder.append('.')
                        // A null name still leaves the dot.
                        pathNames[cursor - 1]?.let { builder.append(it) }
                    }
                }
            } while (cursor < depth)
        }

        return builder.toString()
    }
}
