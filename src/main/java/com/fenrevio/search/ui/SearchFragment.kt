/*
 * Connects the search screen to two view models. Each edit of the search field sends the trimmed
 * text to SearchViewModel, and render turns the UI state it publishes into one visible set of
 * views. RecentSearchViewModel's list is drawn by showRecentSearches. A tap on a result is
 * reported to SearchViewModel before navigating. A tap on a recent term records it and sets the
 * field text, which starts a new query through the text watcher.
 */
package com.fenrevio.search.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.autoClearedValue
import app.core2.ViewModelFactory
import app.di.ConnectivityMonitor
import app.di.remote.RecentSearchViewModel
import app.di.remote.SearchViewModel
import app.offers2.OffersFragmentArgs
import app.resources.ids.LayoutRes
import app.storage.UrlLauncher
import app.ui.binding.ActivityBinding
import com.fenrevio.core.database.entity.RecentSearchTerm
import com.fenrevio.eltetra.model.CategoryResult
import com.fenrevio.eltetra.model.MerchantResult
import com.fenrevio.eltetra.model.SearchResult
import com.zenviren.fenrevio.R
import extensions.NavigationHelper
import search.injection.FragmentInjector
import search2.SearchResultsAdapter
import views.hide
import views.show

/**
 * The search screen: as the user types, the stores and categories that match; with nothing typed,
 * the recent searches. A store opens its store page, a category its offers.
 */
class SearchFragment : Fragment(), SearchResultsAdapter.OnResultClickListener {

    lateinit var connectivityMonitor: ConnectivityMonitor

    lateinit var searchViewModel: SearchViewModel

    lateinit var urlLauncher: UrlLauncher

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first access with viewModelFactory, so the factory must be set before
     * onViewCreated first reads recentSearches.
     */
    private val recentSearchViewModel by viewModels<RecentSearchViewModel> { viewModelFactory }

    private var binding: ActivityBinding by autoClearedValue()

    private val resultsAdapter = SearchResultsAdapter(this)

    /**
     * Reads through binding, so it is only valid while the view exists; surrounding spaces are
     * trimmed, so ' shoes ' is queried as 'shoes'.
     */
    private val query: String
        get() = binding.searchField.text.toString().trim()

    override fun onAttach(context: Context) {
        FragmentInjector.launch(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = resultsAdapter
        binding.header.actionButton.setText(R.string.search_retry)
        // Both retry buttons resend the field's current text.
        binding.header.actionButton.setOnClickListener { searchViewModel.query(query) }
        binding.header.root.findViewById<TextView>(R.id.title).setText(R.string.search_error)
        binding.emptyState.button.setText(R.string.search_retry)
        binding.emptyState.button.setOnClickListener { searchViewModel.query(query) }
        binding.includedBinding.root.findViewById<TextView>(R.id.base_text).setText(R.string.search_no_results_hint)
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Every edit queries, including setText from a recent-search row; nothing here waits
            // or debounces.
            override fun afterTextChanged(s: Editable?) = searchViewModel.query(query)
        })
        searchViewModel.getUiState().observe(viewLifecycleOwner) { render(it) }
        recentSearchViewModel.recentSearches.observe(viewLifecycleOwner) { showRecentSearches(it) }
        // Queries once for the field's current text, so a state exists before any typing.
        searchViewModel.query(query)
        searchViewModel.trackAutosuggestView()
    }

    /**
     * Hides the three message views first so that at most one shows, and the when takes the first
     * true flag in the order error, showEmptySearch, loading. For example, loading and error
     * together show the error branch with the spinner still visible.
     */
    private fun render(state: SearchViewModel.SearchUiModel) {
        binding.progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE
        binding.includedBinding.root.hide()
        binding.emptyState.root.hide()
        binding.header.root.hide()
        when {
            state.error -> {
                binding.recyclerView.hide()
                binding.scrollView.hide()
                // When online, the retry header shows; when offline, the full empty state shows
                // instead.
                if (connectivityMonitor.isConnected) binding.header.root.show() else binding.emptyState.root.show()
            }
            state.showEmptySearch -> {
                resultsAdapter.clear()
                binding.recyclerView.hide()
                binding.scrollView.show()
            }
            // While loading, the list keeps its previous contents and visibility.
            state.loading -> binding.scrollView.hide()
            else -> {
                binding.scrollView.hide()
                resultsAdapter.setResults(state.results)
                binding.recyclerView.show()
                // An empty result set shows the no-results text built from the current query.
                if (state.results.isEmpty()) {
                    binding.includedBinding.root.findViewById<TextView>(R.id.content_text).text =
                        getString(R.string.search_no_results, query)
                    binding.includedBinding.root.show()
                }
            }
        }
    }

    /** The recent searches under their header; tapping one searches for it again. */
    private fun showRecentSearches(terms: List<RecentSearchTerm>) {
        val section = binding.loadingContainer
        // Keeps the first child and removes the rest before adding one row per term, so repeated
        // updates do not stack rows.
        section.removeViews(1, section.childCount - 1)
        section.visibility = if (terms.isEmpty()) View.GONE else View.VISIBLE
        for (term in terms) {
            val row = layoutInflater.inflate(LayoutRes.search_result_item, section, false) as TextView
            row.text = term.query
            row.setOnClickListener {
                // Recorded before setText, whose text watcher then starts the search for this
                // term.
                recentSearchViewModel.recordSearch(term.query)
                binding.searchField.setText(term.query)
            }
            section.addView(row)
        }
    }

    override fun onResultClick(result: SearchResult) {
        searchViewModel.onResultClicked(result)
        // The tracking call gets the field text as it is at the moment of the tap.
        searchViewModel.trackSearchResultClick(result, query)
        when (result) {
            is MerchantResult ->
                NavigationHelper.navigate(findNavController(), R.id.store_fragment, bundleOf("uuid" to result.uuid))
            // The in-store category opens the in-store page (nearby offers) while that page is on.
            is CategoryResult -> if (searchViewModel.isInStoreCategory(result.tag)) {
                searchViewModel.trackInStoreCtaClick()
                NavigationHelper.navigate(findNavController(), R.id.prine_vik_fragment, null)
            } else {
                // Other categories open the offers list with their tag and title.
                NavigationHelper.navigate(findNavController(), R.id.offers_fragment, OffersFragmentArgs(result.tag, result.title).toBundle())
            }
        }
    }
}
