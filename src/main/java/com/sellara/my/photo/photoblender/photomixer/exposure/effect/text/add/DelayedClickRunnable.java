/*
 * Restores the activity's saved state first and then simulates a click on fontLayout, so the click
 * sees the restored values.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.text.add;

class DelayedClickRunnable implements Runnable {
    final Pictexts activity;

    DelayedClickRunnable(Pictexts activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.restoreState();
        this.activity.fontLayout.performClick();
    }
}
