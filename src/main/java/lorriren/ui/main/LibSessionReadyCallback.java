/*
 * Runs when the recycle-first dialog emits. It continues the delete that LibDeleteStarter held
 * back, calling loadMediaList with the starter's context and callback and the list stored here.
 */
package lorriren.ui.main;

import java.util.List;

class LibSessionReadyCallback implements rx.functions.Action1 {
    final List list;
    final LibDeleteStarter outer;

    LibSessionReadyCallback(LibDeleteStarter target, List param1) {
        outer = target;
        list = param1;
    }

    @Override
    public void call(Object o) {
        onSessionReady((Void) o);
    }

    public void onSessionReady(Void nil) {
        outer.fragment.loadMediaList(outer.context, list, outer.callback);
    }
}
