/*
 * Mosaic adapter for search results, grouped into media sections, with a person header row on top.
 * The constructor turns each Section into a MosaicSection and hands the list to the base class.
 * setPerson stores the header data and refreshes, and onBindHeader then fills the PeopleViewHolder
 * from person, or from newPerson if person is null. Clicks and load-more requests reach callers
 * through PublishSubject fields, which callers read through the getter methods as plain
 * Observables.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Identifier;
import lorriren.model.data.Media;
import lorriren.model.data.Person;
import lorriren.ui.mode.ViewMode;
import lorriren.ui.section.Section;
import lorriren.ui.section.SectionList;
import lorriren.ui.loader.SimpleAvatarLoader;
import lorriren.ui.widget.mosaic.MosaicAdapter;
import lorriren.ui.widget.mosaic.MosaicAdapter$LoadMoreViewHolder;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.MosaicSize;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends MosaicAdapter {
    /**
     * Public, and emits on every isLoadMoreEnabled call, so subscribers learn each time the
     * load-more row is checked.
     */
    public rx.subjects.PublishSubject<Void> loadMoreTrigger = rx.subjects.PublishSubject.create();
    Person person;
    private Identifier newPerson;
    rx.subjects.PublishSubject<Void> headerClicks = rx.subjects.PublishSubject.create();
    rx.subjects.PublishSubject<Long> peopleIdClicks = rx.subjects.PublishSubject.create();
    rx.subjects.PublishSubject<View> avatarClicks = rx.subjects.PublishSubject.create();
    rx.subjects.PublishSubject<Void> addClicks = rx.subjects.PublishSubject.create();
    private SimpleAvatarLoader avatarLoader;

    public SearchResultAdapter(Context context, MosaicSize mosaicSize, SectionList<Media> sections, com.bumptech.glide.RequestManager
            requestManager, int type) {
        // Only a type of 3 or 4 makes the fourth base-class argument true; for example, type 2
        // gives false.
        super(context, mosaicSize, requestManager, isPeopleViewType(type), ViewMode.ViewChoice);

        this.setExpandable(true);
        // Starts with no further page; the base class holds this flag.
        this.setHasMore(false);
        avatarLoader = new SimpleAvatarLoader(context);
        // Presized to the section count, since each Section maps to exactly one MosaicSection, in
        // the same order.
        List<MosaicSection> mosaicSections = new ArrayList<>(sections.sections.size());
        for (Section<Media> section : sections.sections) {
            mosaicSections.add(MosaicSection.fromGroup(section));
        }

        this.setSections(mosaicSections);
    }

    private static boolean isPeopleViewType(int type) {
        return (type == 3 || type == 4);
    }

    /**
     * Both overloads call notifyDataSetChanged, so the header is bound again with the new data.
     */
    public void setPerson(Person person, Identifier label) {
        this.person = person;
        this.newPerson = label;
        this.notifyDataSetChanged();
    }

    /**
     * Leaves newPerson as it was, so a label set earlier is still shown while person is null.
     */
    public void setPerson(Person person) {
        this.person = person;
        this.notifyDataSetChanged();
    }

    /**
     * Hands out headerClicks typed as an Observable, so callers subscribe through this getter
     * rather than the field.
     */
    public rx.Observable<Void> isPickMode() {
        return headerClicks;
    }

    public rx.Observable<Long> getPeopleIdClicks() {
        return peopleIdClicks;
    }

    public rx.Observable<View> getAvatarClicks() {
        return avatarClicks;
    }

    public rx.Observable<Void> getAddClicks() {
        return addClicks;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new SearchResultAdapter$PeopleViewHolder(parent);
    }

    @Override
    protected boolean isLoadMoreEnabled(MosaicAdapter$LoadMoreViewHolder holder) {
        // Emits a null Void on every call and always returns true, so load more is never turned
        // off here.
        loadMoreTrigger.onNext((Void) null);
        return true;
    }

    @Override
    protected void onBindHeader(RecyclerView.ViewHolder holder) {
        // Any other holder type is ignored.
        if (!(holder instanceof SearchResultAdapter$PeopleViewHolder)) {
            return;
        }

        View view = holder.itemView;
        // Clears listeners from earlier binds first, since a reused holder could otherwise keep a
        // listener from its last use.
        view.setOnClickListener(null);
        ((SearchResultAdapter$PeopleViewHolder) holder).nameView.setOnClickListener(null);

        // person wins over newPerson. If both are null, only the row and name click listeners are
        // cleared and the views keep their previous content.
        if (person != null) {
            SearchResultAdapter$PeopleViewHolder peopleViewHolder = (SearchResultAdapter$PeopleViewHolder) holder;

            avatarLoader.loadAvatar(person, peopleViewHolder.avatarView, 1);
            peopleViewHolder.nameView.setText(person.displayName);
            peopleViewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_editname, 0);
            peopleViewHolder.nameView.setOnClickListener(new SearchResultClickListener(this));

            // Any count above zero, for example 2, shows the new flag and the confirm layout with
            // its own click listener.
            if (person.unconfirmRegion > 0) {
                peopleViewHolder.extraView.setText(R.string.new_unconfirmed_region);
                peopleViewHolder.newFlag.setVisibility(View.VISIBLE);
                peopleViewHolder.confirmLayout.setVisibility(View.VISIBLE);
                peopleViewHolder.confirmLayout.setOnClickListener(new SearchResultViewClickListener(this));
            } else {
                // INVISIBLE still takes up layout space. Only in this branch does the whole row
                // get a click listener.
                peopleViewHolder.confirmLayout.setVisibility(View.INVISIBLE);
                peopleViewHolder.confirmLayout.setOnClickListener(null);
                view.setOnClickListener(new SearchResultRetryClickListener(this));
            }

        } else if (newPerson != null) {
            SearchResultAdapter$PeopleViewHolder peopleViewHolder = (SearchResultAdapter$PeopleViewHolder) holder;
            // No person object exists yet, so a text avatar is made from the identifier's label.
            avatarLoader.loadTextAvatarDefault(newPerson.label, peopleViewHolder.avatarView, 1);
            peopleViewHolder.nameView.setText(R.string.add_people_label);
            peopleViewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_editname, 0);
            peopleViewHolder.confirmLayout.setVisibility(View.INVISIBLE);
            peopleViewHolder.confirmLayout.setOnClickListener(null);
            peopleViewHolder.nameView.setOnClickListener(new SearchResultRefreshClickListener(this));
        }
    }
}
