/*
 * A LinearLayoutManager that turns off predictive item animations and keeps one failed layout pass
 * from crashing the app.
 */
package ng.verifyme.agent.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

/**
 * LinearLayoutManager that logs and swallows IndexOutOfBoundsException thrown while laying out children.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false tells RecyclerView to skip the pre-layout pass that predictive
        // animations need.
        return false;
    }

    @Override
    public void onLayoutChildren(
            RecyclerView.Recycler recycler,
            RecyclerView.State state) {
        // A pass cut short by the exception leaves the children as far as super got; nothing here
        // retries it.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Timber.d("meet a IOOBE in RecyclerView");
        }
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context,orientation,reverseLayout);
    }
}
