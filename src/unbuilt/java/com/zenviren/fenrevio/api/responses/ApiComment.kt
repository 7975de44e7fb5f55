/*
 * Reads a raw JSON map into Comment fields. Most values are copied at construction, while user and
 * source are read from the map on each access. createEntity builds a CommentEntity from the ids,
 * and updateEntity copies the editable fields onto a given Comment.
 */
package com.zenviren.fenrevio.api.responses

import com.fenrevio.android.corecontent.model.Comment
import com.fenrevio.android.corecontent.model.CommentEntity

class ApiComment(val json: MutableMap<String, Any?>) : BaseTranslator<Comment>(), Comment {
    /**
     * The string template turns a missing key into "null", and the number 42 into "42".
     */
    override val id        = "${json["commentId"]}"
    /**
     * A missing or non-string description makes construction fail.
     */
    override var comment: String = json["description"] as String
    override val offerId: String = "${json["couponId"]}"
    /**
     * Any Number is accepted, so a Double 1.7E12 becomes 1700000000000L. A non-number value gives
     * null.
     */
    override var createDate: Long? = (json["createDate"] as? Number)?.toLong()
    // must be declared before userName/userImage, which read it during construction
    val user: Map<String, Any?>? by json
    override var userName: String? = user?.get("username") as String?
    override var userImage: String? = user?.get("userImage") as String?
    override var source: String? by json

    /**
     * id and offerId are not copied, so only content fields change.
     */
    override fun updateEntity(entity: Comment) {
        entity.comment = comment
        entity.createDate = createDate
        entity.source = source
        entity.userImage = userImage
        entity.userName = userName
    }

    override fun createEntity() = CommentEntity.create(id, offerId)
}
