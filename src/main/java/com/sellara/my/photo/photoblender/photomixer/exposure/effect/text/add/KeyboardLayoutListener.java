/*
 * Checks on every global layout pass whether the soft keyboard is showing. While it is showing,
 * the options panel is hidden and the keyboard tool is marked as current. Once the keyboard
 * closes, the previously selected tool view is marked again and clicked, guarded by the
 * keyboardShown flag.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.view.View;
import android.view.ViewTreeObserver;

import com.sellara.my.photo.photoblender.photomixer.exposure.effect.R;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Pictexts activity;

    KeyboardLayoutListener(Pictexts activity) {
        this.activity = activity;
    }

    public void onGlobalLayout() {
        // Hide the options panel while the soft keyboard is open, restore the selected tab once it closes
        if (this.activity.isKeyboardVisible(this.activity.textInput.getRootView())) {
            this.activity.editLayout.setVisibility(View.INVISIBLE);
            this.activity.onToolChanged(R.id.vwkeyobard);
            // The restore branch below runs only while this flag is false, and that branch does
            // not set the flag itself.
            this.activity.keyboardShown = false;
        } else if (!this.activity.keyboardShown) {
            this.activity.onToolChanged(this.activity.selectedView.getId());
            this.activity.selectedView.performClick();
        }
    }
}
