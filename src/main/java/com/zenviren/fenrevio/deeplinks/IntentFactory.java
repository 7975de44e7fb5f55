package com.zenviren.fenrevio.deeplinks;

import android.content.Intent;
import android.net.Uri;

import com.zenviren.fenrevio.App;

/**
 * Intents that open one of the app's view deep links (fenrevio://view/...), which the app's launcher routes.
 */
public final class IntentFactory {

    private IntentFactory() {
    }

    /** A view intent for the deep link, with the offer's sku as an extra when one is given. */
    public static Intent createViewIntent(String data, String sku) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
        intent.setPackage(App.getContext().getPackageName());
        if (sku != null) {
            intent.putExtra("sku", sku);
        }
        return intent;
    }
}
