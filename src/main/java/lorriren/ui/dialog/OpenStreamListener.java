package lorriren.ui.dialog;

import rx.functions.Action1;
import lorriren.util.AppNavigator;

/**
 * A found stream's row opens that stream and closes the search.
 */
class OpenStreamListener implements Action1<Long> {

    final SearchStreamDialog owner;

    OpenStreamListener(SearchStreamDialog dialog) {
        owner = dialog;
    }

    @Override
    public void call(Long streamId) {
        AppNavigator.openStream(owner.getContext(), streamId);
        owner.dismiss();
    }
}
