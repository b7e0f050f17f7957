/*
 * Zip function for StreamMergePresenter.loadMergeCandidates. call pairs the SecretDigit list with
 * the User list, keeping both as emitted.
 */
package lorriren.ui.presenter;

import android.support.v4.util.Pair;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;

import java.util.List;

// Combines both lists of StreamMergePresenter.loadMergeCandidates() into one pair
class PairZipFunc2 implements rx.functions.Func2<List<SecretDigit>, List<User>, Pair<List<SecretDigit>, List<User>>> {
    final StreamMergePresenter presenter;

    PairZipFunc2(StreamMergePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Pair<List<SecretDigit>, List<User>> call(List<SecretDigit> contacts, List<User> albums) {
        // zip calls this once per pair of emissions, so a Pair exists only after both fetches have
        // emitted.
        return Pair.create(contacts, albums);
    }
}
