/*
 * Maps the names that views, adapters and dialogs use to layout resource ids in the app's R. Each
 * value is an id to hand to an inflater, not a view. Many layouts are reachable under two or three
 * names. Aliased fields hold the very same int, so any code that tells layouts apart by id sees
 * them as one layout. Renaming or deleting one XML file breaks every alias of it at compile time.
 */
package app;

import com.zenviren.fenrevio.R;

/**
 * Layout ids by the names the code gives them; each points at the app's R.layout entry.
 */
public final class LayoutIds {
    /**
     * Same id as key_value_list_item_with_switch, so the upper-case name and the resource-named
     * field are interchangeable.
     */
    public static final int SWITCH = R.layout.key_value_list_item_with_switch;
    /**
     * Same id as string_pair_list_item.
     */
    public static final int ENTRY_LIST = R.layout.string_pair_list_item;
    /**
     * Same id as key_value_list_item_with_edit_text.
     */
    public static final int TEXT_INPUT = R.layout.key_value_list_item_with_edit_text;
    public static final int category_card_loading_skeleton = R.layout.category_card_loading_skeleton;
    public static final int circleCardImageView = R.layout.circle_card_image_view;
    /**
     * circle_card and circle_image_card_list_item hold one id, while circleCardImageView is a
     * separate layout.
     */
    public static final int circle_card = R.layout.circle_image_card_list_item;
    public static final int circle_image_card_list_item = R.layout.circle_image_card_list_item;
    public static final int code_copied_tooltip = R.layout.code_copied_tooltip;
    public static final int dialogBase = R.layout.dialog_base;
    /**
     * dialogCta inflates the same layout as dialog_whats_new, not dialog_w_img_and_cta.
     */
    public static final int dialogCta = R.layout.dialog_whats_new;
    public static final int dialog_w_img_and_cta = R.layout.dialog_w_img_and_cta;
    public static final int dialog_whats_new = R.layout.dialog_whats_new;
    /**
     * Same id as editorial_tag.
     */
    public static final int editorialTag = R.layout.editorial_tag;
    public static final int editorial_recommender_list_item = R.layout.editorial_recommender_list_item;
    public static final int editorial_tag = R.layout.editorial_tag;
    public static final int educational_blog_recommender_list_item = R.layout.educational_blog_recommender_list_item;
    public static final int empty_offers = R.layout.empty_offers;
    public static final int error_view = R.layout.error_view;
    public static final int error_view_w_icon = R.layout.error_view_w_icon;
    public static final int fragment_store = R.layout.fragment_store;
    public static final int homepage_category_chip = R.layout.homepage_category_chip;
    public static final int homepage_pill = R.layout.homepage_pill;
    /**
     * imageButtonRow holds the error_view_w_icon id, so inflating it gives that layout.
     */
    public static final int imageButtonRow = R.layout.error_view_w_icon;
    public static final int instore_deals_nav_item = R.layout.instore_deals_nav_item;
    public static final int instore_offer_card = R.layout.instore_offer_card;
    public static final int item_large_header = R.layout.item_large_header;
    public static final int item_medium_header = R.layout.item_medium_header;
    public static final int item_merchant = R.layout.item_merchant;
    public static final int key_value_list_item_with_edit_text = R.layout.key_value_list_item_with_edit_text;
    public static final int key_value_list_item_with_switch = R.layout.key_value_list_item_with_switch;
    public static final int list_item_actionable = R.layout.list_item_actionable;
    /**
     * list_screen holds the store_offer_list id, the same as the store_offer_list field.
     */
    public static final int list_screen = R.layout.store_offer_list;
    public static final int loading_item = R.layout.loading_item;
    /**
     * materialButton holds the no_connectivity_view_w_icon id, the same int as that field.
     */
    public static final int materialButton = R.layout.no_connectivity_view_w_icon;
    public static final int merchant_recommender_list_item = R.layout.merchant_recommender_list_item;
    public static final int merchant_recommender_list_loading_skeleton = R.layout.merchant_recommender_list_loading_skeleton;
    public static final int no_connectivity_view_w_icon = R.layout.no_connectivity_view_w_icon;
    public static final int offer_ad_merchant_card_grid_item = R.layout.offer_ad_merchant_card_grid_item;
    public static final int offer_ad_recommender_list_item = R.layout.offer_ad_recommender_list_item;
    public static final int offer_ad_recommender_list_loading_skeleton = R.layout.offer_ad_recommender_list_loading_skeleton;
    public static final int offer_card = R.layout.offer_card;
    public static final int offer_card_loading_skeleton = R.layout.offer_card_loading_skeleton;
    public static final int offer_recommender_list_item = R.layout.offer_recommender_list_item;
    public static final int offer_recommender_list_loading_skeleton = R.layout.offer_recommender_list_loading_skeleton;
    public static final int offers_loading_skeleton = R.layout.offers_loading_skeleton;
    public static final int offline_view = R.layout.offline_view;
    /**
     * progress_text is the loading_item layout under a second name.
     */
    public static final int progress_text = R.layout.loading_item;
    public static final int recommender_list = R.layout.recommender_list;
    /**
     * savingsTag and savings_tag are one id.
     */
    public static final int savingsTag = R.layout.savings_tag;
    public static final int savings_tag = R.layout.savings_tag;
    /**
     * Same id as search_landing_categories_loading_skeleton_row, not
     * search_landing_categories_loading_skeleton.
     */
    public static final int searchCategoriesLoadingSkeletonRow = R.layout.search_landing_categories_loading_skeleton_row;
    public static final int search_landing_categories_loading_skeleton = R.layout.search_landing_categories_loading_skeleton;
    public static final int search_landing_categories_loading_skeleton_row = R.layout.search_landing_categories_loading_skeleton_row;
    public static final int seasonal_blog_recommender_list_item = R.layout.seasonal_blog_recommender_list_item;
    public static final int separator = R.layout.separator;
    public static final int separator_w_activity_margin = R.layout.separator_w_activity_margin;
    public static final int separator_w_activity_margin_and_vertical_margin = R.layout.separator_w_activity_margin_and_vertical_margin;
    public static final int separator_w_text = R.layout.separator_w_text;
    public static final int sponsored_tag = R.layout.sponsored_tag;
    public static final int spotlight_card = R.layout.spotlight_card;
    public static final int spotlight_saving = R.layout.spotlight_saving;
    public static final int spotlight_savings_loading_skeleton = R.layout.spotlight_savings_loading_skeleton;
    /**
     * Same id as store_coin_loading_skeleton.
     */
    public static final int storeCoinLoadingSkeleton = R.layout.store_coin_loading_skeleton;
    public static final int store_coin_loading_skeleton = R.layout.store_coin_loading_skeleton;
    public static final int store_header_loading_skeleton = R.layout.store_header_loading_skeleton;
    public static final int store_offer_list = R.layout.store_offer_list;
    public static final int store_offer_list_item = R.layout.store_offer_list_item;
    /**
     * store_page holds the fragment_store id.
     */
    public static final int store_page = R.layout.fragment_store;
    public static final int storepage_offer_card_loading_skeleton = R.layout.storepage_offer_card_loading_skeleton;
    public static final int storepage_offers_loading_skeleton = R.layout.storepage_offers_loading_skeleton;
    public static final int string_pair_list_item = R.layout.string_pair_list_item;
    public static final int vertical_separator = R.layout.vertical_separator;
    public static final int web_page = R.layout.web_page;
    public static final int zmg_offer_recommender_list_item = R.layout.zmg_offer_recommender_list_item;

    /**
     * No instances. The home-screen fields declared after this constructor are static all the
     * same.
     */
    private LayoutIds() {
    }

    // home screens
    public static final int recommenderList = R.layout.recommender_list;
    /**
     * merchant_preview_item and merchantPreview both hold the merchant_recommender_list_item id.
     */
    public static final int merchant_preview_item = R.layout.merchant_recommender_list_item;
    /**
     * offer_recommender_item and COLLECTION_OFFER both hold the offer_recommender_list_item id.
     */
    public static final int offer_recommender_item = R.layout.offer_recommender_list_item;
    /**
     * Holds the offer_ad_merchant_card_grid_item id.
     */
    public static final int offer_ad_preview_item = R.layout.offer_ad_merchant_card_grid_item;
    /**
     * adPreviewCard is offer_ad_recommender_list_item, a different layout from
     * offer_ad_preview_item.
     */
    public static final int adPreviewCard = R.layout.offer_ad_recommender_list_item;
    /**
     * blogPreviewCard is the educational blog item and blogPreview is the seasonal one. They are
     * two separate layouts.
     */
    public static final int blogPreviewCard = R.layout.educational_blog_recommender_list_item;
    public static final int blogPreview = R.layout.seasonal_blog_recommender_list_item;
    public static final int zmgOfferItem = R.layout.zmg_offer_recommender_list_item;
    /**
     * recommenderList and RECYCLER both resolve to the same id as the recommender_list field.
     */
    public static final int RECYCLER = R.layout.recommender_list;
    /**
     * AD_PREVIEW_BASE and SPOTLIGHT_OFFER are spotlight_card and spotlight_saving under other
     * names.
     */
    public static final int AD_PREVIEW_BASE = R.layout.spotlight_card;
    public static final int SPOTLIGHT_OFFER = R.layout.spotlight_saving;
    public static final int COLLECTION_OFFER = R.layout.offer_recommender_list_item;
    /**
     * editorialPreview is the same id as editorial_recommender_list_item.
     */
    public static final int editorialPreview = R.layout.editorial_recommender_list_item;
    public static final int merchantPreview = R.layout.merchant_recommender_list_item;
    /**
     * offerPreview is offer_card, not offer_recommender_list_item.
     */
    public static final int offerPreview = R.layout.offer_card;
}
