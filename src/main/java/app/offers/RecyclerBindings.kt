package app.offers

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerBinding

/** The carousels call the recommender list's RecyclerView (recycler_view) by this name. */
val RecyclerBinding.recycler: RecyclerView
    get() = recyclerView
