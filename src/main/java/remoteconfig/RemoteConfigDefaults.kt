/*
 * Reads the XML defaults resource once, when the object is built, and serves the result through
 * Map delegation. read() tracks the open tag, so text in a key element sets the current key and
 * text in a value element is stored under it.
 */
package remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.zenviren.fenrevio.R

/** The app's remote config values before any fetch: res/xml/remote_config_defaults.xml, by key. */
class RemoteConfigDefaults(context: Context) : Map<String, Any> by read(context) {

    private companion object {
        fun read(context: Context): Map<String, Any> {
            val defaults = LinkedHashMap<String, Any>()
            val parser = context.resources.getXml(R.xml.remote_config_defaults)
            var key: String? = null
            var tag: String? = null
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlResourceParser.START_TAG -> tag = parser.name
                    // Text outside any element is ignored; a repeated key keeps its first place
                    // but takes the later value.
                    XmlResourceParser.END_TAG -> tag = null
                    XmlResourceParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> key?.let { defaults[it] = parser.text }
                    }
                }
            }
            parser.close()
            return defaults
        }
    }
}
