package com.sellara.my.photo.photoblender.photomixer.exposure.effect.editorarry;

/**
 * Reschedules itself before clicking, so the repeat keeps going until the listener removes it from
 * the handler.
 */
class RepeatRunnable implements Runnable {

    //Instance of RepeatTouchListener
    final RepeatTouchListener listener;

    /**
     * Constructor of RepeatRunnable to initialize listener
     *
     * @param listener Instance of RepeatTouchListener
     */
    RepeatRunnable(RepeatTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Override run method of RepeatRunnable
     */
    @Override
    public void run() {
        // With interval 100, clicks follow at roughly 100 ms steps after the initial delay.
        listener.handler.postDelayed(this, listener.interval);
        listener.clickListener.onClick(listener.pressedView);
    }
}
