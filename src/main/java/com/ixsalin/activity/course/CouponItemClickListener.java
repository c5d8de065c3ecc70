/*
 * Applies a list tap to ChooseCouponFragment's selection, and the tapped coupon's type decides
 * which mode is active.
 */
package com.ixsalin.activity.course;

import android.view.View;
import android.widget.AdapterView;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
	
	final ChooseCouponFragment fragment;
	        CouponItemClickListener(ChooseCouponFragment chooseCouponFragment) {
			fragment = chooseCouponFragment;
	    }

	    @Override
	    public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
	    	// The item index is the click position less one, so position 3 selects items[2].
	    	int type = fragment.items.get(position-1).getCoupon().getType();
	    	// When the type differs from the current mode, the old mode's marks are cleared before
	    	// switching, so the previous selection is not left highlighted.
	    	if(fragment.pageType != type){
	    		if(fragment.pageType == 1){
	    			fragment.adapter.setCurrentPostion(-1);
	    		}else if(fragment.pageType == 2){
	    			fragment.resetSelection();
	    		}
	    		fragment.pageType = type;
	    	}
	    	
	    	if(fragment.pageType == 1){
	    		fragment.selectedPosition = position-1;
	    		fragment.adapter.setCurrentPostion(fragment.selectedPosition);
	    	}else if(fragment.pageType == 2){
	    		String selectedKey = fragment.items.get(position-1).getMemberCoupon().getId() + "-" + (position-1);
	    		// Flips the flag. The key must already exist, which resetSelection ensures for
	    		// every loaded item, or unboxing the null fails.
	    		boolean isChecked = fragment.selectedMap.get(selectedKey);
	    		if (isChecked) {// 如果已经选中，点击即为取消选中
	    			fragment.selectedMap.put(selectedKey, false);
	    		} else {
	    			fragment.selectedMap.put(selectedKey, true);
	    		}
	    	}
	        
	        fragment.adapter.notifyDataSetChanged();
	    }
	}
