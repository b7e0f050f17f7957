package solid.e;

/**
 * One piece of a tokenized name: the pinyin of a single Chinese character, or a run of other
 * characters as written.
 */
public class PinyinToken {
    public final String text;

    PinyinToken(String text) {
        this.text = text;
    }
}
