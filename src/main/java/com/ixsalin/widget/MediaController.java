/*
 * Drives a video control bar that is inflated into an anchor FrameLayout rather than being a View
 * itself. It shows and hides the bar, updates the play/pause icon, and writes position, duration
 * and buffer progress read from its VideoView. setAnchorView must run before show, hide, reset or
 * setEnabled, because it inflates the bar and binds the views they use. Timing runs through a
 * ProgressHandler: show posts message 2 at once and message 1 after the timeout.
 */
package com.ixsalin.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.ixsalin.R;

import java.util.Formatter;
import java.util.Locale;

public class MediaController {

	private Context context;
	private ViewGroup anchor;
	private View root;
	private ImageView pauseButton; //播放按钮
	View bigPlayBtn;// 中间的大播放键
	TextView currentTime; // 当前时间
	private SeekBar progressBar; //播放位置
	private TextView endTime; //总时间
	boolean showing = false; //显示或隐藏
	boolean dragging; //拖动
	StringBuilder formatBuilder;
	Formatter formatter;// 时间转换
	View progressbar;
	View progressbarMsg;

	VideoView mediaPlayer;

	public MediaController(Context context) {
		this.context = context;
	}

	private View.OnClickListener pauseListener = new ControllerClickListener(this);
	private SeekBar.OnSeekBarChangeListener seekListener = new SeekBarChangeListener(this);
	
	Handler handler = new ProgressHandler(this);

	private View inflateView() {
		LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		root = inflate.inflate(R.layout.video_play_control_bar, null);
		bindViews(root);
		return root;
	}

	/**
	 * Formats milliseconds as h:mm:ss or mm:ss; 3725000 gives 1:02:05 and 65000 gives 01:05. The
	 * builder is cleared first because the Formatter appends to it, and both are created in
	 * bindViews.
	 */
	String formatTime(int timeMs) {
		int totalSeconds = timeMs / 1000;
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		formatBuilder.setLength(0);
		if (hours > 0) {
			return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
		} else {
			return formatter.format("%02d:%02d", minutes, seconds).toString();
		}
	}

	private void bindViews(View root) {
		pauseButton = (ImageView) root.findViewById(R.id.video_player_pause_play);
		if (pauseButton != null) {
			pauseButton.requestFocus();
			pauseButton.setOnClickListener(pauseListener);
		}
		progressBar = (SeekBar) root.findViewById(R.id.video_player_seekbar);
		if (progressBar != null) {
			progressBar.setOnSeekBarChangeListener(seekListener);
		}

		endTime = (TextView) root.findViewById(R.id.video_player_duration);
		currentTime = (TextView) root.findViewById(R.id.video_player_playtime);
		formatBuilder = new StringBuilder();
		formatter = new Formatter(formatBuilder, Locale.getDefault());
	}

	final void updatePausePlay() {
		if (root == null || pauseButton == null)
			return;

		// The big centre button is hidden once playback runs; this method does not show it again.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			pauseButton.setImageResource(R.drawable.video_player_pause_small);
			if (bigPlayBtn != null)
				bigPlayBtn.setVisibility(View.GONE);
		} else
			pauseButton.setImageResource(R.drawable.video_player_play_small);
	}

	final int updateProgress() {
		// Skipped while the user drags the seek bar so the thumb is not overwritten; it then
		// returns 0, otherwise the position in milliseconds.
		if (mediaPlayer == null || dragging)
			return 0;
		int position = mediaPlayer.getCurrentPosition();
		int duration = mediaPlayer.getDuration();
		if (progressBar != null) {
			if (duration > 0) {
				// Scales to 0–100 in long arithmetic so 100 times position cannot overflow int;
				// position 30000 of duration 120000 gives 25.
				long pos = 100L * position / duration;
				progressBar.setProgress((int) pos);
			}
			int percent = mediaPlayer.getBufferPercentage();
			progressBar.setSecondaryProgress(percent);
		}
		if (endTime != null)
			endTime.setText(formatTime(duration));
		if (currentTime != null)
			currentTime.setText(formatTime(position));
		return position;
	}

	public void doPauseResume() {
		if (mediaPlayer == null)
			return;
		if (mediaPlayer != null && mediaPlayer.isPlaying())
			mediaPlayer.pause();
		else
			mediaPlayer.start();
		updatePausePlay();
	}

	public void hide() {
		if (anchor == null)
			return;
		// Pending message 2 is removed only while the bar is marked showing; showing becomes false
		// even if hiding threw.
		if (showing) {
			try {
				handler.removeMessages(2);
				root.setVisibility(View.GONE);
			} catch (IllegalArgumentException ex) {
				Log.w("MediaController", "already removed");
			}
			showing = false;
		}
	}

	public boolean isShowing() {
		return showing;
	}

	/**
	 * Any touch shows the bar for 5 seconds and consumes the event.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		show(5000);
		return true;
	}

	public void reset() {
		progressBar.setProgress(0);
		updatePausePlay();
	}

	/**
	 * Each call inflates a fresh bar and adds it full size, gravity bottom, to the anchor.
	 */
	public void setAnchorView(FrameLayout view) {
		anchor = view;
		View v = inflateView();
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		frameParams.gravity = Gravity.BOTTOM;
		anchor.addView(v, frameParams);
	}

	/**
	 * 设置中间的播放按钮
	 * 
	 * @param view
	 */
	public void setBigPlayBtn(View view) {
		bigPlayBtn = view;
		bigPlayBtn.setOnClickListener(new PlayPauseClickListener(this));
	}

	public void setEnabled(boolean enabled) {
		pauseButton.setEnabled(enabled);
		progressBar.setEnabled(enabled);
	}

	public void setMediaPlayer(VideoView m) {
		this.mediaPlayer = m;
	}

	public void setProgressbar(View progress) {
		this.progressbar = progress;
	}

	public void setProgressbarMsg(View msg) {
		this.progressbarMsg = msg;
	}

	public void show() {
		show(5000);
	}

	public void show(int timeout) {
		// If the bar is already showing, progress is not refreshed here, but the icon update,
		// message 2 and the timeout still happen.
		if (!showing && anchor != null) {
			updateProgress();
			root.setVisibility(View.VISIBLE);
			showing = true;
		}
		updatePausePlay();
		handler.sendEmptyMessage(2);
		Message msg = handler.obtainMessage(1);
		// A timeout of 0 schedules no new message 1 and leaves any earlier one queued.
		if (timeout != 0) {
			handler.removeMessages(1);
			handler.sendMessageDelayed(msg, timeout);
		}
	}
}
