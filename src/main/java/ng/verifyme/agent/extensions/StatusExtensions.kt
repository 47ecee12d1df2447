package ng.verifyme.agent.extensions

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import java.util.Locale

/**
 * Colours a status chip: its card takes the background colour and its text the text colour,
 * both given as colour resources.
 */
fun MaterialCardView.applyStatusColors(@ColorRes background: Int, @ColorRes textColor: Int, text: TextView) {
    setCardBackgroundColor(ContextCompat.getColor(context, background))
    text.setTextColor(ContextCompat.getColor(context, textColor))
}

fun MaterialCardView.applyStatusStyle(@ColorRes background: Int, @ColorRes textColor: Int, text: TextView) =
    applyStatusColors(background, textColor, text)

fun MaterialCardView.setStatusStyle(@ColorRes background: Int, @ColorRes textColor: Int, text: TextView) =
    applyStatusColors(background, textColor, text)

private const val APPROVED_BACKGROUND = 0xFFDDF3D0.toInt()
private const val APPROVED_TEXT = 0xFF2E7D32.toInt()
private const val REJECTED_BACKGROUND = 0xFFFDE3E3.toInt()
private const val REJECTED_TEXT = 0xFFC62828.toInt()
private const val OTHER_BACKGROUND = 0xFFF0F0F0.toInt()
private const val OTHER_TEXT = 0xFF424242.toInt()

/**
 * Shows a job's sub-status ("verified_successful" reads "Verified successful") in a chip coloured
 * green for approved or verified jobs, red for rejected or failed ones and grey for the rest.
 */
fun MaterialCardView.applySubStatus(subStatus: String?, text: TextView) {
    val status = subStatus.orEmpty().lowercase(Locale.ROOT)
    val (background, textColor) = when {
        "reject" in status || "fail" in status || "unsuccessful" in status -> REJECTED_BACKGROUND to REJECTED_TEXT
        "approve" in status || "verified" in status || "success" in status -> APPROVED_BACKGROUND to APPROVED_TEXT
        else -> OTHER_BACKGROUND to OTHER_TEXT
    }
    setCardBackgroundColor(background)
    text.setTextColor(textColor)
    text.text = status.replace('_', ' ').replaceFirstChar { it.titlecase(Locale.ROOT) }
}

fun MaterialCardView.bindStatus(subStatus: String?, text: TextView) = applySubStatus(subStatus, text)
