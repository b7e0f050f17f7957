/*
 * Stream list adapter for the secret view: it turns stream groups into rows headed by a secret
 * header and supplies its own holder for that header type, leaving every other type to
 * AbsStreamListAdapter.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import lorriren.ui.select.StreamHolder;

public class SecretStreamListAdapter extends AbsStreamListAdapter {

    public SecretStreamListAdapter(Context context,
                                   RequestManager ctx) {
        super(context, ctx);
    }

    /**
     * Builds the header and an empty row, then each group followed by an empty row; e.g. two
     * groups give six rows, and an empty list still yields the header and one empty row.
     */
    public void setStreamItems(List<StreamHolder> items) {
        List<StreamRow> rows = new ArrayList<>();
        rows.clear();
        rows.add(StreamRow.ofSecretHeader());
        rows.add(StreamRow.ofEmpty());
        for (StreamHolder group : items) {
            rows.add(StreamRow.ofGroup(group));
            rows.add(StreamRow.ofEmpty());
        }
        setItems(rows);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        // 10 is the secret header row type, see StreamRow.ofSecretHeader()
        if (viewType == 10) {
            return new SecretHeaderHolder(view);
        } else {
            return super.onCreateViewHolder(view, viewType);
        }
    }
}
