/*
 * Rx callback that moves the share dialog's view pager to the emitted Integer page index.
 */
package lorriren.ui.screen;

class ShareToStreamPageSelector implements rx.functions.Action1{
    final ShareToStreamScreen screen;


    ShareToStreamPageSelector(ShareToStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object _page) {    selectPage((Integer)_page); }

    public void selectPage(Integer page) {
        this.screen.viewPager.setCurrentItem(page);
    }
}
