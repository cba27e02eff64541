/*
 * Holds the avatar, name, date, relation, content, image, MJpegImageView and progress views of one
 * blog item. The constructor passes itemView to the superclass and then binds all eight fields
 * from it with ButterKnife.
 */
package cn.talnerex.moment.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.MJpegImageView;

class BlogFragment$ViewHolder extends android.support.v7.widget.ey {

    @BindView(R.id.avatar)      ImageView mAvatarView;
    @BindView(R.id.name)        TextView mNameView;
    @BindView(R.id.date)        TextView mDateView;
    @BindView(R.id.relation)    TextView mRelationView;
    @BindView(R.id.content)     TextView    mContentView;
    @BindView(R.id.image)       ImageView  mImageView;
    @BindView(R.id.text_js)       MJpegImageView  mJpegImageView;
    @BindView(R.id.progress)    ProgressBar mProgressBar;

    public BlogFragment$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
