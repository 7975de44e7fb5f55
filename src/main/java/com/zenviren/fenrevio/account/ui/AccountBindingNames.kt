package com.zenviren.fenrevio.account.ui

import app.databinding.FavoritesEmptyStateBinding
import app.databinding.ToolbarBindingBase
import app.databinding2.MaterialButtonBinding

/* The account screens' views, by the names the screens call them. */

// fragment_edit_account: the full name row, the zip code row (the account's phone field reads the
// postal code), and the edit and delete buttons.
internal val ToolbarBindingBase.firstNameItem get() = endActionView
internal val ToolbarBindingBase.phoneItem get() = footerNoteView
internal val ToolbarBindingBase.editProfileButton get() = secondaryButton
internal val ToolbarBindingBase.deleteAccountButton get() = primaryButton

// fragment_favorites_management: the empty state's search button and the offline view's retry.
internal val FavoritesEmptyStateBinding.actionButton get() = searchBtn
internal val MaterialButtonBinding.actionButton get() = button
