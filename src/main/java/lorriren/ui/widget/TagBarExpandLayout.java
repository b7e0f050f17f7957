/*
 * Filter bar with three tag-type filters, matched by type codes 1, 2 and 4, and an expandable
 * panel that lists the tags of one type as selectable chips. bindTags must run before expand or
 * collapse, because it records the tag type that getExpandIcon reads. It also marks and relabels
 * the filter for the selected tag and refills the FlowLayout with an 'all' chip plus one chip per
 * matching tag. Expanding and collapsing animate the panel height, the background alpha and the
 * active expand icon together over 150 ms. The back key collapses the panel.
 */
package lorriren.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Tag;
import solid.e.ViewUtils2;

import java.util.List;

public class TagBarExpandLayout extends LinearLayout {

    @Bind(R.id.root) View rootView;
    @Bind(R.id.remains) FlowLayout remainsLayout;
    @Bind(R.id.scroll_layout) View scrollLayout;

    @Bind(R.id.scroll_content) View scrollContent;
    @Bind(R.id.category_filter) View categoryFilterView;
    @Bind(R.id.category_tag) TextView categoryTagView;
    @Bind(R.id.category_expand_icon) View categoryExpandIcon;
    @Bind(R.id.location_filter) View locationFilterView;
    @Bind(R.id.location_tag) TextView locationTagView;
    @Bind(R.id.location_expand_icon) View locationExpandIcon;
    @Bind(R.id.entity_filter) View entityFilterView;
    @Bind(R.id.entity_tag) TextView entityTagView;
    @Bind(R.id.entity_expand_icon) View entityExpandIcon;

    /**
     * Type code from the last bindTags call. It stays 0 until then, and 0 makes getExpandIcon
     * throw.
     */
    private int tagType;

    public TagBarExpandLayout(Context context) {
        super(context);
    }

    public TagBarExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagBarExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because every field used below is null until ButterKnife.bind
        // fills it.
        ButterKnife.bind(this);

        // Lets this layout hold focus in touch mode, which it needs to receive keys such as back
        // in onKeyDown.
        setFocusableInTouchMode(true);

        remainsLayout.setHorizontalSpacing(
                getContext().getResources().getDimensionPixelOffset(R.dimen.tag_spacing));
        remainsLayout.setVerticalSpacing(
                getContext().getResources().getDimensionPixelOffset(R.dimen.tag_spacing));
        rootView.setOnClickListener(new ExpandToggleClickListener(this));
        // A null listener still marks the FlowLayout clickable, so taps on the chip area are
        // consumed there instead of falling through to the views behind it.
        remainsLayout.setOnClickListener(null);
        scrollContent.setOnClickListener(new ExpandCollapseClickListener(this));
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        switch (keyCode) {
            // Back always collapses and is reported as handled, so it never reaches the default
            // key handling.
            case KeyEvent.KEYCODE_BACK:
                collapse();
                ret = true;
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

    public void bindTags(List<Tag> tags, int tagType, Tag selectedTag,
            FilterSelectListener listener) {
        // Stored first because getExpandIcon and logFilterEvent read it.
        this.tagType = tagType;

        // All three filters are reset to their default labels and unselected state before the
        // matching one is marked, so a previous selection never lingers.
        categoryTagView.setText(R.string.tag_type_category);
        locationTagView.setText(R.string.tag_type_location);
        entityTagView.setText(R.string.tag_type_entity);
        categoryFilterView.setSelected(false);
        locationFilterView.setSelected(false);
        entityFilterView.setSelected(false);

        // Only types 1, 2 and 4 mark a filter; a null tag or a tag of any other type leaves all
        // three at their defaults.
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

        populateTags(tagType, selectedTag, tags, listener);
        // The chips were replaced, so the FlowLayout is asked to lay out again before
        // ExpandScrollListener is queued through ViewUtils2.runOnPreDraw.
        remainsLayout.requestLayout();

        ViewUtils2.runOnPreDraw(remainsLayout, new ExpandScrollListener(this));
    }

    /**
     * Needs a prior bindTags, since the animation picks the expand icon by tagType.
     */
    public void expand() {
        showRemains();
        rootView.requestFocus();
    }

    /**
     * Makes the root visible, then animates three things at once: the scroll layout background
     * alpha from 0 to 255, the expand icon from 0 to 180 degrees, and the panel height from 0 up
     * to its current laid-out height.
     */
    final void showRemains() {
        rootView.setVisibility(VISIBLE);
        logFilterEvent("unfold_filter");

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator bgAnimator =
                ObjectAnimator.ofInt(scrollLayout.getBackground(), "alpha", 0, 0xff);
        ObjectAnimator iconAnimator = ObjectAnimator.ofFloat(getExpandIcon(), "rotation", 0, 180);
        // The end height is read once, before the animation starts, so the panel must already be
        // laid out at full height; a height of 0 here means nothing grows.
        ObjectAnimator layoutAnimator =
                ObjectAnimator.ofInt(remainsLayout, "height", 0, remainsLayout.getHeight());
        set.playTogether(bgAnimator, iconAnimator, layoutAnimator);
        set.setDuration(150);
        set.start();
    }

    /**
     * Reverse of showRemains: alpha goes from 255 to 0, the icon from 180 to 0 degrees, and the
     * height from its current value to 0. Root visibility is not changed here; an
     * ExpandHideListener is attached to the set instead.
     */
    final void collapse() {
        logFilterEvent("fold_filter");

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator bgAnimator =
                ObjectAnimator.ofInt(scrollLayout.getBackground(), "alpha", 0xff, 0);
        ObjectAnimator iconAnimator = ObjectAnimator.ofFloat(getExpandIcon(), "rotation", 180, 0);
        ObjectAnimator layoutAnimator =
                ObjectAnimator.ofInt(remainsLayout, "height", remainsLayout.getHeight(), 0);
        set.playTogether(bgAnimator, iconAnimator, layoutAnimator);
        set.setDuration(150);
        set.addListener(new ExpandHideListener(this));
        set.start();
    }

    /**
     * Maps the tag type to its filter's icon with the same 1, 2 and 4 codes as bindTags. Any other
     * value, including the unset 0, throws IllegalStateException.
     */
    private View getExpandIcon() {
        if (tagType == 1) {
            return categoryExpandIcon;
        } else if (tagType == 2) {
            return locationExpandIcon;
        } else if (tagType == 4) {
            return entityExpandIcon;
        } else {
            throw new IllegalStateException("tagType not initialized");
        }
    }

    /**
     * Rebuilds the chips from scratch. The 'all' chip comes first and is selected when there is no
     * selected tag. After it comes each tag whose type equals tagType, in list order, selected
     * when it equals selectedTag.
     */
    private void populateTags(int tagType, Tag selectedTag, List<Tag> tags,
            FilterSelectListener listener) {
        Context context = remainsLayout.getContext();
        remainsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        addAllItem(inflater, selectedTag == null, listener);
        for (int i = 0; i < tags.size(); i++) {
            Tag tag = tags.get(i);

            if (tag.type != tagType) {
                continue;
            }

            addTagItem(inflater, tag, tag.equals(selectedTag), listener);
        }
    }

    private void addAllItem(LayoutInflater inflater, boolean selected,
            FilterSelectListener listener) {
        // Inflated against the panel only for its layout params, then attached explicitly by
        // addView.
        TextView view = (TextView) inflater.inflate(R.layout.item_tag, remainsLayout, false);
        view.setText(R.string.tag_all);
        view.setSelected(selected);
        remainsLayout.addView(view);
        view.setOnClickListener(new FilterClearClickListener(this, listener));
    }

    private void addTagItem(LayoutInflater inflater, Tag tag, boolean selected,
            FilterSelectListener listener) {
        TextView view = (TextView) inflater.inflate(R.layout.item_tag, remainsLayout, false);
        view.setText(tag.displayName);
        view.setSelected(selected);
        remainsLayout.addView(view);
        // Each chip's listener is built with its own tag and the shared FilterSelectListener, so a
        // click can report exactly that tag.
        view.setOnClickListener(new FilterSelectClickListener(this, listener, tag));
    }

    final void logFilterEvent(String event) {
        if (tagType == 1) {
        } else if (tagType == 2) {
        } else if (tagType == 4) {
        }
    }
}
