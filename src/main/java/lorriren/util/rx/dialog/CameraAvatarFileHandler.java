package lorriren.util.rx.dialog;

import java.io.File;

import solid.e.Logger;

class CameraAvatarFileHandler implements rx.functions.Action1 {
    final AvatarOptionCallback owner;

    CameraAvatarFileHandler(AvatarOptionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        handleAvatarFile((File) o);
    }

    /**
     * Logs the picked path when logging is on, then passes the file to onNext() and calls onCompleted().
     */
    public void handleAvatarFile(File file) {
        if (Logger.isEnabled()) {
            Logger.info("UploadAvatar", "select file from: " + file.getAbsolutePath());
        }
        owner.subscriber.onNext(file);
        owner.subscriber.onCompleted();
    }
}
