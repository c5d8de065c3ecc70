/*
 * Static helpers used across the app: number formatting, conversions between arrays, lists, maps
 * and delimited strings, timestamp formatting, id-to-name tables for grades and subjects, MD5 hex
 * hashing, Android helpers for paths, network state and starting screens, and cleanup and
 * colouring of question, option and answer text. The class holds no instance state. The only
 * shared state is five static lookup maps, each filled on the first call to its getter and reused
 * after that. Several number formatters share one trimming step after DecimalFormat, and makeNbsp
 * is the last step of every make* text cleaner except makeContent(QuestionDetail, ...).
 */
package com.ixsalin.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.login.LoginActivity;
import com.ixsalin.common.activity.WebActivity;
import com.ixsalin.model.KnowledgeNode;
import com.ixsalin.model.Option;
import com.ixsalin.model.QuestionDetail;
import com.ixsalin.widget.HtmlTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CommonUtils {

    /**
     * Each element is followed by one space, the last one included, so ["a","b"] gives "a b ". A
     * null array gives "".
     */
    public static String ArrayToString(String[] str) {
        String tempstr = "";
        if (str != null) {
            for (String tempstring : str) {
                tempstr += tempstring + " ";
            }
        }
        return tempstr;
    }

    /**
     * The "#0" pattern rounds to a whole number with DecimalFormat's default HALF_EVEN mode, so
     * 2.5f gives "2" and 3.5f gives "4".
     */
    public static String FloatFormatInt(float time) {
        DecimalFormat df = new DecimalFormat("#0");
        String result = df.format(time);
        return result;
    }

    /**
     * Each string is stored as both key and value, so duplicates collapse to one entry. MapSetList
     * reads the keys back.
     */
    public static void ListSetMap(HashMap<String, String> map,
                                  ArrayList<String> images) {
        if (images != null) {
            for (String string : images) {
                map.put(string, string);
            }
        }
    }

    /**
     * Each element is prefixed with splitor, and then the first character of the result is cut
     * off. With a one-character splitor such as ",", ["a","b"] gives "a,b".
     */
    public static String ListToString(List<String> list, String splitor) {
        if (list == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String string : list) {
            sb.append(splitor).append(string);
        }
        return sb.toString().substring(1);
    }

    /**
     * Appends the keys in HashMap iteration order, which is not insertion order. Combined with
     * ListSetMap this removes duplicates but can reorder the list.
     */
    public static void MapSetList(HashMap<String, String> map,
                                  ArrayList<String> images) {
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            images.add((String) entry.getKey());
        }
    }

    /**
     * Rounds to two decimals with HALF_EVEN, then trims zeros: 3.456 gives "3.46", 2.5 gives
     * "2.50" and then "2.5", and 3.0 gives "3.00" and then "3".
     */
    public static String StringFormatDouble(double time) {
        DecimalFormat df = new DecimalFormat("#0.00");
        String result = df.format(time);
        // A whole value loses its point and decimals here, so the next check only sees values that
        // still have a fractional part.
        if (result.endsWith(".0") || result.endsWith(".00")) {
            result = result.substring(0, result.indexOf("."));
        }
        // Drops a single trailing zero from two-decimal results, as in "1.20" to "1.2".
        if (result.indexOf(".") > 0 && result.length() > 1
                && result.endsWith("0")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * The text is parsed as a float before widening, so it carries only float precision. "0.1"
     * becomes about 0.10000000149, which still formats to "0.10" and trims to "0.1".
     */
    public static String StringFormatDouble(String time) {
        double temptime = Float.parseFloat(time);
        DecimalFormat df = new DecimalFormat("#0.00");
        String result = df.format(temptime);
        if (result.endsWith(".0") || result.endsWith(".00")) {
            result = result.substring(0, result.indexOf("."));
        }
        if (result.indexOf(".") > 0 && result.length() > 1
                && result.endsWith("0")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Rounds to one decimal and drops a ".0" ending, so 2.04 gives "2" and 2.16 gives "2.2".
     */
    public static String StringFormatDouble0(double time) {
        DecimalFormat df = new DecimalFormat("#0.0");
        String result = df.format(time);
        if (result.endsWith(".0") || result.endsWith(".00")) {
            result = result.substring(0, result.indexOf("."));
        }
        if (result.indexOf(".") > 0 && result.length() > 1
                && result.endsWith("0")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Unlike StringFormatDouble, this keeps both decimals: "3" gives "3.00".
     */
    public static String StringFormatDouble00(String time) {
        double temptime = Float.parseFloat(time);
        DecimalFormat df = new DecimalFormat("#0.00");
        String result = df.format(temptime);
        return result;
    }

    /**
     * Empty input gives 0. Other input is rounded to two decimals through the same trimming as
     * StringFormatDouble and parsed back, so "1.236" gives 1.24f. Null input throws at the equals
     * call.
     */
    public static float StringFormatFloat(String time) {
        if (time.equals("")) {
            return 0;
        }
        double temptime = Float.parseFloat(time);
        DecimalFormat df = new DecimalFormat("#0.00");
        String result = df.format(temptime);
        if (result.endsWith(".0") || result.endsWith(".00")) {
            result = result.substring(0, result.indexOf("."));
        }
        if (result.indexOf(".") > 0 && result.length() > 1
                && result.endsWith("0")) {
            result = result.substring(0, result.length() - 1);
        }
        float result_f = Float.parseFloat(result);
        return result_f;
    }

    /**
     * Parsed as a float, then rounded HALF_EVEN to a whole number: "2.5" gives "2" and "2.7" gives
     * "3".
     */
    public static String StringFormatInt(String time) {
        double temptime = Float.parseFloat(time);
        DecimalFormat df = new DecimalFormat("#0");
        String result = df.format(temptime);
        return result;
    }

    /**
     * The cast truncates toward zero rather than rounding: "3.9" gives 3 and "-3.9" gives -3. Null
     * or empty input gives 0.
     */
    public static int StringFormatInt2(String time) {
        if (time != null && !time.equals("")) {
            double temptime = Float.parseFloat(time);
            return (int) temptime;
        }
        return 0;
    }

    /**
     * splitor is a regular expression, and String.split drops trailing empty pieces, so "a,b,,"
     * with "," gives [a, b]. Null input gives null, not an empty list.
     */
    public static List<String> StringToList(String string, String splitor) {
        List<String> list = null;
        if (string == null) {
            return list;
        }
        list = new ArrayList<String>();
        String[] tempstrings = string.split(splitor);
        for (String temp : tempstrings) {
            list.add(temp);
        }
        return list;
    }

    /**
     * Each piece becomes both key and value, so repeated pieces collapse into one entry. The split
     * rules are the same as in StringToList.
     */
    public static HashMap<String, String> StringToMap(String string,
                                                      String splitor) {
        HashMap<String, String> map = null;
        if (string == null) {
            return map;
        }
        map = new HashMap<String, String>();
        String[] tempstrings = string.split(splitor);
        for (String temp : tempstrings) {
            map.put(temp, temp);
        }
        return map;
    }

    /**
     * Creates the directory chain under external storage when it is absent. The mkdirs result is
     * not checked, so the returned File may not exist.
     */
    public static File getAudioDir() {
        String audioFile = Environment.getExternalStorageDirectory()
                .getAbsoluteFile() + "/iasku/audio/";
        File file = new File(audioFile);
        if (!file.exists())
            file.mkdirs();
        return file;
    }

    /**
     * time is in seconds, hence the multiplication by 1000. The pattern uses 'a' for the AM/PM
     * marker and 'h' for the 1-12 hour, in the default locale and time zone.
     */
    public static String getC_MDADate(long time) {
        SimpleDateFormat resformat = new SimpleDateFormat("M月d日ah:mm");
        Date datetime = new Date(time * 1000);
        String datestring = resformat.format(datetime);
        return datestring;
    }

    public static String getC_YMDDate(long time) {
        SimpleDateFormat resformat = new SimpleDateFormat("yyyy年MM月dd日");
        Date datetime = new Date(time * 1000);
        String datestring = resformat.format(datetime);
        return datestring;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getImagePath(Context context, Uri uri) {
        String imgPath = uri.toString();
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            Cursor cursor = context.getContentResolver().query(uri, null, null,
                    null, null);
            try {
                int num = cursor
                        .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                // Only the first row is read, and the cursor is closed in finally whether or not
                // the read succeeds.
                cursor.moveToFirst();
                imgPath = cursor.getString(num);
            } finally {
                cursor.close();
            }
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            imgPath = uri.getHost() + "/" + uri.getPath();
        }
        return imgPath;
    }

    /**
     * Built lazily by getJuniorGradeById and kept for the life of the process.
     */
    private static HashMap<Integer, String> juniorGradeNameById;

    /**
     * Only ids 1 to 3 are mapped. Any other id returns null.
     */
    public static String getJuniorGradeById(int id) {
        if (juniorGradeNameById == null) {
            juniorGradeNameById = new HashMap<Integer, String>();
            juniorGradeNameById.put(1, "初一");
            juniorGradeNameById.put(2, "初二");
            juniorGradeNameById.put(3, "初三");
        }
        return juniorGradeNameById.get(id);
    }

    /**
     * Updating with the content bytes and then the salt bytes hashes the UTF-8 concatenation
     * content+salt. A null salt hashes the content alone. The result is 32 lowercase hex
     * characters.
     */
    public static String getMD5(String content, String salt) {

        try {
            //指定加密的算法
            MessageDigest digest = MessageDigest.getInstance("MD5");
            //指定需要加密的字符串
            digest.update(content.getBytes("utf-8"));
            if (salt != null){
                digest.update(salt.getBytes("utf-8"));
            }
            byte[] result = digest.digest();
            //生成的字节可能是负数，需要转换为正数
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < result.length; i++) {
                int number = result[i] & 0xff; //转换成正数，相当于转换成无符号无符号类型，将符号位放开始参与运算
                String str = Integer.toHexString(number);
                // Integer.toHexString gives one digit for values below 16, so 0x0a would appear as
                // "a". The extra zero keeps every byte at two characters, as in "0a".
                if (number < 16) {
                    buffer.append("0");
                }
                buffer.append(str);
            }
            return buffer.toString();
        } catch (Exception e) {
            Log.e("MD5 error.", e.toString());
            return null;
        }
    }

    /**
     * Unlike the seconds-based helpers, this takes milliseconds and shows only the minute-of-hour
     * field. Durations of an hour or more wrap around, and time zones with a non-whole-hour offset
     * shift the minutes.
     */
    public static String getMDate(long time) {
        SimpleDateFormat resformat = new SimpleDateFormat("mm分钟");
        Date datetime = new Date(time);
        String datestring = resformat.format(datetime);
        return datestring;
    }

    /**
     * Milliseconds formatted as minutes and seconds: 90000 gives "01:30". The minutes wrap at 60,
     * as in getMDate.
     */
    public static String getMSDate(long time) {
        SimpleDateFormat resformat = new SimpleDateFormat("mm:ss");
        Date datetime = new Date(time);
        String datestring = resformat.format(datetime);
        return datestring;
    }

    public static String getMSDateC(long time) {
        SimpleDateFormat resformat = new SimpleDateFormat("mm分ss秒");
        Date datetime = new Date(time);
        String datestring = resformat.format(datetime);
        return datestring;
    }

    /**
     * Inflating with a null root means the layout_* attributes on the XML root are not applied
     * until the caller adds the view to a parent.
     */
    public static RelativeLayout getMoreLayout(Context context) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_question_view_more, null);
        return view;
    }

    private static HashMap<Integer, String> primaryGradeNameById;

    /**
     * Grades 1 to 6. Ids outside that range return null.
     */
    public static String getPrimaryGradeById(int id) {
        if (primaryGradeNameById == null) {
            primaryGradeNameById = new HashMap<Integer, String>();
            primaryGradeNameById.put(1, "一年级");
            primaryGradeNameById.put(2, "二年级");
            primaryGradeNameById.put(3, "三年级");
            primaryGradeNameById.put(4, "四年级");
            primaryGradeNameById.put(5, "五年级");
            primaryGradeNameById.put(6, "六年级");
        }
        return primaryGradeNameById.get(id);
    }

    private static HashMap<Integer, String> seniorGradeNameById;

    /**
     * Grades 1 to 3. Ids outside that range return null.
     */
    public static String getSeniorGradeById(int id) {
        if (seniorGradeNameById == null) {
            seniorGradeNameById = new HashMap<Integer, String>();
            seniorGradeNameById.put(1, "高一");
            seniorGradeNameById.put(2, "高二");
            seniorGradeNameById.put(3, "高三");
        }
        return seniorGradeNameById.get(id);
    }

    private static HashMap<Integer, String> subjectNameById;

    /**
     * Ids 0 to 10, where 0 means 全部. Other ids return null.
     */
    public static String getSubjectById(int id) {
        if (subjectNameById == null) {
            subjectNameById = new HashMap<Integer, String>();
            subjectNameById.put(0, "全部");
            subjectNameById.put(1, "语文");
            subjectNameById.put(2, "数学");
            subjectNameById.put(3, "物理");
            subjectNameById.put(4, "化学");
            subjectNameById.put(5, "英语");
            subjectNameById.put(6, "地理");
            subjectNameById.put(7, "历史");
            subjectNameById.put(8, "生物");
            subjectNameById.put(9, "政治");
            subjectNameById.put(10, "科学");
        }
        return subjectNameById.get(id);
    }

    private static HashMap<String, Integer> subjectIdByName;

    /**
     * This table mirrors subjectNameById entry for entry. A subject added to one table must be
     * added to the other.
     */
    public static int getSubjectBySubjectName(String subjectname) {
        if (subjectIdByName == null) {
            subjectIdByName = new HashMap<String, Integer>();
            subjectIdByName.put("全部", 0);
            subjectIdByName.put("语文", 1);
            subjectIdByName.put("数学", 2);
            subjectIdByName.put("物理", 3);
            subjectIdByName.put("化学", 4);
            subjectIdByName.put("英语", 5);
            subjectIdByName.put("地理", 6);
            subjectIdByName.put("历史", 7);
            subjectIdByName.put("生物", 8);
            subjectIdByName.put("政治", 9);
            subjectIdByName.put("科学", 10);
        }
        // A name not in the table gives 0, the id that 全部 has.
        Integer subjectId = subjectIdByName.get(subjectname);
        return subjectId == null ? 0 : subjectId;
    }

    /**
     * The trailing "/" lets callers append a file name directly.
     */
    public static String getSystemDataDir(Context context) {
        return context.getApplicationContext().getFilesDir().getAbsolutePath()
                + "/";
    }

    public static String getYMDMSDateC(long time) {
        SimpleDateFormat resformat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date datetime = new Date(time * 1000);
        String datestring = resformat.format(datetime);
        return datestring;
    }

    public static String getYMDMSHMDatePoint(long time) {
        SimpleDateFormat resformat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date datetime = new Date(time * 1000);
        String datestring = resformat.format(datetime);
        return datestring;
    }

    public static String getYMDMSHMDate_(long time) {
        SimpleDateFormat resformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date datetime = new Date(time * 1000);
        String datestring = resformat.format(datetime);
        return datestring;
    }

    /*
     * 将时间戳转换为时间
     */
    public static String get_MDDate(long time) {
        SimpleDateFormat resformat = new SimpleDateFormat("MM月dd日");
        Date datetime = new Date(time * 1000);
        String datestring = resformat.format(datetime);
        return datestring;
    }

    public static String get_MDHMDate(long time) {
        SimpleDateFormat resformat = new SimpleDateFormat("MM月dd日 HH:mm");
        Date datetime = new Date(time * 1000);
        String datestring = resformat.format(datetime);
        return datestring;
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set, so ctx needs to be an Activity for startActivity to
     * succeed.
     */
    public static void gotoLogin(Context ctx) {
        Intent intent = new Intent(ctx, LoginActivity.class);
        intent.putExtra("From", 1);
        ctx.startActivity(intent);
    }


    /**
     * The URL and title travel as the extras "url" and "id_title". As in gotoLogin, ctx needs to
     * be an Activity.
     */
    public static void gotoWebActivity(Context ctx, String title, String url) {
        Intent intent = new Intent(ctx, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id_title", title);
        ctx.startActivity(intent);

    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone. Returns true only when that moment is
     * at least 61 ten-minute steps, that is 610 minutes, after now. Past times, nearer times and
     * unparseable text all give false.
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isExpire(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        boolean result = false;
        try {
            date = sdf.parse(time);
            // Integer division counts whole ten-minute intervals. A gap of 605 minutes gives 60,
            // which does not pass the check below.
            int dayformation = (int) ((date.getTime() - System
                    .currentTimeMillis()) / (10 * 60 * 1000));
            if (dayformation > 60) {
                result = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Substring match: true if any element contains info anywhere. An empty array gives false. The
     * loop does not stop at the first hit.
     */
    public static boolean isHaveInfo(String[] str, String info) {
        boolean temp = false;
        for (int i = 0; i < str.length; i++) {
            if (str[i].contains(info))
                temp = true;
        }
        return temp;
    }

    /**
     * Returns true as soon as any network reports the CONNECTED state, whatever its type. A
     * missing service or an empty list gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkinfos[] = manager.getAllNetworkInfo();
            if (networkinfos != null) {

                for (int i = 0; i < networkinfos.length; i++) {
                    NetworkInfo networkInfo = networkinfos[i];
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isNotNullOrEmpty(String str) {
        return !isNullOrEmpty(str);
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || "".equals(str);
    }

    /**
     * Maps null to "" and returns every other string unchanged.
     */
    public static String isNullOrEmptyS(String str) {
        if (str == null || "".equals(str)) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * 发起手Q客户端申请加群流程。
     *
     * @param context
     * @param key 群的 key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    public static boolean joinQQGroup(Context context, String key) {
        Intent intent = new Intent();
        // The key is appended at the end of an already percent-encoded URI without being encoded
        // itself.
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp"
                        + "%26p%3Dandroid%26k%3D" + key));
        try {
            // startActivity throws when no installed app handles this URI. The catch turns that
            // into false.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    /**
     * A positive index adds a "3.    "-style prefix. Each answer string has its runs of <br>,
     * <br/>, <p> and </p> removed and is appended with no separator. Trailing &nbsp; and spaces
     * are then stripped from the joined text.
     */
    public static String makeAnswerContent(QuestionDetail detail, int index) {
        StringBuffer buffer = new StringBuffer();
        if (index > 0) {
            buffer.append(index).append(".    ");
        }
        String[] answerStr = detail.getAnswer();
        if (answerStr != null) {
            for (String str : answerStr
                    ) {
                // Only these exact lowercase tags are removed. Other tags and tags with attributes
                // stay.
                str = str.replaceAll("((<br>)|(<br/>)|(<p>)|(</p>))+", "");
                buffer.append(str);
            }
        }
        String content = makeNbsp(buffer.toString());
        return content;
    }

    /**
     * Unlike the other make* helpers, this keeps the content's HTML as it is and skips makeNbsp.
     * With index 2 and showAnswerUrl "u", the result is "2.    " + content + "<br><br><a
     * href='u'>" + showAnswerText + "</a>".
     */
    public static String makeContent(QuestionDetail detail, int index, boolean showKonwledge, String showAnswerUrl, String showAnswerText) {
        StringBuffer buffer = new StringBuffer();
        // setContent
        if (index > 0) {
            buffer.append(index).append(".    ");
        }
        buffer.append(detail.getContent());
        String htmlString;
        if (showAnswerUrl != null) {
            buffer.append("<br><br><a href='" + showAnswerUrl + "'>"
                    + showAnswerText + "</a>");
        }
        htmlString = buffer.toString();
        return htmlString;
    }

    /**
     * Same cleanup as makeContentInfo: the br/p tag runs are removed, then the trailing &nbsp; and
     * spaces are stripped.
     */
    public static String makeContent(String str) {
        str = str.replaceAll("((<br>)|(<br/>)|(<p>)|(</p>))+", "");
        String content = makeNbsp(str);
        return content;

    }

    public static String makeContentInfo(String string) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(string.replaceAll(
                "((<br>)|(<br/>)|(<p>)|(</p>))+", ""));
        String content = makeNbsp(buffer.toString());
        return content;
    }

    /**
     * An index of 0 gives no number prefix, and a null URL gives no answer link.
     */
    public static String makeContentNoIndex(QuestionDetail detail, boolean showKonwledge) {
        return makeContent(detail, 0, showKonwledge, null, null);
    }

    /**
     * Removes only a trailing run of "&nbsp;" and plain spaces: "a &nbsp; " gives "a". Tabs and
     * leading spaces stay.
     */
    public static String makeNbsp(String content) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(content.replaceAll("((&nbsp;)| )*$", ""));
        return buffer.toString();
    }

    /**
     * A null option gives "". Otherwise the option text gets the same tag and trailing-space
     * cleanup as makeContent(String).
     */
    public static String makeOption(Option option) {
        String content;
        if (option != null) {
            content = makeNbsp(option.getText().replaceAll(
                    "((<br>)|(<br/>)|(<p>)|(</p>))+", ""));
        } else {
            content = "";
        }
        return content;
    }

    /**
     * Flattens the tree depth-first into one list. For each node, the detail items collected from
     * its descendants come first, then the node's own base-detail items. For example, node A with
     * child B holding [b1] and own items [a1] gives [b1, a1].
     */
    public static ArrayList<Object> parseBaseKnowledge(
            ArrayList<KnowledgeNode> knowledge) {
        ArrayList<Object> baseKnowledge = new ArrayList<Object>();
        for (KnowledgeNode knowledgeNode : knowledge) {
            ArrayList<KnowledgeNode> knowledgeDetailList = knowledgeNode
                    .getKnowledgeDetail();
            ArrayList<Object> knowledgeBaseDetail = knowledgeNode
                    .getKnowledgeBaseDetail();
            // Children with an empty or null detail list are skipped, so recursion stops at
            // leaves.
            if (knowledgeDetailList != null && knowledgeDetailList.size() > 0) {
                ArrayList<Object> temps = CommonUtils
                        .parseBaseKnowledge(knowledgeDetailList);
                baseKnowledge.addAll(temps);
            }
            if (knowledgeBaseDetail != null && knowledgeBaseDetail.size() > 0) {
                baseKnowledge.addAll(knowledgeBaseDetail);
            }
        }
        return baseKnowledge;
    }

    /**
     * Builds one new node per top-level node. Each new node copies the knowledge value and gets as
     * its base detail the flattened items of its descendants followed by its own items. The child
     * detail list itself is not carried over, so the result is one level deep.
     */
    public static ArrayList<KnowledgeNode> parseKnowledge(
            ArrayList<KnowledgeNode> knowledge) {
        ArrayList<KnowledgeNode> repKnowledge = new ArrayList<KnowledgeNode>();
        for (KnowledgeNode knowledgeNode : knowledge) {
            KnowledgeNode knowledgeNode_ = new KnowledgeNode();
            if (knowledgeNode.getKnowledgeDetail() != null
                    && knowledgeNode.getKnowledgeDetail().size() > 0) {
                ArrayList<Object> baseKnowledge = CommonUtils
                        .parseBaseKnowledge(knowledgeNode.getKnowledgeDetail());
                knowledgeNode_.setKnowledgeBaseDetail(baseKnowledge);
            }
            // If flattening already produced a list, the node's own items are appended to it.
            // Otherwise the node's own list is set directly.
            if (knowledgeNode.getKnowledgeBaseDetail() != null
                    && knowledgeNode.getKnowledgeBaseDetail().size() > 0) {
                ArrayList<Object> knowledgeBaseDetail = knowledgeNode_
                        .getKnowledgeBaseDetail();
                if (knowledgeBaseDetail != null) {
                    knowledgeBaseDetail.addAll(knowledgeNode
                            .getKnowledgeBaseDetail());
                    knowledgeNode_
                            .setKnowledgeBaseDetail(knowledgeBaseDetail);
                } else {
                    knowledgeNode_.setKnowledgeBaseDetail(knowledgeNode
                            .getKnowledgeBaseDetail());
                }
            }
            knowledgeNode_.setKnowledge(knowledgeNode.getKnowledge());
            repKnowledge.add(knowledgeNode_);
        }
        return repKnowledge;
    }

    /*
     * 将 stringarray 放入list
     */
    public static void stringArrayToList(String[] source,
                                         ArrayList<Object> target) {
        // A null or empty source leaves target unchanged. Otherwise the elements are appended
        // after whatever target already holds.
        if (source != null && source.length > 0) {
            for (String temp : source) {
                target.add(temp);
            }
        }
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal form and ROUND_DOWN truncates toward
     * zero. So (0.29, 2) gives 0.29.
     */
    public static double stringFormatInt(double result, int index) {
        BigDecimal b = BigDecimal.valueOf(result);
        double f1 = b.setScale(index, BigDecimal.ROUND_DOWN).doubleValue();
        return f1;
    }

    /**
     * new BigDecimal keeps the exact decimal text, and "0.00" rounds HALF_EVEN: "1.005" gives
     * "1.00" and "1.015" gives "1.02". Text that is not a number throws NumberFormatException.
     */
    public static String stringFormatInt2(String value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(bigDecimal);
    }

    /**
     * to color the answer text and show the right answer
     */
    public static void textViewSetColor(Context context, String[] arrayA,
                                        String[] rightAnswer, TextView btnA, HtmlTextView webviewA,
                                        int subject, ImageLoader imageLoader) {
        int size_A = arrayA.length;
        int size_B = rightAnswer.length;
        // The TreeMaps index both arrays by position in ascending order, so the user's answer i is
        // compared with right answer i.
        TreeMap<Integer, String> tempA = new TreeMap<Integer, String>();
        TreeMap<Integer, String> tempB = new TreeMap<Integer, String>();
        for (int i = 0; i < size_A; i++) {
            tempA.put(i, arrayA[i]);
        }
        for (int i = 0; i < size_B; i++) {
            tempB.put(i, rightAnswer[i]);
        }
        SpannableStringBuilder sbA = new SpannableStringBuilder();
        Iterator<Map.Entry<Integer, String>> it = tempA.entrySet().iterator();
        int index = 0;
        if (size_A > 0) {
            // With a single answer, the colour is answer_color when a right answer exists and
            // either it matches or subject is not 9. A missing right answer gives blue whatever
            // the subject. The subject table maps 9 to 政治.
            if (size_A == 1) {
                int b_color = context.getResources().getColor(
                        R.color.answer_color);
                int fcolor = tempB.get(0) != null
                        && (tempB.get(0).equals(arrayA[0])
                        || subject != 9) ? b_color : context.getResources()
                        .getColor(R.color.blue);
                sbA.append(arrayA[0]);
                sbA.setSpan(new ForegroundColorSpan(fcolor), 0, sbA.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                while (it.hasNext()) {
                    Map.Entry<Integer, String> entry = it.next();
                    String ansNO = "(" + (index + 1) + ")";
                    // start skips the "(n)" label, so only the answer text and its trailing spaces
                    // are coloured. For ["A","C"], the first span covers 3 to 7 and the second
                    // covers 10 to 14.
                    int start = sbA.length() + ansNO.length();
                    sbA.append(ansNO).append(entry.getValue()).append("   ");
                    int end = sbA.length();

                    int b_color = context.getResources().getColor(
                            R.color.answer_color);
                    // With several answers, blue marks a missing or mismatched right answer, but
                    // only when subject is 9. Every other subject shows all answers in
                    // answer_color.
                    int fcolor = (tempB.get(entry.getKey()) == null
                            || !tempB.get(entry.getKey()).equals(
                            entry.getValue()))
                            && subject == 9 ? context.getResources().getColor(
                            R.color.blue)
                            : b_color;
                    sbA.setSpan(new ForegroundColorSpan(fcolor), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ++index;
                }
            }

        }
        SpannableStringBuilder sbB = new SpannableStringBuilder();
        if (size_B > 0) {
            // The right answers are shown without colour. Several of them are numbered "(1)x
            // (2)y   " in index order, and an empty array leaves the text empty.
            if (size_B == 1) {
                sbB.append(rightAnswer[0]);
            } else {
                for (Map.Entry<Integer, String> entry : tempB.entrySet()) {
                    sbB.append("(" + (entry.getKey() + 1) + ")"
                            + entry.getValue() + "   ");
                }
            }
        }
        // The button gets the spanned user answers, and the HtmlTextView gets the right answers as
        // plain text together with the image loader.
        btnA.setText(sbA);
        webviewA.setText(sbB.toString(), imageLoader);

    }
}
