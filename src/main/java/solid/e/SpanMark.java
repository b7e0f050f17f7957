/*
 * Holds an open span and the text offset where it began.
 */
package solid.e;

final class SpanMark {
    final int start;
    final Object span;

    public SpanMark(int start, Object span) {
        this.start = start;
        this.span = span;
    }
}
