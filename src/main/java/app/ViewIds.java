/*
 * Maps the names that bindings and views use to view ids for lookups such as findViewById. All but
 * snackbarAction come from the app's R.id. Fields that look alike are often separate resources, so
 * each one finds only a view whose XML declares that exact id.
 */
package app;

import com.zenviren.fenrevio.R;

/**
 * View ids by the names the bindings give them; each points at the app's R.id entry.
 */
public final class ViewIds {
    /**
     * actionButton and action_button are two distinct ids. A layout that declares one is not found
     * through the other.
     */
    public static final int actionButton = R.id.actionButton;
    public static final int action_button = R.id.action_button;
    public static final int app_bar = R.id.app_bar;
    public static final int app_bar_layout = R.id.app_bar_layout;
    public static final int blog_preview_content = R.id.blog_preview_content;
    /**
     * cta_button and button are separate ids as well.
     */
    public static final int button = R.id.button;
    public static final int captionContainer = R.id.captionContainer;
    public static final int card = R.id.card;
    public static final int cardContainer = R.id.cardContainer;
    public static final int cardTitle = R.id.cardTitle;
    public static final int card_content = R.id.card_content;
    public static final int card_view = R.id.card_view;
    /**
     * circle_image is its own id, not the circle_image_view id that circleImageView holds.
     */
    public static final int circle_image = R.id.circle_image;
    public static final int circle_label = R.id.circle_label;
    /**
     * Camel-case field over the circle_image_view resource. circleImageViewDynamic is a separate
     * id.
     */
    public static final int circleImageView = R.id.circle_image_view;
    public static final int circleImageViewDynamic = R.id.circle_image_view_dynamic;
    public static final int collapsing_toolbar = R.id.collapsing_toolbar;
    /**
     * container, cardContainer, frame_container and labelContainer are all separate ids.
     */
    public static final int container = R.id.container;
    public static final int content_layout = R.id.content_layout;
    public static final int cta_button = R.id.cta_button;
    public static final int error_layout = R.id.error_layout;
    public static final int firstCard = R.id.firstCard;
    public static final int frame_container = R.id.frame_container;
    public static final int frame_layout = R.id.frame_layout;
    public static final int grid_layout = R.id.grid_layout;
    public static final int header_divider = R.id.header_divider;
    public static final int header_icon = R.id.header_icon;
    public static final int header_subtitle = R.id.header_subtitle;
    public static final int header_title = R.id.header_title;
    public static final int icon = R.id.icon;
    public static final int iconImage = R.id.iconImage;
    /**
     * image, image_view, iconImage and icon are four separate ids.
     */
    public static final int image = R.id.image;
    public static final int imageFrame = R.id.imageFrame;
    public static final int image_text_image = R.id.image_text_image;
    public static final int image_text_subtitle = R.id.image_text_subtitle;
    public static final int image_text_title = R.id.image_text_title;
    public static final int image_view = R.id.image_view;
    public static final int input_field = R.id.input_field;
    public static final int labelContainer = R.id.labelContainer;
    public static final int linear_layout = R.id.linear_layout;
    public static final int list_header = R.id.list_header;
    /**
     * list_recycler and recycler_view are separate ids.
     */
    public static final int list_recycler = R.id.list_recycler;
    public static final int loading_container = R.id.loading_container;
    public static final int lottie_view = R.id.lottie_view;
    public static final int merchant_logo = R.id.merchant_logo;
    public static final int merchant_thumbnail = R.id.merchant_thumbnail;
    public static final int merchant_title = R.id.merchant_title;
    public static final int offerCard = R.id.offerCard;
    public static final int offer_content = R.id.offer_content;
    public static final int progress_bar = R.id.progress_bar;
    public static final int recycler_view = R.id.recycler_view;
    public static final int secondCard = R.id.secondCard;
    public static final int shimmer_badge = R.id.shimmer_badge;
    public static final int shimmer_content = R.id.shimmer_content;
    public static final int shimmer_divider = R.id.shimmer_divider;
    public static final int shimmer_header = R.id.shimmer_header;
    public static final int shimmer_icon = R.id.shimmer_icon;
    /**
     * skeleton_content and shimmer_content are separate ids.
     */
    public static final int skeleton_content = R.id.skeleton_content;
    public static final int store_header_skeleton = R.id.store_header_skeleton;
    public static final int subtitle = R.id.subtitle;
    public static final int switch_view = R.id.switch_view;
    public static final int tab_layout = R.id.tab_layout;
    /**
     * title, title_view and cardTitle are three separate ids, as are subtitle and header_subtitle.
     */
    public static final int title = R.id.title;
    public static final int title_view = R.id.title_view;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_layout = R.id.toolbar_layout;
    public static final int web_view = R.id.web_view;
    public static final int whats_new_iv = R.id.whats_new_iv;
    public static final int action_reload = R.id.action_reload;

    /**
     * Taken from the Material Components R rather than the app's, so it is the id that library's
     * Snackbar layout gives its action view.
     */
    public static final int snackbarAction = com.google.android.material.R.id.snackbar_action;

    /**
     * Camel-case names over the snake_case resources content_frame and close_button.
     */
    public static final int contentFrame = R.id.content_frame;
    public static final int tooltip = R.id.tooltip;
    public static final int closeButton = R.id.close_button;

    /**
     * No instances. viewMore, declared after this constructor, is a static constant too.
     */
    private ViewIds() {
    }

    // home screens
    public static final int viewMore = R.id.view_more;
}
