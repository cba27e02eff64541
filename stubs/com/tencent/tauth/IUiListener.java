// Stand-in: com.tencent.tauth.IUiListener of the QQ open SDK (also shortened in the code as
// com.tencent.tauth.b_2, whose implementers are pointed here): the outcome of a QQ request.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
