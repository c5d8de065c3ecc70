package com.ixsalin.widget;

import android.widget.SeekBar;

/**
 * Handles the seek bar. Progress is treated as a percentage of the duration, so the bar's max is
 * assumed to be 100.
 */
class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final MediaController controller;

    SeekBarChangeListener(MediaController controller) {
        this.controller = controller;
    }

    public void onStartTrackingTouch(SeekBar bar) {
        controller.dragging = true;
        // The very long timeout keeps the controller on screen for the whole drag.
        controller.show(3600000);
        // Set again after show() so the flag is true whatever show() did to it.
        controller.dragging = true;

        // By removing these pending progress messages we make sure
        // that a) we won't update the progress while the user adjusts
        // the seekbar and b) once the user is done dragging the thumb
        // we will post one of these messages to the queue again and
        // this ensures that there will be exactly one message queued up.
        controller.handler.removeMessages(2);
    }

    public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
        if (!fromuser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }
        if (controller.mediaPlayer == null) {
            return;
        }

        long duration = controller.mediaPlayer.getDuration();
        // This is done in long so duration * progress cannot overflow int. For example, 30000000 *
        // 100 exceeds Integer.MAX_VALUE. For duration 240000 and progress 25 the result is 60000.
        long newposition = (duration * progress) / 100L;
        controller.mediaPlayer.seekTo((int) newposition);
        if (controller.currentTime != null) {
            controller.currentTime.setText(controller.formatTime((int) newposition));
        }
    }

    public void onStopTrackingTouch(SeekBar bar) {
        controller.dragging = false;
        controller.updateProgress();
        controller.updatePausePlay();
        controller.show(5000);

        // Ensure that progress is properly updated in the future.
        controller.handler.sendEmptyMessage(2);
    }
}
