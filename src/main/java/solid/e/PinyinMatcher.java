package solid.e;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.ArrayList;

/**
 * Spells Chinese characters in toneless pinyin through the system's ICU Han-Latin transliterator,
 * which Android has from API 29. On older systems Chinese characters stay as they are.
 */
public final class PinyinMatcher {
    private static PinyinMatcher instance;

    private final Transliterator transliterator;

    private PinyinMatcher() {
        Transliterator t = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                t = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            } catch (RuntimeException e) {
                Logger.e("PinyinMatcher", "no Han-Latin transliterator: " + e.toString());
            }
        }
        transliterator = t;
    }

    public static synchronized PinyinMatcher getInstance() {
        if (instance == null) {
            instance = new PinyinMatcher();
        }
        return instance;
    }

    /**
     * Each Chinese character becomes its own token, spelled in pinyin. Runs of other characters
     * become one token each, unchanged. For example, "北京2016" gives "bei", "jing", "2016". A
     * null or empty text gives no tokens.
     */
    public synchronized ArrayList<PinyinToken> tokenize(String text) {
        ArrayList<PinyinToken> tokens = new ArrayList<>();
        if (text == null) {
            return tokens;
        }
        StringBuilder run = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isHan(c)) {
                if (run.length() > 0) {
                    tokens.add(new PinyinToken(run.toString()));
                    run.setLength(0);
                }
                tokens.add(new PinyinToken(toPinyin(c)));
            } else {
                run.append(c);
            }
        }
        if (run.length() > 0) {
            tokens.add(new PinyinToken(run.toString()));
        }
        return tokens;
    }

    private String toPinyin(char c) {
        String s = String.valueOf(c);
        if (transliterator == null) {
            return s;
        }
        return transliterator.transliterate(s).trim();
    }

    private static boolean isHan(char c) {
        return c >= '\u4e00' && c <= '\u9fff';
    }
}
