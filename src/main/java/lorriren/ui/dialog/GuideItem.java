package lorriren.ui.dialog;

/**
 * Content of one stream guide page: a title image and three lines of text.
 */
class GuideItem {
    final int imageRes;
    final String text1;
    final String text2;
    final String text3;

    GuideItem(int imageRes, String text1, String text2, String text3) {
        this.imageRes = imageRes;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }
}
