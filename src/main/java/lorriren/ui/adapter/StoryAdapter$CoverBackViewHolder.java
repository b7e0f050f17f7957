/*
 * Holder for the type 4 story page. It inflates the same cover layout as the cover holder and
 * binds its front and behind MediaDetailViews in the constructor.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.preview.MediaDetailView;

class StoryAdapter$CoverBackViewHolder extends InflatedViewHolder {
    @Bind(R.id.front)
    MediaDetailView front;
    @Bind(R.id.behind)
    MediaDetailView behind;

    public StoryAdapter$CoverBackViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_story_cover);
        // Binding has to run after the superclass inflates itemView, since the ids are looked up
        // inside it.
        ButterKnife.bind(this, itemView);
    }
}
