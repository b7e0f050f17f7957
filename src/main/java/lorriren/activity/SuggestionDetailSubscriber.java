package lorriren.activity;

import lorriren.model.data.MediaList;
import lorriren.util.rx.dialog.LoggingSubscriber;

class SuggestionDetailSubscriber extends LoggingSubscriber<MediaList> {
    final SuggestionDetailActivity activity;

    SuggestionDetailSubscriber(SuggestionDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the loaded media list using the Glide manager held by the activity.
     */
    @Override
    public void onNext(MediaList mediaList) {
        activity.showSuggestion(mediaList, activity.getGlideManager());
    }
}
