/*
 * Binds the 3D preview screen's views into PicturePreview3DActivity's fields and attaches
 * listeners that forward clicks and editor actions to its handler methods. bind looks up each view
 * by id from the source and casts it to its field type. Each view that receives a listener is also
 * recorded on the unbinder that bind returns.
 */
package cn.talnerex.moment.activity.media;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.GazeLayout;
import cn.talnerex.moment.widget.Picture3DView;

public class PicturePreview3DActivity$$ViewBinder<T extends PicturePreview3DActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each view with a listener can be recorded on it as it is
    // bound.
    PicturePreview3DActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The text button is both a field and a click source for toggleEditText.
    view = (View) finder.findRequiredView(source, R.id.btn_text, "field 'mBtnText' and method 'toggleEditText'");
    target.mBtnText = (ImageView) finder.castView(view, R.id.btn_text, "field 'mBtnText'");
    unbinder.btnText = view;
    view.setOnClickListener(new PreviewEditToggleListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.et_editor_edit, "field 'mEditText' and method 'onEditorAction'");
    target.mEditText = (EditText) finder.castView(view, R.id.et_editor_edit, "field 'mEditText'");
    unbinder.editText = view;
    ((TextView) view).setOnEditorActionListener(new PreviewEditorActionListener(this, target));
    target.mPicture3DView = (Picture3DView) finder.castView((View) finder.findRequiredView(source, R.id.picture_3d, "field 'mPicture3DView'"), R.id.picture_3d, "field 'mPicture3DView'");
    // The thumbnail also triggers toggleEditText through its own listener class, so tapping it
    // behaves like the text button.
    view = (View) finder.findRequiredView(source, R.id.thumbnail, "field 'mThumbnailView' and method 'toggleEditText'");
    target.mThumbnailView = (ImageView) finder.castView(view, R.id.thumbnail, "field 'mThumbnailView'");
    unbinder.thumbnailView = view;
    view.setOnClickListener(new PreviewThumbnailToggleListener(this, target));
    // The gaze layout and bottom bar are bound as fields only, with no listener and no unbinder
    // entry.
    target.mGazeLayout = (GazeLayout) finder.castView((View) finder.findRequiredView(source, R.id.gaze_layout, "field 'mGazeLayout'"), R.id.gaze_layout, "field 'mGazeLayout'");
    target.mBottomBar = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'"), R.id.bottom_bar, "field 'mBottomBar'");
    // Cancel has no field and goes to onBackPressed, which in the activity also deletes the
    // previewed file.
    view = (View) finder.findRequiredView(source, R.id.btn_cancel, "method 'onBackPressed'");
    unbinder.btnCancel = view;
    view.setOnClickListener(new PreviewBackListener(this, target));
    // Save and OK have no fields either; they only get listeners for save and done.
    view = (View) finder.findRequiredView(source, R.id.btn_save, "method 'save'");
    unbinder.btnSave = view;
    view.setOnClickListener(new PreviewSaveListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_ok, "method 'done'");
    unbinder.btnOk = view;
    view.setOnClickListener(new PreviewDoneListener(this, target));
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can supply a different unbinder for bind to fill in.
   */
  protected PicturePreview3DActivityUnbinder<T> createUnbinder(T target) {
    return new PicturePreview3DActivityUnbinder<T>(target);
  }
}
