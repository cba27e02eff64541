// Stand-in: the shortened name com.umeng.message.d.b_2 for com.umeng.message.tag.TagManager.Result
// of the Umeng push SDK: the outcome of a tag request.
package com.umeng.message.d;

public class b_2 {
    /** status: "success" when the push service took the request */
    public String a;

    b_2(String status) {
        this.a = status;
    }
}
