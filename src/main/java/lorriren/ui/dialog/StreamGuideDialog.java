/*
 * Four-page guide dialog with a pager, indicator dots, a create button and a close button.
 * onCreate sets the layout and binds views, then collects the dots and wires the pager. The
 * page-change and button listeners each receive this dialog. pageSubject is a public stream other
 * code can observe.
 */
package lorriren.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class StreamGuideDialog extends Dialog {

    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.create_stream)
    Button createStream;
    @Bind(R.id.close)
    Button close;

    @Bind(R.id.point1)
    ImageView point1;
    @Bind(R.id.point2)
    ImageView point2;
    @Bind(R.id.point3)
    ImageView point3;
    @Bind(R.id.point4)
    ImageView point4;
    public rx.subjects.PublishSubject<Void> pageSubject = rx.subjects.PublishSubject.create();
    /**
     * Dots in page order, so index i is the indicator for page i.
     */
    private List<ImageView> pointViews = new ArrayList<>();

    public StreamGuideDialog(Context context) {
        super(context, R.style.DialogTheme_Hint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_stream_guide);
        ButterKnife.bind(this);

        // The dots must be collected before initPager, because it calls updateIndicator(0) over
        // this list.
        initPoints();
        initPager();
    }

    private void initPoints() {
        pointViews.add(point1);
        pointViews.add(point2);
        pointViews.add(point3);
        pointViews.add(point4);
    }

    private void initPager() {
        updateIndicator(0);

        StreamGuideDialog$GuideAdapter adapter = new StreamGuideDialog$GuideAdapter(getContext(), viewPager);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
        createStream.setOnClickListener(new GuideNextClickListener(this));
        close.setOnClickListener(new GuideCloseClickListener(this));
    }

    final void updateIndicator(int position) {
        // For example, position 2 selects point3 and resets the other three, and a position
        // outside 0 to 3 leaves all dots normal.
        for (int i = 0; i < pointViews.size(); i++) {
            if (i == position) {
                pointViews.get(i).setImageResource(R.drawable.icon_dian_select);
            } else {
                pointViews.get(i).setImageResource(R.drawable.icon_dian_normal);
            }
        }
    }

}
