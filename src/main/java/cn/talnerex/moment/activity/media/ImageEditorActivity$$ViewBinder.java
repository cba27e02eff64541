/*
 * Binds the editor screen's views into ImageEditorActivity's fields and attaches listeners that
 * forward clicks and editor actions to its handler methods. bind looks up each required view by id
 * from the source and casts it where the field type needs it. Each view that receives a listener
 * is also recorded on the unbinder that bind returns.
 */
package cn.talnerex.moment.activity.media;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.editor.MosaicLayer;

public class ImageEditorActivity$$ViewBinder<T extends ImageEditorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each view can be recorded on it as soon as it is found.
    ImageEditorUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method the id serves, and appears in the error
    // raised when the view is missing.
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onDone'");
    // mBtnOk and mBtnMosaic are plain View fields, so they take the found view without a cast.
    target.mBtnOk = view;
    unbinder.okButton = view;
    view.setOnClickListener(new EditorDoneListener(this, target));
    target.mMosaicLayer = (MosaicLayer) finder.castView((View) finder.findRequiredView(source, R.id.mosaic_layer, "field 'mMosaicLayer'"), R.id.mosaic_layer, "field 'mMosaicLayer'");
    view = (View) finder.findRequiredView(source, R.id.btn_mosaic, "field 'mBtnMosaic' and method 'mosaicEnable'");
    target.mBtnMosaic = view;
    unbinder.mosaicButton = view;
    view.setOnClickListener(new EditorMosaicListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_text, "field 'mBtnText' and method 'toggleEditText'");
    // mBtnText is an ImageView field, so this view is cast, unlike the OK and mosaic buttons.
    target.mBtnText = (ImageView) finder.castView(view, R.id.btn_text, "field 'mBtnText'");
    unbinder.textButton = view;
    view.setOnClickListener(new EditorEditTextListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'save'");
    target.mBtnSave = (ImageView) finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    unbinder.saveButton = view;
    view.setOnClickListener(new EditorSaveListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.et_editor_edit, "field 'mEditText' and method 'onEditorAction'");
    target.mEditText = (EditText) finder.castView(view, R.id.et_editor_edit, "field 'mEditText'");
    unbinder.editText = view;
    ((TextView) view).setOnEditorActionListener(new EditorActionListener(this, target));
    // Cancel has no field on the activity; it is only wired to onCancel and recorded on the
    // unbinder.
    view = (View) finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    unbinder.cancelButton = view;
    view.setOnClickListener(new EditorCancelListener(this, target));
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can supply a different unbinder for bind to fill in.
   */
  protected ImageEditorUnbinder<T> createUnbinder(T target) {
    return new ImageEditorUnbinder<T>(target);
  }
}
