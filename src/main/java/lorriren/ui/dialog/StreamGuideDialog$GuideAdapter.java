/*
 * Pager adapter for the stream guide that builds all four pages up front and reuses their views.
 * The constructor inflates one page per step and fills it from a drawable and three strings. The
 * pager then adds and removes those stored root views. Each page's key object is its root view, so
 * views match pages by identity.
 */
package lorriren.ui.dialog;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import java.util.ArrayList;
import java.util.List;

public class StreamGuideDialog$GuideAdapter extends PagerAdapter {
    /**
     * List order is page order: position n maps to items.get(n).
     */
    List<StreamGuideDialog$GuideAdapter$ItemView> items = new ArrayList<>();
    private LayoutInflater inflater;

    public StreamGuideDialog$GuideAdapter(Context context, ViewGroup container) {
        inflater = LayoutInflater.from(context);
        // attachToRoot is false, so the container only supplies layout params and instantiateItem
        // attaches the view later.
        items.add(new StreamGuideDialog$GuideAdapter$ItemView(inflater.inflate(R.layout.item_stream_guide, container, false),
                new GuideItem(R.drawable.img_timeguide1, context.getString(R.string.stream_guide_title1), context.getString(R.string.stream_guide_content1_1), context.getString(R.string.stream_guide_content2_1))));
        items.add(new StreamGuideDialog$GuideAdapter$ItemView(inflater.inflate(R.layout.item_stream_guide, container, false),
                new GuideItem(R.drawable.img_timeguide2, context.getString(R.string.stream_guide_title2), context.getString(R.string.stream_guide_content1_2), context.getString(R.string.stream_guide_content2_2))));
        items.add(new StreamGuideDialog$GuideAdapter$ItemView(inflater.inflate(R.layout.item_stream_guide, container, false),
                new GuideItem(R.drawable.img_timeguide3, context.getString(R.string.stream_guide_title3), context.getString(R.string.stream_guide_content1_3), context.getString(R.string.stream_guide_content2_3))));
        items.add(new StreamGuideDialog$GuideAdapter$ItemView(inflater.inflate(R.layout.item_stream_guide, container, false),
                new GuideItem(R.drawable.img_timeguide4, context.getString(R.string.stream_guide_title4), context.getString(R.string.stream_guide_content1_4), context.getString(R.string.stream_guide_content2_4))));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inserts at child index 0. For example, position 2 attaches the third page's root view
        // and returns that same view as its key.
        container.addView(items.get(position).rootView, 0);
        return items.get(position).rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the view but keeps it in items, so the same page can be attached again.
        container.removeView(items.get(position).rootView);
    }

}
