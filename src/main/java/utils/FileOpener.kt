package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Hands a file of the app's own folders to other apps through the app's FileProvider. */
object FileOpener {
    private const val AUTHORITY = "ng.verifyme.agent.fileprovider"

    /** The content uri of [file], or null when the FileProvider's paths don't cover it. */
    fun getUri(file: File, context: Context): Uri? = try {
        FileProvider.getUriForFile(context, AUTHORITY, file)
    } catch (e: IllegalArgumentException) {
        null
    }

    /** Lets the user pick an app that opens (or shares) [uri] as [mimeType]. */
    fun open(activity: Activity, uri: Uri, mimeType: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
