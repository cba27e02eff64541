/*
 * Stateless shared dialog button listener. getInstance returns the single instance, and each click
 * forwards the dialog and the button index to the static TestActivity.onDialogButtonClick, so no
 * activity reference is held.
 */
package cn.talnerex.moment.activity;

import android.content.DialogInterface;

/**
 * 对话框按钮点击，转交给 TestActivity 处理
 */
final class TestDialogDismissListener implements DialogInterface.OnClickListener {
     private static final TestDialogDismissListener INSTANCE = new TestDialogDismissListener();

     private TestDialogDismissListener(){}

     public static DialogInterface.OnClickListener getInstance(){
         return INSTANCE;
     }

     @Override
     public void onClick(DialogInterface dialog, int which) {
         TestActivity.onDialogButtonClick(dialog, which);
     }
 }
