/*
 * Holds a user's identity and credentials as an Observable whose user name, email and session id
 * can change after construction. Each of those three setters notifies observers only when the new
 * value differs from the old one. Equality, hashing and the string form use only the values passed
 * to the constructor, so later updates never change them.
 */
package account.user

import java.util.Observable
import login.AccountType

class UserInfo(
        val userId: Long,
        val uuid: String,
        private val _userName: String,
        private val _email: String?,
        val secret: String,
        val fingerprint: String?,
        val accountType: AccountType,
        private val _legacySecuritySessionId: String?
) : Observable() {
    var userName: String = _userName
        set(value) {
            // The old value is kept so that assigning an equal name stays silent.
            val old = field
            field = value
            if (old != value) notifyChanged()
        }

    /**
     * The setter is private so outside changes go through updateEmail, which notifies.
     */
    var email: String? = _email
        private set

    var sessionId: String? = _legacySecuritySessionId
        set(value) {
            val old = field
            field = value
            if (old != value) {
                notifyChanged()
            }
        }

    fun updateEmail(email: String) {
        val old = this.email
        this.email = email
        if (old != email) {
            notifyChanged()
        }
    }

    private fun notifyChanged() {
        // java.util.Observable skips notifyObservers unless setChanged is called first.
        setChanged()
        notifyObservers()
    }

    /**
     * If one instance's userName is later set to a new value, it still equals a copy built from
     * the same arguments.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false
        if (userId != other.userId) return false
        if (uuid != other.uuid) return false
        if (_userName != other._userName) return false
        if (_email != other._email) return false
        if (secret != other.secret) return false
        if (fingerprint != other.fingerprint) return false
        if (accountType != other.accountType) return false
        if (_legacySecuritySessionId != other._legacySecuritySessionId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + _userName.hashCode()
        result = 31 * result + (_email?.hashCode() ?: 0)
        result = 31 * result + secret.hashCode()
        result = 31 * result + (fingerprint?.hashCode() ?: 0)
        result = 31 * result + accountType.hashCode()
        result = 31 * result + (_legacySecuritySessionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserInfo(userId=$userId, uuid=$uuid, _userName=$_userName, _email=$_email," +
                " secret=$secret, fingerprint=$fingerprint, accountType=$accountType," +
                " _legacySecuritySessionId=$_legacySecuritySessionId)"
    }
}
