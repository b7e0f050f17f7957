/*
 * Supplies a section header's display text; SectionList.getSection indexes sections by that text.
 */
package lorriren.ui.section;

public interface Header {
    String getText();
}
