/*
 * Order-confirmation screen for a set of courses. The type extra decides which views show: type 1
 * shows the coupon box, while 10, 11 and 12 show other price rows and make list items clickable.
 * onCreate reads the type before building the adapter and binding views. It then fills the list
 * from either a course list or an existing order, summing prices into totalPrice and joining ids
 * into courseIds. A chosen coupon comes back with request code 1, and payMoney is worked out
 * again. saveCourseData posts the order. orderAliPay and orderIsPay send requests keyed by the
 * order number, and payOrder hands an Alipay order string and payHandler to the Alipay helper.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.activity.course.CourseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.ServerUrls;
import com.ixsalin.model.Course;
import com.ixsalin.model.CourseDetail;
import com.ixsalin.model.CourseDetailList;
import com.ixsalin.model.CouponMoney;
import com.ixsalin.model.Order;
import com.ixsalin.model.OrderDetail;
import com.ixsalin.util.CommonUtils;
import com.ixsalin.widget.ListViewForScrollView;
import com.tools.util.ViewFinder;

import pay.alipay.helper.AliPayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交课程订单界面，计算总的应付的课程的金额，课程优惠的金额等信息<br>
 * 不同的类型显示的布局不一样，购买时需要选择优惠券<br>
 * <br>
 * 分享和赠送里面不需要显示选择优惠券的布局<br>
 */
public class SubmitCourseActivity extends BaseActivity {

    private CouponMoney coupon;
    /**
     * The intent extra that holds the screen type; onCreate uses 1 when it is missing.
     */
    public static String typeExtraKey = "TYPE";
    /**
     * Also the result extra key that carries the chosen CouponMoney back under request code 1.
     */
    public static String couponIdsExtraKey = "COUPONIDS";
    private int type = 1;
    private CourseDetailList courseOrder;
    /**
     * Set when the screen is opened from an existing order instead of a fresh course list.
     */
    OrderDetail myOrder;// 我的订单里面的数据

    private Order order;
    private TextView couponButton, payButton;
    private TextView totalMoneyText, couponMoneyText, payMoneyText;
    private LinearLayout couponLayout, priceLayout, discountLayout;
    private TextView discountLabel;
    private ListViewForScrollView courseList;
    private CourseListAdapter courseAdapter;
    List<Object> items;

    /**
     * Money values are kept as decimal strings and parsed as float at each update. They start at
     * "0", so the first addition parses.
     */
    private String courseIds = "";// 课程的id信息
    private String couponIds = "";// 优惠券的id信息
    private String totalPrice = "0";
    private String couponMoney = "0";
    private String payMoney = "0";

    /**
     * Taken from the last course in the list. It is set only on the course-list path and stays 0
     * for an existing order.
     */
    private int campusId;

    private AdapterView.OnItemClickListener itemClickListener = new SubmitCourseItemClickListener(
            this);

    View.OnClickListener clickListener = new SubmitCourseClickListener(this);

    /**
     * Handed to the Alipay helper in payOrder.
     */
    private Handler payHandler = new PayResultHandler2(this);

    /**
     * Must run before initServices, because that method attaches this adapter to the list view.
     */
    private void initStatusBar() {
        this.items = new ArrayList<Object>();
        this.courseAdapter = new CourseListAdapter(this, items);
        this.courseAdapter.setType(1);
    }

    /**
     * A null orderDetail is ignored. The order's title, description, price and number, plus the
     * notify endpoint, build the payment string that is passed with payHandler to AliPay.
     */
    final void payOrder(OrderDetail orderDetail) {
        if (orderDetail != null) {
            Order order = orderDetail.getOrder();

            new AliPayHelper().AliPay(this, this.payHandler, new AliPayHelper().aliPay(order.getTitle(), order.getDesc(), order.getPrice(), order.getOrder_number(), ApiEndpoints.alipayAppUrl));
        }
    }

    private void initServices() {

        this.initTitleBar(R.string.submit_course_title);
        this.titleBar.link(this);

        couponButton = ViewFinder.find(this, R.id.activity_submit_course_coupon_layout);
        couponMoneyText = ViewFinder.find(this, R.id.activity_submit_course_coupon_price);

        payMoneyText = ViewFinder.find(this,
                R.id.activity_submit_course_pay_money);
        totalMoneyText = ViewFinder.find(this,
                R.id.activity_submit_course_pay_totle_money);

        payButton = ViewFinder.find(this, R.id.activity_submit_course_pay_button);
        couponButton.setOnClickListener(this.clickListener);
        payButton.setOnClickListener(this.clickListener);
        courseList = ViewFinder.find(this, R.id.widget_index_course_listview);
        courseList.setAdapter(this.courseAdapter);

        // Type 10 shows the price layout, changes the pay button text and title, and makes items
        // clickable. Types 11 and 12 also show the discount row, hide the pay button and hide the
        // coupon/price divider. Type 12 also relabels that row as total price, with an icon. Any
        // other type changes no visibility.
        switch (this.type) {
            case 1:

                couponLayout = ViewFinder.find(this,
                        R.id.activity_submit_course_coupon_box);
                priceLayout = ViewFinder.find(this,
                        R.id.activity_submit_course_price_layout);
                couponLayout.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.VISIBLE);

                break;
            case 10:

                priceLayout = ViewFinder.find(this,
                        R.id.activity_submit_course_price_layout);
                priceLayout.setVisibility(View.VISIBLE);
                payButton.setText(R.string.order_share);
                titleBar.setCenterText(R.string.submit_course_title_share);
                courseList.setOnItemClickListener(this.itemClickListener);
                break;
            case 11:
                priceLayout = ViewFinder.find(this,
                        R.id.activity_submit_course_price_layout);
                priceLayout.setVisibility(View.VISIBLE);
                discountLayout = (LinearLayout) ViewFinder
                        .find(this, R.id.activity_submit_course_price_realmopey_layout);
                discountLayout.setVisibility(View.VISIBLE);
                titleBar.setCenterText(R.string.submit_course_title_gift);
                payButton.setVisibility(View.GONE);
                courseList.setOnItemClickListener(this.itemClickListener);
                View view = ViewFinder.find(this,
                        R.id.activity_submit_course_coupon_box_price_line);
                view.setVisibility(View.GONE);
                break;

            case 12:
                priceLayout = ViewFinder.find(this,
                        R.id.activity_submit_course_price_layout);
                priceLayout.setVisibility(View.VISIBLE);
                discountLayout = (LinearLayout) ViewFinder
                        .find(this, R.id.activity_submit_course_price_realmopey_layout);
                discountLayout.setVisibility(View.VISIBLE);
                this.discountLabel = (TextView) ViewFinder
                        .find(this, R.id.activity_submit_course_price_realmopey_name);
                discountLabel.setText(R.string.submit_course_total_price);
                discountLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.pay_minfenqi_bg, 0, 0, 0);
                titleBar.setCenterText(R.string.submit_course_title_bug);
                payButton.setVisibility(View.GONE);
                courseList.setOnItemClickListener(this.itemClickListener);
                View cline = ViewFinder.find(this,
                        R.id.activity_submit_course_coupon_box_price_line);
                cline.setVisibility(View.GONE);
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {

            case RESULT_OK:

                // For example, a total of "300.0" with coupon money "50" gives payMoney "250.0",
                // shown with two decimals. The total text is not changed.
                if (requestCode == 1) {
                    this.coupon = (CouponMoney) data
                            .getSerializableExtra(couponIdsExtraKey);
                    couponIds = this.coupon.getIds();
                    this.couponMoney = this.coupon.getMoney();
                    this.payMoney = (Float.parseFloat(
                            this.totalPrice) - Float.parseFloat(this.couponMoney)) + "";
                    this.couponMoneyText
                            .setText(CommonUtils.StringFormatDouble00(this.couponMoney));
                    this.payMoneyText
                            .setText(CommonUtils.StringFormatDouble00(this.payMoney));

                } else if (requestCode == 2) {
                    setResult(RESULT_OK);
                    this.finish();
                }
                break;
            case RESULT_CANCELED:
                break;
            case RESULT_FIRST_USER:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_submit_course);
        // Read before initServices, because the layout switch there depends on the type.
        type = this.getIntent().getIntExtra(typeExtraKey, 1);
        initStatusBar();
        initServices();

        courseOrder = (CourseDetailList) this.getIntent().getSerializableExtra(
                CourseActivity.extraCourseList);
        myOrder = (OrderDetail) this.getIntent().getSerializableExtra(
                MyOrderActivity.ORDER_DETAIL_KEY);

        // Each id gets a trailing comma, so courses 5 and 7 give "5,7,". Prices are added as
        // floats, so "120" and "80.5" give "120.0" and then "200.5".
        if (courseOrder != null) {
            this.items.addAll(courseOrder.getCourseDetails());

            for (int i = 0; i < this.items.size(); i++) {
                // Every item must be a CourseDetail for this cast to succeed.
                Course c = ((CourseDetail) this.items.get(i)).getCourse();
                this.courseIds += c.getId() + ",";
                this.totalPrice = (Float.parseFloat(
                        this.totalPrice) + Float.parseFloat(c.getPrice())) + "";
                this.campusId = c.getCampus_id();
            }
        } else if (myOrder != null) {
            this.items.addAll(myOrder.getCourseDetail());
            // Keeping the order means the amounts shown below come from the server's order, not
            // from the summed prices.
            this.order = myOrder.getOrder();
            for (int i = 0; i < this.items.size(); i++) {
                Course c = ((CourseDetail) this.items.get(i)).getCourse();
                this.courseIds += c.getId() + ",";
                this.totalPrice = (Float.parseFloat(
                        this.totalPrice) + Float.parseFloat(c.getPrice())) + "";
            }
        } else {
            // With neither extra, three placeholder strings fill the list and every amount stays
            // "0".
            this.items.add("语文");
            this.items.add("语文");
            this.items.add("语文");

        }

        // With an order, the total, coupon and pay amounts come from it. Otherwise the coupon
        // shows 0.00 and the pay amount equals the summed total.
        if (this.order != null) {
            this.totalMoneyText.setText(CommonUtils
                    .StringFormatDouble00(this.order.getTotal_money()));
            this.couponMoneyText.setText(CommonUtils
                    .StringFormatDouble00(this.order.getCoupon_money()));
            this.payMoneyText
                    .setText(CommonUtils.StringFormatDouble00(this.order.getPrice()));
        } else {
            this.totalMoneyText
                    .setText(CommonUtils.StringFormatDouble00(this.totalPrice));
            this.couponMoneyText.setText("0.00");
            this.payMoneyText
                    .setText(CommonUtils.StringFormatDouble00(this.totalPrice));
        }
    }

    public void orderAliPay(String ordernumber) {

        // Sends the order number to the base URL plus "order/alipay".
        HttpHelper.sendRequest(this, ServerUrls.apiBaseUrl + "order/alipay", new SubmitCoursePaySuccessCallback(this), new SubmitCourseStringTypeRef(this).getType(), ApiRequests.getRequestParams("order_number", ordernumber));
    }

    //    查询支付是否成功的接口
    public void orderIsPay(String ordernumber) {

        HttpHelper.sendRequest(this, ApiEndpoints.isPaidUrl, new SubmitCourseResultCallback(this), new SubmitCourseOrderIdTypeRef(this).getType(), ApiRequests.getRequestParams("order_number", ordernumber));
    }

    //保存课程数据
    public void saveCourseData() {
        // Sends courseIds with its trailing comma, couponIds (empty when no coupon was chosen) and
        // campusId.
        HttpHelper.sendRequest(this, ApiEndpoints.saveOrderUrl, new SubmitCourseOrderCallback(this), new SubmitCourseOrderTypeRef(this).getType(),
                ApiRequests.saveCourse(this.courseIds, this.couponIds, campusId, ApiEndpoints.orderFields, 1, 1));
    }

}
