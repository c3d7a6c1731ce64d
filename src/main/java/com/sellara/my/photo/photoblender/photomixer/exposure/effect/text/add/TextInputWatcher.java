package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the hint message while the text input is empty and hides it once something is typed.
 */
class TextInputWatcher implements TextWatcher {
    final Pictexts activity;

    TextInputWatcher(Pictexts activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, so a paste or clearing the field in one step updates the hint
        // too.
        this.activity.hintText.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
    }
}
