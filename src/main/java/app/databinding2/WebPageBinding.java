/*
 * Wraps an inflated web_page layout. bind looks up the app bar, content container, error row,
 * progress bar, loading container, toolbar row, toolbar and web view under the given root, in that
 * order, and throws at the first one that is missing. The error row and toolbar row are wrapped by
 * ImageButtonRowBinding.bind and MaterialButtonBinding.bind. inflate inflates the layout and then
 * calls bind. The resulting object exposes the found views as final fields and the layout root
 * through getRoot.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.LayoutIds;
import app.ViewIds;

/** View binding for the web page layout. */
public final class WebPageBinding {

    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final FrameLayout containerLayout;
    
    @NonNull
    public final ImageButtonRowBinding errorLayout;
    
    @NonNull
    public final ProgressBar progressBar;
    
    @NonNull
    public final FrameLayout loadingContainer;
    
    @NonNull
    public final MaterialButtonBinding toolbarLayout;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final WebView webView;

    private WebPageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull FrameLayout containerLayout, @NonNull ImageButtonRowBinding errorLayout,
            @NonNull ConstraintLayout rootLayout, @NonNull ProgressBar progressBar,
            @NonNull FrameLayout loadingContainer, @NonNull MaterialButtonBinding toolbarLayout,
            @NonNull Toolbar toolbar, @NonNull WebView webView) {
        // When the object is built by bind, rootView is the same view as the rootLayout argument.
        this.rootView = rootView;
        this.containerLayout = containerLayout;

        this.errorLayout = errorLayout;

        this.progressBar = progressBar;

        this.loadingContainer = loadingContainer;

        this.toolbarLayout = toolbarLayout;

        this.toolbar = toolbar;

        this.webView = webView;

    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    /** Inflate from LayoutInflater and bind the result into the layout. */
    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root neither takes layout params from a parent nor
        // gets attached.
        return inflate(inflater, null, false);
    }

    /** Inflate from LayoutInflater and bind the result into the layout. */
    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // and bind needs that root. root must be non-null when attachToRoot is true, because it
        // then gets addView.
        View view = inflater.inflate(LayoutIds.web_page, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /** Binds the child views of an inflated web page layout. */
    @NonNull
    public static WebPageBinding bind(@NonNull View view) {
        // the id of the view being looked up is kept to report a missing one
        int id = ViewIds.app_bar;
        // findChildViewById searches below the given view, the layout root.
        AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            // id moves to the next view before each lookup, so after a failed lookup it names the
            // view that was missing.
            id = ViewIds.container;
            FrameLayout containerLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (containerLayout != null) {
                id = ViewIds.error_layout;
                View errorView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (errorView != null) {
                    ImageButtonRowBinding errorLayout = ImageButtonRowBinding.bind(errorView);
                    // The layout root itself must be a ConstraintLayout, or this cast fails.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    id = ViewIds.progress_bar;
                    ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = ViewIds.loading_container;
                        FrameLayout loadingContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (loadingContainer != null) {
                            id = ViewIds.toolbar_layout;
                            View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (toolbarView != null) {
                                MaterialButtonBinding toolbarLayout = MaterialButtonBinding.bind(toolbarView);
                                id = ViewIds.toolbar;
                                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    id = ViewIds.web_view;
                                    WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (webView != null) {
                                        // This is reached only when all eight lookups succeed;
                                        // rootLayout fills both the rootView and the rootLayout
                                        // parameters.
                                        return new WebPageBinding(
                                                rootLayout,
                                                appBar,
                                                containerLayout,
                                                errorLayout,
                                                rootLayout,
                                                progressBar,
                                                loadingContainer,
                                                toolbarLayout,
                                                toolbar,
                                                webView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the toolbar lookup returns null, id is still ViewIds.toolbar, and the
        // message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
}
