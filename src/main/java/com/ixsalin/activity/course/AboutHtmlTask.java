/*
 * Renders a course application's about HTML off the UI thread. doInBackground parses the HTML with
 * the adapter's image getter and stores the result in the adapter's spannedCache under the
 * application id. onPostExecute then puts that text on the row's TextView.
 */
package com.ixsalin.activity.course;

import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.ixsalin.model.CourseApply2;
import com.ixsalin.util.CommonUtils;

class AboutHtmlTask extends AsyncTask {

        final CourseApplyAdapter adapter;
        private TextView textView;

        public AboutHtmlTask(CourseApplyAdapter adapter, TextView tv) {
            this.adapter = adapter;
            textView = tv;
        }

        protected Spanned loadDescription(CourseApply2... params) {
        	CourseApply2 apply = params[0];
            Spanned about = Html.fromHtml(
                    CommonUtils.makeContent(apply
                            .getAbout()), adapter.imageGetter, null);
            adapter.spannedCache.put("" + apply.getId(), about);

            return about;
        }

        protected void showDescription(Spanned spanned) {
            try {

                // If setText throws IndexOutOfBoundsException, the view is left blank. Any other
                // exception is printed and ignored.
                try {
                    textView.setText(spanned);
                } catch (IndexOutOfBoundsException e) {
                    textView.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(spanned);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast works only when execute received a CourseApply2 array itself, and only
            // params[0] is read.
            return loadDescription((CourseApply2[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showDescription((Spanned) result);
        }
    }
