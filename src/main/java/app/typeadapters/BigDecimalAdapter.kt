package app.typeadapters

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.math.BigDecimal

/** The BigDecimal scalar: a JSON number (or its string form). */
class BigDecimalAdapter : CustomTypeAdapter<BigDecimal> {
    override fun decode(value: CustomTypeValue<*>): BigDecimal = BigDecimal(value.value.toString())

    override fun encode(value: BigDecimal): CustomTypeValue<*> = CustomTypeValue.GraphQLNumber(value)
}
