/*
 * Dispatches a tap on a suggestion item by its position field. Position 3 opens the name dialog,
 * and position 4 sends likeFeed for media or unlikeFeed for an introduction. Position 6 expands
 * media or routes an introduction's schema through the SchemaRouter bean. Any other position does
 * nothing.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;

import rx.functions.Action1;
import lorriren.App;
import lorriren.ui.dialog.SetSuggestionNameDialog;
import lorriren.ui.widget.HotspotInfo;
import lorriren.util.schema.SchemaRouter;

class SuggestionActionCallback implements Action1<HotspotInfo> {
    final SuggestionFragment fragment;

    SuggestionActionCallback(SuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(HotspotInfo hotspotInfo) {
        handleSuggestionAction(hotspotInfo);
    }

    public void handleSuggestionAction(HotspotInfo action) {
        FragmentActivity activity = fragment.getActivity();
        if (action.position == 3) {
            SetSuggestionNameDialog nameDialog = new SetSuggestionNameDialog(activity, action.media.tags);
            nameDialog.show();

            nameDialog.getNameSubject().subscribe(new StreamAcceptDialogCallback(this, activity, action));

        } else if (action.position == 4) {
            ProgressDialog progressDialog = new ProgressDialog(activity);
            // Media is checked before introduction, so when both are set only likeFeed runs. When
            // both are null, the progress dialog is created but never shown and no request is
            // made.
            if (action.media != null) {
                progressDialog.show();
                fragment.screen.setSuggestion(action.media);
                fragment.presenter.likeFeed(action.media.totalCount)
                        .subscribe(new IgnoreSuggestionSubscriber(this, activity, progressDialog));
            } else if (action.introduction != null) {
                progressDialog.show();
                fragment.screen.setIntroduction(action.introduction);

                fragment.presenter.unlikeFeed(action.introduction.introductionId)
                        .subscribe(new RemoveSuggestionSubscriber(this, activity, progressDialog));
            }

        } else if (action.position == 6) {
            if (action.media != null) {
                // An incomplete suggestion is fetched by totalCount first, and
                // SuggestionItemSubscriber expands the loaded list. A complete one expands at
                // once; both use the tapped item's bounds.
                if (!action.media.isComplete()) {
                    fragment.presenter.getFeed(action.media.totalCount)
                            .subscribe(new SuggestionItemSubscriber(this, action));
                } else {
                    fragment.screen.expandSuggestion(action.media, action.bounds);
                }
            } else if (action.introduction != null) {
                ((SchemaRouter) App.getInstance().getBean("schema_kit")).route(fragment.getActivity(), action.introduction.schema);
            }
        }
    }
}
