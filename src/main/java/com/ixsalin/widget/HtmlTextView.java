/*
 * Renders HTML into this TextView, parsing it in the background with an HtmlAsyncTask that is
 * handed this view. Both setText overloads first store a Html.ImageGetter and then either start a
 * parse or show the stored htmlSpanned.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixsalin.util.HtmlImageGetter;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HtmlTextView extends TextView {

  /**
   * Image getter stored by each setText overload before any parse is started.
   */
  Html.ImageGetter imageGetter;
  private Spanned htmlSpanned;

  public HtmlTextView(final Context context) {
    super(context);
  }

  public HtmlTextView(final Context context, final AttributeSet attr) {
    super(context, attr);
  }

  public HtmlTextView(final Context context, final AttributeSet attr,
                      final int defStyle) {
    super(context, attr, defStyle);
  }

  public void setText(final String html, final Html.ImageGetter imageGetter) {
    this.imageGetter = imageGetter;
    // A parse starts only when htmlSpanned is null and html is non-null; otherwise the stored
    // htmlSpanned is shown as it is.
    if (this.htmlSpanned == null && html != null) {
      new HtmlAsyncTask(this, this).execute(html);
    } else {
      this.setText(this.htmlSpanned);
    }
  }

  public void setText(final String html, final ImageLoader imageGetter) {
    // Wraps the ImageLoader in an HtmlImageGetter bound to this view's context, so both overloads
    // end up holding a Html.ImageGetter.
    this.imageGetter = new HtmlImageGetter(getContext(), imageGetter);
    if (this.htmlSpanned == null && html != null) {
      new HtmlAsyncTask(this, this).execute(html);
    } else {
      this.setText(this.htmlSpanned);
    }
  }
}
