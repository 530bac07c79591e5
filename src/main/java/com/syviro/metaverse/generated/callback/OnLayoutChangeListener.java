/*
 * Adapts View.OnLayoutChangeListener to a shared Listener callback, putting the sourceId given at
 * construction first so one Listener can serve many views and still tell them apart.
 */
package com.syviro.metaverse.generated.callback;

import android.view.View;

public final class OnLayoutChangeListener implements View.OnLayoutChangeListener {
    final Listener mListener;

    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnLayoutChange(int sourceId , View callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3, int callbackArg_4, int callbackArg_5, int callbackArg_6, int callbackArg_7, int callbackArg_8);
    }

    public OnLayoutChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onLayoutChange(View callbackArg_0, int callbackArg_1, int callbackArg_2,
            int callbackArg_3, int callbackArg_4, int callbackArg_5, int callbackArg_6,
            int callbackArg_7, int callbackArg_8) {
        // The view and its eight ints pass through unchanged and in the order onLayoutChange
        // received them: new left, top, right, bottom, then old left, top, right, bottom.
        mListener._internalCallbackOnLayoutChange(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3, callbackArg_4, callbackArg_5, callbackArg_6, callbackArg_7, callbackArg_8);
    }
}
