/*
 * Multipart form with one image/jpeg part named avatar for the given file, or no part at all when
 * the file is null.
 */
package lorriren.model.ex.api;

import java.io.File;

import retrofit.mime.TypedFile;

public final class AvatarUploadBody extends MultipartForm {

    public AvatarUploadBody(File file){
        if (file != null){
            addPart("avatar", new TypedFile("image/jpeg", file));
        }
    }
}
