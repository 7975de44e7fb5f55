/*
 * Keeps records by key in insertion order and merges incoming records into them.
 */
package cache3

class RecordCache {
    private val records = LinkedHashMap<String, ApolloRecord>()

    val allRecords: Collection<ApolloRecord> get() = records.values.toList()

    fun mergeRecord(apolloRecord: ApolloRecord): Set<String> {
        // A new key stores the record and returns no keys; otherwise the existing record's merge
        // result is returned.
        return when (val existing = records[apolloRecord.key()]) {
            null -> {
                records[apolloRecord.key()] = apolloRecord
                emptySet()
            }
            else -> existing.merge(apolloRecord)
        }
    }
}
