/*
 * Parses an HTML string on a background thread with the HtmlTextView's image getter, so image
 * loading stays off the UI thread. It then sets the result on the target TextView in
 * onPostExecute. Only the first execute argument is used, and failures from setText are printed
 * and otherwise ignored.
 */
package com.ixsalin.widget;

import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

class HtmlAsyncTask extends AsyncTask{

	final HtmlTextView htmlTextView;
	private TextView textView;
	
	public HtmlAsyncTask(HtmlTextView htmlTextView,TextView textView){
		this.htmlTextView = htmlTextView;
		this.textView = textView;
	}
		
	protected Spanned parseHtml(String... strings){
		return Html.fromHtml(strings[0], htmlTextView.imageGetter, null);
	}
	
	protected void showHtml(Spanned result){
		try {
			textView.setText(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPostExecute(result);
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		// execute(html) on the raw type passes an Object[], so the string is taken from it.
		return parseHtml((String) params[0]);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showHtml((Spanned) result);
	}
}
