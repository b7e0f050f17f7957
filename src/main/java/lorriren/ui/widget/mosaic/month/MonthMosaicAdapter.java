/*
 * Flattens month groups into a list of space, year and month rows for a RecyclerView and relays
 * touches and clicks outward through two subjects. setGroups builds the rows, and the type stored
 * on each row drives both holder creation and binding. Month and year holders push (position, cell
 * index) pairs onto the touch subject, and month clicks push a Time onto the date subject once a
 * view installs one. expand and collapse change only the height of the leading space row.
 */
package lorriren.ui.widget.mosaic.month;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import rx.subjects.PublishSubject;

import lorriren.model.data.Media;
import lorriren.ui.widget.mosaic.MosaicSection;

import java.util.ArrayList;
import java.util.List;

public class MonthMosaicAdapter extends RecyclerView.Adapter {
    static final int TYPE_YEAR = 1;
    static final int TYPE_MONTH = 2;
    static final int TYPE_SPACE = 3;

    /**
     * Rows in display order; after setGroups, position 0 holds the single space row.
     */
    private List<MonthItem> items = new ArrayList<>();
    private List<MonthGroup> groups;
    private boolean expanded;

    public PublishSubject<Pair<Integer, Integer>> getTouchSubject() {
        return touchSubject;
    }

    /**
     * Receives (layout position, cell index) on each single-finger touch down; year rows send
     * index 0.
     */
    PublishSubject<Pair<Integer,Integer>> touchSubject = PublishSubject.create();

    RequestManager imageLoader;
    /**
     * Null until setDateSubject is called, and the click listener does nothing while it is null.
     */
    PublishSubject<Time> dateSubject;

    public void setDateSubject(PublishSubject<Time> dateSubject) {
        this.dateSubject = dateSubject;
    }

    public MonthMosaicAdapter(RequestManager imageLoader) {
        super();
        this.imageLoader = imageLoader;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_YEAR:
                holder = new YearViewHolder(this, parent);
                break;
            case TYPE_MONTH:
                holder = new MonthViewHolder(this, parent);
                break;
            case TYPE_SPACE:
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        parent.getResources().getDimensionPixelSize(R.dimen.grid)));
                holder = new SpaceViewHolder(this, view);
                break;
            default:
                // Rows built by setGroups carry only the three type constants above.
                throw new IllegalStateException();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonthItem item = items.get(position);
        switch (getItemViewType(position)) {
            case TYPE_YEAR:
                ((YearViewHolder) holder).bindItem(item);
                break;
            case TYPE_MONTH:
                ((MonthViewHolder) holder).bindItem(item);
                break;
            case TYPE_SPACE:
                ViewGroup.LayoutParams lp = ((SpaceViewHolder) holder).itemView.getLayoutParams();
                // When expanded, the top gap uses the larger grid5 height; when collapsed, it uses
                // the single grid unit it was created with.
                if (expanded) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = holder.itemView.getResources().getDimensionPixelSize(R.dimen.grid5);
                    holder.itemView.setLayoutParams(lp);
                } else {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = holder.itemView.getResources().getDimensionPixelSize(R.dimen.grid);
                    holder.itemView.setLayoutParams(lp);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    public void setGroups(List<MonthGroup> groups) {
        // The field is cleared and refilled in place, while the local list of the same name
        // gathers the year and month rows that are appended after the space row.
        items.clear();
        this.groups = groups;
        List<MonthItem> items = new ArrayList<>();
        this.items.add(new MonthItem(this, TYPE_SPACE, null, null, null));
        for (MonthGroup group : groups) {
            items.add(new MonthItem(this, TYPE_YEAR, group.header.getText(), null, null));
            for (MosaicSection section : group.cells) {
                items.add(new MonthItem(this, TYPE_MONTH, null,  section.title.getText(), section.media));
            }
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the first month row at or after position, so a year row resolves to the first month
     * below it; null when no month row follows.
     */
    public MonthItem findMonthItem(int position) {
        MonthItem pageable = null;
        int len = items.size();
        for(int i = position; i < len ; i++) {
            MonthItem item = items.get(i);
            if (item.type == TYPE_MONTH) {
                pageable = item;
                break;
            }
        }
        return pageable;
    }

    /**
     * Linear scan for the first month row holding any media in the same year and month; falls back
     * to 0, the space row, when nothing matches.
     */
    public int findPositionForTime(Time time) {
        int len = items.size();
        for(int i = 0; i < len ; i++) {
            MonthItem item = items.get(i);
            if (item.type == TYPE_MONTH) {
                Time temp = new Time();
                for (Media m : item.media) {
                    temp.set(m.generatedAt);
                    if (temp.year == time.year && temp.month == time.month) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    public void expand() {
        this.expanded = true;
        notifyDataSetChanged();
    }

    public void collapse() {
        this.expanded = false;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof MonthViewHolder) {
            ((MonthViewHolder) holder).gridMediaImageView.setRecycled(true);
        }
    }
}
