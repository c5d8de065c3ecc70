/*
 * Shows the user's orders as a paged list and lets the user cancel one after a confirmation.
 * onCreate only sets up the list; the first load comes from onResume, which requests data whenever
 * the list is empty. Cancelling takes two steps. cancelOrder stores the order id and number and
 * opens the confirmation dialog, then OperateOK sends the cancel request with those stored values.
 * A successful activity result reloads from page 1.
 */
package com.ixsalin.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;

import com.ixsalin.R;
import com.ixsalin.activity.BaseActivity;
import com.ixsalin.api.ApiEndpoints;
import com.ixsalin.api.ApiRequests;
import com.ixsalin.common.helper.HttpHelper;
import com.ixsalin.model.OrderDetail;
import com.ixsalin.widget.NetWorkFrameLayout;
import com.ixsalin.widget.dialog.EditAlertDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tools.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    NetWorkFrameLayout loadLayout;
    PullToRefreshListView orderListView;
    List<OrderDetail> orders;
    OrderAdapter orderAdapter;
    public int selectedTab = 0;
    int pageNumber = 1;
    public static String ORDER_DETAIL_KEY = "ORDERDETAIL";
    /**
     * Hold the order chosen in cancelOrder until OperateOK sends the cancel request; until then
     * they are 0 and "".
     */
    int pendingOrderId = 0;
    String pendingOrderNumber = "";

    private void initStatusBar() {
        initTitleBar(R.string.title_order);
        titleBar.link(this);
        loadLayout = ViewFinder.find(this, R.id.no_data_view);
        loadLayout.initLoadView(this);
        orderListView = ViewFinder.find(this, R.id.order_listview);
        orders = new ArrayList<OrderDetail>();
        orderAdapter = new OrderAdapter(this, orders);
        orderListView.setAdapter(orderAdapter);
        // The listener is a field initialised at construction, so it already exists when onCreate
        // reaches this line.
        orderListView.setOnItemClickListener(itemClickListener);
        orderAdapter.notifyDataSetChanged();
        initServices();
    }

    private void initServices() {
        // Pulling starts no refresh while the mode is disabled.
        orderListView.setMode(PullToRefreshBase.Mode.DISABLED);
        orderListView.setOnRefreshListener(new OrderRefreshListener(this));
    }

    public void taskOrderData(int pageNumber) {
        // The callback gets the page number, so a response can be matched to the page it answers.
        HttpHelper.sendRequest(this, ApiEndpoints.orderListUrl, new OrderListCallback(this,
                pageNumber), new OrderListType(this).getType(), ApiRequests
                .getOrderList(pageNumber, ApiEndpoints.orderDetailFields));
    }

    AdapterView.OnItemClickListener itemClickListener = new OrderItemClickListener(this);

    @Override
    public void onRefreshData() {
        // Requests the current page again without resetting it or clearing the list.
        taskOrderData(pageNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_order);
        initStatusBar();
    }

    public void cancelOrder(int orderId, String orderNumber) {
        pendingOrderId = orderId;
        pendingOrderNumber = orderNumber;
        EditAlertDialog.showEditAlert(this, getString(R.string.note_ensure_cancel_order));
    }

    /**
     * which is ignored; the request uses whatever cancelOrder stored last.
     */
    public void OperateOK(int which) {
        cancelOrderAnsyn(pendingOrderId, pendingOrderNumber);
    }

    public void cancelOrderAnsyn(int orderId, String orderNumber) {
        // Sends the order number; the order id goes to CancelOrderCallback for handling the reply.
        HttpHelper.sendRequest(this, ApiEndpoints.cancelOrderUrl, new CancelOrderCallback(this,
                orderId), new OrderCancelType(this).getType(), ApiRequests.getRequestParams(
                "order_number", orderNumber));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty list is the only trigger here, so this performs the first load after onCreate,
        // and returning to a filled list sends no request.
        if (orders.size() == 0)
            taskOrderData(pageNumber);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reloads the list from page 1.
        if (resultCode == this.RESULT_OK) {
            pageNumber = 1;
            orders.clear();
            taskOrderData(pageNumber);
        }
    }

    Handler handler = new OrderHandler(this);
}
