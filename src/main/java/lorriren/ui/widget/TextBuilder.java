package lorriren.ui.widget;

import solid.e.SpannableBuilder;

/**
 * setText appends rather than replaces, so repeated calls build up the text.
 */
public class TextBuilder {

    private SpannableBuilder builder = new SpannableBuilder();

    TextBuilder() {}

    public TextBuilder setText(CharSequence text) {
        builder.append(text);
        return this;
    }

    public CharSequence getText() {
        return builder.build();
    }
}
