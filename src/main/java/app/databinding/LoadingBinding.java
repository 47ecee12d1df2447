/*
 * Wraps a loader layout whose only required child is a progress bar, and fails fast when the bar
 * is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ng.verifyme.agent.R;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding {

    private final LinearLayout rootView;

    public final ProgressBar progressBar;

    private LoadingBinding(LinearLayout loader, ProgressBar loadingBar) {
        rootView = loader;
        progressBar = loadingBar;
    }

    public static LoadingBinding bind(View rootView) {
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);

        // The message names the progressBar id so the layout at fault can be found; a root that is
        // not a LinearLayout fails on the cast below.
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.progressBar)));
        }

        return new LoadingBinding((LinearLayout) rootView, progressBar);
    }
}
