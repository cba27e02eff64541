// Stand-in: the shortened name android.support.v7.a.as for android.support.v7.app.AppCompatDialog (appcompat-v7 28.0.0).
package android.support.v7.a;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;

public class as extends AppCompatDialog {
    public as(Context context, int theme) {
        super(context, theme);
    }
}
