package lorriren.activity;

import lorriren.model.data.Stream;
import lorriren.ui.presenter.LikesPresenter;
import lorriren.ui.screen.LikedMediasScreen;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.Map;

class LikedMediasLoadSubscriber extends LoggingSubscriber<Map<Stream, MosaicSection>> {
    final LikedMediasActivity activity;
    final boolean replace;

    LikedMediasLoadSubscriber(LikedMediasActivity ac, boolean replace) {
        this.activity = ac;
        this.replace = replace;
    }

    @Override
    public void onNext(Map<Stream, MosaicSection> sections) {
        // With no screen, the result is dropped.
        if (activity.screen == null) {
            return;
        }
        activity.screen.hideProgress();
        // replace swaps all sections; otherwise they are appended. Either way, the load-more row hides and
        // more pages are offered only while isHasMore holds.
        if (replace) {
            activity.screen.setSections(sections);
        } else {
            activity.screen.appendSections(sections);
        }
        activity.screen.setLoadMoreVisible(false);
        activity.screen.setHasMore(
                activity.presenter.isHasMore());
    }

    @Override
    public void onError(Throwable e) {
        // In the Throwable overload, the load-more row hides and no more pages are offered.
        if (activity.screen == null) {
            return;
        }
        activity.screen.hideProgress();
        activity.screen.setLoadMoreVisible(false);
        activity.screen.setHasMore(false);
    }
}
