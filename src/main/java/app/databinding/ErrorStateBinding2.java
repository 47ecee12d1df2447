/*
 * Wraps an already inflated error-state layout and exposes its description text, retry button and
 * image as fields. The static bind method looks up the three children in order and builds the
 * binding only when all of them exist. If any is absent it throws and names the first one it could
 * not find.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ng.verifyme.agent.R;
import androidx.viewbinding.ViewBindings;

public final class ErrorStateBinding2 {

    private final ConstraintLayout rootView;

    public final AppCompatTextView errorDescription;
    public final MaterialButton retryButton;
    public final AppCompatImageView smiley;

    private ErrorStateBinding2(ConstraintLayout rootLayout, AppCompatTextView errorDescriptionLabel,
            MaterialButton retryLabel, AppCompatImageView iconSmiley) {
        rootView = rootLayout;
        errorDescription = errorDescriptionLabel;
        retryButton = retryLabel;
        smiley = iconSmiley;
    }

    public static ErrorStateBinding2 bind(View rootView) {
        // Holds the id reported in the exception. It starts at the first lookup and moves forward
        // as each lookup succeeds, so it always names the first missing child. For example, if the
        // description is found but the retry button is not, it becomes retry_button.
        int errorDescriptionId = R.id.error_description;
        AppCompatTextView errorDescription = ViewBindings.findChildViewById(rootView
                , R.id.error_description);
        if (errorDescription != null) {
            MaterialButton retryButton = ViewBindings.findChildViewById(rootView, R.id.retry_button);
            if (retryButton != null) {
                AppCompatImageView smiley = ViewBindings.findChildViewById(rootView, R.id.smiley);
                if (smiley != null) {
                    // The root is cast unchecked, so a root that is not a ConstraintLayout fails
                    // here with ClassCastException rather than the NullPointerException below.
                    return new ErrorStateBinding2((ConstraintLayout) rootView, errorDescription, retryButton, smiley);
                } else {
                    errorDescriptionId = R.id.smiley;
                }
            } else {
                errorDescriptionId = R.id.retry_button;
            }
        }

        // getResourceName returns the full "package:type/entry" name, which makes the message
        // point at the exact layout id.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(errorDescriptionId)));
    }
}
