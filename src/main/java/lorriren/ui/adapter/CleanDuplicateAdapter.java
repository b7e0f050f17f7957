/*
 * Mosaic grid for cleaning up duplicate photos, where each section groups copies and one copy
 * counts as best. A media is best when its CloudMedia id equals its section's timestamp: bindMedia
 * shows bestIndicator only on that cell, and isPickMode selects every other cell across all
 * sections. The three factory overrides supply the duplicate holders, which the bind overrides
 * then cast back, so the two sides must match. The header text reads duplicateCount, which stays 0
 * until setDuplicateCount is called.
 */
package lorriren.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.mode.ViewMode;
import lorriren.ui.widget.mosaic.MosaicAdapter;
import lorriren.ui.widget.mosaic.MosaicAdapter$MosaicMediaViewHolder;
import lorriren.ui.widget.mosaic.MosaicAdapter$MosaicSectionViewHolder;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.MosaicSize;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CleanDuplicateAdapter extends MosaicAdapter {

    public rx.subjects.PublishSubject<List<Media>> selectionChanges = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Media> deleteSubject = rx.subjects.PublishSubject.create();
    private int duplicateCount;

    public CleanDuplicateAdapter(Activity activity, MosaicSize mosaicSize, com.bumptech.glide.RequestManager requestManager) {
        super(activity, mosaicSize, requestManager, true, ViewMode.ChoiceOnly);
    }

    /**
     * Builds a fresh key set and passes it to setSelection in one call. For example, a section of
     * three copies with one best adds two keys. Every media must be a CloudMedia, or the cast
     * throws.
     */
    public void isPickMode() {
        Set<MediaKey> set = new HashSet<>();
        for (MosaicSection section : sections) {
            for (Media m : section.media) {
                if (((CloudMedia) m).id != section.timestamp) {
                    set.add(m.getKey());
                }
            }
        }
        setSelection(set);
    }

    public void clearSelection2() {
        clearSelection();
    }

    public void setDuplicateCount(int duplicateCount) {
        this.duplicateCount = duplicateCount;
    }

    /**
     * Each factory must return the duplicate holder type, because bindMedia, bindSection and
     * onBindHeader cast to it.
     */
    @Override
    protected MosaicAdapter$MosaicMediaViewHolder createMediaViewHolder(ViewGroup parent) {
        return new CleanDuplicateAdapter$DuplicateMediaViewHolder(parent);
    }

    @Override
    protected MosaicAdapter$MosaicSectionViewHolder createSectionViewHolder(ViewGroup parent) {
        return new CleanDuplicateAdapter$DuplicateSectionViewHolder(parent);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new CleanDuplicateAdapter$DuplicateHeaderViewHolder(parent);
    }

    /**
     * Runs the base bind first, then the duplicate extras. The scale button is always shown and
     * gets a CleanDuplicateDeleteClickListener for this media, replacing any earlier one.
     */
    @Override
    protected void bindMedia(MosaicAdapter$MosaicMediaViewHolder h, Media media, MosaicSection section) {
        super.bindMedia(h, media, section);
        // Visibility is set in both branches because cells are recycled; INVISIBLE keeps the
        // indicator's space in the layout.
        if (((CloudMedia) media).id == section.timestamp) {
            ((CleanDuplicateAdapter$DuplicateMediaViewHolder) h).bestIndicator.setVisibility(View.VISIBLE);
        } else {
            ((CleanDuplicateAdapter$DuplicateMediaViewHolder) h).bestIndicator.setVisibility(View.INVISIBLE);
        }

        ((CleanDuplicateAdapter$DuplicateMediaViewHolder) h).scaleBtn.setVisibility(View.VISIBLE);
        ((CleanDuplicateAdapter$DuplicateMediaViewHolder) h).scaleBtn.setOnClickListener(new CleanDuplicateDeleteClickListener(this, media));
    }

    @Override
    protected void bindSection(final MosaicAdapter$MosaicSectionViewHolder h, final MosaicSection section) {
        // After the base section bind, deleteBtn gets a CleanDuplicateSelectAllListener for this
        // section, replacing the listener of the section this holder last showed.
        super.bindSection(h, section);
        ((CleanDuplicateAdapter$DuplicateSectionViewHolder) h).deleteBtn.setOnClickListener(new CleanDuplicateSelectAllListener(this, section));
    }

    /**
     * duplicateCount is formatted into duplicate_section_summary and parsed as HTML; for example,
     * a count of 4 is the value that string receives.
     */
    @Override
    protected void onBindHeader(RecyclerView.ViewHolder holder) {
        ((CleanDuplicateAdapter$DuplicateHeaderViewHolder) holder).section.setText(
                Html.fromHtml(context.getString(R.string.duplicate_section_summary, duplicateCount)));
    }
}
