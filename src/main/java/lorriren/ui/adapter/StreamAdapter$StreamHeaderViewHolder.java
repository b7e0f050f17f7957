/*
 * Drives the header above a stream's media grid, reading all of its state from the owning
 * StreamAdapter. updateHeader chooses between the portraits row and the share guide using the
 * adapter's member list, people list, peoples and story. It then shows how many media are waiting
 * to upload. When the guide is shown, showPeoples and showFaces fill up to three avatar slots,
 * recommended people first and then clusters. Click handlers push events into the adapter's
 * subjects, and animatePortraits starts the portraits layout listener once each time the adapter
 * sets hasPeople.
 */
package lorriren.ui.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhujing.everphotoly.R;

import lorriren.model.ex.api.data.NRecommendPeople;
import lorriren.model.ex.api.data.NRecommendPeopleCluster;
import lorriren.model.ex.api.data.NStreamPeoples;
import lorriren.ui.widget.CircleAvatarView;
import lorriren.ui.widget.InflatedViewHolder;

class StreamAdapter$StreamHeaderViewHolder extends InflatedViewHolder {
    @Bind(R.id.share_guide)
    RelativeLayout shareGuide;
    @Bind(R.id.ll_portraits)
    LinearLayout llPortraits;
    @Bind(R.id.has_people_face)
    FrameLayout faceShowLayout;
    @Bind(R.id.no_people_face)
    ImageView noFace;
    @Bind(R.id.local_state_layout)
    View localStateLayout;
    @Bind(R.id.state_content)
    TextView localStateTextView;
    @Bind(R.id.people_face_1_wrap)
    FrameLayout face1Wrap;
    @Bind(R.id.people_face_2_wrap)
    FrameLayout face2Wrap;
    @Bind(R.id.people_face_3_wrap)
    FrameLayout face3Wrap;

    @Bind(R.id.people_face_1)
    CircleAvatarView face1;
    @Bind(R.id.people_face_2)
    CircleAvatarView face2;
    @Bind(R.id.people_face_3)
    CircleAvatarView face3;
    @Bind(R.id.close)
    ImageView close;

    /**
     * The holder reads the adapter's package-visible fields directly, so it sees the state as it
     * is when updateHeader runs.
     */
    final StreamAdapter adapter;

    public StreamAdapter$StreamHeaderViewHolder(final StreamAdapter streamAdapter, ViewGroup parent) {
        super(parent, R.layout.item_stream_header);
        this.adapter = streamAdapter;
        ButterKnife.bind(this, itemView);

        // Taps on the whole header and on close go to separate listener classes, each given both
        // this holder and the adapter.
        itemView.setOnClickListener(new StreamHeaderClickListener(this, streamAdapter));

        close.setOnClickListener(new StreamHeaderSecondClickListener(this, streamAdapter));
    }

    public void updateHeader() {
        // More than one member, or any people added by setPeoples, shows the portraits row and
        // hides the guide. For example, one member and an empty peopleList fall through to the
        // else branch.
        if (adapter.mediaList2.size() > 1 || adapter.peopleList.size() > 0) {
            llPortraits.setVisibility(View.VISIBLE);
            shareGuide.setVisibility(View.GONE);
            animatePortraits();
        } else {
            // Before setPeoples has run, peoples is null and both the row and the guide are
            // hidden.
            if (adapter.peoples == null) {
                llPortraits.setVisibility(View.GONE);
                shareGuide.setVisibility(View.GONE);
            } else {
                // The guide appears only when a story is set and not yet marked loaded. A missing
                // or loaded story hides both.
                if (adapter.story == null || adapter.story.loaded) {
                    llPortraits.setVisibility(View.GONE);
                    shareGuide.setVisibility(View.GONE);
                } else {
                    llPortraits.setVisibility(View.GONE);
                    showPeoples(adapter.peoples);
                }
            }
        }

        // The waiting count fills the string resource. For example, three waiting ids give the
        // text with 3, and an empty set hides the state row.
        if (adapter.waitingIds.size() > 0) {
            localStateTextView.setText(adapter.context3
                    .getString(R.string.stream_state_wait_uploading, adapter.waitingIds.size()));
            localStateLayout.setVisibility(View.VISIBLE);
        } else {
            localStateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the guide, then either the face slots or the no-face image. The face slots are used
     * when peoples has at least one cluster or recommended person.
     */
    private void showPeoples(NStreamPeoples peoples) {
        shareGuide.setVisibility(View.VISIBLE);
        if (peoples != null &&
                ((peoples.clusters != null && peoples.clusters.length > 0)
                        || (peoples.peoples != null && peoples.peoples.length > 0))) {
            faceShowLayout.setVisibility(View.VISIBLE);
            noFace.setVisibility(View.GONE);
            showFaces(peoples);
        } else {
            noFace.setVisibility(View.VISIBLE);
            faceShowLayout.setVisibility(View.GONE);
        }
    }

    private void showFaces(NStreamPeoples peoples) {
        Resources res = adapter.context3.getResources();
        res.getDimensionPixelSize(R.dimen.avatar_stream_recommend);
        res.getDimensionPixelSize(R.dimen.grid);

        if (peoples != null &&
                ((peoples.clusters != null && peoples.clusters.length > 0)
                        || (peoples.peoples != null && peoples.peoples.length > 0))) {
            // All three slots start hidden but keep their space. Each slot that gets an avatar is
            // made visible below.
            face1Wrap.setVisibility(View.INVISIBLE);
            face2Wrap.setVisibility(View.INVISIBLE);
            face3Wrap.setVisibility(View.INVISIBLE);

            // count carries over from the people loop to the clusters loop, so clusters fill
            // whatever slots people left. For example, two people put the first cluster in the
            // third slot.
            int count = 0;
            if (peoples.peoples != null) {
                for (NRecommendPeople recommendPeople : peoples.peoples) {
                    // Only counts 0 to 2 map to a slot. At count 3 the switch gives no slot and
                    // nothing is shown, and the loop stops once count passes 3.
                    if (count > 3) {
                        break;
                    }
                    // Entries with no person are skipped before count increases, so they use up no
                    // slot.
                    if (recommendPeople.people == null) { continue; }
                    FrameLayout frameLayout;
                    CircleAvatarView faceImage;
                    switch (count) {
                        case 0:
                            frameLayout = face1Wrap;
                            faceImage = face1;
                            break;
                        case 1:
                            frameLayout = face2Wrap;
                            faceImage = face2;
                            break;
                        case 2:
                            frameLayout = face3Wrap;
                            faceImage = face3;
                            break;
                        default:
                            frameLayout = null;
                            faceImage = null;
                            break;
                    }
                    if (frameLayout != null && faceImage != null) {
                        frameLayout.setVisibility(View.VISIBLE);
                        // The avatar is loaded from the person's cover URL through the adapter's
                        // SimpleAvatarLoader.
                        adapter.imageLoader.loadTextAvatarDefault(recommendPeople.people.coverUrl, faceImage, 3);
                    }

                    count++;
                }
            }
            // Clusters follow the same slot rules as people: null clusters are skipped, and
            // counting continues from where the people loop stopped.
            if (peoples.clusters != null) {
                for (NRecommendPeopleCluster cluster : peoples.clusters) {
                    if (count > 3) {
                        break;
                    }
                    if (cluster.cluster == null) { continue; }
                    FrameLayout frameLayout;
                    CircleAvatarView faceImage;
                    switch (count) {
                        case 0:
                            frameLayout = face1Wrap;
                            faceImage = face1;
                            break;
                        case 1:
                            frameLayout = face2Wrap;
                            faceImage = face2;
                            break;
                        case 2:
                            frameLayout = face3Wrap;
                            faceImage = face3;
                            break;
                        default:
                            frameLayout = null;
                            faceImage = null;
                            break;
                    }
                    if (frameLayout != null && faceImage != null) {
                        frameLayout.setVisibility(View.VISIBLE);
                        adapter.imageLoader.loadTextAvatarDefault(cluster.cluster.coverUrl, faceImage, 3);
                    }

                    count++;
                }
                return;
            }
        }
    }

    @OnClick(R.id.ll_portraits)
    public void onLlPortraitsClicked() {
        // Emits null on the adapter's portraitsClicks subject, which getPortraitsClicks exposes.
        // Subscribers get only the event.
        adapter.portraitsClicks.onNext(null);
    }

    @OnClick(R.id.iv_add)
    public void onIvAddClicked() {
        // Emits null on addClicks, the subject that the adapter's isPickMode returns.
        adapter.addClicks.onNext(null);
    }

    /**
     * Runs only while hasPeople is set and then clears it, so one flag change registers one
     * PortraitsLayoutListener. The listener is handed to ViewUtils2.whenSized together with
     * llPortraits.
     */
    public void animatePortraits() {
        if (adapter.hasPeople) {
            solid.e.ViewUtils2.whenSized(llPortraits, new PortraitsLayoutListener(this));
            adapter.hasPeople = false;
        }
    }
}
