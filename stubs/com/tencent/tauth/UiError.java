// Stand-in: com.tencent.tauth.UiError of the QQ open SDK (also shortened in the code as
// com.tencent.tauth.d_2, whose users are pointed here): a failed QQ request.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
