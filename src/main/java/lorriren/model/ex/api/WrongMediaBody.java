/*
 * Form body with one repeated wrong_media field per id, in list order; a null list adds no fields.
 */
package lorriren.model.ex.api;

import java.util.List;

public final class WrongMediaBody extends FormBody {

    public WrongMediaBody(List<Long> wrong_media) {
        if (wrong_media != null) {
            for (Long i : wrong_media) {
                addField("wrong_media", String.valueOf(i.longValue()));
            }
        }
    }
}
