/*
 * Feeds a staggered grid with two blocks, people first and then face clusters, each padded to full
 * rows of three and led by a full-span header item. setData copies the lists, and rebuildItems
 * flattens them into items, whose viewType picks the holder in onCreateViewHolder. The holders
 * read editMode and the two selection maps back from the adapter while binding. When edit mode is
 * left with save false, setEditMode publishes the pending selections and applies them to the model
 * before rebuilding. Outside edit mode only active people and visible clusters are listed.
 */
package lorriren.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Identifier;
import lorriren.model.data.Person;
import lorriren.ui.loader.SimpleAvatarLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PeopleClusterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public rx.subjects.PublishSubject<Boolean> editModeSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Integer> selectedCountSubject = rx.subjects.PublishSubject.create();
    /**
     * Each selection subject is sent a copy of its pending map, so the later clearing of the live
     * map does not change what subscribers received.
     */
    public rx.subjects.PublishSubject<Map<Long, Boolean>> personSelectionSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Map<Long, Boolean>> clusterSelectionSubject = rx.subjects.PublishSubject.create();
    private List<Person> people = new LinkedList<>();
    private List<Identifier> clusters = new LinkedList<>();
    /**
     * Flattened rows in display order; the position arguments of getItemViewType and
     * onBindViewHolder index into this list.
     */
    private List<PeopleClusterItem> items = new ArrayList<>();
    private SimpleAvatarLoader imageLoader;
    final Activity activity;
    final Context context;
    /**
     * Pending edit-mode choices, keyed by personId and by cluster numericId, that map to the
     * wished active or visible value; an absent key means unchanged. rebuildItems empties both
     * maps on every call.
     */
    Map<Long, Boolean> personSelection = new HashMap<>();
    Map<Long, Boolean> clusterSelection = new HashMap<>();
    /**
     * Holders read this flag while binding; setEditMode changes it and rebuilds the list.
     */
    boolean editMode;

    public PeopleClusterListAdapter(Activity activity) {
        this.activity = activity;
        this.context = activity;
        imageLoader = new SimpleAvatarLoader(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 are person and cluster cells, 2 and 3 are the placeholder holders, 10 is
        // the divider layout, and 11 and 12 are section headers; any other type returns null.
        if (viewType == 0) {
            return new PeopleClusterListAdapter$PeopleViewHolder(this, parent);
        } else if (viewType == 1) {
            return new PeopleClusterListAdapter$PeopleClusterViewHolder(this, parent);
        } else if (viewType == 10) {
            return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_face_divider, parent, false));
        } else if (viewType == 2) {
            return new PeopleFacePlaceholderHolder(this, parent);
        } else if (viewType == 3) {
            return new PeopleClusterFacePlaceholderHolder(this, parent);
        } else if (viewType == 11) {
            return new PeopleSectionHolder(parent);
        } else if (viewType == 12) {
            return new PeopleClusterSectionHolder(parent);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires the RecyclerView to use StaggeredGridLayoutManager; other layout
        // params would throw ClassCastException.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (holder instanceof PeopleClusterListAdapter$PeopleClusterViewHolder) {
            PeopleClusterListAdapter$PeopleClusterViewHolder vh = (PeopleClusterListAdapter$PeopleClusterViewHolder)holder;
            // Content cells take up a single column of the grid.
            params.setFullSpan(false);
            vh.itemView.setLayoutParams(params);
            PeopleClusterItem item = items.get(position);
            vh.bind(item.cluster, imageLoader);
        } else if (holder instanceof PeopleClusterListAdapter$PeopleViewHolder) {
            PeopleClusterListAdapter$PeopleViewHolder vh = (PeopleClusterListAdapter$PeopleViewHolder)holder;
            params.setFullSpan(false);
            vh.itemView.setLayoutParams(params);
            PeopleClusterItem item = items.get(position);
            vh.bind(item.people, imageLoader);
        } else if (holder instanceof SimpleViewHolder || holder instanceof PeopleSectionHolder || holder instanceof PeopleClusterSectionHolder) {
            // Divider and section rows span every column, so each block starts on a fresh row.
            params.setFullSpan(true);
            holder.itemView.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The incoming lists are copied into the adapter's own lists, so later changes to the caller's
     * lists do not reach the adapter; no notify call is made here.
     */
    public void setData(List<Identifier> clusters, List<Person> people) {
        this.people.clear();
        this.clusters.clear();

        this.people.addAll(people);
        this.clusters.addAll(clusters);

        rebuildItems(this.clusters, this.people);
    }

    /**
     * Clears any pending selection, then adds the people block: a header item when there is at
     * least one person, the person items, filler items up to a multiple of three, and a spacer
     * item that is added even when the block is empty. Clusters follow with a section item and
     * placeholders. E.g. 4 active people give (4+2)/3=2 rows and 6 slots: header, 4 people, 2
     * fillers, then the spacer.
     */
    public void rebuildItems(List<Identifier> clusters, List<Person> people) {
        this.items.clear();
        clusterSelection.clear();
        personSelection.clear();

        // Edit mode keeps inactive people listed, and the holders show them checked.
        if (!editMode) {
            List<Person> realPeople = new ArrayList<>();
            for (Person p : people) {
                if (p.active) {
                    realPeople.add(p);
                }
            }
            // Only the local reference changes; this.people still holds every person.
            people = realPeople;
        }

        // round the count up to full rows of three, padding with filler items
        int personRowCount = (people.size() + 3 - 1) / 3;
        personRowCount *= 3;
        if (personRowCount > 0) {
            this.items.add(PeopleClusterItem.ofFooter());
        }
        for (int i = 0; i < personRowCount; i++) {
            if (i < people.size()) {
                this.items.add(PeopleClusterItem.ofPerson(people.get(i)));
            } else {
                this.items.add(PeopleClusterItem.ofDivider());
            }
        }

        this.items.add(PeopleClusterItem.ofSpacer());

        if (!this.editMode) {
            List<Identifier> realClusters = new ArrayList<>();
            for (Identifier id : clusters) {
                if (id.visible) {
                    realClusters.add(id);
                }
            }
            clusters = realClusters;
        }

        // With no visible clusters the count is zero, so neither the section item nor any cluster
        // slot is added.
        int clusterRowCount = (clusters.size() + 3 - 1) / 3;
        clusterRowCount *= 3;
        if (clusterRowCount > 0) {
            this.items.add(PeopleClusterItem.ofSection());
        }
        for (int i = 0; i < clusterRowCount; i++) {
            if (i < clusters.size()) {
                this.items.add(PeopleClusterItem.ofCluster(clusters.get(i)));
            } else {
                this.items.add(PeopleClusterItem.ofPlaceholder());
            }
        }
    }

    /**
     * Pending choices are published and applied only on the switch from edit mode to normal mode
     * with save false; every other call just sets the flag, rebuilds and refreshes the whole list.
     */
    public void setEditMode(boolean editMode, boolean save) {
        if (this.editMode && !editMode && !save) {
            // leaving edit mode: publish the pending selection changes and apply them to the model
            if (clusterSelection.size() > 0) {
                // The copy is emitted before the model objects are updated.
                clusterSelectionSubject.onNext(new HashMap<>(clusterSelection));
                Iterator<Map.Entry<Long, Boolean>> it = clusterSelection.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Long, Boolean> entry = it.next();
                    for (Identifier id : clusters) {
                        // Each pending entry is checked against every cluster, so every cluster
                        // sharing that numericId gets the value.
                        if (id.numericId == entry.getKey()) {
                            id.visible = entry.getValue();
                        }
                    }
                }
            }

            if (personSelection.size() > 0) {
                personSelectionSubject.onNext(new HashMap<>(personSelection));
                Iterator<Map.Entry<Long, Boolean>> it = personSelection.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Long, Boolean> entry = it.next();
                    for (Person person : people) {
                        if (person.personId == entry.getKey()) {
                            person.active = entry.getValue();
                        }
                    }
                }
            }
        }

        // rebuildItems then empties the pending maps, so choices not applied by the block above
        // are dropped.
        this.editMode = editMode;
        this.rebuildItems(this.clusters, this.people);
        this.notifyDataSetChanged();
    }
}
