package ng.verifyme.agent.extensions

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import ng.verifyme.agent.R

/**
 * True while this fragment is the navigation controller's current destination. A second tap that
 * arrives after the first one already navigated away is refused, instead of navigating from a
 * destination that is no longer current. The destination id is remembered on the view.
 */
fun Fragment.canNavigate(): Boolean {
    val current = NavHostFragment.findNavController(this).currentDestination?.id ?: return false
    val root = view ?: return false
    val own = root.getTag(R.id.tag_navigation_destination_id) as Int? ?: current
    return if (own == current) {
        root.setTag(R.id.tag_navigation_destination_id, own)
        true
    } else {
        false
    }
}

/** Draws a white status bar with dark icons. */
fun <T : Activity> T.setupWindow(): T {
    window.statusBarColor = Color.WHITE
    @Suppress("DEPRECATION")
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    return this
}

/** Shows every tab's label under its icon. */
fun BottomNavigationView.setupView() {
    labelVisibilityMode = BottomNavigationView.LABEL_VISIBILITY_LABELED
}
