/*
 * Base for API-to-entity translators: saveEntity reuses the given entity or calls createEntity,
 * applies updateEntity, then saves, so subclasses supply only creation and field mapping.
 */
package com.zenviren.fenrevio.api.responses

import com.fenrevio.android.corecontent.model.Entity
import com.fenrevio.android.corecontent.model.MetadataEntity

// Translators only persist through saveEntity; direct entity operations are unsupported.
abstract class BaseTranslator<T : Entity>: Entity, MetadataEntity, ApiEntityTranslator<T> {
    open fun refresh(): Boolean {
        throw UnsupportedOperationException()
    }

    override fun delete() {
        throw UnsupportedOperationException()
    }
    override fun save(): Boolean {
        throw UnsupportedOperationException()
    }
    override fun getMetaData(vararg keyStream : String): Any? {
        throw UnsupportedOperationException()
    }

    override fun putMetaData(value: Any?, vararg keyStream : String): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * Fields are set before save so the stored entity holds the mapped values; a passed entity is
     * updated in place and returned.
     */
    override fun saveEntity(entity: T?): T {
        val store = entity ?: createEntity()
        updateEntity(store)
        store.save()
        return store
    }
}
