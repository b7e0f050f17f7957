/*
 * Combines one user list and one album list from the zip in loadUserAndAlbums into a single Pair,
 * users first, with no other transformation.
 */
package lorriren.ui.presenter;

import android.support.v4.util.Pair;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;

import java.util.List;

class PairZipFunc implements rx.functions.Func2<List<User>, List<SecretDigit>, Pair<List<User>, List<SecretDigit>>> {
    final MediaPickPresenter owner;

    PairZipFunc(MediaPickPresenter owner) {
        this.owner = owner;
    }

    @Override
    public Pair<List<User>, List<SecretDigit>> call(List<User> users, List<SecretDigit> albums) {
        return Pair.create(users, albums);
    }
}
