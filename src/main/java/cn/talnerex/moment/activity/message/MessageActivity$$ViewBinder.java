/*
 * Looks up each of the activity's views in the source by resource id, casts it to its field's type
 * and assigns it, then attaches a text watcher to the input box and a click listener to the send
 * button. Each lookup and cast takes a description string that names the field or method the view
 * is for. The unbinder is created before any lookup, and it keeps the input and send views. bind
 * returns it at the end.
 */
package cn.talnerex.moment.activity.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
   @Override
   public Unbinder bind(Finder finder, T target, Object source) {
      MessageActivityUnbinder<T> unbinder = this.createUnbinder(target);
      target.mTitleBar = (ActionableTitleBar)finder.<ActionableTitleBar>castView((View)finder.findRequiredView(source, R.id.message_title_bar, "field \'mTitleBar\'"), R.id.message_title_bar, "field \'mTitleBar\'");
      target.mRecyclerView = (RecyclerView)finder.<RecyclerView>castView((View)finder.findRequiredView(source, R.id.recycler_view, "field \'mRecyclerView\'"), R.id.recycler_view, "field \'mRecyclerView\'");
      target.mSwipeRefreshLayout = (SwipeRefreshLayout)finder.<SwipeRefreshLayout>castView((View)finder.findRequiredView(source, R.id.swipe_layout, "field \'mSwipeRefreshLayout\'"), R.id.swipe_layout, "field \'mSwipeRefreshLayout\'");
      target.mMessageInputBar = (LinearLayout)finder.<LinearLayout>castView((View)finder.findRequiredView(source, R.id.message_input_bar, "field \'mMessageInputBar\'"), R.id.message_input_bar, "field \'mMessageInputBar\'");
      // One view backs both the field and the text-change handler, so it is looked up once and its
      // description names both.
      View view = (View)finder.findRequiredView(source, R.id.message_input_box, "field \'mMessageInputBox\' and method \'onInputTextChanged\'");
      target.mMessageInputBox = (EditText)finder.<EditText>castView(view, R.id.message_input_box, "field \'mMessageInputBox\'");
      // The unbinder holds this view, and the text watcher is attached to the same object.
      unbinder.inputView = view;
      ((TextView)view).addTextChangedListener(new InputTextWatcher(this, target, finder));
      // The view variable is reused for the send button, which is wired the same way with a click
      // listener in place of a watcher.
      view = (View)finder.findRequiredView(source, R.id.btn_send, "field \'mBtnSend\' and method \'sendMessage\'");
      target.mBtnSend = (ImageButton)finder.<ImageButton>castView(view, R.id.btn_send, "field \'mBtnSend\'");
      unbinder.sendView = view;
      view.setOnClickListener(new SendClickListener(this, target));
      return unbinder;
   }
   
   /**
    * bind calls this before any lookup, so a subclass overriding it decides which unbinder
    * collects the input and send views.
    */
   protected MessageActivityUnbinder<T> createUnbinder(T target) {
      return new MessageActivityUnbinder<>(target);
   }
}
