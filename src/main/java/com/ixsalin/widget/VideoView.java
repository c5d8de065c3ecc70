package com.ixsalin.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 视频播放控件。状态：1 准备中，2 准备完成，3 播放中，4 暂停。
 * Surface创建后才打开视频（SurfaceCallback），未准备好时的start/seekTo在准备完成后执行。
 */
public class VideoView extends SurfaceView {

	String tag = "VideoView";
	Context context;
	private String path;
	private int state;
	MediaPlayer mediaPlayer;
	MediaController mediaController;
	SurfaceHolder surfaceHolder;
	boolean isPrepared;
	boolean startWhenPrepared;
	int seekWhenPrepared;
	int videoWidth;
	int videoHeight;
	int surfaceWidth;
	int surfaceHeight;
	int currentBufferPercentage;
	MediaPlayer.OnPreparedListener onPreparedListener;
	MediaPlayer.OnCompletionListener onCompletionListener;
	MediaPlayer.OnErrorListener onErrorListener;
	StateChangeListener stateChangeListener;
	DoMyThingsListener doMyThingsListener;

	public VideoView(Context context) {
		this(context, null);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		getHolder().addCallback(new SurfaceCallback(this));
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public void setVideoPath(String path) {
		this.path = path;
		startWhenPrepared = false;
		seekWhenPrepared = 0;
		openVideo();
		requestLayout();
		invalidate();
	}

	/**
	 * 有地址且Surface已创建时新建MediaPlayer并异步准备
	 */
	void openVideo() {
		if (path == null || surfaceHolder == null) {
			return;
		}
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(new PreparedListener(this));
			mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
			mediaPlayer.setOnCompletionListener(new CompletionListener(this));
			mediaPlayer.setOnErrorListener(new ErrorListener(this));
			mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
			isPrepared = false;
			currentBufferPercentage = 0;
			mediaPlayer.setDataSource(context, Uri.parse(path));
			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setScreenOnWhilePlaying(true);
			mediaPlayer.prepareAsync();
			notifyStateChanged(1);
		} catch (IOException | IllegalArgumentException | IllegalStateException ex) {
			Log.w(tag, "Unable to open content: " + path, ex);
			if (onErrorListener != null) {
				onErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			}
		}
	}

	void startPlay() {
		mediaPlayer.start();
		notifyStateChanged(3);
	}

	void notifyStateChanged(int state) {
		this.state = state;
		if (stateChangeListener != null) {
			stateChangeListener.onStateChanged(mediaPlayer, state);
		}
	}

	public int getState() {
		return state;
	}

	public void setMediaController(MediaController controller) {
		if (mediaController != null) {
			mediaController.hide();
		}
		mediaController = controller;
		mediaController.setMediaPlayer(this);
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		onPreparedListener = listener;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		onCompletionListener = listener;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
		onErrorListener = listener;
	}

	public void setOnStateChangedListener(StateChangeListener listener) {
		stateChangeListener = listener;
	}

	public void start() {
		if (mediaPlayer != null && isPrepared) {
			startPlay();
		} else {
			startWhenPrepared = true;
		}
	}

	public void pause() {
		if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			notifyStateChanged(4);
		}
		startWhenPrepared = false;
	}

	public void seekTo(int msec) {
		if (mediaPlayer != null && isPrepared) {
			mediaPlayer.seekTo(msec);
		} else {
			seekWhenPrepared = msec;
		}
	}

	public boolean isPlaying() {
		return mediaPlayer != null && isPrepared && mediaPlayer.isPlaying();
	}

	public int getCurrentPosition() {
		return mediaPlayer != null && isPrepared ? mediaPlayer.getCurrentPosition() : 0;
	}

	public int getDuration() {
		return mediaPlayer != null && isPrepared ? mediaPlayer.getDuration() : -1;
	}

	public int getBufferPercentage() {
		return mediaPlayer != null ? currentBufferPercentage : 0;
	}

	/**
	 * 触摸时显示控制条
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isPrepared && mediaController != null) {
			return mediaController.onTouchEvent(ev);
		}
		return false;
	}
}
