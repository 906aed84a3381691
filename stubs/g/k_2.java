package g;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for androidx.appcompat.app.AppCompatActivity under its shrunk name, with the shrunk
 * member names the activities use: p is getSupportActionBar, w is onSupportNavigateUp.
 */
public abstract class k_2 extends AppCompatActivity {
    public final ActionBar p() {
        return getSupportActionBar();
    }

    public boolean w() {
        return super.onSupportNavigateUp();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        return w();
    }
}
