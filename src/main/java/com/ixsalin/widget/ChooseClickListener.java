/*
 * Turns a click on a homework option into an answer submission. It builds the new answer string in
 * chooseCell.paperId and sets chooseCell.multiSelect to say whether the clicked option ends up
 * chosen. It then submits through the cell with the item's first child text view. Cells of type 3,
 * 4 or 9 ignore clicks.
 */
package com.ixsalin.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.model.Option;

/**
 * 描述: 作业的选项被点击
 */
class ChooseClickListener implements OnItemClickedListener {

	final ChooseCell chooseCell;

	ChooseClickListener(ChooseCell chooseCell) {
		this.chooseCell = chooseCell;
	}

	@Override
	public void onItemClicked(View view, Object object, int position) {

		// 这几种题型点击之后 直接return
		if (chooseCell.type == 3
				|| chooseCell.type == 4
				|| chooseCell.type == 9)
			return;

		Option mOption = (Option) object;
		chooseCell.multiSelect = false;
		if (chooseCell.questionType == 1
				|| chooseCell.questionType == 5) {
			// 单选把答案置为选项
			chooseCell.paperId = mOption.getId();
			chooseCell.multiSelect = true;
		} else if (chooseCell.questionType == 2) {
			// 多选
			if (chooseCell.answer.contains(mOption.getId())) {
				// 点击同一选项取消选择
				chooseCell.paperId = chooseCell.answer.replace(mOption.getId(), "");
				position = -1;
			} else {
				// 多选要先把原来选中的答案和当前点击的选项拼接
				chooseCell.paperId = chooseCell.answer + mOption.getId();
				chooseCell.multiSelect = true;
				position = -1;
			}
		} else {
			position = -1;
		}

		ViewGroup itemView = (ViewGroup) view;
		TextView mAnswerTv = (TextView) itemView.getChildAt(0);
		chooseCell.submitAnswer(mAnswerTv, position);
	}
}
