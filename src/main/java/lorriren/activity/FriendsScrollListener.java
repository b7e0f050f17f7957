package lorriren.activity;

import android.support.v7.widget.RecyclerView;

import com.zhujing.everphotoly.R;

/**
 * Shrinks or grows the friends header in proportion to scroll distance while the search box is not
 * focused.
 */
class FriendsScrollListener extends RecyclerView.OnScrollListener {
    final FriendsActivity activity;
    /**
     * The action bar height in pixels; a scroll of exactly this distance gives a shrink step of 1.
     */
    private int itemOffset;

    FriendsScrollListener(FriendsActivity activity2) {
        this.activity = activity2;
        this.itemOffset = activity2.getResources().getDimensionPixelSize(R.dimen.actionbar_height);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!this.activity.searchEditText.hasFocus()) {
            // Uses float division: a dy of 48 with an offset of 96 gives shrinkBy(-0.5), and a
            // negative dy gives a positive value.
            this.activity.shrinkLayout.shrinkBy(-((float) dy) / this.itemOffset);
        }
    }
}
