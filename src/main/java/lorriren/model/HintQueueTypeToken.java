/*
 * Supplies the generic queue-of-hints type used when parsing stored hint JSON.
 */
package lorriren.model;

import lorriren.model.data.HintInfo;

import java.util.Queue;

class HintQueueTypeToken extends com.google.gson.reflect.TypeToken<Queue<HintInfo>> {
    final SessionState state;

    HintQueueTypeToken(SessionState owner) {
        state = owner;
    }
}
