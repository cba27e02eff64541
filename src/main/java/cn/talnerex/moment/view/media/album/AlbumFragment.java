/*
 * Shows device images in a grid, with a pull-down list of album buckets opened from the title.
 * createView inflates the layout, binds the views, hands the fragment to the bucket layout and
 * loads the show and hide animations. setBuckets must run before a bucket is selected, because
 * updateTitle looks the current bucketId up in that map. selectBucket records the id, updates the
 * title and queries images into a new grid adapter and click listener. A tapped image that still
 * exists on disk opens the crop or editor screen, depending on the crop argument.
 */
package cn.talnerex.moment.view.media.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.media.CropActivity;
import cn.talnerex.moment.activity.media.ImageEditorActivity;
import cn.talnerex.moment.view.fragment.ViewCachingFragment;
import cn.talnerex.moment.view.media.AlbumItemLayout;
import cn.talnerex.moment.view.media.album.data.AlbumDataSource;
import cn.talnerex.moment.view.media.album.data.MediaItem;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AlbumFragment extends ViewCachingFragment{

    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.left_btn)
    View mLeftBtn;
    @BindView(R.id.grid_view)
    GridView mGridView;
    @BindView(R.id.album_item_layout)
    AlbumItemLayout mAlbumItemLayout;

    private Animation showAnimation;

    private Animation hideAnimation;

    /**
     * Keyed by bucket id; updateTitle looks up the selected bucket here, so this map must be
     * filled through setBuckets first.
     */
    LinkedHashMap<String, AlbumBucket> buckets;

    private String bucketId;

    private static final int REQUEST_CODE_EDIT = 2001;

    /**
     * Read from the "crop" argument in onCreate; it is false when there are no arguments.
     */
    private boolean cropMode;

    public static AlbumFragment newInstance(boolean cropMode) {
        Bundle args = new Bundle();
        args.putBoolean("crop", cropMode);
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        cropMode = args != null && args.getBoolean("crop", false);
    }

    @OnClick(R.id.title_text)
    public void onPullItemClick() {
        // 相册列表未显示时显示，否则隐藏
        if ((Animation) mAlbumItemLayout.getTag() != showAnimation) {
            mAlbumItemLayout.setTag(showAnimation);
            mAlbumItemLayout.startAnimation(showAnimation);
            mAlbumItemLayout.setVisibility(View.VISIBLE);
            mTitleText.setActivated(true);
        } else {
            // Visibility is not changed here; PullAnimationListener sets the layout GONE when the
            // hide animation ends.
            mAlbumItemLayout.setTag(hideAnimation);
            mAlbumItemLayout.startAnimation(hideAnimation);
            mTitleText.setActivated(false);
        }
    }

    public void onBackStackChanged(int entryCount) {
        updateTitle(entryCount);
    }

    void updateTitle(int entryCount) {
        // -1 shows the "all" title and hides the back button, 0 shows the selected bucket's name
        // with the back button, and any other count leaves the title alone.
        if (entryCount == -1) {
            mTitleText.setText(getString(R.string.album_bucket_all));
            mLeftBtn.setVisibility(View.GONE);
        } else if (entryCount == 0) {
            mLeftBtn.setVisibility(View.VISIBLE);
            // A bucketId missing from the map, or an unset map, makes the next line throw
            // NullPointerException.
            AlbumBucket bucket = buckets.get(bucketId);
            mTitleText.setText(bucket.getDisplayName());
        }
    }

    private ImageQuery buildQuery(boolean scopeAll, String bucketId) {
        // With external storage unavailable, the bucket id is ignored and the default query is
        // used.
        if (!scopeAll) {
            return AlbumQueries.defaultQuery();
        } else {
            return AlbumQueries.createQuery(StorageScope.EXTERNAL, 1, 2, bucketId);
        }
    }

    public void showBucket(AlbumBucket selectBucket) {
        selectBucket(selectBucket);
        // The tag is set to the hide animation, so the next title tap takes the show branch again.
        mAlbumItemLayout.startAnimation(hideAnimation);
        mAlbumItemLayout.setTag(hideAnimation);
    }

    private void loadImages(String bucketId) {
        // The virtual recent bucket passes a null id to buildQuery instead of its own id.
        boolean showAllBucket = AlbumBucket.recentBucketId.equals(bucketId);
        boolean scopeAll = AlbumQueries.isExternalAvailable(false);
        ImageQuery query = showAllBucket ? buildQuery(scopeAll, null)
                : buildQuery(scopeAll, bucketId);
        // The query result comes back directly, and every load replaces both the grid adapter and
        // the click listener with new ones bound to this data.
        AlbumDataSource data = AlbumQueries.queryImages(getActivity().getContentResolver(), query);
        AlbumGridAdapter adapter = new AlbumGridAdapter(this, getActivity(), data);
        adapter.setData(data);
        mGridView.setAdapter(adapter);
        AdapterView.OnItemClickListener listener = AlbumItemClickListener.create(this, data);
        mGridView.setOnItemClickListener(listener);
    }

    final void onImageClick(AlbumDataSource data, AdapterView<?> adapterView, View view, int position, long id) {
        MediaItem item = data.getItem(position);
        // A null item, such as one from the empty data source, or a file no longer on disk shows a
        // toast and opens nothing.
        if (item == null || !AlbumImageLoader.fileExists(item.getPath())) {
            showToast(R.string.file_not_exist, Toast.LENGTH_LONG);
            return ;
        }
        if (cropMode) {
            CropActivity.start(this, item.getUri(), REQUEST_CODE_EDIT);
        } else {
            ImageEditorActivity.launchWithUri(this, item.getUri(), REQUEST_CODE_EDIT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data from the edit request is passed to the host activity, which
        // then finishes; a cancel or null data leaves the album open.
        if (REQUEST_CODE_EDIT == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            getActivity().setResult(resultCode, data);
            getActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 选中相册，更新UI
     * @param bucket 相册
     */
    public void selectBucket(AlbumBucket bucket) {
        // bucketId must be assigned before updateTitle(0), which looks it up in buckets.
        bucketId = bucket.getBucketId();
        updateTitle(0);
        loadImages(bucket.getBucketId());
    }

    public HashMap<String, AlbumBucket> getBuckets() {
        return buckets;
    }

    public void setBuckets(HashMap<String, AlbumBucket> buckets) {
        // The argument must be a LinkedHashMap; any other HashMap makes this cast throw
        // ClassCastException.
        this.buckets = (LinkedHashMap<String, AlbumBucket>) buckets;
    }

    void closeAlbum() {
        getActivity().finish();
    }

    @OnClick(R.id.left_btn)
    public void onBackClick() {
        closeAlbum();
    }

    public void showToast(int resid, int duration) {
        Toast.makeText(getActivity(), resid, duration).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_photo_album, container, false);

        ButterKnife.bind(this, layout);
        mAlbumItemLayout.bindAlbumFragment(this);

        // 加载动画
        showAnimation = AnimationUtils.loadAnimation(MomentApplication.getInstance(), R.anim.translate_top_to_bottom);
        hideAnimation = AnimationUtils.loadAnimation(MomentApplication.getInstance(), R.anim.translate_bottom_to_top);

        // 添加隐藏动画结束的监听器
        Animation.AnimationListener myAnimationListener = new PullAnimationListener(this);
        // Only the hide animation gets a listener, because hiding needs GONE set after the slide,
        // while showing sets VISIBLE up front.
        hideAnimation.setAnimationListener(myAnimationListener);
        return layout;
    }
}
