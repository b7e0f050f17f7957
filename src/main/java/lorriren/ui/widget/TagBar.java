/*
 * A bar of three tag filters: category, location and entity, each a clickable container with a
 * label. setTags copies the given tags into an owned list and relabels the bar, and updateTagViews
 * marks the filter matching selectedTag and shows its name. showExpandLayout opens a single shared
 * TagBarExpandLayout over the window, bound to the same tags, selection and tagFilter. Each filter
 * container gets its own click listener built with this bar.
 */
package lorriren.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Tag;
import java.util.ArrayList;
import java.util.List;
import solid.e.ViewUtils;

public final class TagBar extends LinearLayout {
    @Bind(R.id.category_filter)
    View categoryFilterView;
    @Bind(R.id.category_tag)
    TextView categoryTagView;
    @Bind(R.id.location_filter)
    View locationFilterView;
    @Bind(R.id.location_tag)
    TextView locationTagView;
    @Bind(R.id.entity_filter)
    View entityFilterView;
    @Bind(R.id.entity_tag)
    TextView entityTagView;

    private ViewGroup container;
    private TagBarExpandLayout expandLayout;
    /**
     * An owned copy: setTags replaces its contents and does not keep the caller's list.
     */
    private List<Tag> tags = new ArrayList<Tag>();
    private Tag selectedTag;
    private FilterSelectListener tagFilter;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        categoryFilterView.setOnClickListener(new TagBarFirstClickListener(this));
        locationFilterView.setOnClickListener(new TagBarSecondClickListener(this));
        entityFilterView.setOnClickListener(new TagBarThirdClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is reported as unhandled, so it goes on to other handlers.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void setTags(List<Tag> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        updateTagViews();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // A disabled bar is drawn at half opacity, and its three filter containers stop running
        // their click listeners.
        if (enabled) {
            ViewUtils.setViewAlpha(this, 1f);
        } else {
            ViewUtils.setViewAlpha(this, 0.5f);
        }

        categoryFilterView.setEnabled(enabled);
        locationFilterView.setEnabled(enabled);
        entityFilterView.setEnabled(enabled);
    }

    final void showExpandLayout(int type) {

        // The expand layout is created once and added to the root view; later calls reuse it. Its
        // top padding therefore reflects the bar's position at the first call only.
        if (expandLayout == null) {
            container = (ViewGroup) getRootView();
            LayoutInflater layoutInflater =
                    LayoutInflater.from(getContext());
            expandLayout = (TagBarExpandLayout) layoutInflater.inflate(R.layout.dialog_tags,
                    container, false);

            // pad the expand layout down to this bar's position in the window
            int[] xy = new int[2];
            getLocationInWindow(xy);
            // Top padding equal to the bar's y in the window, for example 240 px, makes the expand
            // layout's content start where the bar starts.
            expandLayout.setPadding(0, xy[1], 0, 0);
            container.addView(expandLayout);
        }

        // Tags and selection are rebound on every call, so changes made through setTags show the
        // next time the layout opens.
        expandLayout.bindTags(tags, type, selectedTag, tagFilter);
        expandLayout.expand();
    }

    private void updateTagViews() {
        categoryTagView.setText(R.string.tag_type_category);
        locationTagView.setText(R.string.tag_type_location);
        entityTagView.setText(R.string.tag_type_entity);

        categoryFilterView.setSelected(false);
        locationFilterView.setSelected(false);
        entityFilterView.setSelected(false);

        // Types 1, 2 and 4 map to the category, location and entity filters. Any other type, or no
        // selection, leaves every filter unselected with its default label.
        if (selectedTag != null) {
            if (selectedTag.type == 1) {
                categoryFilterView.setSelected(true);
                categoryTagView.setText(selectedTag.displayName);
            } else if (selectedTag.type == 2) {
                locationFilterView.setSelected(true);
                locationTagView.setText(selectedTag.displayName);
            } else if (selectedTag.type == 4) {
                entityFilterView.setSelected(true);
                entityTagView.setText(selectedTag.displayName);
            }
        }
    }

    protected TagBar() {
        super(null);
    }

    public TagBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
