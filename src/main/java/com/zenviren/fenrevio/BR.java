package com.zenviren.fenrevio;

/**
 * The app's binding variable ids, as the data binding compiler generates them. The binding classes of
 * app.databinding compare variable ids with numbers of their own (1 to 61); item is 13, the number the
 * reward cards take their item under, and the names that other bindings read through app.BindingIds
 * take ids above 61.
 */
public class BR {
  public static final int _all = 0;
  public static final int adPreview = 62;
  public static final int anchorOffer = 63;
  public static final int article = 64;
  public static final int badge = 65;
  public static final int badgeDrawable = 66;
  public static final int buttonText = 67;
  public static final int cardState = 68;
  public static final int checked = 69;
  public static final int color = 70;
  public static final int count = 71;
  public static final int defaultText = 72;
  public static final int editorialPreview = 73;
  public static final int empty = 74;
  public static final int enabled = 75;
  public static final int entries = 76;
  public static final int flag = 77;
  public static final int hasSavings = 78;
  public static final int hidden = 79;
  public static final int hint = 80;
  public static final int icon = 81;
  public static final int iconDrawable = 82;
  public static final int image = 83;
  public static final int imageDrawable = 84;
  public static final int isLoading = 85;
  public static final int item = 13;
  public static final int key = 86;
  public static final int label = 87;
  public static final int loading = 88;
  public static final int merchantDetails = 89;
  public static final int model = 90;
  public static final int offer = 91;
  public static final int preview = 92;
  public static final int pricing = 93;
  public static final int primaryImage = 94;
  public static final int primaryStatus = 95;
  public static final int product = 96;
  public static final int promo = 97;
  public static final int secondaryImage = 98;
  public static final int secondaryStatus = 99;
  public static final int subtitle = 100;
  public static final int tertiaryImage = 101;
  public static final int text = 102;
  public static final int title = 103;
  public static final int titleModel = 104;
  public static final int value = 105;
  public static final int viewState = 106;
  public static final int uiModel = 107;
  public static final int couponModel = 108;
  public static final int imageLoadListener = 109;
}
