/*
 * List adapter for a ranking, reading each item as StudentRankDetail or CoinDetail by type. Each
 * row shows its 1-based place with a special badge for the first three, the user's nickname and
 * avatar, and the score or coin count with a matching caption. Row views are cached in a
 * RankViewHolder stored as the row's tag.
 */
package com.ixsalin.activity.mycourse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalin.R;
import com.ixsalin.adapter.BaseListAdapter;
import com.ixsalin.common.helper.ImageLoaderManager;
import com.ixsalin.model.CoinDetail;
import com.ixsalin.model.StudentRankDetail;
import com.ixsalin.model.UserDetail;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tools.widget.CircleImageView;

import java.util.List;

//我的学习币适配器
public class RankAdapter extends BaseListAdapter<Object> {

    private int type; // 1:分数排行 2:学习币
    private DisplayImageOptions imageOptions;
    private ImageLoader imageLoader;

    /**
     * Hold the data of the last bound row; they are shared across getView calls rather than local
     * to one row.
     */
    StudentRankDetail rank;
    CoinDetail coinInfo;
    UserDetail userDetail;

    public RankAdapter(Context context, List<Object> list,
                       DisplayImageOptions options, int type) {
        super(context, list);
        this.type = type;
        this.imageOptions = options;
        // imageLoader is still null here, so the shared loader from ImageLoaderManager is always
        // taken.
        if (imageLoader == null) {
            imageLoader = ImageLoaderManager.getInstance(this.context)
                    .getImageLoader();
        }
    }

    // 创建View
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                R.layout.item_master_student, null);
            holder = new RankViewHolder(this);
            holder.rankView = (TextView) convertView
                    .findViewById(R.id.mycoin_num);
            holder.avatarView = (CircleImageView) convertView
                    .findViewById(R.id.mycoin_img_avatar);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.mycoin_nickname);
            holder.scoreView = (TextView) convertView
                    .findViewById(R.id.mycoin_score);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.mycoin_text);
            convertView.setTag(holder);
        } else {
            holder = (RankViewHolder) convertView.getTag();
        }

        if (position == 0 || position == 1 || position == 2) {
            holder.rankView.setBackgroundResource(R.mipmap.ic_rank_top);
        } else {
            holder.rankView.setBackgroundResource(R.mipmap.ic_rank_normal);
        }
        // Places 1 to 9 get a leading space: position 0 shows " 1", position 9 shows "10".
        String temp = (position + 1) + "";
        if (position < 9) {
            temp = " " + temp;
        }
        holder.rankView.setText(temp);

        // Any other type sets no caption or score and reuses userDetail from the previously bound
        // row.
        if (type == 1) {
            holder.titleView.setText(R.string.paper_score);
            rank = (StudentRankDetail) list.get(position);
            holder.scoreView.setText(rank.getStudentRank().getScores() + "");
            userDetail = rank.getUserDetail();
        } else if (type == 2) {
            holder.titleView.setText(R.string.coins);
            coinInfo = (CoinDetail) list.get(position);
            userDetail = coinInfo.getUserDetail();
            holder.scoreView.setText(coinInfo.getCoin().getCoins() + "");
        }

        holder.nameView.setText(userDetail.getUser().getNick());
        imageLoader.displayImage(userDetail.getFile().getSmall_url(),
            holder.avatarView, imageOptions);

        return convertView;
    }
}
