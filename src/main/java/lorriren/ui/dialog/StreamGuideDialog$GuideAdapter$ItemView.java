/*
 * Holder for one guide page. It keeps the inflated root view for the pager and fills the page's
 * image and three texts from a GuideItem at construction.
 */
package lorriren.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class StreamGuideDialog$GuideAdapter$ItemView {
    @Bind(R.id.image_title)
    public ImageView imageTitle;
    @Bind(R.id.content_one)
    public TextView content1;
    @Bind(R.id.content_two)
    public TextView content2;
    @Bind(R.id.content_three)
    public TextView content3;

    public View rootView;

    public StreamGuideDialog$GuideAdapter$ItemView(View view, GuideItem item) {
        this.rootView = view;
        // Binding must come before the setters below, since the fields are null until then.
        ButterKnife.bind(this, view);

        imageTitle.setImageResource(item.imageRes);
        content1.setText(item.text1);
        content2.setText(item.text2);
        content3.setText(item.text3);
    }


}
