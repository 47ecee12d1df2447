/*
 * Binds a ConstraintLayout-rooted error screen to its icon, two labels and a button. bind looks
 * each child up by resource ID in a fixed order and keeps the root itself as container. It builds
 * the instance through the private constructor only after all four lookups succeed. The first
 * lookup that returns null stops the chain and becomes a NullPointerException naming that view's
 * resource.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ng.verifyme.agent.R;

public final class ErrorStateBinding {

  public final ConstraintLayout container;

  public final AppCompatImageView iconView;

  public final AppCompatTextView messageLabel;

  public final AppCompatTextView oopsLabel;

  public final MaterialButton viewProfileButton;

  private final ConstraintLayout rootLayout;

  private ErrorStateBinding(ConstraintLayout rootLayout,
      ConstraintLayout container, AppCompatImageView iconView,
      AppCompatTextView messageLabel, AppCompatTextView oopsLabel,
      MaterialButton viewProfileButton) {
    this.container = container;
    this.iconView = iconView;
    this.messageLabel = messageLabel;
    this.oopsLabel = oopsLabel;
    this.viewProfileButton = viewProfileButton;
    this.rootLayout = rootLayout;
  }

  public static ErrorStateBinding bind(View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the missing view.
    // Example: the icon is found but message_label is absent, so the break leaves
    // R.id.message_label here and the message becomes "Missing required view with ID: " plus that
    // resource's name.
    int id;
    missingId: {
    id = R.id.icon;
    AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.icon);
    if (iconView == null) {
    break missingId;
    }
    // rootView must be a ConstraintLayout, or this cast throws ClassCastException; container and
    // the root field end up as the same object.
    ConstraintLayout container = (ConstraintLayout) rootView;

    id = R.id.message_label;
    AppCompatTextView messageLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.message_label);
    if (messageLabel == null) {
    break missingId;
    }

    id = R.id.oops_label;
    AppCompatTextView oopsLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.oops_label);
    if (oopsLabel == null) {
    break missingId;
    }

    id = R.id.view_profile_button;
    MaterialButton viewProfileButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_profile_button);
    if (viewProfileButton == null) {
    break missingId;
    }

    return new ErrorStateBinding((ConstraintLayout) rootView, container, iconView, messageLabel,
        oopsLabel, viewProfileButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
