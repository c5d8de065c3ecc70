/*
 * Renders MemberCouponDetail rows in the coupon_item layout, filling the name, the formatted
 * expiry date and the formatted amount from each row's Coupon. Styling depends on the adapter mode
 * set through setType and on the coupon's own type: mode 1 colours by coupon type and hides the
 * check mark, mode 3 uses black text on the dialog background, and mode 2 also shows a check mark,
 * driven by currentPosition for coupon type 1 and by checkedMap for coupon type 2. Callers set the
 * mode, the selected position and the map before rows are drawn.
 */
package com.ixsalin.activity.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.Coupon;
import com.ixsalin.model.MemberCoupon;
import com.ixsalin.model.MemberCouponDetail;
import com.ixsalin.util.CommonUtils;
import com.tools.util.ViewFinder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * 优惠券Adapter
 *
 */
public class CouponAdapter extends BaseListAdapter<MemberCouponDetail> {
    /**
     * Selection flags keyed by "memberCouponId-position"; only the three-argument constructor sets
     * it, and mode 2 reads it for coupon type 2 rows.
     */
    private HashMap<String, Boolean> checkedMap;
    /**
     * Row index whose check mark is shown for type-1 coupons in mode 2; the -1 set by every
     * constructor matches no row.
     */
    private int currentPosition;
    private ImageLoader imageLoader;
    /**
     * Display mode read by getView: 1, 2 or 3. It defaults to 0, in which case only the text
     * values are filled and no colours, backgrounds or check mark are changed.
     */
    private int type;

    public CouponAdapter(Context context) {
        // super runs first so the inherited context is in place for the ImageLoaderManager lookup.
        super(context);
        this.currentPosition = -1;
        if (this.imageLoader == null) {
            this.imageLoader = ImageLoaderManager.getInstance(this.context).getImageLoader();
        }
    }

    public CouponAdapter(Context context, List<MemberCouponDetail> list) {
        super(context, list);
        this.currentPosition = -1;
        if (this.imageLoader == null) {
            this.imageLoader = ImageLoaderManager.getInstance(this.context).getImageLoader();
        }
    }

    public CouponAdapter(Context context, List<MemberCouponDetail> list, HashMap<String, Boolean> hashMap) {
        super(context, list);
        this.currentPosition = -1;
        // The caller's map is held by reference, so changes the caller makes to it show on the
        // next getView.
        this.checkedMap = hashMap;
        if (this.imageLoader == null) {
            this.imageLoader = ImageLoaderManager.getInstance(this.context).getImageLoader();
        }
    }

    public int getCurrentPostion() {
        return this.currentPosition;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses the recycled row when one is given; otherwise inflates coupon_item with no
        // parent.
        View inflate = view == null ? LayoutInflater.from(this.context).inflate(R.layout.coupon_item, null) : view;
        TextView textView = ViewFinder.get(inflate, (int) R.id.title); //优惠券名称
        TextView textView2 = ViewFinder.get(inflate, (int) R.id.end_time); //截止时间
        TextView textView3 = ViewFinder.get(inflate, (int) R.id.memo);
        TextView textView4 = ViewFinder.get(inflate, (int) R.id.money);
        TextView textView5 = ViewFinder.get(inflate, (int) R.id.type);
        TextView textView6 = ViewFinder.get(inflate, (int) R.id.coupon_background);
        TextView textView7 = ViewFinder.get(inflate, (int) R.id.txt_check);
        Coupon coupon = this.list.get(i).getCoupon();
        textView.setText(coupon.getName()); //优惠券名称
        // The maiduo_expiration_time string is used as a format pattern and receives the date that
        // CommonUtils.getC_YMDDate builds from end_time.
        textView2.setText(String.format(this.context.getString(R.string.maiduo_expiration_time), //截止时间
                new Object[]{CommonUtils.getC_YMDDate(coupon.getEnd_time())}));
        textView4.setText(CommonUtils.StringFormatDouble(coupon.getMoney()));
        // This local holds the coupon's type and shadows the field: the branches below test
        // this.type, the adapter mode, but switch on the local.
        int type = coupon.getType();
        if (this.type == 1) {
            // In mode 1 the check mark is hidden (8 is View.GONE); coupon type 1 is drawn grey,
            // type 2 red, and other types leave the row's colours untouched.
            textView7.setVisibility(8);
            switch (type) {
                case 1:
                    textView.setTextColor(this.context.getResources().getColor(R.color.diker_gray_color));
                    textView2.setTextColor(this.context.getResources().getColor(R.color.diker_gray_color));
                    textView4.setTextColor(this.context.getResources().getColor(R.color.diker_gray_color));
                    textView5.setTextColor(this.context.getResources().getColor(R.color.diker_gray_color));
                    textView6.setBackgroundResource(R.drawable.coupon_type_gray_bg);
                    break;
                case 2:
                    textView.setTextColor(this.context.getResources().getColor(R.color.layer_red_tips_text_color));
                    textView2.setTextColor(this.context.getResources().getColor(R.color.layer_red_tips_text_color));
                    textView4.setTextColor(this.context.getResources().getColor(R.color.layer_red_tips_text_color));
                    textView5.setTextColor(this.context.getResources().getColor(R.color.layer_red_tips_text_color));
                    textView6.setBackgroundResource(R.drawable.coupon_type_red_bg);
                    break;
            }
        } else if (this.type == 3) {
            // Mode 3 ignores the coupon type and leaves the check mark as it is, using black text
            // and the dialog item background.
            textView.setTextColor(this.context.getResources().getColor(R.color.black));
            textView2.setTextColor(this.context.getResources().getColor(R.color.black));
            textView4.setTextColor(this.context.getResources().getColor(R.color.black));
            textView5.setTextColor(this.context.getResources().getColor(R.color.black));
            textView6.setBackgroundResource(R.drawable.coupon_dialog_item_bg);
        } else if (this.type == 2) {
            // Fetched for mode 2; only the type-2 branch uses it, to build the checkedMap key.
            MemberCoupon memberCoupon = this.list.get(i).getMemberCoupon();
            switch (type) {
                case 1:
                    textView.setTextColor(this.context.getResources().getColor(R.color.diker_gray_color));
                    textView2.setTextColor(this.context.getResources().getColor(R.color.diker_gray_color));
                    textView4.setTextColor(this.context.getResources().getColor(R.color.diker_gray_color));
                    textView5.setTextColor(this.context.getResources().getColor(R.color.diker_gray_color));
                    textView6.setBackgroundResource(R.drawable.coupon_type_gray_bg);
                    // Type 1 in mode 2 gets grey styling and the disabled check drawable, visible
                    // (0 is View.VISIBLE) only on the row equal to currentPosition: with
                    // currentPosition 2 only row 2 shows it, and with -1 none does.
                    textView7.setBackgroundResource(R.drawable.coupon_can_multi_sel_disable);
                    if (getCurrentPostion() != i) {
                        textView7.setVisibility(8);
                        break;
                    }
                    textView7.setVisibility(0);
                    break;
                case 2:
                    textView.setTextColor(this.context.getResources().getColor(R.color.layer_red_tips_text_color));
                    textView2.setTextColor(this.context.getResources().getColor(R.color.layer_red_tips_text_color));
                    textView4.setTextColor(this.context.getResources().getColor(R.color.layer_red_tips_text_color));
                    textView5.setTextColor(this.context.getResources().getColor(R.color.layer_red_tips_text_color));
                    textView6.setBackgroundResource(R.drawable.coupon_type_red_bg);
                    textView7.setBackgroundResource(R.drawable.coupon_can_multi_sel_bg);
                    // The key joins member coupon id and row index with a dash, e.g. id 57 at row
                    // 3 gives "57-3". checkedMap must be set and hold an entry for every such key,
                    // because a null Boolean cannot be unboxed by booleanValue.
                    String id = memberCoupon.getId() + "-" + i;
                    if (this.checkedMap.get(id).booleanValue()) {
                        textView7.setVisibility(0);
                        break;
                    }
                    textView7.setVisibility(8);
                    break;
            }
        }
        return inflate;
    }

    /**
     * Only stores the index; rows pick it up the next time getView runs for them.
     */
    public void setCurrentPostion(int i) {
        this.currentPosition = i;
    }

    /**
     * Only stores the mode; rows pick it up the next time getView runs for them.
     */
    public void setType(int i) {
        this.type = i;
    }
}
