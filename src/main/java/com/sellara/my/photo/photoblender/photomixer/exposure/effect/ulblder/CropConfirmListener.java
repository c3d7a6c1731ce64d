/*
 * Confirms a crop in Ulicropinf. It turns the crop rectangle into fractions of the bitmap's size,
 * appends them to imagePath separated by colons, and returns that string together with isDeleted
 * as a RESULT_OK result before finishing.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.ulblder;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

class CropConfirmListener implements View.OnClickListener {
    final Ulicropinf cropActivity;

    CropConfirmListener(Ulicropinf cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        RectF rect = this.cropActivity.cropImageView.getActualCropRect();
        // Dividing by the bitmap's width and height gives fractions of its size. For a 1000x800
        // bitmap and a rect at left 100, top 200, 500 wide and 400 high, the values are 0.1, 0.25,
        // 0.5 and 0.5, so the path "p" becomes "p:0.1:0.25:0.5:0.5".
        float left = rect.left / this.cropActivity.bitmap.getWidth();
        float top = rect.top / this.cropActivity.bitmap.getHeight();
        float width = rect.width() / this.cropActivity.bitmap.getWidth();
        float height = rect.height() / this.cropActivity.bitmap.getHeight();
        this.cropActivity.imagePath = new StringBuilder(String.valueOf(this.cropActivity.imagePath)).append(":").append(left).append(":").append(top).
                append(":").append(width).append(":").append(height).toString();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("imagePath", this.cropActivity.imagePath);
        returnIntent.putExtra("isDeleted", this.cropActivity.isDeleted);
        this.cropActivity.setResult(-1, returnIntent);
        this.cropActivity.finish();
    }
}
