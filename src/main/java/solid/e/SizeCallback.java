package solid.e;

import android.view.View;

public interface SizeCallback {
    void onSizeReady(View view, int width, int height);
}
