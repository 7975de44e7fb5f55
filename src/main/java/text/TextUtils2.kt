package text

/** Text shown to the user about their account. */
object TextUtils2 {
    /** The email with its name part hidden but the first letter, e.g. "j***@example.com". */
    fun mask(email: String): String {
        val at = email.indexOf('@')
        if (at <= 1) return email
        return email.first() + "***" + email.substring(at)
    }
}
