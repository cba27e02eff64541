// Stand-in: the shortened name com.umeng.message.d.a_2 for com.umeng.message.tag.TagManager of the
// Umeng push SDK. The push service can't be reached here: reset does nothing, and adding tags
// reports a failed result.
package com.umeng.message.d;

public class a_2 {

    /** reset */
    public void a() {
    }

    /** add */
    public b_2 a(String... tags) {
        return new b_2("fail");
    }
}
