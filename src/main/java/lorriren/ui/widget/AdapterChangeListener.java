/*
 * Callback that receives the old and the new PagerAdapter together.
 */
package lorriren.ui.widget;

import android.support.v4.view.PagerAdapter;

interface AdapterChangeListener {
    void onAdapterChanged(PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
