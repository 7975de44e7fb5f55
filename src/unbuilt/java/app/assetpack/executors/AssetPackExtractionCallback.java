/*
 * Single-method contract that hands an AssetPackExtractionService instance to an implementer.
 */
package app.assetpack.executors;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

public interface AssetPackExtractionCallback {
    void bind(AssetPackExtractionService assetPackExtractionService);
}
