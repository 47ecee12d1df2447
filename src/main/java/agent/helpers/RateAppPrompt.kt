/*
 * Counts app launches in a private preferences file and shows a full-screen rate dialog with three
 * buttons once there have been enough launches and days. maybeShowRateDialog is the entry point,
 * and each call counts one launch. After the thresholds are met, every later call shows the dialog
 * again until the user picks the don't-show option. The buttons open the store listing, simply
 * close the dialog, or store the don't-show flag through the same editor the launch counter used.
 */
package agent.helpers

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import ng.verifyme.agent.R
import ng.verifyme.agent.ViewIds

object RateAppPrompt {

    fun maybeShowRateDialog(context: Context) {
        // Mode 0 is MODE_PRIVATE; all three keys declared below live in this file.
        val preferences = context.getSharedPreferences("apprater", 0)
        if (preferences.getBoolean(DONT_SHOW_AGAIN_TAG, false)) {
            return
        } else {
            val editor = preferences.edit()
            val launchCount = preferences.getLong(LAUNCH_COUNT_TAG, 0) + 1
            editor.putLong(LAUNCH_COUNT_TAG, launchCount)
            var dateFirstLaunch: Long = preferences.getLong(DATE_FIRSTLAUNCH_TAG, 0)
            // 0 means no time has been recorded yet, so the first call stores the current time.
            if (dateFirstLaunch == 0L) {
                dateFirstLaunch = System.currentTimeMillis()
                editor.putLong(DATE_FIRSTLAUNCH_TAG, dateFirstLaunch)
            }
            // Prompt after 7 launches and at least 3 days since the first launch
            if (launchCount >= 7 && System.currentTimeMillis() >= (dateFirstLaunch + 3 * 24 * 60 * 60 * 1000)) {
                showRateDialog(context, editor)
            }
            // Saves the count and first-launch time whether or not the dialog appeared; the dialog
            // keeps this editor for a later commit.
            editor.apply()
        }
    }

    private fun showRateDialog(context: Context, editor: SharedPreferences.Editor?) {
        val dialog = Dialog(context)
        dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Because it is not cancelable, back presses and outside taps cannot close it, so the user
        // has to pick one of the three buttons.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.layout_rate_dialog)
        val yesButton = dialog.findViewById<TextView>(ViewIds.yesButton)
        yesButton.setOnClickListener { v -> openPlayStore(context, dialog, v) }
        val cancelButton = dialog.findViewById<TextView>(ViewIds.cancelButton)
        cancelButton.setOnClickListener { v -> dismissDialog(dialog, v) }
        val dontShowAgain = dialog.findViewById<TextView>(ViewIds.dontShowAgainButton)
        dontShowAgain.setOnClickListener { v -> onDontShowAgainClicked(editor, dialog, v) }
        dialog.show()
    }

    private fun openPlayStore(context: Context, dialog: Dialog, v: View) {
        val packageName = context.packageName
        try {
            // Tries the store app's market scheme first and falls back to the web listing when no
            // activity handles it.
            context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")))
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
        }
        dialog.dismiss()
    }

    /**
     * Closing without setting the flag leaves both counters past their thresholds, so the next
     * call shows the dialog again.
     */
    private fun dismissDialog(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    private fun onDontShowAgainClicked(editor: SharedPreferences.Editor?, dialog: Dialog, v: View) {
        if (editor != null) {
            editor.putBoolean(DONT_SHOW_AGAIN_TAG, true)
            // commit writes synchronously, so the flag is saved before the dialog closes.
            editor.commit()
        }
        dialog.dismiss()
    }

    private const val DONT_SHOW_AGAIN_TAG = "DONT_SHOW_AGAIN_TAG"
    private const val DATE_FIRSTLAUNCH_TAG = "DATE_FIRSTLAUNCH_TAG"
    private const val LAUNCH_COUNT_TAG = "LAUNCH_COUNT_TAG"
}
