/*
 * Builds Note objects from org.json input through the NoteFactory held in the companion, one
 * object at a time or a whole array.
 */
package app.place

import annotations.ExposedApi
import org.json.JSONArray
import org.json.JSONObject

class Note(
    description: String,
    externalId: String) {

    class NoteFactory constructor(){
        @ExposedApi
        fun parse(json: JSONObject?) : Note? {
            if(json == null) { return null }
            val description = json.optString("description") ?: ""
            val externalId = json.optString("externalId") ?: ""
            return Note(description, externalId)
        }
        @ExposedApi
        fun parseArray(array: JSONArray?) : Array<Note?>? {
            if(array == null) { return null }
            val length = array.length()
            // Each index maps to one slot, so the result keeps the input's length, and elements
            // that are not objects become null entries, e.g. [{...}, 5] gives [Note, null].
            return Array(length) { i -> factory.parse(array.optJSONObject(i))}.asList().toTypedArray()
        }
    }
    companion object {val factory : NoteFactory = NoteFactory()}
}
