/*
 * Row holder for one entry of the space list, keeping its date, relation, text, image, MJpeg image
 * and progress views. The constructor passes the row view to ey and then fills the fields with
 * ButterKnife.bind.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.MJpegImageView;

class SpaceActivity$ViewHolder extends android.support.v7.widget.ey {
    @BindView(R.id.mDateView) TextView mDateView;
    @BindView(R.id.mRelationView) TextView mRelationView;
    @BindView(R.id.mContentView) TextView mContentView;
    @BindView(R.id.mImageView) ImageView mImageView;
    @BindView(R.id.mMJpegImageView) MJpegImageView mMJpegImageView;
    @BindView(R.id.mProgressBar) ProgressBar mProgressBar;

    public SpaceActivity$ViewHolder(View itemView) {
        super(itemView);
        // The fields stay null until this call returns.
        ButterKnife.bind(this, itemView);
    }
}
