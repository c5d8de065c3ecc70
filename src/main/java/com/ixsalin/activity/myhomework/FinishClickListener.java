/*
 * Closes the given AddImageDetailActivity when the view it is attached to is clicked.
 */
package com.ixsalin.activity.myhomework;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final AddImageDetailActivity activity;

  FinishClickListener(AddImageDetailActivity activity) { this.activity=activity; }
  @Override
  public void onClick(View v) { activity.finish(); }
}
