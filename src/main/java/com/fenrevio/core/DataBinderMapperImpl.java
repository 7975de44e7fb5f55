/*
 * Turns Android layout resource ids into binding objects for this module's data-binding layouts,
 * and converts tags and binding variable ids back to resource ids and names. A layout id first
 * goes through a sparse table to a small local index from 1 to 49. getDataBinder then checks the
 * root view's tag against the one expected string for that index and builds the matching binding
 * class; it throws on a missing or wrong tag and returns null for ids the table lacks. getLayoutId
 * runs the other way, from tag string to resource id, and convertBrIdToString turns variable ids
 * into their names. Each table is filled once in a static initializer, and the code here only
 * reads it afterwards.
 */
package com.fenrevio.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingIds;

import app.LayoutIds;

import app.databinding2.ActionItemBinding;
import app.databinding2.AdPreviewBinding;
import app.databinding2.ArticleCardBinding;
import app.databinding2.SeasonalBlogPreviewBinding;
import app.databinding2.BlogPreviewCardBinding;
import app.databinding2.BooleanBindingImpl;
import app.databinding2.ButtonContainerBinding;
import app.databinding2.ButtonLayoutBinding;
import app.databinding2.ButtonRowBinding;
import app.databinding2.CardElevationBindingImpl;
import app.databinding2.CardLayoutBinding;
import app.databinding2.CategoryLoadingBinding;
import app.databinding2.ChipBinding;
import app.databinding2.CircleCardBindingImpl;
import app.databinding2.EditorialPreviewBindingImpl;
import app.databinding2.EmptyStateBinding;
import app.databinding2.ImageBinding;
import app.databinding2.ImageCardBinding;
import app.databinding2.ImageTextBinding;
import app.databinding2.ImageTextButtonBinding;
import app.databinding2.IndicatorViewBinding;
import app.databinding2.IntegerBindingImpl;
import app.databinding2.LargeHeaderListBinding;
import app.databinding2.LinearContainerBinding;
import app.databinding2.MerchantPreviewBinding;
import app.databinding2.MerchantPreviewBinding2;
import app.databinding2.OfferCardBindingImpl;
import app.databinding2.OfferDetailBinding;
import app.databinding2.OfferPreviewBindingImpl;
import app.databinding2.OfferSkeletonListBinding;
import app.databinding2.PriceBinding;
import app.databinding2.ProductItemBinding;
import app.databinding2.PromoCardBinding;
import app.databinding2.SearchCategoriesLoadingBinding;
import app.databinding2.SectionLoadingBinding;
import app.databinding2.SeparatorBinding;
import app.databinding2.SeparatorWithTextBinding;
import app.databinding2.ShimmerBindingImpl;
import app.databinding2.ShimmerLoadingBinding;
import app.databinding2.SingleViewBinding;
import app.databinding2.SpotlightOfferBindingImpl;
import app.databinding2.StoreCoinLoadingBinding;
import app.databinding2.SwitchBinding;
import app.databinding2.TextBinding;
import app.databinding2.TextInputLayoutBinding;
import app.databinding2.TintedTextBinding;
import app.databinding2.TwoLabelRowBinding;
import app.databinding2.ViewOnlyBindingImpl;
import app.databinding2.VisibilityToggleBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The framework consults this mapper for layouts that belong to this module; layouts from other
 * modules reach their own mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * stay free to mean "not one of this module's layouts". Each index names exactly one switch case
   * in getDataBinder. Adding a layout takes four matching edits: a new constant, its layoutIds
   * entry, its switch case and its tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_CATEGORYCARDLOADINGSKELETON = 1;

  private static final int LAYOUT_CIRCLEIMAGECARDLISTITEM = 2;

  private static final int LAYOUT_CODECOPIEDTOOLTIP = 3;

  private static final int LAYOUT_DIALOGWIMGANDCTA = 4;

  private static final int LAYOUT_DIALOGWHATSNEW = 5;

  private static final int LAYOUT_EDITORIALRECOMMENDERLISTITEM = 6;

  private static final int LAYOUT_EDITORIALTAG = 7;

  private static final int LAYOUT_EDUCATIONALBLOGRECOMMENDERLISTITEM = 8;

  private static final int LAYOUT_EMPTYOFFERS = 9;

  private static final int LAYOUT_ERRORVIEW = 10;

  private static final int LAYOUT_ERRORVIEWWICON = 11;

  private static final int LAYOUT_HOMEPAGECATEGORYCHIP = 12;

  private static final int LAYOUT_HOMEPAGEPILL = 13;

  private static final int LAYOUT_INSTOREOFFERCARD = 14;

  private static final int LAYOUT_ITEMLARGEHEADER = 15;

  private static final int LAYOUT_ITEMMEDIUMHEADER = 16;

  private static final int LAYOUT_KEYVALUELISTITEMWITHEDITTEXT = 17;

  private static final int LAYOUT_KEYVALUELISTITEMWITHSWITCH = 18;

  private static final int LAYOUT_LISTITEMACTIONABLE = 19;

  private static final int LAYOUT_LOADINGITEM = 20;

  private static final int LAYOUT_MERCHANTRECOMMENDERLISTITEM = 21;

  private static final int LAYOUT_MERCHANTRECOMMENDERLISTLOADINGSKELETON = 22;

  private static final int LAYOUT_NOCONNECTIVITYVIEWWICON = 23;

  private static final int LAYOUT_OFFERADMERCHANTCARDGRIDITEM = 24;

  private static final int LAYOUT_OFFERADRECOMMENDERLISTITEM = 25;

  private static final int LAYOUT_OFFERADRECOMMENDERLISTLOADINGSKELETON = 26;

  private static final int LAYOUT_OFFERCARD = 27;

  private static final int LAYOUT_OFFERCARDLOADINGSKELETON = 28;

  private static final int LAYOUT_OFFERRECOMMENDERLISTITEM = 29;

  private static final int LAYOUT_OFFERRECOMMENDERLISTLOADINGSKELETON = 30;

  private static final int LAYOUT_OFFERSLOADINGSKELETON = 31;

  private static final int LAYOUT_OFFLINEVIEW = 32;

  private static final int LAYOUT_RECOMMENDERLIST = 33;

  private static final int LAYOUT_SAVINGSTAG = 34;

  private static final int LAYOUT_SEARCHLANDINGCATEGORIESLOADINGSKELETON = 35;

  private static final int LAYOUT_SEARCHLANDINGCATEGORIESLOADINGSKELETONROW = 36;

  private static final int LAYOUT_SEASONALBLOGRECOMMENDERLISTITEM = 37;

  private static final int LAYOUT_SEPARATOR = 38;

  private static final int LAYOUT_SEPARATORWACTIVITYMARGIN = 39;

  private static final int LAYOUT_SEPARATORWACTIVITYMARGINANDVERTICALMARGIN = 40;

  private static final int LAYOUT_SEPARATORWTEXT = 41;

  private static final int LAYOUT_SPONSOREDTAG = 42;

  private static final int LAYOUT_SPOTLIGHTCARD = 43;

  private static final int LAYOUT_SPOTLIGHTSAVING = 44;

  private static final int LAYOUT_SPOTLIGHTSAVINGSLOADINGSKELETON = 45;

  private static final int LAYOUT_STORECOINLOADINGSKELETON = 46;

  private static final int LAYOUT_STRINGPAIRLISTITEM = 47;

  private static final int LAYOUT_VERTICALSEPARATOR = 48;

  /**
   * Highest index, equal to the entry count, which is why layoutIds is sized 49.
   */
  private static final int LAYOUT_ZMGOFFERRECOMMENDERLISTITEM = 49;

  // Maps layout resource ids to the local indices used in the switch below
  private static final SparseIntArray layoutIds = new SparseIntArray(49);

  static {
    // Keys are the resource ids from LayoutIds, and values are the constants above. Each layout
    // appears once, so a lookup gives one index and therefore one case. The order of the puts does
    // not matter, since SparseIntArray keeps its keys sorted for binary search.
    layoutIds.put(LayoutIds.category_card_loading_skeleton, LAYOUT_CATEGORYCARDLOADINGSKELETON);
    layoutIds.put(LayoutIds.circle_image_card_list_item, LAYOUT_CIRCLEIMAGECARDLISTITEM);
    layoutIds.put(LayoutIds.code_copied_tooltip, LAYOUT_CODECOPIEDTOOLTIP);
    layoutIds.put(LayoutIds.dialog_w_img_and_cta, LAYOUT_DIALOGWIMGANDCTA);
    layoutIds.put(LayoutIds.dialog_whats_new, LAYOUT_DIALOGWHATSNEW);
    layoutIds.put(LayoutIds.editorial_recommender_list_item, LAYOUT_EDITORIALRECOMMENDERLISTITEM);
    layoutIds.put(LayoutIds.editorial_tag, LAYOUT_EDITORIALTAG);
    layoutIds.put(LayoutIds.educational_blog_recommender_list_item, LAYOUT_EDUCATIONALBLOGRECOMMENDERLISTITEM);
    layoutIds.put(LayoutIds.empty_offers, LAYOUT_EMPTYOFFERS);
    layoutIds.put(LayoutIds.error_view, LAYOUT_ERRORVIEW);
    layoutIds.put(LayoutIds.error_view_w_icon, LAYOUT_ERRORVIEWWICON);
    layoutIds.put(LayoutIds.homepage_category_chip, LAYOUT_HOMEPAGECATEGORYCHIP);
    layoutIds.put(LayoutIds.homepage_pill, LAYOUT_HOMEPAGEPILL);
    layoutIds.put(LayoutIds.instore_offer_card, LAYOUT_INSTOREOFFERCARD);
    layoutIds.put(LayoutIds.item_large_header, LAYOUT_ITEMLARGEHEADER);
    layoutIds.put(LayoutIds.item_medium_header, LAYOUT_ITEMMEDIUMHEADER);
    layoutIds.put(LayoutIds.key_value_list_item_with_edit_text, LAYOUT_KEYVALUELISTITEMWITHEDITTEXT);
    layoutIds.put(LayoutIds.key_value_list_item_with_switch, LAYOUT_KEYVALUELISTITEMWITHSWITCH);
    layoutIds.put(LayoutIds.list_item_actionable, LAYOUT_LISTITEMACTIONABLE);
    layoutIds.put(LayoutIds.loading_item, LAYOUT_LOADINGITEM);
    layoutIds.put(LayoutIds.merchant_recommender_list_item, LAYOUT_MERCHANTRECOMMENDERLISTITEM);
    layoutIds.put(LayoutIds.merchant_recommender_list_loading_skeleton, LAYOUT_MERCHANTRECOMMENDERLISTLOADINGSKELETON);
    layoutIds.put(LayoutIds.no_connectivity_view_w_icon, LAYOUT_NOCONNECTIVITYVIEWWICON);
    layoutIds.put(LayoutIds.offer_ad_merchant_card_grid_item, LAYOUT_OFFERADMERCHANTCARDGRIDITEM);
    layoutIds.put(LayoutIds.offer_ad_recommender_list_item, LAYOUT_OFFERADRECOMMENDERLISTITEM);
    layoutIds.put(LayoutIds.offer_ad_recommender_list_loading_skeleton, LAYOUT_OFFERADRECOMMENDERLISTLOADINGSKELETON);
    layoutIds.put(LayoutIds.offer_card, LAYOUT_OFFERCARD);
    layoutIds.put(LayoutIds.offer_card_loading_skeleton, LAYOUT_OFFERCARDLOADINGSKELETON);
    layoutIds.put(LayoutIds.offer_recommender_list_item, LAYOUT_OFFERRECOMMENDERLISTITEM);
    layoutIds.put(LayoutIds.offer_recommender_list_loading_skeleton, LAYOUT_OFFERRECOMMENDERLISTLOADINGSKELETON);
    layoutIds.put(LayoutIds.offers_loading_skeleton, LAYOUT_OFFERSLOADINGSKELETON);
    layoutIds.put(LayoutIds.offline_view, LAYOUT_OFFLINEVIEW);
    layoutIds.put(LayoutIds.recommender_list, LAYOUT_RECOMMENDERLIST);
    layoutIds.put(LayoutIds.savings_tag, LAYOUT_SAVINGSTAG);
    layoutIds.put(LayoutIds.search_landing_categories_loading_skeleton, LAYOUT_SEARCHLANDINGCATEGORIESLOADINGSKELETON);
    layoutIds.put(LayoutIds.search_landing_categories_loading_skeleton_row, LAYOUT_SEARCHLANDINGCATEGORIESLOADINGSKELETONROW);
    layoutIds.put(LayoutIds.seasonal_blog_recommender_list_item, LAYOUT_SEASONALBLOGRECOMMENDERLISTITEM);
    layoutIds.put(LayoutIds.separator, LAYOUT_SEPARATOR);
    layoutIds.put(LayoutIds.separator_w_activity_margin, LAYOUT_SEPARATORWACTIVITYMARGIN);
    layoutIds.put(LayoutIds.separator_w_activity_margin_and_vertical_margin, LAYOUT_SEPARATORWACTIVITYMARGINANDVERTICALMARGIN);
    layoutIds.put(LayoutIds.separator_w_text, LAYOUT_SEPARATORWTEXT);
    layoutIds.put(LayoutIds.sponsored_tag, LAYOUT_SPONSOREDTAG);
    layoutIds.put(LayoutIds.spotlight_card, LAYOUT_SPOTLIGHTCARD);
    layoutIds.put(LayoutIds.spotlight_saving, LAYOUT_SPOTLIGHTSAVING);
    layoutIds.put(LayoutIds.spotlight_savings_loading_skeleton, LAYOUT_SPOTLIGHTSAVINGSLOADINGSKELETON);
    layoutIds.put(LayoutIds.store_coin_loading_skeleton, LAYOUT_STORECOINLOADINGSKELETON);
    layoutIds.put(LayoutIds.string_pair_list_item, LAYOUT_STRINGPAIRLISTITEM);
    layoutIds.put(LayoutIds.vertical_separator, LAYOUT_VERTICALSEPARATOR);
    layoutIds.put(LayoutIds.zmg_offer_recommender_list_item, LAYOUT_ZMGOFFERRECOMMENDERLISTITEM);
  }

  /**
   * Hands the framework one extra mapper from the androidx base adapters library, so ids that this
   * class maps to null can still be resolved there. A new list is built on each call, with
   * capacity 1 for its single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single-root layout in three steps: resource id to local index, index to expected
   * tag, then tag check to binding constructor. Example: layoutId = LayoutIds.offer_card gives
   * index 27 (LAYOUT_OFFERCARD). If the view's tag is "layout/offer_card_0", the result is a new
   * OfferPreviewBindingImpl built on that view. Any other non-null tag throws
   * IllegalArgumentException, and a null tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id missing from the table gives 0, which skips everything below and ends in the final
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be this module's, so views from unrelated
      // layouts are never checked.
      final Object tag = view.getTag();
      // A null tag fails before the switch, with a message separate from the per-layout "invalid
      // tag" ones. This tells a view with no tag at all apart from one with the wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed: layoutIds only yields 1 to 49, and each of those values has a
      // case that either returns or throws. Every comparison calls equals on the string literal,
      // so a tag that is not a String, or a String that differs in any character, never matches
      // and reaches the throw. The throw's message concatenates the tag, so its toString value
      // ends up in the exception text.
      switch(localizedLayoutId) {
        // The binding class each case returns is fixed by that case alone, and its name need not
        // echo the layout name. Here the skeleton layout gets ViewOnlyBindingImpl.
        case  LAYOUT_CATEGORYCARDLOADINGSKELETON: {
          if("layout/category_card_loading_skeleton_0".equals(tag)) {
            return new ViewOnlyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_card_loading_skeleton is invalid. Received: " + tag);
        }
        // Same pattern as every case: one exact tag, one constructor taking the component and the
        // root view, otherwise an IllegalArgumentException naming the layout.
        case  LAYOUT_CIRCLEIMAGECARDLISTITEM: {
          if("layout/circle_image_card_list_item_0".equals(tag)) {
            return new CircleCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for circle_image_card_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CODECOPIEDTOOLTIP: {
          if("layout/code_copied_tooltip_0".equals(tag)) {
            return new CardLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for code_copied_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWIMGANDCTA: {
          if("layout/dialog_w_img_and_cta_0".equals(tag)) {
            return new ImageCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_w_img_and_cta is invalid. Received: " + tag);
        }
        // The layout named dialog_whats_new is bound to PromoCardBinding; only this case decides
        // that pairing.
        case  LAYOUT_DIALOGWHATSNEW: {
          if("layout/dialog_whats_new_0".equals(tag)) {
            return new PromoCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_whats_new is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITORIALRECOMMENDERLISTITEM: {
          if("layout/editorial_recommender_list_item_0".equals(tag)) {
            return new EditorialPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for editorial_recommender_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITORIALTAG: {
          if("layout/editorial_tag_0".equals(tag)) {
            return new TextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for editorial_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_EDUCATIONALBLOGRECOMMENDERLISTITEM: {
          if("layout/educational_blog_recommender_list_item_0".equals(tag)) {
            return new BlogPreviewCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for educational_blog_recommender_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYOFFERS: {
          if("layout/empty_offers_0".equals(tag)) {
            return new ImageTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORVIEW: {
          if("layout/error_view_0".equals(tag)) {
            return new ButtonLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORVIEWWICON: {
          if("layout/error_view_w_icon_0".equals(tag)) {
            return new ImageTextButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for error_view_w_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGECATEGORYCHIP: {
          if("layout/homepage_category_chip_0".equals(tag)) {
            return new ChipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for homepage_category_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEPILL: {
          if("layout/homepage_pill_0".equals(tag)) {
            return new CardElevationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for homepage_pill is invalid. Received: " + tag);
        }
        // Both instore_offer_card here and merchant_recommender_list_item at index 21 have
        // merchant-preview bindings, but they are separate classes, MerchantPreviewBinding and
        // MerchantPreviewBinding2, chosen by index.
        case  LAYOUT_INSTOREOFFERCARD: {
          if("layout/instore_offer_card_0".equals(tag)) {
            return new MerchantPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for instore_offer_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLARGEHEADER: {
          if("layout/item_large_header_0".equals(tag)) {
            return new ActionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_large_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIUMHEADER: {
          if("layout/item_medium_header_0".equals(tag)) {
            return new PriceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_medium_header is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYVALUELISTITEMWITHEDITTEXT: {
          if("layout/key_value_list_item_with_edit_text_0".equals(tag)) {
            return new TextInputLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for key_value_list_item_with_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYVALUELISTITEMWITHSWITCH: {
          if("layout/key_value_list_item_with_switch_0".equals(tag)) {
            return new SwitchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for key_value_list_item_with_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMACTIONABLE: {
          if("layout/list_item_actionable_0".equals(tag)) {
            return new ImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_actionable is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGITEM: {
          if("layout/loading_item_0".equals(tag)) {
            return new SectionLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MERCHANTRECOMMENDERLISTITEM: {
          if("layout/merchant_recommender_list_item_0".equals(tag)) {
            return new MerchantPreviewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for merchant_recommender_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MERCHANTRECOMMENDERLISTLOADINGSKELETON: {
          if("layout/merchant_recommender_list_loading_skeleton_0".equals(tag)) {
            return new StoreCoinLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for merchant_recommender_list_loading_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_NOCONNECTIVITYVIEWWICON: {
          if("layout/no_connectivity_view_w_icon_0".equals(tag)) {
            return new ButtonContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_connectivity_view_w_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERADMERCHANTCARDGRIDITEM: {
          if("layout/offer_ad_merchant_card_grid_item_0".equals(tag)) {
            return new ArticleCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for offer_ad_merchant_card_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERADRECOMMENDERLISTITEM: {
          if("layout/offer_ad_recommender_list_item_0".equals(tag)) {
            return new OfferCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for offer_ad_recommender_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERADRECOMMENDERLISTLOADINGSKELETON: {
          if("layout/offer_ad_recommender_list_loading_skeleton_0".equals(tag)) {
            return new ShimmerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for offer_ad_recommender_list_loading_skeleton is invalid. Received: " + tag);
        }
        // Index 27 is the worked example from the method comment; the expected tag is exactly
        // "layout/offer_card_0", with nothing added before or after it.
        case  LAYOUT_OFFERCARD: {
          if("layout/offer_card_0".equals(tag)) {
            return new OfferPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for offer_card is invalid. Received: " + tag);
        }
        // Index 28's tag "layout/offer_card_loading_skeleton_0" starts like the offer card's, but
        // since equals compares whole strings, neither tag can match the other's case.
        case  LAYOUT_OFFERCARDLOADINGSKELETON: {
          if("layout/offer_card_loading_skeleton_0".equals(tag)) {
            return new SingleViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for offer_card_loading_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERRECOMMENDERLISTITEM: {
          if("layout/offer_recommender_list_item_0".equals(tag)) {
            return new ProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for offer_recommender_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERRECOMMENDERLISTLOADINGSKELETON: {
          if("layout/offer_recommender_list_loading_skeleton_0".equals(tag)) {
            return new ShimmerLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for offer_recommender_list_loading_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERSLOADINGSKELETON: {
          if("layout/offers_loading_skeleton_0".equals(tag)) {
            return new OfferSkeletonListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for offers_loading_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFLINEVIEW: {
          if("layout/offline_view_0".equals(tag)) {
            return new ButtonRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for offline_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDERLIST: {
          if("layout/recommender_list_0".equals(tag)) {
            return new LargeHeaderListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recommender_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SAVINGSTAG: {
          if("layout/savings_tag_0".equals(tag)) {
            return new TintedTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for savings_tag is invalid. Received: " + tag);
        }
        // The skeleton and skeleton-row layouts use separate indices, 35 and 36, and separate
        // exact tags, so each gets its own binding class.
        case  LAYOUT_SEARCHLANDINGCATEGORIESLOADINGSKELETON: {
          if("layout/search_landing_categories_loading_skeleton_0".equals(tag)) {
            return new SearchCategoriesLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_landing_categories_loading_skeleton is invalid. Received: " + tag);
        }
        // If the row layout's root view carried the tag of the layout at index 35, this case would
        // throw rather than build CategoryLoadingBinding.
        case  LAYOUT_SEARCHLANDINGCATEGORIESLOADINGSKELETONROW: {
          if("layout/search_landing_categories_loading_skeleton_row_0".equals(tag)) {
            return new CategoryLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_landing_categories_loading_skeleton_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SEASONALBLOGRECOMMENDERLISTITEM: {
          if("layout/seasonal_blog_recommender_list_item_0".equals(tag)) {
            return new SeasonalBlogPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for seasonal_blog_recommender_list_item is invalid. Received: " + tag);
        }
        // "layout/separator_0" must match in full. A view tagged "layout/separator_w_text_0" that
        // arrives with the plain separator's resource id would throw here instead of falling
        // through to index 41.
        case  LAYOUT_SEPARATOR: {
          if("layout/separator_0".equals(tag)) {
            return new IntegerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for separator is invalid. Received: " + tag);
        }
        case  LAYOUT_SEPARATORWACTIVITYMARGIN: {
          if("layout/separator_w_activity_margin_0".equals(tag)) {
            return new SeparatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for separator_w_activity_margin is invalid. Received: " + tag);
        }
        // The longest separator variant maps to BooleanBindingImpl; as in the other cases, only
        // the code fixes this pairing.
        case  LAYOUT_SEPARATORWACTIVITYMARGINANDVERTICALMARGIN: {
          if("layout/separator_w_activity_margin_and_vertical_margin_0".equals(tag)) {
            return new BooleanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for separator_w_activity_margin_and_vertical_margin is invalid. Received: " + tag);
        }
        case  LAYOUT_SEPARATORWTEXT: {
          if("layout/separator_w_text_0".equals(tag)) {
            return new SeparatorWithTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for separator_w_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SPONSOREDTAG: {
          if("layout/sponsored_tag_0".equals(tag)) {
            return new VisibilityToggleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sponsored_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_SPOTLIGHTCARD: {
          if("layout/spotlight_card_0".equals(tag)) {
            return new AdPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spotlight_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SPOTLIGHTSAVING: {
          if("layout/spotlight_saving_0".equals(tag)) {
            return new SpotlightOfferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spotlight_saving is invalid. Received: " + tag);
        }
        case  LAYOUT_SPOTLIGHTSAVINGSLOADINGSKELETON: {
          if("layout/spotlight_savings_loading_skeleton_0".equals(tag)) {
            return new LinearContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spotlight_savings_loading_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_STORECOINLOADINGSKELETON: {
          if("layout/store_coin_loading_skeleton_0".equals(tag)) {
            return new EmptyStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for store_coin_loading_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_STRINGPAIRLISTITEM: {
          if("layout/string_pair_list_item_0".equals(tag)) {
            return new TwoLabelRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for string_pair_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VERTICALSEPARATOR: {
          if("layout/vertical_separator_0".equals(tag)) {
            return new IndicatorViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vertical_separator is invalid. Received: " + tag);
        }
        // Last case (index 49). Together with the 48 cases above, it covers every value layoutIds
        // can return.
        case  LAYOUT_ZMGOFFERRECOMMENDERLISTITEM: {
          if("layout/zmg_offer_recommender_list_item_0".equals(tag)) {
            return new OfferDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for zmg_offer_recommender_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in layoutIds, such as a layout owned by the
    // dependency mapper. The null tells the framework to look elsewhere.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array gives null at once, before views[0] is read, so that
   * access cannot go out of bounds. For an id in the table, only the first view's tag is checked,
   * and only for null. Every path that does not throw ends in null, so this class never builds a
   * binding from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; an unknown id gives 0 and skips the tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. A tag string such as "layout/offer_card_0" becomes
   * LayoutIds.offer_card, and a null or unknown tag returns 0, the same "not found" value that
   * layoutIds uses. The Integer from the map is unboxed only after the null test, which avoids a
   * NullPointerException for tags not in the map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is the first use that loads that class and runs its static
    // block, so the tag map is built on the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id, or null when the id is not in the table,
   * since that is what SparseArray.get gives for a missing key. The first call loads InnerBrLookup
   * and fills its table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class for the variable-id table, so the 34 names are stored only once something needs
   * them. The SparseArray capacity of 34 equals the number of puts below.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Each stored string is spelled exactly like its BindingIds field, so converting an id gives
      // back the variable name the layouts use. Two fields with the same numeric value would leave
      // only the later name in the table.
      sKeys.put(BindingIds._all, "_all");
      sKeys.put(BindingIds.item, "item");
      sKeys.put(BindingIds.article, "article");
      sKeys.put(BindingIds.badge, "badge");
      sKeys.put(BindingIds.badgeDrawable, "badgeDrawable");
      sKeys.put(BindingIds.buttonText, "buttonText");
      sKeys.put(BindingIds.color, "color");
      sKeys.put(BindingIds.count, "count");
      sKeys.put(BindingIds.editorialPreview, "editorialPreview");
      sKeys.put(BindingIds.enabled, "enabled");
      sKeys.put(BindingIds.entries, "entries");
      sKeys.put(BindingIds.flag, "flag");
      sKeys.put(BindingIds.hasSavings, "hasSavings");
      sKeys.put(BindingIds.hidden, "hidden");
      sKeys.put(BindingIds.icon, "icon");
      sKeys.put(BindingIds.iconDrawable, "iconDrawable");
      sKeys.put(BindingIds.imageDrawable, "imageDrawable");
      sKeys.put(BindingIds.isLoading, "isLoading");
      sKeys.put(BindingIds.label, "label");
      sKeys.put(BindingIds.loading, "loading");
      sKeys.put(BindingIds.merchantDetails, "merchantDetails");
      sKeys.put(BindingIds.model, "model");
      sKeys.put(BindingIds.offer, "offer");
      sKeys.put(BindingIds.pricing, "pricing");
      sKeys.put(BindingIds.primaryImage, "primaryImage");
      sKeys.put(BindingIds.product, "product");
      sKeys.put(BindingIds.promo, "promo");
      sKeys.put(BindingIds.secondaryImage, "secondaryImage");
      sKeys.put(BindingIds.subtitle, "subtitle");
      sKeys.put(BindingIds.tertiaryImage, "tertiaryImage");
      sKeys.put(BindingIds.text, "text");
      sKeys.put(BindingIds.title, "title");
      sKeys.put(BindingIds.titleModel, "titleModel");
      sKeys.put(BindingIds.value, "value");
    }
  }

  /**
   * Holder class for tag-to-layout lookup, filled on first use by getLayoutId. Its keys must be
   * the same strings the switch in getDataBinder compares against, or a tag could resolve to a
   * layout id whose case then rejects it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each key has the form "layout/<layout name>_0", and each value is that layout's resource
      // id. That id is also a key in layoutIds, so a tag can be traced through getLayoutId and
      // then getDataBinder to one binding class.
      sKeys.put("layout/category_card_loading_skeleton_0", LayoutIds.category_card_loading_skeleton);
      sKeys.put("layout/circle_image_card_list_item_0", LayoutIds.circle_image_card_list_item);
      sKeys.put("layout/code_copied_tooltip_0", LayoutIds.code_copied_tooltip);
      sKeys.put("layout/dialog_w_img_and_cta_0", LayoutIds.dialog_w_img_and_cta);
      sKeys.put("layout/dialog_whats_new_0", LayoutIds.dialog_whats_new);
      sKeys.put("layout/editorial_recommender_list_item_0", LayoutIds.editorial_recommender_list_item);
      sKeys.put("layout/editorial_tag_0", LayoutIds.editorial_tag);
      sKeys.put("layout/educational_blog_recommender_list_item_0", LayoutIds.educational_blog_recommender_list_item);
      sKeys.put("layout/empty_offers_0", LayoutIds.empty_offers);
      sKeys.put("layout/error_view_0", LayoutIds.error_view);
      sKeys.put("layout/error_view_w_icon_0", LayoutIds.error_view_w_icon);
      sKeys.put("layout/homepage_category_chip_0", LayoutIds.homepage_category_chip);
      sKeys.put("layout/homepage_pill_0", LayoutIds.homepage_pill);
      sKeys.put("layout/instore_offer_card_0", LayoutIds.instore_offer_card);
      sKeys.put("layout/item_large_header_0", LayoutIds.item_large_header);
      sKeys.put("layout/item_medium_header_0", LayoutIds.item_medium_header);
      sKeys.put("layout/key_value_list_item_with_edit_text_0", LayoutIds.key_value_list_item_with_edit_text);
      sKeys.put("layout/key_value_list_item_with_switch_0", LayoutIds.key_value_list_item_with_switch);
      sKeys.put("layout/list_item_actionable_0", LayoutIds.list_item_actionable);
      sKeys.put("layout/loading_item_0", LayoutIds.loading_item);
      sKeys.put("layout/merchant_recommender_list_item_0", LayoutIds.merchant_recommender_list_item);
      sKeys.put("layout/merchant_recommender_list_loading_skeleton_0", LayoutIds.merchant_recommender_list_loading_skeleton);
      sKeys.put("layout/no_connectivity_view_w_icon_0", LayoutIds.no_connectivity_view_w_icon);
      sKeys.put("layout/offer_ad_merchant_card_grid_item_0", LayoutIds.offer_ad_merchant_card_grid_item);
      sKeys.put("layout/offer_ad_recommender_list_item_0", LayoutIds.offer_ad_recommender_list_item);
      sKeys.put("layout/offer_ad_recommender_list_loading_skeleton_0", LayoutIds.offer_ad_recommender_list_loading_skeleton);
      sKeys.put("layout/offer_card_0", LayoutIds.offer_card);
      sKeys.put("layout/offer_card_loading_skeleton_0", LayoutIds.offer_card_loading_skeleton);
      sKeys.put("layout/offer_recommender_list_item_0", LayoutIds.offer_recommender_list_item);
      sKeys.put("layout/offer_recommender_list_loading_skeleton_0", LayoutIds.offer_recommender_list_loading_skeleton);
      sKeys.put("layout/offers_loading_skeleton_0", LayoutIds.offers_loading_skeleton);
      sKeys.put("layout/offline_view_0", LayoutIds.offline_view);
      sKeys.put("layout/recommender_list_0", LayoutIds.recommender_list);
      sKeys.put("layout/savings_tag_0", LayoutIds.savings_tag);
      sKeys.put("layout/search_landing_categories_loading_skeleton_0", LayoutIds.search_landing_categories_loading_skeleton);
      sKeys.put("layout/search_landing_categories_loading_skeleton_row_0", LayoutIds.search_landing_categories_loading_skeleton_row);
      sKeys.put("layout/seasonal_blog_recommender_list_item_0", LayoutIds.seasonal_blog_recommender_list_item);
      sKeys.put("layout/separator_0", LayoutIds.separator);
      sKeys.put("layout/separator_w_activity_margin_0", LayoutIds.separator_w_activity_margin);
      sKeys.put("layout/separator_w_activity_margin_and_vertical_margin_0", LayoutIds.separator_w_activity_margin_and_vertical_margin);
      sKeys.put("layout/separator_w_text_0", LayoutIds.separator_w_text);
      sKeys.put("layout/sponsored_tag_0", LayoutIds.sponsored_tag);
      sKeys.put("layout/spotlight_card_0", LayoutIds.spotlight_card);
      sKeys.put("layout/spotlight_saving_0", LayoutIds.spotlight_saving);
      sKeys.put("layout/spotlight_savings_loading_skeleton_0", LayoutIds.spotlight_savings_loading_skeleton);
      sKeys.put("layout/store_coin_loading_skeleton_0", LayoutIds.store_coin_loading_skeleton);
      sKeys.put("layout/string_pair_list_item_0", LayoutIds.string_pair_list_item);
      sKeys.put("layout/vertical_separator_0", LayoutIds.vertical_separator);
      // Final entry: 49 tags in all, one for each local index in layoutIds.
      sKeys.put("layout/zmg_offer_recommender_list_item_0", LayoutIds.zmg_offer_recommender_list_item);
    }
  }
}
