package app.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * A text watcher's after-text-changed callback that hands the edit on to a binding with a fixed
 * source id, so one listener method serves every field of a layout.
 */
public final class ClickCallback implements TextViewBindingAdapter.AfterTextChanged {

    private final ClickCallbackListener listener;
    private final int sourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onTextChanged(sourceId, s);
    }

    public interface ClickCallbackListener {
        void onTextChanged(int sourceId, Editable s);
    }
}
