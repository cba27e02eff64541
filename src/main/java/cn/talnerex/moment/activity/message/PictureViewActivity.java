/*
 * Full-screen viewer for one message received as the "message" extra. It shows a still image
 * through Glide, or an MJPEG image as a thumbnail preview plus a 3D view. startPictureViewer picks
 * the launch animation by message type, and onCreate picks the loader by the element's class. The
 * 3D view follows the activity's onResume and onPause.
 */
package cn.talnerex.moment.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.api.FileServiceApi;
import cn.talnerex.moment.core.load.MJpegLoader;
import cn.talnerex.moment.core.message.IMMessage;
import cn.talnerex.moment.core.message.ImageElem;
import cn.talnerex.moment.core.message.MJpegImageElem;
import cn.talnerex.moment.core.message.MessageElem;
import cn.talnerex.moment.core.message.MessageType;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.widget.Picture3DView;

public class PictureViewActivity extends android.support.v7.app.AppCompatActivity {

  @BindView(R.id.picture_view_panoramix_view)
  Picture3DView mPicture3DView;

  @BindView(R.id.picture_view_image_view)
  ImageView mImageView;

  @BindView(R.id.loading_progress_bar)
  ProgressBar mProgressBar;

  /**
   * Launches the viewer with the message as the "message" extra. IMAGE on API 21 or newer uses a
   * shared-element transition named "image" from sourceView. IMAGE below 21 and MJPEG_IMAGE scale
   * up from the view's bounds. Any other type throws IllegalArgumentException before anything
   * starts.
   */
  public static void startPictureViewer(Activity activity, View sourceView, IMMessage message) {
    Intent i = new Intent(activity, PictureViewActivity.class);
    i.putExtra("message", message);
    MessageType type = message.getElem().getType();
    ActivityOptionsCompat options;
    if (type == MessageType.IMAGE && Build.VERSION.SDK_INT >= 21) {
      options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sourceView, "image");
    } else if (type == MessageType.MJPEG_IMAGE || type == MessageType.IMAGE) {
      options = ActivityOptionsCompat
          .makeScaleUpAnimation(sourceView, 0, 0, sourceView.getWidth(), sourceView.getHeight());
    } else {
      throw new IllegalArgumentException("Unsupported type:" + type);
    }
    activity.startActivity(i, options.toBundle());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_picture_3d_view);
    ButterKnife.bind(this);
    IMMessage message = getIntent().getParcelableExtra("message");
    // Finishes when the extra is missing. An element that is neither ImageElem nor MJpegImageElem
    // leaves the views as the layout set them.
    if (message == null) {
      finish();
    } else {
      mPicture3DView.setOnTapListener(new PictureViewListener(this));

      MessageElem elem = message.getElem();
      if (elem instanceof ImageElem) {
        loadImageContent(elem.asImage());
      } else if (elem instanceof MJpegImageElem) {
        loadVideoContent(elem.asMJpegImage());
      }
    }
  }

  @Override protected void onResume() {
    super.onResume();
    mPicture3DView.resume();
  }

  @Override protected void onPause() {
    super.onPause();
    mPicture3DView.pause();
  }

  /**
   * Prefers the remote URL when a file id is present and falls back to the local file; with
   * neither, nothing loads. A black placeholder shows while loading.
   */
  private void loadImageContent(ImageElem image) {
    DrawableTypeRequest r = null;
    if (!StringUtils.isEmpty(image.getFileId())) {
      String downloadUrl = FileServiceApi.getAvatarUrl(image);
      r = Glide.with(this)
          .load(downloadUrl);
    } else if (image.getFile()!= null) {
      r =  Glide.with(this)
          .load(Uri.fromFile(image.getFile()));
    }
    if (r!= null) {
      r.placeholder(new ColorDrawable(Color.BLACK))
          .into(new PictureImageTarget(this, mImageView));
    }
  }

  /**
   * Makes the 3D view visible and loads the thumbnail into mImageView as a preview, using the
   * local path or a preview URL. The big MJPEG then loads into the 3D view from a file or over the
   * network, depending on isLocal.
   */
  private void loadVideoContent(MJpegImageElem mJpeg) {
    mPicture3DView.setVisibility(View.VISIBLE);
    String previewUrl = mJpeg.isLocal() ? mJpeg.getThumbnail() :
        FileServiceApi.getPreviewUrl(mJpeg.getThumbnail());
    Glide.with(this)
        .load(previewUrl)
        .placeholder(new ColorDrawable(Color.BLACK))
        .into(mImageView);
    if(mJpeg.isLocal()) {
      MJpegLoader.loadPictureFromFile(mPicture3DView, mJpeg.getBigMJpegImage(), 1);
    } else {
      MJpegLoader.loadPicture(mPicture3DView, mJpeg.getBigMJpegImage(), 1);
    }
  }

  @OnClick(R.id.picture_view_image_view)
  void onClose() {
    onBackPressed();
  }

}
