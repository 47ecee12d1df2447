package ng.verifyme.agent.ui.dashboard.address;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.f_2;

import e9.c_2;
import e9.d_2;
import e9.e_2;

import ng.verifyme.agent.BaseFragment;

/**
 * Both L0 and M0 call inject(); injected8 turns the later call into a no-op.
 */
public abstract class HiltCompletedAddressDetailFragment extends BaseFragment {
    private ContextWrapper contextWrapper8;
    private boolean injected8 = false;

    private void ensureContextWrapper() {
        if (contextWrapper8 == null) {
            contextWrapper8 = f_2.b(super.O(), this);
        }
    }

    @Override
    public void L0(Activity activity) {
        super.L0(activity);
        ContextWrapper contextWrapper = contextWrapper8;
        // Passes only if no wrapper exists yet or f_2.d of it is this activity.
        d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void M0(Context context) {
        super.M0(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context O() {
        // Returns null only while neither super.O() nor a cached wrapper exists.
        if (super.O() == null && contextWrapper8 == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper8;
    }

    @Override
    public LayoutInflater Y0(Bundle savedInstanceState) {
        return LayoutInflater.from(f_2.c(super.Y0(savedInstanceState), this));
    }

    // Injects the fragment's dependencies only once.
    @Override
    protected void inject() {
        if (!injected8) {
            // The flag is set before injecting, so a re-entrant inject() call skips.
            injected8 = true;
            ((CompletedAddressDetailFragmentInjector) ((c_2) e_2.a(this)).g()).inject((CompletedAddressDetailFragment) e_2.a(this));
        }
    }
}
