/*
 * Hands each loaded folder list to the fragment's screen; LocalDirFragment.loadDirs delivers the
 * lists to it on the main thread.
 */
package lorriren.ui.main;

import lorriren.model.data.MediaFolder;

import java.util.List;

class DirsLoadSubscriber extends rx.Subscriber<List<MediaFolder>> {
    final LocalDirFragment fragment;

    DirsLoadSubscriber(LocalDirFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors are dropped, so a failed load leaves the screen showing its previous list.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<MediaFolder> dirs) {
        fragment.screen.setDirs(dirs);
    }
}
