/*
 * Plays one video, taken either from a question's mp4 URL or from a chapter video extra, with a
 * media controller, a loading bar and a cover. onCreate finds the views and attaches the player
 * listeners, then starts loading at once if a URL was found, or shows a toast if not. onPause
 * saves the playback position and pauses. onResume shows the cover again and seeks back to that
 * position without calling start.
 */
package com.ixsalin.activity.evaluation;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.mycourse.CurriculumDetailActivity;
import com.ixsalin.model.QuestionDetail;
import com.ixsalin.model.VideoUrl;
import com.ixsalin.widget.MediaController;
import com.ixsalin.widget.VideoView;
import com.tools.util.Logger;
import com.tools.util.ViewFinder;

/**
 * 学习视屏播放页
 */

public class VideoPlayActivity extends BaseActivity {

    private TextView backButton;// 返回
    VideoView videoView;// 视屏对象
    private TextView titleText;// 视频标题
    MediaController mediaController;// 播放控制条
    FrameLayout coverLayout; //视频展示背景

    private ImageView coverImage;
    ProgressBar loadingBar;
    ImageView playButton;// 播放视频按钮
    private QuestionDetail questionDetail;// 小题实体
    private VideoUrl videoResource;

    private String videoUrl; // 视频地址
    /**
     * Set only by onPause, so onResume restores the position only after a real pause and not on
     * the first resume after create.
     */
    private boolean paused = false;// 本地存储页面是否处于暂停状态
    /**
     * Playback position saved by onPause and passed back to seekTo in onResume.
     */
    private int position;

    /**
     * Despite its name, this sets up the loading dialog, the views and the player listeners. It
     * must run before bindClickListeners and videoLoading, which use those views.
     */
    private void initStatusBar() {
        // 初始化LoadingProgress
        initLoadingDialog();

        backButton = (TextView) findViewById(R.id.back);
        videoView = (VideoView) findViewById(R.id.videoView);
        loadingBar = (ProgressBar) findViewById(R.id.videoLoading);
        titleText = (TextView) findViewById(R.id.videoTitle);
        coverLayout = (FrameLayout) findViewById(R.id.video_cover_layout);
        coverImage = (ImageView) findViewById(R.id.videoCover);
        playButton = (ImageView) findViewById(R.id.videoPlay);

        mediaController = new MediaController(this);
        // The controller is anchored to the video panel, not to the video view itself.
        mediaController.setAnchorView((FrameLayout) findViewById(R.id.videoPanel));
        videoView.setMediaController(mediaController);

        // The display size is only logged.
        int[] displayArray = ViewFinder.getDisplaySize(this);
        Logger.d("------------" + displayArray[0] + " " + displayArray[1]);

        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setOnStateChangedListener(new VideoStateListener(this));
    }

    private void initServices() {
        // 展示封面
        coverLayout.setVisibility(View.VISIBLE);
        coverLayout.setBackgroundColor(getResources().getColor(R.color.header_text_gray_nor));
        // 展示封面图片
        coverImage.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the cover layout visible but hides the image and turns the background black, so the
     * area behind the video is dark rather than grey.
     */
    final void hideCover() {
        coverLayout.setVisibility(View.VISIBLE);
        coverImage.setVisibility(View.GONE);// 屏蔽封面图片
        coverLayout.setBackgroundColor(getResources().getColor(R.color.black));
    }

    /**
     * 初始化事件监听
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);// 播放
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_video_play);
        questionDetail = (QuestionDetail) getIntent().getSerializableExtra(QuestionAnalysisActivity.QUESTION_DETAIL_KEY);
        //章节视屏
        videoResource = (VideoUrl) getIntent().getSerializableExtra(CurriculumDetailActivity.VIDEOS_KEY);
        initStatusBar();
        bindClickListeners();
        // The question's mp4 URL takes priority. The chapter URL is used only when the question
        // URL is missing or empty, and if both are empty the cannot-view toast is shown.
        if (questionDetail != null && questionDetail.getVideoDetail() != null && questionDetail.getVideoDetail().getVideo() != null
                && questionDetail.getVideoDetail().getVideo().getVideo_url_mp4() != null && !questionDetail.getVideoDetail().getVideo().getVideo_url_mp4().equals("")) {
            videoUrl = questionDetail.getVideoDetail().getVideo().getVideo_url_mp4();
        } else if (videoResource != null && videoResource.getUrl() != null && !videoResource.getUrl().equals("")) {
            videoUrl = videoResource.getUrl();
        }
        if (videoUrl != null && !videoUrl.equals("")) {
            videoLoading(videoUrl);
        } else {
            showToast(R.string.cannotViewStr);
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            paused = true;
            // The position is read before pausing so that the saved value is where the user
            // stopped.
            position = videoView.getCurrentPosition();
            videoView.pause();
            Logger.d("videoplay", "onPause - " + position);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
            // 恢复播放
            if (videoView != null) {
                // The cover is shown again before seeking, and start is not called here.
                initServices();
                videoView.seekTo(position);
                Logger.d("videoplay", "onResume - " + position);
            }
        }
    }

    public void videoLoading(String url) {
        // Shows the loading bar and hides the play button, then sets the path before start so that
        // the player has a source.
        loadingBar.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        videoView.setVideoPath(url);
        videoView.start();
    }

    /**
     * Created during construction, so it already exists when bindClickListeners attaches it in
     * onCreate.
     */
    View.OnClickListener clickListener = new VideoPlayClickListener(this);

}
