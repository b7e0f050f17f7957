/*
 * Form body listing each wrong region id and then each correct region id as repeated fields. For
 * example, correct [5] and wrong [7, 8] give wrong_region=7, wrong_region=8, correct_region=5, and
 * a null list adds nothing.
 */
package lorriren.model.ex.api;

import java.util.List;

public final class RegionCorrectionBody extends FormBody {

    public RegionCorrectionBody(List<Long> correct_region, List<Long> wrong_region) {
        if (wrong_region != null) {
            for (Long i : wrong_region) {
                addField("wrong_region", String.valueOf(i.longValue()));
            }
        }
        if (correct_region != null) {
            for (Long i : correct_region) {
                addField("correct_region", String.valueOf(i.longValue()));
            }
        }
    }
}
