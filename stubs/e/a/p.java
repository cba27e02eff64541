// Stand-in: the shortened name e.a.p for okhttp3.internal.Util (com.squareup.okhttp3:okhttp 3.4.2); its field hands on to it.
package e.a;

import java.nio.charset.Charset;

public final class p {

    private p() {
    }

    /** UTF_8 */
    public static final Charset c = okhttp3.internal.Util.UTF_8;
}
