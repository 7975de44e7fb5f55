package com.zenviren.fenrevio;

/**
 * The app's binding variable ids, as the data binding compiler generates them. The binding classes of
 * app.databinding compare variable ids with numbers of their own (1 to 61); item is 13, the number the
 * reward cards take their item under, and the names that other bindings read through app.BindingIds
 * take ids above 61.
 */
public class BR {
  public static final int _all = 0;
  public static final int anchorOffer = 62;
  public static final int article = 63;
  public static final int badge = 64;
  public static final int badgeDrawable = 65;
  public static final int buttonText = 66;
  public static final int cardState = 67;
  public static final int color = 68;
  public static final int count = 69;
  public static final int editorialPreview = 70;
  public static final int enabled = 71;
  public static final int entries = 72;
  public static final int flag = 73;
  public static final int hasSavings = 74;
  public static final int hidden = 75;
  public static final int icon = 76;
  public static final int iconDrawable = 77;
  public static final int image = 78;
  public static final int imageDrawable = 79;
  public static final int isLoading = 80;
  public static final int item = 13;
  public static final int label = 81;
  public static final int loading = 82;
  public static final int merchantDetails = 83;
  public static final int model = 84;
  public static final int offer = 85;
  public static final int preview = 86;
  public static final int pricing = 87;
  public static final int primaryImage = 88;
  public static final int primaryStatus = 89;
  public static final int product = 90;
  public static final int promo = 91;
  public static final int secondaryImage = 92;
  public static final int secondaryStatus = 93;
  public static final int subtitle = 94;
  public static final int tertiaryImage = 95;
  public static final int text = 96;
  public static final int title = 97;
  public static final int titleModel = 98;
  public static final int value = 99;
  public static final int viewState = 100;
}
