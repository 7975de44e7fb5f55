package images;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fenrevio.core.glide.FenreVioRequestManager;

/**
 * The app's entry to Glide, in the form Glide's annotation processor gives it for the app's
 * {@link com.fenrevio.core.glide.FenreVioGlideModule}: request managers come out as
 * {@link FenreVioRequestManager}, which GeneratedRequestManagerFactory builds.
 */
public final class GlideApp {
  private GlideApp() {
  }

  /** The Glide singleton, set up by the app's module. */
  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  @NonNull
  public static FenreVioRequestManager with(@NonNull Context context) {
    return (FenreVioRequestManager) Glide.with(context);
  }

  @NonNull
  public static FenreVioRequestManager with(@NonNull View view) {
    return (FenreVioRequestManager) Glide.with(view);
  }
}
