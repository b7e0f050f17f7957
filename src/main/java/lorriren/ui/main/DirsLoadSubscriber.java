package lorriren.ui.main;

import lorriren.model.data.MediaFolder;

import java.util.List;

class DirsLoadSubscriber extends c.p<List<MediaFolder>> {
    final LocalDirFragment fragment;

    DirsLoadSubscriber(LocalDirFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void f_() {

    }

    /**
     * Errors are swallowed, so a failed load leaves the screen's folder list as it was.
     */
    @Override
    public void a(Throwable e) {

    }

    @Override
    public void a(List<MediaFolder> dirs) {
        fragment.screen.setDirs(dirs);
    }
}
