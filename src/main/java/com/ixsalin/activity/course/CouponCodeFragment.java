/*
 * Shows a coupon code entry box with a confirm button. CouponCodeClickListener checks the tap and
 * reads couponInput directly.
 */
package com.ixsalin.activity.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.activity.LazyFragment;
import com.tools.util.ViewFinder;

public class CouponCodeFragment extends LazyFragment {

    EditText couponInput;
    private TextView confirmButton;

    private void initViews() {
        couponInput = ViewFinder.find(rootView, R.id.input);
        confirmButton = ViewFinder.find(rootView, R.id.confirm);
        confirmButton.setOnClickListener(new CouponCodeClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation and listener wiring happen only on the first call. rootView is then reused and
        // detached from any old parent, since a view can be attached to only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coupon_code,
                    container, false);
            initViews();
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

}
