/*
 * On click, it calls doPauseResume on the given MediaController and then show(5000), the same
 * value SeekBarChangeListener passes after a drag ends.
 */
package com.ixsalin.widget;

import android.view.View;

class ControllerClickListener implements View.OnClickListener {
    final MediaController controller;

    ControllerClickListener(MediaController controller) {
        this.controller = controller;
    }

    public void onClick(View v) {
        controller.doPauseResume();
        controller.show(5000);
    }
}
