/*
 * Builds styled text with nested spans. pushSpan marks the current end of the text, popSpan
 * applies the latest span from that mark to the current end, and build closes any spans still
 * open. For example, push A, append "ab", push B, append "cd", then pop applies B over 2 to 4 and
 * A over 0 to 4.
 */
package solid.e;

import android.text.SpannableStringBuilder;

import java.util.ArrayDeque;
import java.util.Deque;

public final class SpannableBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final Deque<SpanMark> spanStack = new ArrayDeque<>();

    public SpannableBuilder append(String text) {
        builder.append(text);
        return this;
    }

    public SpannableBuilder append(CharSequence text) {
        builder.append(text);
        return this;
    }

    public SpannableBuilder pushSpan(Object span) {
        spanStack.addLast(new SpanMark(builder.length(), span));
        return this;
    }

    public SpannableBuilder popSpan() {
        // Throws NoSuchElementException when no span is open.
        SpanMark mark = spanStack.removeLast();
        builder.setSpan(mark.span, mark.start, builder.length(), 0x00000011);
        return this;
    }

    public CharSequence build() {
        while (!spanStack.isEmpty()) {
            popSpan();
        }
        return builder;
    }
}
