package lorriren.ui.widget;

import solid.e.SpannableBuilder;

/**
 * append adds to the text built so far, so repeated calls build up the text.
 */
public class TextBuilder {

    private SpannableBuilder builder = new SpannableBuilder();

    TextBuilder() {}

    public TextBuilder append(CharSequence text) {
        builder.append(text);
        return this;
    }

    public CharSequence build() {
        return builder.build();
    }
}
