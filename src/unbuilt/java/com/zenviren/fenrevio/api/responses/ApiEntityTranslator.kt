/*
 * Contract for creating, filling and saving a stored entity of type T.
 */
package com.zenviren.fenrevio.api.responses

import com.fenrevio.android.corecontent.model.Entity

interface ApiEntityTranslator<T: Entity> {
    fun updateEntity(entity: T)
    fun createEntity(): T
    fun saveEntity(entity: T?): T
}
