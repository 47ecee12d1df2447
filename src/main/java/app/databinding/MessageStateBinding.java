/*
 * Wraps an inflated message layout and exposes its icon, label and proceed button. bind checks
 * each child in order and throws naming the first missing one. Both rootView and rootLayout point
 * to the same root view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ng.verifyme.agent.R;
import androidx.viewbinding.ViewBindings;

public final class MessageStateBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView icon;
    public final AppCompatTextView messageLabel;
    public final MaterialButton proceedButton;
    public final ConstraintLayout rootLayout;

    private MessageStateBinding(ConstraintLayout root, AppCompatImageView iconImage
            , AppCompatTextView messageLabel, MaterialButton forwardButton
            , ConstraintLayout rootLayout) {
        this.rootView = root;
        this.icon = iconImage;
        this.messageLabel = messageLabel;
        this.proceedButton = forwardButton;
        this.rootLayout = rootLayout;
    }

    public static MessageStateBinding bind(View rootView) {
        // Tracks the id for the exception and advances after each successful lookup. If only the
        // button is missing, it ends as proceed_to_login_label.
        int iconId = R.id.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);

        if (icon != null) {
            int messageLabelId = R.id.message_label;
            AppCompatTextView messageLabel = ViewBindings.findChildViewById(rootView
                    , R.id.message_label);

            if (messageLabel != null) {
                // The proceed button is looked up by the proceed_to_login_label id, so the layout
                // must use that id on a MaterialButton.
                MaterialButton proceedButton = ViewBindings.findChildViewById(rootView
                        , R.id.proceed_to_login_label);

                if (proceedButton != null) {
                    // The same root, cast to ConstraintLayout, is passed twice, which fills both
                    // rootView and rootLayout.
                    return new MessageStateBinding((ConstraintLayout) rootView, icon
                            , messageLabel, proceedButton, (ConstraintLayout) rootView);
                } else {
                    iconId = R.id.proceed_to_login_label;
                }
            } else {
                iconId = messageLabelId;
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(iconId)));
    }
}
