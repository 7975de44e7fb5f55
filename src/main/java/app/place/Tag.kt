/*
 * Turns a JSONObject into a Tag by reading five string keys, using the single TagFactory kept in
 * the companion.
 */
package app.place

import annotations.ExposedApi
import org.json.JSONObject

class Tag(_id: String,
                    name: String,
                    code: String,
                    type: String,
                    flag: String?){
    class TagFactory constructor(){
        @ExposedApi
        fun parse(json: JSONObject?) : Tag?{
            // A null object gives null instead of a Tag with empty fields.
            if(json == null){ return null }
            val id = json.optString("_id") ?: ""
            val name = json.optString("name") ?: ""
            val code = json.optString("code") ?: ""
            val type = json.optString("type") ?: ""
            // optString returns an empty string for a missing key, here and for the keys above.
            val flag = json.optString("flag")
            return Tag(id, name, code, type, flag)
        }
    }
    companion object {val factory : TagFactory = TagFactory()}
}
