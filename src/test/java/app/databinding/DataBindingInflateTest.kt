/*
 * Inflates several of the app's layouts through DataBindingUtil, sets variables by binding id or
 * through the generated typed setters, runs executePendingBindings, and checks the text,
 * visibility and line limits the bindings give the views. Every layout goes through the shared
 * inflate helper against one FrameLayout parent. The two layout tests then measure and lay out the
 * root at a fixed pixel width under native graphics, so the assertions see real line breaking.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.BindingIds
import app.LayoutIds
import app.databinding2.ActionItemBinding
import app.databinding2.SeparatorWithTextBinding
import app.injection.viewmodels.OfferCtaViewModel
import app.ui.binding.OfferPreviewBinding
import com.fenrevio.eltetra.model.MerchantPreview
import com.fenrevio.eltetra.model.OfferPreview
import com.zenviren.fenrevio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Screens inflate their layouts through DataBindingUtil and set variables; the bound text shows. */
@RunWith(RobolectricTestRunner::class)
class DataBindingInflateTest {
    /**
     * Material widgets in these layouts need a Material Components theme to inflate, so the
     * application context is wrapped in one.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
    private val parent = FrameLayout(context)

    /**
     * T is taken from the declared type of the receiving variable, and the binding made for the
     * layout is cast to it there; attachToRoot is false, so the parent only lends layout params.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false)

    @Test
    fun boundVariablesShowInTheInflatedLayouts() {
        val header: ActionItemBinding = inflate(LayoutIds.item_large_header)
        // Bound values reach the views only when executePendingBindings runs, which is why every
        // test calls it before reading a view.
        header.setVariable(BindingIds.title, "Top stores")
        header.executePendingBindings()
        assertEquals("Top stores", header.detailView.text.toString())

        // a layout whose separators are included layouts with bindings of their own
        val separator: SeparatorWithTextBinding = inflate(LayoutIds.separator_w_text)
        separator.setVariable(BindingIds.text, "or")
        separator.executePendingBindings()
        assertEquals("or", separator.textView.text.toString())

        // the app's mapper hands the included search bar to the core module's bindings
        val homepage: HomepageBindingImpl = inflate(R.layout.fragment_homepage)
        homepage.executePendingBindings()
        assertNotNull(homepage.greeting)
        assertEquals("Search for a store", (homepage.search as SearchViewBinding).searchView.queryHint.toString())
    }

    @Test
    fun theOfferRowAndTheRevealedCallToActionBindTheirModels() {
        // the search module's mapper binds the top cash-back row
        val row: OfferPreviewBinding = inflate(R.layout.top_cbo_search_item)
        val store = MerchantPreview("m1", "", null, "Shoe Store")
        // Apart from the title and the store, the preview's fields are empty, null, an empty list
        // or false. With these the row shows the title and hides logoImage with GONE, not
        // INVISIBLE.
        row.setVariable(BindingIds.preview, OfferPreview("o1", "20% off shoes", "", null, null, null, null, emptyList(), null, false, store))
        row.executePendingBindings()
        assertEquals("20% off shoes", row.titleText.text.toString())
        assertEquals(View.GONE, row.logoImage.visibility)

        val cta: CtaRevealedBinding = inflate(R.layout.offer_cta_primary)
        // The UI model takes a boolean and a string resource id; the binding resolves the id to
        // its text, and with true the reveal button is expected VISIBLE.
        cta.setButtonModel(OfferCtaViewModel.OfferCtaUiModel(true, R.string.shop_now))
        cta.executePendingBindings()
        assertEquals("Shop now", cta.revealButton.text.toString())
        assertEquals(View.VISIBLE, cta.revealButton.visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // lines are broken as on a phone
    fun longExpandableTextCollapsesAndATapExpandsIt() {
        val item: ExpandableTextBinding = inflate(R.layout.expandable_text_w_header_item)
        item.setTitle("Details")
        // Twenty copies of the 32-character sentence make 640 characters, enough to pass three
        // lines at the width used below.
        item.setSubtitle("Valid on full-price shoes only. ".repeat(20))
        item.executePendingBindings()
        assertEquals("Details", item.titleView.text.toString())

        val layout = item.root
        // An exact 480-pixel width with unspecified height lets the root grow to its content; the
        // collapse state is read only after layout, once the subtitle's lines exist.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout.layout(0, 0, 480, layout.measuredHeight)
        val toggle = layout.findViewById<TextView>(R.id.expand_collapse_btn)
        // Collapsed, the subtitle is held to 3 lines; expanded, the limit becomes Int.MAX_VALUE,
        // which means no limit.
        assertEquals(3, item.subtitleView.maxLines)
        assertEquals(View.VISIBLE, toggle.visibility)
        assertEquals("Read more", toggle.text.toString())

        // The click goes to the item's root, not to the toggle, so tapping anywhere on the item
        // expands it.
        layout.performClick()
        assertEquals(Int.MAX_VALUE, item.subtitleView.maxLines)
        assertEquals("Read less", toggle.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aValueThatWrapsInAKeyValueRowIsLaidOutWhole() {
        val row: SearchHeaderBinding = inflate(R.layout.key_value_list_item)
        val value = "Up to 10% cash back on tablets, laptops and their accessories"
        row.setPrimaryText("Offer activated")
        row.setSecondaryText(value)
        row.executePendingBindings()
        // At 240 pixels the 61-character value has to wrap; the check is that the secondary view
        // still holds the whole string.
        row.root.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        row.root.layout(0, 0, 240, row.root.measuredHeight)
        assertEquals(value, row.secondaryView.text.toString())
    }
}
