/*
 * Holds only a toolbar and a mosaic view marked for ButterKnife binding, and adds no behavior of
 * its own to BaseScreen.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zhujing.everphotoly.R;

import lorriren.ui.BaseScreen;
import lorriren.ui.widget.mosaic.MosaicView;

public class ExpansionScreen extends BaseScreen {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.mosaic_view)
    MosaicView mosaicView;
}
