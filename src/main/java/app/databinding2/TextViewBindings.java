/*
 * Static helper that forwards a TextView and a String unchanged to appendSuffixToLastLine.
 */
package app.databinding2;

import android.widget.TextView;

import app.geo.ViewExtensionsKtKt;

public class TextViewBindings {
    public static void bindText(TextView view, String data){
        ViewExtensionsKtKt.appendSuffixToLastLine(view,data);
    }
}
