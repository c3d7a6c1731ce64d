package com.evlalor.view;

import android.content.Context;
import android.view.View;

/**
 * Receives a sticker's gestures and requests. The activity that hosts the stickers implements it
 * and hands it over with StickerView.setListener.
 */
public interface StickerListener {

    /** The drag handler saw a finger go down on the sticker. */
    void onTouchDown(View view);

    /** The sticker was dragged or pinched. */
    void onTouchMove(View view);

    /** The last finger left the sticker. */
    void onTouchUp(View view);

    /** The rotate handle was pressed. */
    void onRotateDown(View view);

    /** The rotate handle turned the sticker. */
    void onRotateMove(View view);

    /** The rotate handle was released. */
    void onRotateUp(View view);

    /** The duplicate handle was clicked; the listener adds the copy. */
    void onDuplicate(View view);

    /** The delete handle removed the sticker, so its controls are no longer needed. */
    void hideSeekbarPanel();

    /** Returns the encoded image stored under the given name. */
    byte[] loadAssetBytes(Context context, String path);
}
