package analytics

interface ProgressListener {
    /**
     * Reports progress as a count completed out of a total.
     */
    fun onProgress(completed: Int, total: Int)
}
