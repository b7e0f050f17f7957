/*
 * Supplies the long-to-long map type for parsing stored hint state.
 */
package lorriren.model;

import java.util.HashMap;

class HintStateTypeToken extends com.google.gson.reflect.TypeToken<HashMap<Long, Long>> {
    final SessionState state;

    HintStateTypeToken(SessionState owner) {
        state = owner;
    }
}
