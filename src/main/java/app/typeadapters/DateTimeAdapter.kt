/*
 * Converts the GraphQL DateTime scalar between Joda DateTime and the ISO-8601 string that both
 * directions use.
 */
package app.typeadapters

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import org.joda.time.DateTime

/** The DateTime scalar: an ISO-8601 string. */
class DateTimeAdapter : CustomTypeAdapter<DateTime> {
    override fun decode(value: CustomTypeValue<*>): DateTime = DateTime.parse(value.value.toString())

    override fun encode(value: DateTime): CustomTypeValue<*> = CustomTypeValue.GraphQLString(value.toString())
}
