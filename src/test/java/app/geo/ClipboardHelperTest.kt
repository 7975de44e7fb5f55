package app.geo

import android.content.ClipboardManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClipboardHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val clipboard get() = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Test
    fun copiesACouponCodeAndIgnoresAnEmptyOne() {
        ClipboardHelper.copyCouponCode(context, "")
        assertFalse(clipboard.hasPrimaryClip())
        ClipboardHelper.copyCouponCode(context, "SAVE20")
        assertEquals("SAVE20", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
