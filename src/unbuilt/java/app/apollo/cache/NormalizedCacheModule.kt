package app.apollo.cache

import android.content.Context
import cache3.h_2
import cache2.d_2
import cache2.e_2
import j3.f_2

class NormalizedCacheModule {

    companion object {

        @aj.b_2
        fun createCacheFactory(ctx: Context): h_2<d_2> {
            // The config is named "ElteTra"; the byte limit 102400L below is 100 * 1024, i.e. 100
            // KiB.
            val config = f_2(ctx, "ElteTra")
            //create cache factory
            return e_2(
                i3.a_2.g
                    .a()
                    .b(102400L) // the total amount of bytes allowed max
                    .a()
            ).a(config)
        }
    }
}
