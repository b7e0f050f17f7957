/*
 * Holder for the type 1 story page and for unknown types. It inflates item_story_one and binds one
 * MediaDetailView that shows the page's first media.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.preview.MediaDetailView;

class StoryAdapter$OneViewHolder extends InflatedViewHolder {
    @Bind(R.id.story_one)
    MediaDetailView one;

    public StoryAdapter$OneViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_story_one);
        ButterKnife.bind(this, itemView);
    }
}
