package lorriren.util.rx.dialog;

import java.io.File;

import solid.e.Logger;

class GalleryAvatarFileHandler implements rx.functions.Action1 {
    final AvatarOptionCallback owner;

    GalleryAvatarFileHandler(AvatarOptionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        handleAvatarFile((File) o);
    }

    /**
     * Logs the absolute path when the Logger is enabled, then emits the file and calls onCompleted().
     */
    public void handleAvatarFile(File file) {
        if (Logger.isEnabled()) {
            Logger.info("UploadAvatar", "select file from: " + file.getAbsolutePath());
        }
        owner.subscriber.onNext(file);
        owner.subscriber.onCompleted();
    }
}
