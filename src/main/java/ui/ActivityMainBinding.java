package ui;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

/** The views of activity_main that the activity keeps (kind 2 of the merged class). */
public final class ActivityMainBinding {
    public final int kind;
    public final MaterialToolbar toolbar;
    public final CoordinatorLayout root;

    public ActivityMainBinding(int kind, MaterialToolbar toolbar, CoordinatorLayout root) {
        this.kind = kind;
        this.toolbar = toolbar;
        this.root = root;
    }
}
