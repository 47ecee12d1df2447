/*
 * Wraps Snackbar and Toast so that a screen can show a message in one call. Every snackbar goes
 * through the private snackbar builder, which tints the background only when a colour is given.
 * The fragment variants anchor the snackbar on the fragment's view, and the activity variant
 * anchors it on the content view. Most top-level functions are aliases that forward to
 * showSnackbar, showRetrySnackbar or showToast.
 */
package ng.verifyme.agent.extensions

import android.app.Activity
import android.graphics.PorterDuff
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import ng.verifyme.agent.R

/**
 * Snackbars and toasts. A duration is a Snackbar/Toast constant or, for snackbars, milliseconds.
 */
private fun snackbar(view: View, message: String, duration: Int, @ColorInt color: Int?): Snackbar =
    Snackbar.make(view, message, duration).apply {
        // A null colour leaves the theme's default snackbar background in place.
        color?.let { setBackgroundTint(it) }
    }

/**
 * android.R.id.content is the frame that holds the activity's layout, so a snackbar can anchor
 * there without knowing the layout.
 */
private fun Activity.contentView(): View = findViewById(android.R.id.content)

/**
 * requireView throws IllegalStateException when the fragment has no view, so call this only
 * between onCreateView and onDestroyView.
 */
fun Fragment.showSnackbar(message: String, duration: Int, @ColorInt color: Int? = null) =
    snackbar(requireView(), message, duration, color).show()

fun showSnackbar(fragment: Fragment, message: String, duration: Int, @ColorInt color: Int) =
    fragment.showSnackbar(message, duration, color)

/**
 * This forwards with no colour, so the snackbar keeps the default background.
 */
fun Fragment.showSnackBar(message: String, duration: Int) = showSnackbar(message, duration)

fun Fragment.showColoredSnackbar(message: String, duration: Int, @ColorInt color: Int) =
    showSnackbar(message, duration, color)

fun showErrorSnackbar(fragment: Fragment, message: String, duration: Int, @ColorInt color: Int) =
    fragment.showSnackbar(message, duration, color)

fun Fragment.showMessage(message: String, duration: Int) = showSnackbar(message, duration)

fun showMessage(fragment: Fragment, message: String, duration: Int, @ColorInt color: Int) =
    fragment.showSnackbar(message, duration, color)

fun showMessage(activity: Activity, message: String, duration: Int) =
    snackbar(activity.contentView(), message, duration, null).show()

/**
 * Shows the message with a retry action that calls the listener, and returns the snackbar so the
 * caller can dismiss it.
 */
fun Fragment.showRetrySnackbar(message: String, duration: Int, listener: ErrorRetryListener): Snackbar =
    snackbar(requireView(), message, duration, null)
        .setAction(R.string.retry_action_label) { listener.onRetry() }
        .apply { show() }

/**
 * This is the same as showRetrySnackbar: the action label and the listener call do not change.
 */
fun Fragment.showActionSnackbar(message: String, duration: Int, listener: ErrorRetryListener): Snackbar =
    showRetrySnackbar(message, duration, listener)

/**
 * requireContext throws IllegalStateException if the fragment is not attached to a context.
 */
fun Fragment.showToast(message: String, duration: Int) =
    Toast.makeText(requireContext(), message, duration).show()

fun Fragment.toast(message: String, duration: Int) = showToast(message, duration)

/** A toast tinted in the given colour where the platform still draws the toast's own view. */
@Suppress("DEPRECATION")
fun Fragment.errorToast(message: String, duration: Int, @ColorInt color: Int) {
    Toast.makeText(requireContext(), message, duration).apply {
        // On newer platform versions a text toast can have a null view. The tint is then skipped
        // and the toast shows in its default style.
        view?.background?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }.show()
}
