/*
 * Play/pause click handler for MediaController. It first hides the big play button. If the player
 * is playing, it only hides the loading indicators. Otherwise it starts the player and shows them.
 * In every case it finishes by calling updatePausePlay, and a null player skips both branches.
 */
package com.ixsalin.widget;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final MediaController controller;

    PlayPauseClickListener(MediaController controller) {
        this.controller = controller;
    }

    public void onClick(View v) {
        if (controller.bigPlayBtn != null) {
            controller.bigPlayBtn.setVisibility(View.GONE);
        }
        if (controller.mediaPlayer != null && controller.mediaPlayer.isPlaying()) {
            if (controller.progressbar != null) {
                controller.progressbar.setVisibility(View.GONE);
            }
            controller.progressbarMsg.setVisibility(View.GONE);
        } else if (controller.mediaPlayer != null) {
            controller.mediaPlayer.start();
            // The progress bar is shown only when getState() returns 1, while progressbarMsg is
            // made visible whenever start is called.
            if (controller.progressbar != null && controller.mediaPlayer.getState() == 1) {
                controller.progressbar.setVisibility(View.VISIBLE);
            }
            controller.progressbarMsg.setVisibility(View.VISIBLE);
        }
        controller.updatePausePlay();
    }
}
