package lorriren.testing;

import lorriren.App;
import lorriren.ui.main.MainDataManager;

/**
 * The app as the tests run it (robolectric.properties). Robolectric keeps static fields from one
 * test to the next in the same JVM, where Android starts each run in a fresh process; this resets
 * the process-wide state that App.onCreate reads before calling it.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        MainDataManager.initialized = false;
        MainDataManager.initSubject = rx.subjects.PublishSubject.create();
        super.onCreate();
    }
}
