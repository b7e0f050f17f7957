/*
 * Holder for the type 3 story page. It inflates the cover layout with two stacked MediaDetailViews
 * that StoryAdapter loads and then animates with CoverAnimator.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.preview.MediaDetailView;

class StoryAdapter$CoverViewHolder extends InflatedViewHolder {
    @Bind(R.id.front)
    MediaDetailView front;
    @Bind(R.id.behind)
    MediaDetailView behind;

    public StoryAdapter$CoverViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_story_cover);
        // The views are bound once per holder, right after inflation, so front and behind are set
        // before any onBindViewHolder call.
        ButterKnife.bind(this, itemView);
    }
}
