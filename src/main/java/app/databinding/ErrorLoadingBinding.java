/*
 * Wraps a ConstraintLayout that holds an error message, a progress bar and a retry text view. The
 * static bind method finds each child by ID and returns the wrapper, or throws if any child is
 * absent. The constructor is private and only bind calls it, so a binding always holds all three
 * children.
 */
package app.databinding;

import ng.verifyme.agent.R;

public final class ErrorLoadingBinding {

    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.TextView errorMessage;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.TextView retryButton;

    private ErrorLoadingBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView errorMessage, android.widget.ProgressBar progressBar, android.widget.TextView retryButton) {
        this.rootView = rootView;
        this.errorMessage = errorMessage;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

public static ErrorLoadingBinding bind(android.view.View view) {

        int id;
// Each lookup sets id first, so a break out of this block leaves id naming the child that was not
// found. For example, if only the retry button is missing, the first two lookups pass and the
// message ends with that button's resource name.
missingId: {
        id = R.id.error_loading_message;
        android.widget.TextView errorMessage = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (errorMessage == null) {
            break missingId;
        }

        id = R.id.loading_progress_bar;
        android.widget.ProgressBar progressBar = (android.widget.ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            break missingId;
        }

        id = R.id.retry_button;
        android.widget.TextView retryButton = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (retryButton == null) {
            break missingId;
        }

        return new ErrorLoadingBinding((androidx.constraintlayout.widget.ConstraintLayout) view, errorMessage, progressBar, retryButton);
}
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
