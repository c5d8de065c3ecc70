/*
 * Lets a student answer a homework and submit it. onCreate takes the homework id from the intent
 * (falling back to "1-4061"), builds the list with a name, end time and notice header, and creates
 * MakeHomeWorkAdapter over answerList and answerMap. It then requests the homework detail. On
 * submit, checkAnswers checks the answers in answerMap and either warns or calls saveJsonToZip,
 * which writes answerData with the answers to json.txt, zips it to json.zip and uploads the zip.
 * Pictures flow through onActivityResult (capture or pick, crop, upload), and attachPicture adds
 * the uploaded image to the answer at the adapter's current position.
 */
package com.ixsalin.activity.myhomework;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.AddImageDetail;
import com.ixsalin.model.Attachment;
import com.ixsalin.model.Homework;
import com.ixsalin.model.HomeworkAnswer;
import com.ixsalin.model.MakeHomeWork;
import com.ixsalin.model.PaperQuestionDetail;
import com.ixsalin.model.QuestionItemState;
import com.ixsalin.model.UserAnswerDetail2;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.util.PhotoHelper;
import com.ixsalin.util.ZipUtils;
import com.ixsalin.widget.DialogUtils;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tools.util.Logger;
import com.tools.util.ViewFinder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MakeHomeWorkActivity extends BaseActivity {
    ArrayList<HomeworkAnswer> answerList;

    NetWorkFrameLayout netLayout;

    MakeHomeWorkAdapter adapter;

    PullToRefreshListView listView;

    TextView rightText;

    /**
     * Shared with the adapter. Keys are integers kept in ascending order, so checkAnswers, and
     * therefore the submitted answers, follow that key order.
     */
    TreeMap<Integer, QuestionItemState> answerMap;

    private List<HomeworkAnswer> myAnswers;

    MakeHomeWork answerData;

    Homework homeworkInfo;

    private View headerView;

    private TextView nameText, endTimeText, noticeText;

    /**
     * The initial paperRange is always replaced in onCreate, by the intent extra or by the
     * fallback.
     */
    private String paperRange = "1-5280", extraId = "";

    /** 答案json文件路径 */
    private String jsonPath;
    /** 答案压缩包路径 */
    private String zipPath;

    Handler handler = new RefreshHandler(this);

    private PhotoHelper pictureUtil = new PhotoHelper(this, new File(""));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homework_make_activity);

        // This value serves as the homework id both for loading the detail and for opening the
        // analysis screen.
        paperRange = getIntent().getStringExtra(MyHomeWork.homeworkIdExtra);
        extraId = getIntent().getStringExtra(MyHomeWork.studentStatusExtra);

        if (paperRange == null)
            paperRange = "1-4061";
        initView();

        taskGetHomeWorkData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through the title bar's left image, so it runs the same
        // EditAlertClickListener as tapping that image. Returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            titleBar.getLeftIv().performClick();
            return true;
        }
        // Only back is consumed here; other keys go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    public void MyFinish() {
        finish();
    }

    private void initStatusBar() {
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnRefreshListener(new PullRefreshListener(this));
    }

    /**
     * 删除指定的图片附件
     */
    public void delImgAnswer(String quId, int position) {
        // Removes only the first attachment whose content equals quId. attachPicture stores the
        // uploaded file id there. Breaking right after the removal keeps the loop from reading
        // past the shortened list.
        ArrayList<Attachment> attachList = answerList.get(position).getUserAnswerDetail().getAttachs();
        int len = attachList.size();
        for (int i = 0; i < len; i++) {
            if (quId.equals(attachList.get(i).getContent())) {
                attachList.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化视图
     */
    public void initView() {// 头部的姓名，时间
        initTitleBar(R.string.homework_make_title);
        // The left title image opens the edit alert instead of closing directly.
        titleBar.setLeftImageView(new EditAlertClickListener(this));
        rightText = titleBar.getRightTv();
        // The submit text is set now but hidden. It stays hidden until other code shows it.
        rightText.setVisibility(View.GONE);
        rightText.setText(getString(R.string.submit));
        rightText.setOnClickListener(new ActionClickListener(this));

        netLayout = ViewFinder.find(this, R.id.net_layout);
        netLayout.initLoadView(this);

        headerView = LayoutInflater.from(this).inflate(R.layout.details_header, null);
        nameText = ViewFinder.find(headerView, R.id.name_text);
        endTimeText = ViewFinder.find(headerView, R.id.end_time_text);
        noticeText = ViewFinder.find(headerView, R.id.notice_text);

        listView = ViewFinder.find(this, R.id.list_view);
        listView.getRefreshableView().addHeaderView(headerView);

        answerList = new ArrayList<HomeworkAnswer>();
        answerMap = new TreeMap<Integer, QuestionItemState>();
        adapter = new MakeHomeWorkAdapter(this, answerList, answerMap);
        adapter.setPictureUtil(pictureUtil);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter.notifyDataSetChanged();

        listView.setOnScrollListener(new ScrollFocusListener(this));

        initStatusBar();
    }

    /**
     * Collects every answer into myAnswers. Type 3 passes only when its no-data list exists and
     * its empty count equals that list's size. Types 1 and 21 pass only with a non-empty answer
     * string. Other types are not checked. For example, a type 1 item with answer "" makes
     * answered false, so the alert with code 1 is shown and nothing is saved.
     */
    void checkAnswers(TreeMap<Integer, QuestionItemState> answerMaps) {

        boolean answered = true;
        myAnswers = new ArrayList<HomeworkAnswer>();
        for (Map.Entry<Integer, QuestionItemState> pair : answerMaps.entrySet()) {
            QuestionItemState answerItem = pair.getValue();
            HomeworkAnswer answer = answerItem.getHomeworkAnswer();
            PaperQuestionDetail paperQuestionDetail = answer.getPaperQuestionDetail();
            myAnswers.add(answer);

            int type = paperQuestionDetail.getQuestionDetail().getQuestionType().getId();// 题目类型
            if (type == 3) {
                if (answerItem.getNodataList() == null) {
                    answered = false;
                } else {
                    boolean result = (answerItem.getEmptyNumber() == answerItem.getNodataList().size());
                    answered &= result;
                }
            }
            if (type == 1 || type == 21) {
                answered &= (answerItem.getAnswer() != null && answerItem.getAnswer().length() > 0);
            }
        }
        if (answered)
            saveJsonToZip();
        else
            DialogUtils.showEditAlert(this, getString(R.string.make_unanswered), 1);
    }

    /**
     * Fills the header from homeworkInfo. A null value leaves the header unchanged.
     */
    final void initServices() {
        if (homeworkInfo != null) {
            nameText.setText(homeworkInfo.getName());
            endTimeText.setText(CommonUtils.getYMDMSHMDate_(homeworkInfo.getEnd_time()));
            noticeText.setText(homeworkInfo.getStudent_notice());
        }
    }

    @Override
    public void onRefreshData() {
        taskGetHomeWorkData();
    }

    @Override
    protected void onResume() {
        // Refetches on resume only if the login-refresh flag is set and no answers are loaded yet.
        if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey) && answerList.size() == 0) {
            taskGetHomeWorkData();
        }
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Picture steps chain here: code 1 crops the camera file, code 2 crops the picked URI, and
        // code 3 shrinks and uploads the cropped result. super.onActivityResult runs only on the
        // RESULT_OK path.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case -1:
                        showToast("没有检测到SD卡");
                        break;
                    case 1:
                        pictureUtil.cropPic(Uri.fromFile(pictureUtil.getmSaveFile()));
                        break;
                    case 2:
                        if (data != null) {
                            pictureUtil.cropPic(data.getData());
                        }
                        break;
                    case 3:
                        if (data != null) {
                            pictureUtil.getSmallFile();
                            // The same save file that was cropped into is shrunk and then
                            // uploaded.
                            uploadPicture(pictureUtil.getmSaveFile());
                        }
                        break;
                    default:
                        break;
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;

            default:
                break;
        }
    }

    /**
     * 上传拍照或则相册获取的图片
     *
     * @param file 转换后的图片文件
     */
    private void uploadPicture(File file) {// 上传作业批改的图片
        // The file goes to UploadResponseCallback along with this activity.
        HttpHelper.sendRequest(this, ApiEndpoints.addHomeworkFileUrl, new UploadResponseCallback(this, file), new ImageUploadTypeReference(
                this).getType(), ApiRequests.getHomeworkAddImg(file));
    }

    /**
     * 上传作业答案压缩包
     *
     * @param file 学生解答后的作业压缩包
     */
    private void uploadAnswer(File file) {
        // The zip is sent to the answer upload endpoint. The reply goes to SubmitResponseCallback
        // as a string type.
        HttpHelper.sendRequest(this, ApiEndpoints.uploadHomeworkAnswerUrl, new SubmitResponseCallback(this), new StringTypeReference(this)
                .getType(), ApiRequests.getHomeworkUplodAnswer(file));
    }

    /**
     * Adds the uploaded image to the answer at the adapter's current position, so that position
     * must still match the row that started the capture. A null attachment list is replaced by a
     * new one. The content holds the file id, the key that delImgAnswer compares against. The
     * local file is deleted afterwards.
     */
    final void attachPicture(File file, AddImageDetail addImage) {
        UserAnswerDetail2 userAnswer = answerList.get(adapter.getmCurPostion()).getUserAnswerDetail();
        // 添加图片附件
        ArrayList<Attachment> attachs = userAnswer.getAttachs();
        if (attachs == null)
            attachs = new ArrayList<Attachment>();
        Attachment attach = new Attachment();
        attach.setImagePath(addImage.getUrl());
        attach.setContent("" + addImage.fileId);
        attach.setType(2);
        attachs.add(attach);

        // 更新视图
        userAnswer.setAttachs(attachs);
        answerList.get(adapter.getmCurPostion()).setUserAnswerDetail(userAnswer);
        adapter.notifyDataSetChanged();

        file.delete();
    }

    /**
     * zip压缩
     */
    public void saveJsonToZip() {
        // Requires answerData to be non-null. The field is package-visible, so other classes in
        // this package can set it.
        answerData.setListArray(myAnswers);
        String answer = JSONObject.toJSONString(answerData);
        // Both files sit at fixed names in the app data directory and are reused on each
        // submission. FileOutputStream overwrites json.txt.
        jsonPath = CommonUtils.getSystemDataDir(this) + "json.txt";
        zipPath = CommonUtils.getSystemDataDir(this) + "json.zip";
        try {
            File file = new File(jsonPath);
            if (!file.exists())
                file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            // The finally block closes the stream even when write or flush throws. The exception
            // then reaches the outer catch.
            try {
                out.write(answer.getBytes());
                out.flush();
            } finally {
                out.close();
            }
            // The upload starts only if the zip file exists after zipping.
            ZipUtils.zipFile(file, new File(zipPath));

            File jsonFile = new File(zipPath);
            if (jsonFile.exists())
                uploadAnswer(jsonFile);

        } catch (Exception e) {
            // Any failure is logged and shown to the user. Nothing is uploaded.
            Logger.d("提交作业答案 Exception = " + e.toString());
            showToast("提交作业答案失败");
        }
    }

    public void startIntentAnalyActivty() {
        // Opens the analysis for the same homework id with status 4.
        Intent intent = new Intent(this, HomeWorkAnalysisActivity.class);
        intent.putExtra(MyHomeWork.homeworkIdExtra, paperRange);
        intent.putExtra(MyHomeWork.statusExtra, 4);
        startActivity(intent);
    }

    public void taskGetHomeWorkData() {// 作业详情
        // Loads the homework detail for paperRange. The reply goes to HomeworkLoadCallback, parsed
        // to the type from HomeworkTypeReference.
        HttpHelper.sendRequest(this, ApiEndpoints.getHomeworkDetailUrl, new HomeworkLoadCallback(this),
                new HomeworkTypeReference(this).getType(), ApiRequests.getMakeHomeworkList(paperRange));
    }

}
