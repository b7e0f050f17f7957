/*
 * Lists share targets in a RecyclerView. setApps replaces the list and redraws it.
 * onBindViewHolder gives each row an AppListItemClickListener tied to this adapter and that row's
 * item. intentClicks is the subject subscribers listen on, and getIntentClicks exposes it as an
 * Observable.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import lorriren.ui.select.ShareTargetItem;

import java.util.Collections;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    Intent intent;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setApps runs.
     */
    private List<ShareTargetItem> apps = Collections.emptyList();
    rx.subjects.PublishSubject<Intent> intentClicks =
            rx.subjects.PublishSubject.create();

    public AppListAdapter(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public void setApps(@NonNull List<ShareTargetItem> apps) {
        // The wrapper is a read-only view of the caller's list, not a copy, so later changes the
        // caller makes show through without a notify call.
        this.apps = Collections.unmodifiableList(apps);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row kind exists, so viewType is ignored.
        return new AppListAdapter$AppViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareTargetItem app = apps.get(position);
        ((AppListAdapter$AppViewHolder) holder).bindApp(context, app);

        holder.itemView.setOnClickListener(new AppListItemClickListener(this, app));
    }

    public rx.Observable<Intent> getIntentClicks() {
        return intentClicks;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
