/*
 * Span sizes for a GridLayoutManager in which the positions in fullSpanPositions span fullSpanSize
 * and every other position spans 1. The set starts as 0..spanCount-1. getSpanSize reads only this
 * set, so results reflect the sections given to the most recent computeSpans call.
 */
package lorriren.ui.widget;

import android.support.v7.widget.GridLayoutManager;

import lorriren.ui.widget.mosaic.MosaicSection;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MosaicSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  public final int spanCount;
  public final int fullSpanSize;
  public Set<Integer> fullSpanPositions = new HashSet<>();
  public final int extraSpanCount;

  public MosaicSpanSizeLookup(int spanCount, int fullSpanSize, int extraSpanCount) {
    this.spanCount = spanCount;
    this.fullSpanSize = fullSpanSize;
    for (int i = 0; i < spanCount; i++) {
      fullSpanPositions.add(i);
    }
    this.extraSpanCount = extraSpanCount;
  }

  public void computeSpans(List<MosaicSection> sections) {
    fullSpanPositions.clear();
    int position = 0;
    for (int i = 0; i < spanCount; i++) {
      fullSpanPositions.add(position++);
    }
    for (MosaicSection section : sections) {
      fullSpanPositions.add(position++);
      // Each section's media are padded to whole rows: with fullSpanSize 3, 7 items reserve 9
      // positions after the section header.
      position += (section.media.size() + fullSpanSize - 1) / fullSpanSize * fullSpanSize;
    }
    if (extraSpanCount > 0) {
      // One position is skipped before the extra full-width positions, so that position keeps span
      // 1.
      position++;
      for (int i = 0; i < extraSpanCount; i++) {
        fullSpanPositions.add(position++);
      }
    }
  }

  @Override public int getSpanSize(int position) {
    if (fullSpanPositions.contains(position)) {
      return fullSpanSize;
    }
    return 1;
  }
}
