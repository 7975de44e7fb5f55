/*
 * Maps binding variable names to the ids in the generated BR, for calls such as setVariable or
 * notifyPropertyChanged. Each field copies a BR constant, so renaming or removing a variable in a
 * layout drops its BR field, and the matching line here stops compiling.
 */
package app;

import com.zenviren.fenrevio.BR;

/**
 * Binding variable ids by the names the bindings give them; each points at the app's generated BR.
 */
public final class BindingIds {
    /**
     * BR._all is the id that data binding reserves for every property at once: notifying it
     * refreshes each expression bound to the observable, not just one field.
     */
    public static final int _all = BR._all;
    public static final int adPreview = BR.adPreview;
    public static final int anchorOffer = BR.anchorOffer;
    public static final int article = BR.article;
    public static final int badge = BR.badge;
    /**
     * badge and badgeDrawable are distinct ids, as are icon and iconDrawable and image and
     * imageDrawable, so notifying one leaves expressions bound to the other untouched.
     */
    public static final int badgeDrawable = BR.badgeDrawable;
    public static final int buttonText = BR.buttonText;
    public static final int cardState = BR.cardState;
    public static final int checked = BR.checked;
    public static final int color = BR.color;
    public static final int count = BR.count;
    public static final int defaultText = BR.defaultText;
    public static final int editorialPreview = BR.editorialPreview;
    public static final int empty = BR.empty;
    public static final int enabled = BR.enabled;
    public static final int entries = BR.entries;
    public static final int flag = BR.flag;
    public static final int hasSavings = BR.hasSavings;
    public static final int hidden = BR.hidden;
    public static final int hint = BR.hint;
    public static final int icon = BR.icon;
    public static final int iconDrawable = BR.iconDrawable;
    public static final int image = BR.image;
    public static final int imageDrawable = BR.imageDrawable;
    /**
     * isLoading and loading are likewise two separate variables; a layout reacts only to the one
     * it declares.
     */
    public static final int isLoading = BR.isLoading;
    public static final int item = BR.item;
    public static final int key = BR.key;
    public static final int label = BR.label;
    public static final int loading = BR.loading;
    public static final int merchantDetails = BR.merchantDetails;
    public static final int model = BR.model;
    public static final int offer = BR.offer;
    public static final int preview = BR.preview;
    public static final int pricing = BR.pricing;
    public static final int primaryImage = BR.primaryImage;
    public static final int primaryStatus = BR.primaryStatus;
    public static final int product = BR.product;
    public static final int promo = BR.promo;
    public static final int secondaryImage = BR.secondaryImage;
    public static final int secondaryStatus = BR.secondaryStatus;
    public static final int subtitle = BR.subtitle;
    public static final int tertiaryImage = BR.tertiaryImage;
    public static final int text = BR.text;
    public static final int title = BR.title;
    public static final int titleModel = BR.titleModel;
    public static final int value = BR.value;
    public static final int viewState = BR.viewState;

    private BindingIds() {
    }
}
