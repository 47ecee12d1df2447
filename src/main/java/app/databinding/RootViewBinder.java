/*
 * Wraps a root view, rejecting null with a NullPointerException whose message is "rootView".
 */
package app.databinding;

import android.view.View;

public final class RootViewBinder {

    private final View rootView;

    public static RootViewBinder bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
            return new RootViewBinder(rootView);
    }

    private RootViewBinder(View rootView) {
        this.rootView = rootView;
    }
}
