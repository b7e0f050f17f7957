/*
 * Combiner for TimelinePresenter.loadTimelineWithUsers that pairs each contact-digit list with the
 * matching user list unchanged, in that order.
 */
package lorriren.ui.presenter;

import android.support.v4.util.Pair;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;

import java.util.List;

class TimelineZipFunc implements rx.functions.Func2<List<SecretDigit>, List<User>, Pair<List<SecretDigit>,
    List<User>>> {
  final TimelinePresenter presenter;

  TimelineZipFunc(TimelinePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Pair<List<SecretDigit>, List<User>> call(List<SecretDigit> digits,
      List<User> users) {
    return Pair.create(digits, users);
  }
}
