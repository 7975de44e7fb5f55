/*
 * Maps integer layout keys to binding objects for this package. A static table turns each R.layout
 * key into a number from 1 to 55. getDataBinder checks the root view's tag and hands that number
 * to one of two switch methods, which compare the tag against the expected "layout/<name>_0"
 * string and construct the matching binding class. getLayoutId runs the reverse direction, turning
 * such a tag string back into its R.layout key through a separate map, and convertBrIdToString
 * turns BR field values into their names. The layoutIds numbers, the switch cases and
 * InnerLayoutIdLookup share one numbering and one set of tag strings, so they must be changed
 * together, and nothing here checks them against each other.
 */
package com.zenviren.fenrevio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.FavoritesMgmtStoreBinding;
import app.databinding.ModularPageBinding;
import app.databinding.ShimmerFrameBinding;
import app.databinding.DeleteAllBinding;
import app.databinding.CardBinding;
import app.databinding.StoreCoinLoadingBinding;
// waits: import app.databinding.OfferDetailsBinding2;
import app.databinding.CtaRevealedBinding;
import app.databinding.ExpandableImageItemBinding;
import app.databinding.OffersLoadingBinding;
import app.databinding.OffersFragmentBindingImpl;
import app.databinding.OfferDetailsBindingImpl;
import app.databinding.ActivationCardBindingImpl;
import app.databinding.RewardsCtaBindingImpl;
import app.databinding.NotificationToggleBindingImpl;
import app.databinding.MerchantCodeBinding;
import app.databinding.ShimmerBinding2;
import app.databinding.BonusSubmissionBinding;
import app.databinding.AccountCtaUnverifiedBinding;
import app.databinding.AccountFragmentBindingImpl;
import app.databinding.ShimmerBindingImpl;
import app.databinding.PlaceholderBindingImpl;
import app.databinding.RewardsBinding;
import app.databinding.ShimmerBinding3;
import app.databinding.SummaryBinding;
import app.databinding.AccountSecurityBindingImpl;
import app.databinding.SearchLandingBindingImpl;
import app.databinding.PhotoViewBindingImpl;
import app.databinding.ShimmerLayoutBindingImpl;
import app.databinding.RewardCardsLoadingBinding;
import app.databinding.NotificationSettingsBinding;
import app.databinding.RewardDetailsBinding;
import app.databinding.PreferenceSpinnerBinding;
import app.databinding.CategoryPreviewBinding;
import app.databinding.EditProfileBinding;
import app.databinding.AccountLoginBinding;
import app.databinding.AvatarImageBinding;
import app.databinding.InputFieldBinding;
import app.databinding.SearchViewBinding;
import app.databinding.CashBackOfferBindingImpl;
import app.databinding.ForYouBindingImpl;
import app.databinding.InputFieldBindingImpl;
import app.databinding.EmptyViewBindingImpl;
import app.databinding.RewardsBalanceBinding;
import app.databinding.HomepageBindingImpl;
import app.databinding.ActionTextBinding;
import app.databinding.AmountInputBinding;
import app.databinding.ExpandableTextBinding;
import app.databinding.SearchHeaderBinding;
import app.databinding.SearchInputBinding;
import app.databinding.PrineVikBinding;
import app.databinding.FavoritesEmptyStateBindingImpl;
import app.databinding.LoadingSkeletonsBinding;
import app.databinding.PreferenceItemStringSetBinding;
import app.databinding.ProgressCardBinding;

/**
 * Resolves bindings only for the 55 layouts listed in its tables; for any other key getDataBinder
 * returns null and getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout key to a dense local number from 1 to 55 that selects a switch case
     * below. The array is sized for exactly the 55 entries put in the static block, and a key that
     * was never put reads back as 0, which getDataBinder treats as unknown.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(55);

    static {
        // Numbers are consecutive and start at 1, never 0, because 0 is what SparseIntArray
        // returns for a missing key. The number given here must equal the case label that handles
        // the same layout. Example: account_cta_error is 1, so case 1 checks
        // "layout/account_cta_error_0".
        layoutIds.put(R.layout.account_cta_error, 1);
        layoutIds.put(R.layout.account_cta_loading, 2);
        layoutIds.put(R.layout.account_cta_success, 3);
        layoutIds.put(R.layout.account_cta_unverified, 4);
        layoutIds.put(R.layout.activity_printable_offer, 5);
        layoutIds.put(R.layout.activity_reward_details, 6);
        layoutIds.put(R.layout.avatar_circle, 7);
        layoutIds.put(R.layout.cashback_offer_activated_section, 8);
        layoutIds.put(R.layout.dialog_reward_amounts, 9);
        layoutIds.put(R.layout.expandable_text_w_header_item, 10);
        layoutIds.put(R.layout.favorites_management_empty_state, 11);
        layoutIds.put(R.layout.favorites_mgmt_loading_skeleton, 12);
        layoutIds.put(R.layout.favorites_mgmt_store_coin_loading_skeleton_row, 13);
        layoutIds.put(R.layout.for_you_loading_skeleton, 14);
        layoutIds.put(R.layout.for_you_subheader, 15);
        layoutIds.put(R.layout.fragment_account, 16);
        layoutIds.put(R.layout.fragment_charon_debug, 17);
        layoutIds.put(R.layout.fragment_edit_account, 18);
        layoutIds.put(R.layout.fragment_for_you, 19);
        layoutIds.put(R.layout.fragment_homepage, 20);
        layoutIds.put(R.layout.fragment_instore_page, 21);
        layoutIds.put(R.layout.fragment_modular_page, 22);
        layoutIds.put(R.layout.fragment_offer_details, 23);
        layoutIds.put(R.layout.fragment_offers, 24);
        layoutIds.put(R.layout.fragment_outclick_interstitial, 25);
        layoutIds.put(R.layout.fragment_rewards, 26);
        layoutIds.put(R.layout.fragment_search_landing, 27);
        layoutIds.put(R.layout.fragment_settings, 28);
        layoutIds.put(R.layout.guest_user_login_section, 29);
        layoutIds.put(R.layout.key_value_list_item, 30);
        layoutIds.put(R.layout.key_value_list_item_actionable, 31);
        layoutIds.put(R.layout.modular_page_blocks_loading_skeleton, 32);
        layoutIds.put(R.layout.modular_page_header_loading_skeleton, 33);
        layoutIds.put(R.layout.offer_cta_primary, 34);
        layoutIds.put(R.layout.offer_details_details_section_loading_skeleton, 35);
        layoutIds.put(R.layout.offer_details_expandable_text_loading_skeleton, 36);
        layoutIds.put(R.layout.offer_details_header_loading_skeleton, 37);
        layoutIds.put(R.layout.offer_details_list_item_actionable_loading_skeleton, 38);
        layoutIds.put(R.layout.offer_details_list_item_loading_skeleton, 39);
        layoutIds.put(R.layout.preference_item_boolean, 40);
        layoutIds.put(R.layout.preference_item_float, 41);
        layoutIds.put(R.layout.preference_item_int, 42);
        layoutIds.put(R.layout.preference_item_long, 43);
        layoutIds.put(R.layout.preference_item_string, 44);
        layoutIds.put(R.layout.preference_item_string_set, 45);
        layoutIds.put(R.layout.prefs_header, 46);
        layoutIds.put(R.layout.printable_image_card, 47);
        layoutIds.put(R.layout.reward_activation_card, 48);
        layoutIds.put(R.layout.reward_bonus_card, 49);
        layoutIds.put(R.layout.reward_card_loading_skeleton, 50);
        layoutIds.put(R.layout.rewards_activity_list_header, 51);
        layoutIds.put(R.layout.rewards_loading_skeleton, 52);
        layoutIds.put(R.layout.search_landing_category_card, 53);
        layoutIds.put(R.layout.searchbar, 54);
        // Number 55 is the highest; a new layout would take 56, and (56 - 1) / 50 = 1 would still
        // route it to bindSecondLayoutGroup, which would then need a case for it.
        layoutIds.put(R.layout.start_earning_cash_back_card, 55);
    }

    /**
     * Handles local numbers 1 to 50, the first group of getDataBinder's split. Each case accepts
     * the view only when its tag equals the one string for that layout, and then returns a new
     * binding over that view. Any other tag, including a non-String object, fails the equals check
     * and throws IllegalArgumentException naming the layout and the tag received. A number outside
     * 1 to 50 falls to default and yields null.
     */
    private final ViewDataBinding bindFirstLayoutGroup(DataBindingComponent component, View view, int id, Object tag) {
        switch (id) {
            // Binding classes are chosen by number, not by name. For example, the layout
            // account_cta_error yields CardBinding, so the class name alone does not tell which
            // layout a binding serves.
            case 1:
                // The string literal is the receiver of equals, so a tag of any type is compared
                // without a cast; getDataBinder has already rejected a null tag before this method
                // runs.
                if ("layout/account_cta_error_0".equals(tag)) {
                    // A new binding object is built over the given component and view on every
                    // call; this mapper caches nothing between calls.
                    return new CardBinding(component, view);
                }
                // Reaching this throw means the number matched a known layout but the view's tag
                // is some other string or object, so the wrong layout name would be reported if
                // numbers and tags drifted apart.
                throw new IllegalArgumentException("The tag for account_cta_error is invalid. Received: " + tag);
            case 2:
                if ("layout/account_cta_loading_0".equals(tag)) {
                    return new ProgressCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for account_cta_loading is invalid. Received: " + tag);
            case 3:
                if ("layout/account_cta_success_0".equals(tag)) {
                    return new RewardsCtaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for account_cta_success is invalid. Received: " + tag);
            case 4:
                if ("layout/account_cta_unverified_0".equals(tag)) {
                    return new AccountCtaUnverifiedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for account_cta_unverified is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_printable_offer_0".equals(tag)) {
                    return new PhotoViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_printable_offer is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_reward_details_0".equals(tag)) {
                    return new RewardDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reward_details is invalid. Received: " + tag);
            case 7:
                if ("layout/avatar_circle_0".equals(tag)) {
                    return new AvatarImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for avatar_circle is invalid. Received: " + tag);
            case 8:
                if ("layout/cashback_offer_activated_section_0".equals(tag)) {
                    return new CashBackOfferBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for cashback_offer_activated_section is invalid. Received: " + tag);
            case 9:
                if ("layout/dialog_reward_amounts_0".equals(tag)) {
                    return new RewardsBalanceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reward_amounts is invalid. Received: " + tag);
            case 10:
                if ("layout/expandable_text_w_header_item_0".equals(tag)) {
                    return new ExpandableTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for expandable_text_w_header_item is invalid. Received: " + tag);
            case 11:
                if ("layout/favorites_management_empty_state_0".equals(tag)) {
                    return new FavoritesEmptyStateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for favorites_management_empty_state is invalid. Received: " + tag);
            case 12:
                if ("layout/favorites_mgmt_loading_skeleton_0".equals(tag)) {
                    return new FavoritesMgmtStoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for favorites_mgmt_loading_skeleton is invalid. Received: " + tag);
            case 13:
                if ("layout/favorites_mgmt_store_coin_loading_skeleton_row_0".equals(tag)) {
                    return new StoreCoinLoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for favorites_mgmt_store_coin_loading_skeleton_row is invalid. Received: " + tag);
            case 14:
                if ("layout/for_you_loading_skeleton_0".equals(tag)) {
                    return new OffersLoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for for_you_loading_skeleton is invalid. Received: " + tag);
            case 15:
                if ("layout/for_you_subheader_0".equals(tag)) {
                    return new NotificationToggleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for for_you_subheader is invalid. Received: " + tag);
            case 16:
                if ("layout/fragment_account_0".equals(tag)) {
                    return new AccountFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
            case 17:
                if ("layout/fragment_charon_debug_0".equals(tag)) {
                    return new AccountSecurityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_charon_debug is invalid. Received: " + tag);
            case 18:
                if ("layout/fragment_edit_account_0".equals(tag)) {
                    return new EditProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_account is invalid. Received: " + tag);
            case 19:
                if ("layout/fragment_for_you_0".equals(tag)) {
                    return new ForYouBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_for_you is invalid. Received: " + tag);
            case 20:
                if ("layout/fragment_homepage_0".equals(tag)) {
                    return new HomepageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
            case 21:
                if ("layout/fragment_instore_page_0".equals(tag)) {
                    return new PrineVikBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_instore_page is invalid. Received: " + tag);
            case 22:
                if ("layout/fragment_modular_page_0".equals(tag)) {
                    return new ModularPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_modular_page is invalid. Received: " + tag);
            case 23:
                if ("layout/fragment_offer_details_0".equals(tag)) {
                    // Unlike the other cases, this binding class is referenced by its full name
                    // from the com.zenviren.fenrevio.databinding package rather than through an
                    // import from app.databinding.
                    return new com.zenviren.fenrevio.databinding.FragmentOfferDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_offer_details is invalid. Received: " + tag);
            case 24:
                if ("layout/fragment_offers_0".equals(tag)) {
                    return new OffersFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
            case 25:
                if ("layout/fragment_outclick_interstitial_0".equals(tag)) {
                    return new MerchantCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_outclick_interstitial is invalid. Received: " + tag);
            case 26:
                if ("layout/fragment_rewards_0".equals(tag)) {
                    return new RewardsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
            case 27:
                if ("layout/fragment_search_landing_0".equals(tag)) {
                    return new SearchLandingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_landing is invalid. Received: " + tag);
            case 28:
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new NotificationSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            case 29:
                if ("layout/guest_user_login_section_0".equals(tag)) {
                    return new AccountLoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for guest_user_login_section is invalid. Received: " + tag);
            case 30:
                if ("layout/key_value_list_item_0".equals(tag)) {
                    return new SearchHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for key_value_list_item is invalid. Received: " + tag);
            case 31:
                if ("layout/key_value_list_item_actionable_0".equals(tag)) {
                    return new ActionTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for key_value_list_item_actionable is invalid. Received: " + tag);
            case 32:
                if ("layout/modular_page_blocks_loading_skeleton_0".equals(tag)) {
                    return new LoadingSkeletonsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for modular_page_blocks_loading_skeleton is invalid. Received: " + tag);
            case 33:
                if ("layout/modular_page_header_loading_skeleton_0".equals(tag)) {
                    return new ShimmerFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for modular_page_header_loading_skeleton is invalid. Received: " + tag);
            case 34:
                if ("layout/offer_cta_primary_0".equals(tag)) {
                    return new CtaRevealedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for offer_cta_primary is invalid. Received: " + tag);
            case 35:
                if ("layout/offer_details_details_section_loading_skeleton_0".equals(tag)) {
                    return new OfferDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for offer_details_details_section_loading_skeleton is invalid. Received: " + tag);
            case 36:
                if ("layout/offer_details_expandable_text_loading_skeleton_0".equals(tag)) {
                    return new ShimmerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for offer_details_expandable_text_loading_skeleton is invalid. Received: " + tag);
            case 37:
                if ("layout/offer_details_header_loading_skeleton_0".equals(tag)) {
                    return new ShimmerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for offer_details_header_loading_skeleton is invalid. Received: " + tag);
            case 38:
                if ("layout/offer_details_list_item_actionable_loading_skeleton_0".equals(tag)) {
                    return new ShimmerBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for offer_details_list_item_actionable_loading_skeleton is invalid. Received: " + tag);
            case 39:
                if ("layout/offer_details_list_item_loading_skeleton_0".equals(tag)) {
                    return new ShimmerLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for offer_details_list_item_loading_skeleton is invalid. Received: " + tag);
            case 40:
                if ("layout/preference_item_boolean_0".equals(tag)) {
                    return new PreferenceSpinnerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for preference_item_boolean is invalid. Received: " + tag);
            case 41:
                if ("layout/preference_item_float_0".equals(tag)) {
                    return new InputFieldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for preference_item_float is invalid. Received: " + tag);
            case 42:
                if ("layout/preference_item_int_0".equals(tag)) {
                    return new InputFieldBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for preference_item_int is invalid. Received: " + tag);
            case 43:
                if ("layout/preference_item_long_0".equals(tag)) {
                    return new AmountInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for preference_item_long is invalid. Received: " + tag);
            case 44:
                if ("layout/preference_item_string_0".equals(tag)) {
                    return new SearchInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for preference_item_string is invalid. Received: " + tag);
            case 45:
                if ("layout/preference_item_string_set_0".equals(tag)) {
                    return new PreferenceItemStringSetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for preference_item_string_set is invalid. Received: " + tag);
            case 46:
                if ("layout/prefs_header_0".equals(tag)) {
                    return new DeleteAllBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for prefs_header is invalid. Received: " + tag);
            case 47:
                if ("layout/printable_image_card_0".equals(tag)) {
                    return new ExpandableImageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for printable_image_card is invalid. Received: " + tag);
            case 48:
                if ("layout/reward_activation_card_0".equals(tag)) {
                    return new ActivationCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for reward_activation_card is invalid. Received: " + tag);
            case 49:
                if ("layout/reward_bonus_card_0".equals(tag)) {
                    return new BonusSubmissionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for reward_bonus_card is invalid. Received: " + tag);
            case 50:
                if ("layout/reward_card_loading_skeleton_0".equals(tag)) {
                    return new PlaceholderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for reward_card_loading_skeleton is invalid. Received: " + tag);
            // Numbers 51 to 55 land here only if this method is called directly with them;
            // getDataBinder never does so, because its split sends them to bindSecondLayoutGroup.
            default:
                return null;
        }
    }

    /**
     * Handles local numbers 51 to 55, the second group, with the same tag check and
     * IllegalArgumentException as bindFirstLayoutGroup. Example: searchbar is 54, and (54 - 1) /
     * 50 = 1, so getDataBinder calls this method and case 54 builds a SearchViewBinding when the
     * tag is "layout/searchbar_0".
     */
    private final ViewDataBinding bindSecondLayoutGroup(DataBindingComponent component, View view, int id, Object tag) {
        switch (id) {
            // The cases follow the same "layout/<name>_0" form as the first group; the group
            // boundary only decides which method holds a case, not how the case works.
            case 51:
                if ("layout/rewards_activity_list_header_0".equals(tag)) {
                    return new SummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rewards_activity_list_header is invalid. Received: " + tag);
            case 52:
                if ("layout/rewards_loading_skeleton_0".equals(tag)) {
                    return new RewardCardsLoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rewards_loading_skeleton is invalid. Received: " + tag);
            case 53:
                if ("layout/search_landing_category_card_0".equals(tag)) {
                    return new CategoryPreviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for search_landing_category_card is invalid. Received: " + tag);
            case 54:
                if ("layout/searchbar_0".equals(tag)) {
                    return new SearchViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for searchbar is invalid. Received: " + tag);
            case 55:
                if ("layout/start_earning_cash_back_card_0".equals(tag)) {
                    return new EmptyViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for start_earning_cash_back_card is invalid. Received: " + tag);
            // Only 51 to 55 are listed, so a number from the first group reaching this method
            // returns null rather than throwing.
            default:
                return null;
        }
    }

    /**
     * Returns a new list of four mapper instances: one from the androidx base adapters library and
     * three from com.fenrevio packages. Fresh instances are created on each call, and this class
     * keeps no reference to the list or its entries.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 only presizes the backing array; the list holds just the four entries added
        // below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenrevio.core.DataBinderMapperImpl());
        result.add(new com.fenrevio.search.DataBinderMapperImpl());
        result.add(new com.fenrevio.store.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a view with a single root. The steps run in a fixed order: an unknown
     * layout key returns null before the tag is read, so a view without a tag only throws when its
     * layout belongs to this mapper. A known key with a null tag throws RuntimeException.
     * Otherwise the local number picks a group method, which may still throw on a wrong tag.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a key absent from layoutIds, while every stored number
        // is at least 1, so the test below separates known from unknown keys.
        int id = layoutIds.get(layoutId);
        // A null return signals that this mapper does not handle the layout key; it is not treated
        // as an error here.
        if (id <= 0) {
            return null;
        }
        // The tag is read only after the key is known, and it is passed unchanged to the group
        // method for the string comparison.
        Object tag = view.getTag();
        if (tag == null) {
            // The message does not name the layout; this throw fires for every known layout whose
            // root view carries no tag.
            throw new RuntimeException("view must have a tag");
        }
        // Layout ids are handled in groups of 50, one binding method per group
        switch ((id - 1) / 50) {
            // Worked split: number 1 gives (1 - 1) / 50 = 0 and number 50 gives 49 / 50 = 0, so
            // both go to the first method; number 51 gives 50 / 50 = 1 and goes to the second.
            // Subtracting 1 first is what keeps 50 in group 0; without it, 50 / 50 = 1 would send
            // it to a method with no case for it.
            case 0:
                return bindFirstLayoutGroup(component, view, id, tag);
            case 1:
                return bindSecondLayoutGroup(component, view, id, tag);
            // Numbers stop at 55, so a quotient of 2 or more cannot arise from the current table;
            // if it ever did, the default would return null.
            default:
                return null;
        }
    }

    /**
     * Handles a layout whose root is several views, and looks only at the first view's tag. It
     * returns null for a null or empty array, for a layout key not in layoutIds, and when views[0]
     * already has a tag. It throws RuntimeException only when the key is known and views[0] has no
     * tag, and no path in it builds a binding.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The conditions are evaluated left to right, so views[0] is read only after the array is
        // known to be non-null and non-empty, and the layout key is checked before any tag is
        // read.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only when the layout key is in layoutIds and views[0].getTag() returned null.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Converts a tag string such as "layout/searchbar_0" back into its R.layout key using
     * InnerLayoutIdLookup, which holds the same 55 strings the switch cases test. Returns 0 for
     * null and for any string not in the map.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null check returns before the map is touched, so a null tag yields 0 without
        // initializing InnerLayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        // The first use of InnerLayoutIdLookup triggers its static initializer, so the map is
        // filled on the first lookup and not when DataBinderMapperImpl itself loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The boxed Integer is unboxed only after the null test; unboxing a missing entry directly
        // would throw NullPointerException instead of returning 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name recorded for a BR value, or null when that value was not put in
     * InnerBrLookup, because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // As with the layout map, the holder class is initialized on first access, so the 41 names
        // are stored during the first call of this method.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holds the BR-to-name table in its own nested class, so its static block runs only when
     * convertBrIdToString first reads sKeys.
     */
    private static class InnerBrLookup {
        /**
         * Sized for the 41 entries put below. SparseArray.put replaces the value on a duplicate
         * key, so if two BR fields shared a value, only the last name put would survive.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(41);

        static {
            // Each entry stores the field's own name as its string, so the returned text matches
            // the BR field name exactly; for example, BR.title maps to "title".
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.anchorOffer, "anchorOffer");
            sKeys.put(BR.article, "article");
            sKeys.put(BR.badge, "badge");
            sKeys.put(BR.badgeDrawable, "badgeDrawable");
            sKeys.put(BR.buttonText, "buttonText");
            sKeys.put(BR.cardState, "cardState");
            sKeys.put(BR.color, "color");
            sKeys.put(BR.count, "count");
            sKeys.put(BR.editorialPreview, "editorialPreview");
            sKeys.put(BR.enabled, "enabled");
            sKeys.put(BR.entries, "entries");
            sKeys.put(BR.flag, "flag");
            sKeys.put(BR.hasSavings, "hasSavings");
            sKeys.put(BR.hidden, "hidden");
            sKeys.put(BR.icon, "icon");
            sKeys.put(BR.iconDrawable, "iconDrawable");
            sKeys.put(BR.image, "image");
            sKeys.put(BR.imageDrawable, "imageDrawable");
            sKeys.put(BR.isLoading, "isLoading");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.label, "label");
            sKeys.put(BR.loading, "loading");
            sKeys.put(BR.merchantDetails, "merchantDetails");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.offer, "offer");
            sKeys.put(BR.preview, "preview");
            sKeys.put(BR.pricing, "pricing");
            sKeys.put(BR.primaryImage, "primaryImage");
            sKeys.put(BR.primaryStatus, "primaryStatus");
            sKeys.put(BR.product, "product");
            sKeys.put(BR.promo, "promo");
            sKeys.put(BR.secondaryImage, "secondaryImage");
            sKeys.put(BR.secondaryStatus, "secondaryStatus");
            sKeys.put(BR.subtitle, "subtitle");
            sKeys.put(BR.tertiaryImage, "tertiaryImage");
            sKeys.put(BR.text, "text");
            sKeys.put(BR.title, "title");
            sKeys.put(BR.titleModel, "titleModel");
            sKeys.put(BR.value, "value");
            sKeys.put(BR.viewState, "viewState");
        }
    }

    /**
     * Holds the tag-to-layout map used by getLayoutId; like InnerBrLookup, its static block runs
     * on first access rather than at class load.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Holds 55 entries, one per layout in layoutIds. The keys must be character-for-character
         * equal to the strings the switch cases compare, so that getLayoutId and getDataBinder
         * agree on which tag belongs to which layout.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

        static {
            // Each key is "layout/" plus the layout name plus "_0", the same form the switch cases
            // test. The value is the R.layout key itself, not the local number from 1 to 55 that
            // layoutIds uses.
            sKeys.put("layout/account_cta_error_0", R.layout.account_cta_error);
            sKeys.put("layout/account_cta_loading_0", R.layout.account_cta_loading);
            sKeys.put("layout/account_cta_success_0", R.layout.account_cta_success);
            sKeys.put("layout/account_cta_unverified_0", R.layout.account_cta_unverified);
            sKeys.put("layout/activity_printable_offer_0", R.layout.activity_printable_offer);
            sKeys.put("layout/activity_reward_details_0", R.layout.activity_reward_details);
            sKeys.put("layout/avatar_circle_0", R.layout.avatar_circle);
            sKeys.put("layout/cashback_offer_activated_section_0", R.layout.cashback_offer_activated_section);
            sKeys.put("layout/dialog_reward_amounts_0", R.layout.dialog_reward_amounts);
            sKeys.put("layout/expandable_text_w_header_item_0", R.layout.expandable_text_w_header_item);
            sKeys.put("layout/favorites_management_empty_state_0", R.layout.favorites_management_empty_state);
            sKeys.put("layout/favorites_mgmt_loading_skeleton_0", R.layout.favorites_mgmt_loading_skeleton);
            sKeys.put("layout/favorites_mgmt_store_coin_loading_skeleton_row_0", R.layout.favorites_mgmt_store_coin_loading_skeleton_row);
            sKeys.put("layout/for_you_loading_skeleton_0", R.layout.for_you_loading_skeleton);
            sKeys.put("layout/for_you_subheader_0", R.layout.for_you_subheader);
            sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
            sKeys.put("layout/fragment_charon_debug_0", R.layout.fragment_charon_debug);
            sKeys.put("layout/fragment_edit_account_0", R.layout.fragment_edit_account);
            sKeys.put("layout/fragment_for_you_0", R.layout.fragment_for_you);
            sKeys.put("layout/fragment_homepage_0", R.layout.fragment_homepage);
            sKeys.put("layout/fragment_instore_page_0", R.layout.fragment_instore_page);
            sKeys.put("layout/fragment_modular_page_0", R.layout.fragment_modular_page);
            sKeys.put("layout/fragment_offer_details_0", R.layout.fragment_offer_details);
            sKeys.put("layout/fragment_offers_0", R.layout.fragment_offers);
            sKeys.put("layout/fragment_outclick_interstitial_0", R.layout.fragment_outclick_interstitial);
            sKeys.put("layout/fragment_rewards_0", R.layout.fragment_rewards);
            sKeys.put("layout/fragment_search_landing_0", R.layout.fragment_search_landing);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/guest_user_login_section_0", R.layout.guest_user_login_section);
            sKeys.put("layout/key_value_list_item_0", R.layout.key_value_list_item);
            sKeys.put("layout/key_value_list_item_actionable_0", R.layout.key_value_list_item_actionable);
            sKeys.put("layout/modular_page_blocks_loading_skeleton_0", R.layout.modular_page_blocks_loading_skeleton);
            sKeys.put("layout/modular_page_header_loading_skeleton_0", R.layout.modular_page_header_loading_skeleton);
            sKeys.put("layout/offer_cta_primary_0", R.layout.offer_cta_primary);
            sKeys.put("layout/offer_details_details_section_loading_skeleton_0", R.layout.offer_details_details_section_loading_skeleton);
            sKeys.put("layout/offer_details_expandable_text_loading_skeleton_0", R.layout.offer_details_expandable_text_loading_skeleton);
            sKeys.put("layout/offer_details_header_loading_skeleton_0", R.layout.offer_details_header_loading_skeleton);
            sKeys.put("layout/offer_details_list_item_actionable_loading_skeleton_0", R.layout.offer_details_list_item_actionable_loading_skeleton);
            sKeys.put("layout/offer_details_list_item_loading_skeleton_0", R.layout.offer_details_list_item_loading_skeleton);
            sKeys.put("layout/preference_item_boolean_0", R.layout.preference_item_boolean);
            sKeys.put("layout/preference_item_float_0", R.layout.preference_item_float);
            sKeys.put("layout/preference_item_int_0", R.layout.preference_item_int);
            sKeys.put("layout/preference_item_long_0", R.layout.preference_item_long);
            sKeys.put("layout/preference_item_string_0", R.layout.preference_item_string);
            sKeys.put("layout/preference_item_string_set_0", R.layout.preference_item_string_set);
            sKeys.put("layout/prefs_header_0", R.layout.prefs_header);
            sKeys.put("layout/printable_image_card_0", R.layout.printable_image_card);
            sKeys.put("layout/reward_activation_card_0", R.layout.reward_activation_card);
            sKeys.put("layout/reward_bonus_card_0", R.layout.reward_bonus_card);
            sKeys.put("layout/reward_card_loading_skeleton_0", R.layout.reward_card_loading_skeleton);
            sKeys.put("layout/rewards_activity_list_header_0", R.layout.rewards_activity_list_header);
            sKeys.put("layout/rewards_loading_skeleton_0", R.layout.rewards_loading_skeleton);
            sKeys.put("layout/search_landing_category_card_0", R.layout.search_landing_category_card);
            sKeys.put("layout/searchbar_0", R.layout.searchbar);
            // The last entry matches number 55 in layoutIds. A layout added to one table and not
            // to the others would resolve in one direction only: found by tag here but not bound,
            // or bound but not found by tag.
            sKeys.put("layout/start_earning_cash_back_card_0", R.layout.start_earning_cash_back_card);
        }
    }
}
