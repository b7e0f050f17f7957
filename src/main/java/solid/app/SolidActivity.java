package solid.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

/**
 * Base activity. A subclass that returns false from hasActionBar gets a window with no title bar.
 */
public class SolidActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before any content is set.
        if (!hasActionBar()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
    }

    protected boolean hasActionBar() {
        return true;
    }
}
