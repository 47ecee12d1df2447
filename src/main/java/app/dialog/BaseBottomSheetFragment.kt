package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.b_2
import ng.verifyme.agent.R

/**
 * Base bottom sheet that inflates the layout given by getLayoutResId().
 */
abstract class BaseBottomSheetFragment : b_2() {

    val viewCache = mutableMapOf<Int, View>()

    abstract fun getLayoutResId(): Int

    override fun u2(): Int {
        return R.style.BaseBottomSheetDialog
    }

    override fun T0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false so the view is not attached to container here; the returned view is added
        // by the caller.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun o1(view: View, savedInstanceState: Bundle?) {
        super.o1(view, savedInstanceState)
        // The safe call skips this when t2() is null; otherwise touching outside the sheet does
        // not cancel it.
        t2()?.setCanceledOnTouchOutside(false)
    }

    override fun W0() {
        super.W0()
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
