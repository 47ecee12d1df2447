package ng.verifyme.agent.extensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import ng.verifyme.agent.R

// Visibility

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setGone() = hide()

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

@JvmName("showThisView")
fun View.showView() = show()

fun showView(view: View) = view.show()

fun hideView(view: View) = view.hide()

/** A button out of use stays on screen, disabled, until its step enables it. */
fun showButton(button: View) = button.show()

fun hideButton(button: View) {
    button.isEnabled = false
}

// Lookups

/** The view with this id; callers cast it to the type they expect. */
fun <T : View> View.findView(@IdRes id: Int): T = findViewById<T>(id)

fun <T : View> View.findViewOrNull(@IdRes id: Int): T? = findViewById(id)

fun View.findChildView(@IdRes id: Int): View? = findViewById(id)

// Choice cards and their labels: the chosen one is outlined and coloured in the primary colour.

private fun primary(context: Context) = ContextCompat.getColor(context, R.color.colorPrimary)

private const val UNSELECTED_STROKE = 0xFFC4C4C4.toInt()
private const val UNSELECTED_TEXT = 0xFF424242.toInt()

private fun unmarkCard(card: MaterialCardView?) {
    card ?: return
    card.strokeColor = UNSELECTED_STROKE
    card.setCardBackgroundColor(Color.WHITE)
}

private fun markCard(card: MaterialCardView) {
    val color = primary(card.context)
    card.strokeWidth = (2 * card.resources.displayMetrics.density).toInt()
    card.strokeColor = color
    card.setCardBackgroundColor(ColorStateList.valueOf(color).withAlpha(0x26))
}

private fun unmarkLabel(label: TextView?) {
    label?.setTextColor(UNSELECTED_TEXT)
}

private fun markLabel(label: TextView) {
    label.setTextColor(primary(label.context))
}

/**
 * Marks selected as chosen and previous as not; the previous one is cleared first, so passing the
 * same card twice leaves it chosen.
 */
fun selectCard(selected: MaterialCardView, previous: MaterialCardView?) {
    if (previous !== selected) unmarkCard(previous)
    markCard(selected)
}

fun selectLabel(selected: TextView, previous: TextView?) {
    if (previous !== selected) unmarkLabel(previous)
    markLabel(selected)
}

@JvmName("selectThisCard")
fun MaterialCardView.selectCard(other: MaterialCardView?) = selectCard(this, other)

fun MaterialCardView.select(other: MaterialCardView?) = selectCard(this, other)

fun MaterialCardView.selectOption(other: MaterialCardView?) = selectCard(this, other)

fun MaterialCardView.highlightCard(other: MaterialCardView?) = selectCard(this, other)

fun MaterialCardView.setCardSelected(card: MaterialCardView) = markCard(card)

@JvmName("selectThisLabel")
fun TextView.selectLabel(other: TextView?) = selectLabel(this, other)

fun TextView.highlightLabel(other: TextView?) = selectLabel(this, other)

fun TextView.selectItem(item: TextView) = markLabel(item)

fun TextView.setTextSelected(item: TextView) = markLabel(item)

/** Clears the choice of this card and of the other one of its pair. */
fun MaterialCardView.deselect(other: MaterialCardView?) {
    unmarkCard(this)
    unmarkCard(other)
}

fun MaterialCardView.deselectCard(card: MaterialCardView) = unmarkCard(card)

fun MaterialCardView.setCardDeselected(card: MaterialCardView) = unmarkCard(card)

fun TextView.deselectLabel(other: TextView?) {
    unmarkLabel(this)
    unmarkLabel(other)
}

fun TextView.deselectItem(item: TextView) = unmarkLabel(item)

fun TextView.setTextDeselected(item: TextView) = unmarkLabel(item)

// Buttons

fun View.enable() {
    isEnabled = true
    alpha = 1f
}

fun View.disable() {
    isEnabled = false
    alpha = 0.5f
}

/**
 * Shows the button as busy while its request runs: the keyboard closes, the button is disabled
 * and says so. setButtonText (or one of its other names) ends it.
 */
fun MaterialButton.setLoading(activity: Activity?) {
    activity?.currentFocus?.let { focused ->
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focused.windowToken, 0)
    }
    isEnabled = false
    text = context.getString(R.string.button_loading_label)
}

fun MaterialButton.showLoading(activity: Activity?) = setLoading(activity)

fun MaterialButton.setButtonLoading(activity: Activity?) = setLoading(activity)

fun MaterialButton.showProgress(activity: Activity?) = setLoading(activity)

fun MaterialButton.setButtonText(label: String) {
    text = label
    isEnabled = true
}

fun MaterialButton.hideLoading(label: String) = setButtonText(label)

fun MaterialButton.hideProgress(label: String) = setButtonText(label)

fun MaterialButton.setLabel(label: String) = setButtonText(label)

@JvmName("tintThisButton")
fun MaterialButton.tintButton(activity: Activity?, @ColorInt color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

fun tintButton(button: MaterialButton, activity: Activity?, @ColorInt color: Int) = button.tintButton(activity, color)

fun MaterialButton.setButtonTint(activity: Activity?, @ColorInt color: Int) = tintButton(activity, color)

fun MaterialButton.setButtonColor(activity: Activity?, @ColorInt color: Int) = tintButton(activity, color)
