// Stand-in: the shortened name android.support.design.widget.ax for NavigationView.OnNavigationItemSelectedListener (design 28.0.0); onNavigationItemSelected reaches a(MenuItem).
package android.support.design.widget;

import android.view.MenuItem;

public interface ax extends NavigationView.OnNavigationItemSelectedListener {
    boolean a(MenuItem item);

    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        return a(item);
    }
}
