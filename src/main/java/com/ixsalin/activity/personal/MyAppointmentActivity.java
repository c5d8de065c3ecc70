/*
 * Shows the member's appointment records as a paged list and lets the user pay for or re-book the
 * course of one entry. onCreate inflates the layout, then initStatusBar binds the list, the load
 * view and an adapter over the shared appointments list, and taskAppointmentData asks for page 1.
 * Responses go to AppointmentListCallback, which is told the requested page. Paying goes through
 * payAppointmentOrder. Depending on the order state it either asks the server whether the order is
 * paid (queryOrderStatus) or saves a new course order (bookCourse). payWithAlipay hands an order
 * to AliPayHelper, and the payment result is delivered to payHandler.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.config.AppConstants;
import com.ixsalin.model.Course;
import com.ixsalin.model.EntityBundle;
import com.ixsalin.model.Order;
import com.ixsalin.model.OrderDetail;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

import pay.alipay.helper.AliPayHelper;

public class MyAppointmentActivity extends BaseActivity {
    NetWorkFrameLayout loadLayout;
    PullToRefreshListView appointmentListView;
    AppointmentAdapter adapter;
    List<EntityBundle> appointments;
    public int selectedTab = 0;
    /**
     * Page sent with the next list request; onRefreshData and onActivityResult set it back to 1
     * before reloading.
     */
    int pageNumber = 1;
    OrderDetail appointmentOrder;
    /**
     * Sent unchanged as the status filter of every appointment list request.
     */
    private final String statusFilter = "0,1,2,3,4,5";

    private void initStatusBar() {
        initTitleBar(R.string.title_my_appointment);
        titleBar.link(this);
        loadLayout = ViewFinder.find(this, R.id.no_data_view);
        loadLayout.initLoadView(this);
        appointmentListView = ViewFinder.find(this, R.id.appointment_listview);
        // The adapter is built over this same list instance, so clearing or filling it changes
        // what the list view shows once the adapter is notified.
        appointments = new ArrayList<EntityBundle>();
        adapter = new AppointmentAdapter(this, appointments);
        appointmentListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        initServices();
    }

    private void initServices() {
        // With pulling disabled, gestures start no refresh, even though a refresh listener is
        // registered just below.
        appointmentListView.setMode(PullToRefreshBase.Mode.DISABLED);
        appointmentListView.setOnRefreshListener(new AppointmentRefreshListener(this));
    }

    /**
     * The page number goes both into the request parameters and to the callback, so the response
     * can be matched to the page it answers.
     */
    public void taskAppointmentData(int pageNumber) {
        HttpHelper.sendRequest(this, ApiEndpoints.memberApplyListUrl, new AppointmentListCallback(this, pageNumber),
                new AppointmentListTypeRef(this).getType(), ApiRequests.getAppointmentList(pageNumber, ApiEndpoints.memberApplyFields, statusFilter));
    }

    @Override
    public void onRefreshData() {
        // Resetting the page and clearing the list first keeps old rows from being shown next to
        // the freshly loaded first page.
        pageNumber = 1;
        appointments.clear();
        taskAppointmentData(pageNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_appointment);
        initStatusBar();
        taskAppointmentData(pageNumber);
    }

    @Override
    protected void onResume() {
        // Reloads the current page only while the shared loginRefreshDataKey flag is true. The
        // flag is not cleared here, and the list is not cleared before this reload.
        if (app.getShareBooleanValues(AppConstants.loginRefreshDataKey)) {
            taskAppointmentData(pageNumber);
        }
        super.onResume();
    }

    /**
     * Passed to AliPayHelper as the receiver of payment results; PayResultHandler handles them.
     */
    Handler payHandler = new PayResultHandler(this);

    /**
     * Picks the action from the order state. A null bundle does nothing. A missing order, or one
     * whose is_valid is not 1, re-books the course. A valid order with pay_status 0 queries the
     * paid state, and one with pay_status 2 re-books. Any other pay_status does nothing; for
     * example is_valid 1 with pay_status 1 sends no request.
     */
    public void payAppointmentOrder(EntityBundle bundle) {
        if (bundle != null) {
            Order order = bundle.getOrder();
            Course course = bundle.getCourse();
            if (order != null) {
                int isValid = order.getIs_valid();
                if (isValid == 1) {
                    int status = order.getPay_status();
                    if (status == 0) {
                        queryOrderStatus(order);
                    } else if (status == 2) {
                        bookCourse(course.getId() + "", course.getCampus_id());
                    }
                } else {
                    bookCourse(course.getId() + "", course.getCampus_id());
                }
            } else {
                bookCourse(course.getId() + "", course.getCampus_id());
            }
        }
    }

    /**
     * One AliPayHelper builds the payment value from the order's title, description, price, order
     * number and the Alipay notify URL, and a second one starts the payment with it and
     * payHandler. A null order is ignored.
     */
    final void payWithAlipay(Order order) {
        if (order != null) {
            new AliPayHelper().AliPay(this, payHandler, new AliPayHelper().aliPay(order.getTitle(), order.getDesc(), order
                    .getPrice(), order.getOrder_number(), ApiEndpoints.alipayAppUrl));
        }
    }

    /**
     * Asks the server by order number whether the order is paid; the order itself is handed to
     * PaymentCallback so the reply can be acted on for that order.
     */
    final void queryOrderStatus(Order order) {
        HttpHelper.sendRequest(this, ApiEndpoints.isPaidUrl, new PaymentCallback(this, order),
                new StringTypeRef(this).getType(), ApiRequests.getRequestParams("order_number", order.getOrder_number()));
    }

    /**
     * The course id is sent as a string together with the campus id; the saved order comes back to
     * PayOrderCallback.
     */
    private void bookCourse(String courseId, int campusId) {
        HttpHelper.sendRequest(this, ApiEndpoints.saveOrderUrl, new PayOrderCallback(this),
                new PayOrderTypeRef(this).getType(), ApiRequests.saveCourse(courseId, "", campusId,
                        ApiEndpoints.orderFields, 1, 2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count, and request code 2 reloads the list from page 1; every
        // other code is ignored.
        if (resultCode == this.RESULT_OK) {
            switch (requestCode) {
                case 2: {
                    pageNumber = 1;
                    appointments.clear();
                    taskAppointmentData(pageNumber);
                }
                    break;
                default:
                    break;
            }
        }
    }
}
