package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ng.verifyme.agent.R

/**
 * Base bottom sheet that inflates the layout given by getLayoutResId().
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    private val viewCache = mutableMapOf<Int, View>()

    abstract fun getLayoutResId(): Int

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    /**
     * Saved state means the system re-created this sheet through its no-argument constructor,
     * without the listener its caller gave, so the sheet closes rather than answer no one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false so the view is not attached to container here; the returned view is added
        // by the caller.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips this when dialog is null; otherwise touching outside the sheet does
        // not cancel it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so none outlive the layout they came from.
        clearViews()
    }

    /**
     * Clear cached views when the view is destroyed
     */
    open fun clearViews() {
        viewCache.clear()
    }
}
