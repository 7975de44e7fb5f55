package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.BindingIds
import app.LayoutIds
import app.databinding2.ActionItemBinding
import app.databinding2.SeparatorBinding2
import com.zenviren.fenrevio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Screens inflate their layouts through DataBindingUtil and set variables; the bound text shows. */
@RunWith(RobolectricTestRunner::class)
class DataBindingInflateTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
    private val parent = FrameLayout(context)

    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false)

    @Test
    fun boundVariablesShowInTheInflatedLayouts() {
        val header: ActionItemBinding = inflate(LayoutIds.item_large_header)
        header.setVariable(BindingIds.title, "Top stores")
        header.executePendingBindings()
        assertEquals("Top stores", header.detailView.text.toString())

        // a layout whose separators are included layouts with bindings of their own
        val separator: SeparatorBinding2 = inflate(LayoutIds.separator_w_text)
        separator.setVariable(BindingIds.text, "or")
        separator.executePendingBindings()
        assertEquals("or", separator.textView.text.toString())

        // the app's mapper hands the included search bar to the core module's bindings
        val homepage: HomepageBinding2 = inflate(R.layout.fragment_homepage)
        homepage.executePendingBindings()
        assertNotNull(homepage.greeting)
        assertEquals("Search for a store", (homepage.search as SearchViewBinding).searchView.queryHint.toString())
    }
}
