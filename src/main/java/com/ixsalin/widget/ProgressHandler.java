/*
 * Message handler for MediaController. A message with what 1 hides the controller. A message with
 * what 2 refreshes the progress, then posts another 2 only while the thumb is not being dragged,
 * the controls are showing and the player is playing, so the updates repeat.
 */
package com.ixsalin.widget;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final MediaController controller;

    ProgressHandler(MediaController controller) {
        this.controller = controller;
    }

    @SuppressWarnings("unused")
    @Override
    public void handleMessage(Message msg) {
        int pos;
        switch (msg.what) {
            case 1:
                controller.hide();
                break;
            case 2:
                pos = controller.updateProgress();
                if (!controller.dragging && controller.showing && controller.mediaPlayer != null && controller.mediaPlayer.isPlaying()) {
                    msg = obtainMessage(2);
                    // The delay lines up with the next whole thousand of the position: if
                    // updateProgress returns 2350, the delay is 1000 - 350 = 650 ms.
                    sendMessageDelayed(msg, 1000 - (pos % 1000));
                }
                break;
        }
    }
}
