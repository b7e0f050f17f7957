/*
 * Shows media as a grid of sections in a RecyclerView. setSections flattens the sections into
 * items, and each item's position field is the view type that onCreateViewHolder and
 * onBindViewHolder dispatch on: 0 media cell, 1 section title, 2 placeholder, 10 header, 11
 * load-more row. Selection lives in a GroupedMediaSelection, and each change to it is followed by
 * notifyDataSetChanged so that checkboxes rebind. Subclasses can override the create, bind, header
 * and isLoadMoreEnabled hooks.
 */
package lorriren.ui.widget.mosaic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.zhujing.everphotoly.R;

import lorriren.activity.SearchResultActivity;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.PreloadProvider;
import lorriren.ui.mode.SelectMode;
import lorriren.ui.mode.ViewMode;
import lorriren.ui.select.MediaSelection;
import lorriren.ui.widget.MediaView;
import lorriren.ui.widget.TitleProvider;

import rx.Observable;
import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/*
 * The sorted `MosaicSection` list passed to setSections is the source of data.
 * `items` is the flattened list the adapter displays (header, section titles,
 * media cells, placeholders and the load-more row); it is rebuilt whenever the sections change.
 */
public class MosaicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PreloadProvider<Media>, TitleProvider {

	// 界面相关的变量
	private com.bumptech.glide.RequestManager requestManager;
	private PhotoCache thumbLoader;
	public Context context;
	/**
	 * Edge in pixels of the square thumbnails used by both request builders, taken from
	 * MosaicSize.height.
	 */
	private int thumbSize;
	private boolean showDebugInfo = false;
	/**
	 * Columns per row, taken from MosaicSize.width. setSections pads each section's cells to a
	 * multiple of this value.
	 */
	private int spanCount;

	/**
	 * Read by LoadMoreViewHolder.updateProgress to show or hide its spinner.
	 */
	boolean hasMore;
	/**
	 * Holds a true answer from isLoadMoreEnabled so the load-more holder stops asking.
	 */
	boolean loadMoreVisible;

	private boolean expandable;

	/**
	 * Created in init before the first setSections call, because setSections calls setGroups on
	 * it.
	 */
	public GroupedMediaSelection selector;
	public List<MosaicSection> sections = new ArrayList<>();
	private List<Media> mediaList = new ArrayList<>();
	protected final List<MosaicItem> items = new ArrayList<>(1024);

	// 创建出来的时候，就要确定
	private ViewMode selectMode;
	/**
	 * Whether cells show checkboxes, View or Choice. It is chosen in init from the ViewMode and
	 * changed by setDisplayMode.
	 */
	SelectMode displayMode;
	/**
	 * Set from isRefreshable. When true, setSections puts a type-10 header item first.
	 */
	private boolean hasHeader;
	private boolean showIndicators = true;

	public PublishSubject<Media> mediaClickSubject = PublishSubject.create();
	public PublishSubject<Void> loadMoreSubject = PublishSubject.create();
	public PublishSubject<List<Media>> selectSubject = PublishSubject.create();
	public PublishSubject<List<Media>> confirmSubject = PublishSubject.create();

	PublishSubject<Media> previewSubject = PublishSubject.create();
	PublishSubject<Set<MediaKey>> selectionSubject = PublishSubject.create();


	/**
	 * init already runs an empty setSections, so items holds the load-more row, plus a header when
	 * isRefreshable is true, before any data arrives.
	 */
	public MosaicAdapter(Context context, MosaicSize mosaicSize, com.bumptech.glide.RequestManager requestManager, boolean isRefreshable, ViewMode viewMode) {
		init(context, mosaicSize, requestManager, isRefreshable, viewMode);
	}

	public void setExpandable(boolean expandable) {
		this.expandable = expandable;
	}

	public com.bumptech.glide.RequestManager getRequestManager() {
		return requestManager;
	}

	public Observable<Set<MediaKey>> getSelectionSubject() {
		return selectionSubject;
	}

	public Observable<Media> getMediaClickSubject() {
		return mediaClickSubject;
	}

	public Observable<Media> getPreviewSubject() {
		return previewSubject;
	}

	public Observable<Void> getClearObservable() {
		return selector.getClearSignal();
	}

	public Observable<Void> getSelectAllObservable() {
		return selector.getChangeSignal();
	}

	public Observable<Integer> getSelectCountObservable() {
		return selector.getCountObservable();
	}

	// number of header items placed before the first section
	public int getHeaderCount() {
		return hasHeader ? 1 : 0;
	}

	/**
	 * Rebuilds from scratch. The three lists are cleared, the selector gets the new groups, and
	 * mediaList is refilled in section order. items then becomes the optional header, followed by
	 * each section's title and its cells padded with placeholders, and ends with the load-more
	 * row.
	 */
	public void setSections(List<MosaicSection> sections) {
		mediaList.clear();
		this.sections.clear();
		this.items.clear();
		selector.setGroups(sections);
		this.sections.addAll(sections);
		for (MosaicSection section : sections) {
			mediaList.addAll(section.media);
		}
		if (hasHeader) {
			// Header, title and load-more items get spanCount as the last argument; cells and
			// placeholders get 1.
			items.add(new MosaicItem(10, null, null, 1, spanCount));
		}
		for (MosaicSection section_1 : sections) {
			// Titles and cells refer to a new MosaicSection built from the source section's
			// fields, not to the source object.
			MosaicSection section = new MosaicSection(section_1.media, section_1.title, section_1.subtitle, section_1.timestamp);
			items.add(new MosaicItem(1, section, null, 1, spanCount));
			int size_1 = section.media.size();
			// Make total size multiple of `spanCount`
			size_1 = (size_1 + spanCount - 1) / spanCount * spanCount;
			// Example: with spanCount 4 and 5 media the size becomes (5 + 3) / 4 * 4 = 8, so cells
			// 0-4 hold media and 5-7 are placeholders. An empty section gets only its title.
			for (int j = 0; j < size_1; j++) {
				if (j < section.media.size()) {
					Media media = section.media.get(j);
					items.add(new MosaicItem(0, section, media, 1, 1));
				} else {
					items.add(new MosaicItem(2, null, null, 1, 1));
				}
			}
		}
		// Added even when there are no sections, so after setSections getItemCount() - 1 is this
		// row, which setHasMore and setLoadMoreVisible refresh.
		items.add(new MosaicItem(11, null, null, 1, spanCount));

		notifyDataSetChanged();
	}

	public void setShowIndicators(boolean showIndicators) {
		this.showIndicators = showIndicators;
	}

	/**
	 * Adds the keys to the selector, then rebinds every row so that cells and section checkboxes
	 * reflect the change.
	 */
	public void selectItems(Set<MediaKey> ids) {
		// TODO: optimize
		selector.addSelection(ids);
		notifyDataSetChanged();
	}

	public void selectAll() {
		selector.selectAll();
		notifyDataSetChanged();
	}

	public void clearSelection() {
			selector.clearSelection();
		notifyDataSetChanged();
	}

	public SelectMode getDisplayMode() {
		return displayMode;
	}

	/**
	 * Switching to View drops the whole selection before rebinding; switching to Choice keeps it.
	 */
	public void setDisplayMode(SelectMode mode) {
		displayMode = mode;
		if (mode == SelectMode.View) {
			resetSelection();
		}
		notifyDataSetChanged();
	}

	public boolean hasSelection() {
		return selector.getCount() > 0;
	}

	public void resetSelection() {
		selector.clear();
	}

	public MediaSelection getSelectionState() {
		return new MediaSelection(displayMode == SelectMode.Choice, getSelectedItems());
	}

	public GroupedMediaSelection getSelector() {
		return selector;
	}

	public void setSelection(Set<MediaKey> selection) {
		selector.restoreSelection(selection);
		notifyDataSetChanged();
	}

	public Set<MediaKey> getSelectedItems() {
		return selector.getSelectedKeys();
	}

	public Collection<Media> getSelectedMediaCollection() {
		return selector.getSelectedItems();
	}

	public int getSelectedCount() {
		return selector.getCount();
	}



	public List<Media> getMediaList() {
		return mediaList;
	}


	@Override
	public int getItemViewType(int position) {
		// MosaicItem.position holds the view type (0, 1, 2, 10 or 11), not an adapter position.
		return items.get(position).position;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Scans forward from position, including position itself, to the first media item (type 0).
	 * Returns null when only titles, placeholders or the load-more row follow.
	 */
	public MosaicItem findNextMediaItem(int position) {
		for (int i = position, n = items.size(); i < n; i++) {
			MosaicItem mosaicItem = items.get(i);
			if (mosaicItem.position == 0) {
				return mosaicItem;
			}
		}
		return null;
	}

	/**
	 * Returns the index just before the first cell whose day of year equals time.yearDay,
	 * comparing no years. That index is the section title when the media opens its section.
	 * Returns 0 when nothing matches. Example: header at 0, title at 1 and a matching cell at 2
	 * give 1.
	 */
	public int findPositionByDay(Time time) {
		Time tmp = new Time();
		for (int i = 0, n = items.size(); i < n; i++) {
			MosaicItem mosaicItem = items.get(i);
			if (mosaicItem.position == 0) {
				tmp.set(mosaicItem.media.generatedAt);
				if (tmp.yearDay == time.yearDay) {
					return i - 1;
				}
			}
		}
		return 0;
	}

	/**
	 * Rebinds only the last item, the load-more row, so its spinner follows hasMore.
	 */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		notifyItemChanged(getItemCount() - 1);
	}

	public void setLoadMoreVisible(boolean loadMoreVisible) {
		this.loadMoreVisible = loadMoreVisible;
		notifyItemChanged(getItemCount() - 1);
	}



	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// These cases match the first argument of each MosaicItem built in setSections.
		switch (viewType) {
			case 0:
				return createMediaViewHolder(parent);
			case 1:
				return createSectionViewHolder(parent);
			case 2:
				// fills the rest of a section's last row up to spanCount
				return new PlaceholderViewHolder(parent);
			case 10:
				return createHeaderViewHolder(parent);
			case 11:
				return new MosaicAdapter$LoadMoreViewHolder(this, parent);
		}
		throw new IllegalStateException("Unknown item view type: " + viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
		// The holder's class is tested before its view type. The header holder's class is not
		// known here, so the header is matched last, by type 10.
		MosaicItem mosaicItem = items.get(position);
		if (holder0 instanceof MosaicAdapter$MosaicSectionViewHolder) {
			MosaicSection section = mosaicItem.kind;
			bindSection(((MosaicAdapter$MosaicSectionViewHolder) holder0), section);
		} else if (holder0 instanceof MosaicAdapter$MosaicMediaViewHolder) {
			bindMedia((MosaicAdapter$MosaicMediaViewHolder) holder0, mosaicItem.media, mosaicItem.kind);
		} else if (holder0 instanceof PlaceholderViewHolder) {
			// placeholders have nothing to bind
		} else if (holder0 instanceof MosaicAdapter$LoadMoreViewHolder) {
			MosaicAdapter$LoadMoreViewHolder holder = (MosaicAdapter$LoadMoreViewHolder) holder0;
			holder.updateProgress();
		} else if (getItemViewType(position) == 10) {
			onBindHeader(holder0);
		}
	}

	@Override
	public String getTitle(int position) {
		int item_size = items.size();
		for (int i = 0; i < item_size; i++) {
			int previous = position - i;
			int next = position + i;
			if (previous >= 0) {
				MosaicItem previousItem = items.get(previous);
				if (1 == previousItem.position) {
					MosaicSection sectionItem = previousItem.kind;
					if (sectionItem != null) {
						lastSectionTitle = sectionItem.title.getText();
						break;
					}
				}
			}
			if (next < item_size) {
				MosaicItem nextItem = items.get(next);
				if (1 == nextItem.position) {
					MosaicSection sectionItem = nextItem.kind;
					if (sectionItem != null) {
						lastSectionTitle = sectionItem.title.getText();
						break;
					}
				}
			}
		}
		// keeps the previous title when no section title is found
		return lastSectionTitle;
	}

	/**
	 * Cached across calls, and null until a title has been found.
	 */
	private String lastSectionTitle;

	@Override
	public List<Media> getPreloadItems(int position) {
		MosaicItem mosaicItem = items.get(position);
		if (mosaicItem.position != 0)
			return Collections.emptyList();
		else
			return new SingleItemList(this, mosaicItem);
	}

	@Override
	public RequestBuilder getPreloadRequest(Media item) {
		final int thumbSize = this.thumbSize;
		return requestManager.load(item).apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).override(thumbSize, thumbSize).priority(Priority.NORMAL).dontAnimate().centerCrop());
	}

	@Override
	public RequestBuilder getThumbnailRequest(Media item) {
		final int thumbSize = this.thumbSize;
		return requestManager.load(item).apply((new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).override(thumbSize, thumbSize).priority(Priority.LOW).dontAnimate().centerCrop()).skipMemoryCache(true));
	}

	/**
	 * Subclasses may return holders with other layouts, but those layouts need the same view ids
	 * for binding to succeed.
	 */
	protected MosaicAdapter$MosaicMediaViewHolder createMediaViewHolder(ViewGroup parent) {
		return new MosaicAdapter$MosaicMediaViewHolder(parent, R.layout.item_media);
	}

	protected MosaicAdapter$MosaicSectionViewHolder createSectionViewHolder(ViewGroup parent) {
		return new MosaicAdapter$MosaicSectionViewHolder(parent, R.layout.item_media_section);
	}

	protected void bindSection(MosaicAdapter$MosaicSectionViewHolder holder, MosaicSection section) {
		bindSectionView(holder, section);
	}

	protected void bindMedia(MosaicAdapter$MosaicMediaViewHolder holder, Media media, MosaicSection kind) {
		bindMediaView(holder, media);
	}

	/**
	 * The default false keeps loadMoreVisible false. A subclass returns true so the load-more
	 * holder marks the row visible.
	 */
	protected boolean isLoadMoreEnabled(MosaicAdapter$LoadMoreViewHolder viewHolder) {
		return false;
	}

	/**
	 * Swaps the LocalMedia with this localId for cloudMedia in every place that holds it: each
	 * section's list, mediaList and items. It does not notify, so rows show the new media only
	 * after a later rebind.
	 */
	protected void replaceMedia(long localId, CloudMedia cloudMedia) {
		int i = 0;
		for (MosaicSection section : sections) {
			int index = 0;
			for (Media m : section.media) {
				// Each loop breaks right after changing its list, so the for-each iterator never
				// advances over the modified list.
				if (m instanceof LocalMedia && ((LocalMedia) m).localId == localId) {
					section.media.remove(index);
					section.media.add(index, cloudMedia);
					break;
				}
				index++;
			}
		}

		// Only the first match in mediaList is replaced, and i tracks its index.
		for (Media m : mediaList) {
			if (m instanceof LocalMedia && ((LocalMedia) m).localId == localId) {
				mediaList.remove(i);
				mediaList.add(i, cloudMedia);
				break;
			}
			i++;
		}

		// 显示用的是 items，items 的 media 是从 section 复制出来的
		// 所以，替换的几个数据 media，section，item都要换
		for (MosaicItem item : items) {
			if (item.media != null && item.media instanceof LocalMedia) {
				if (((LocalMedia) item.media).localId == localId) {
					item.media = cloudMedia;
					break;
				}
			}
		}
	}

	/**
	 * Shows the indicator with width and height passed as sync state, and clears any click
	 * listener left on a recycled view.
	 */
	protected void bindIndicator(MosaicAdapter$MosaicMediaViewHolder holder, long id, int width, int height) {
		holder.indicator.setVisibility(View.VISIBLE);
		holder.indicator.setOnClickListener(null);
		holder.indicator.setSyncState(width, height);
	}

	/**
	 * setSections adds a type-10 item when hasHeader is true, so a subclass built with
	 * isRefreshable true must override this.
	 */
	protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
		throw new IllegalStateException("This method must be override if hasHeader return true");
	}

	protected void onBindHeader(RecyclerView.ViewHolder holder) {}

	private void init(Context context, MosaicSize mosaicSize, com.bumptech.glide.RequestManager requestManager, boolean isRefreshable, ViewMode viewMode) {
		this.context = context;
		this.requestManager = requestManager;
		selectMode = viewMode;
		this.hasHeader = isRefreshable;

		thumbSize = mosaicSize.height;
		spanCount = mosaicSize.width;
		thumbLoader = new PhotoCache(context);
		// This must exist before the setSections call below, which calls selector.setGroups.
		selector = new GroupedMediaSelection();
		setSections(new ArrayList<MosaicSection>());
		// ChoiceOnly and PickChoice start in Choice; ViewOnly and any other ViewMode start in
		// View.
		if (viewMode == ViewMode.ViewOnly) {
			displayMode = SelectMode.View;
		} else if (viewMode == ViewMode.ChoiceOnly || viewMode == ViewMode.PickChoice) {
			displayMode = SelectMode.Choice;
		} else {
			displayMode = SelectMode.View;
		}
	}

	private boolean isPickMode() {
		return selectMode == ViewMode.PickChoice;
	}

	private void bindSectionView(MosaicAdapter$MosaicSectionViewHolder holder, MosaicSection section) {
		// A row whose expand view carries the "expand" tag is already expanded, so its title uses
		// the expanded-view format.
		if (isExpandView(holder.expand)) {
			holder.section.setText(String.format("%s的全部照片", section.title.getText()));
		} else {
			holder.section.setText(section.title.getText());
		}
		// The detail line is hidden when the subtitle is null or its text is empty.
		if (section.subtitle != null && !TextUtils.isEmpty(section.subtitle.getText())) {
			holder.sectionDetail.setVisibility(View.VISIBLE);
			holder.sectionDetail.setText(section.subtitle.getText());
		} else {
			holder.sectionDetail.setVisibility(View.GONE);
		}

		holder.itemView.invalidate();

		// The section checkbox shows only in a choosable, non-pick mode and reflects whether the
		// selector counts the whole group as selected. Otherwise it is hidden and the row is
		// indented by R.dimen.margin.
		if (selectMode.getChoosable()) {
			if (isPickMode()) {
				holder.checkbox.setVisibility(View.GONE);
				int startSpace = context.getResources().getDimensionPixelSize(R.dimen.margin);
				holder.sectionItem.setPadding(startSpace, 0, 0, 0);
			} else {
				holder.sectionItem.setPadding(0, 0, 0, 0);
				holder.checkbox.setVisibility(View.VISIBLE);
				holder.checkbox.setSelected(selector.isGroupSelected(section.title));
				holder.checkbox.setOnClickListener(new SectionSelectListener(this, section));

			}
		} else {
			holder.checkbox.setVisibility(View.GONE);
			int startSpace = context.getResources().getDimensionPixelSize(R.dimen.margin);
			holder.sectionItem.setPadding(startSpace, 0, 0, 0);
		}

		// The arrow shows when expanding is on and SearchResultActivity.isNotSameGroup accepts the
		// section's group, or when the row is already expanded.
		if ((expandable && SearchResultActivity.isNotSameGroup(MosaicSection.toGroup(section))) || isExpandView(holder.expand)) {
			holder.expand.setVisibility(View.VISIBLE);
			holder.expand.setOnClickListener(new SectionExpandListener(this, holder, section));
		} else {
			holder.expand.setVisibility(View.GONE);
		}
	}

	/**
	 * True only when the R.id.expand_id tag equals "expand"; a missing tag gives null and
	 * therefore false.
	 */
	boolean isExpandView(View view) {
		return TextUtils.equals((String) view.getTag(R.id.expand_id), "expand");
	}

	private void bindMediaView(MosaicAdapter$MosaicMediaViewHolder holder, final Media media) {
		MediaView item = holder.image;
		TextView textView = holder.debug;
		ImageView checkbox = holder.checkbox;

		holder.media = media;

		item.display(thumbLoader, requestManager, media, thumbSize, showDebugInfo);
		// A cell checkbox needs both a choosable ViewMode and Choice display mode, and pick mode
		// then hides it anyway.
		if (selectMode.getChoosable() && displayMode == SelectMode.Choice) {
			checkbox.setVisibility(View.VISIBLE);
			checkbox.setSelected(selector.isSelected(media));
		} else {
			checkbox.setVisibility(View.GONE);
		}
		if (isPickMode()) checkbox.setVisibility(View.GONE);

		if (showIndicators) {
			// Only LocalMedia gets the indicator, positioned by its syncState with 0.
			if (media instanceof LocalMedia) {
				int syncState = ((LocalMedia) media).syncState;
				holder.indicator.setVisibility(View.VISIBLE);
				holder.indicator.setOnClickListener(null);
				holder.indicator.setSyncState(syncState, 0);
			} else {
				holder.indicator.setVisibility(View.GONE);
			}
		} else {
			holder.indicator.setVisibility(View.GONE);
		}

		// Click handling follows the ViewMode fixed at construction, and only ViewChoice also gets
		// a long-click listener.
		switch (selectMode) {
			case ViewOnly:
				holder.itemView.setOnClickListener(new MediaClickListener(this, media));
				break;
			case ChoiceOnly:
				holder.itemView.setOnClickListener(new AdapterThumbClickListener(this, checkbox, media));
				break;
			case ViewChoice:
				holder.itemView.setOnClickListener(new AdapterChoiceClickListener(this, media, checkbox));
				holder.itemView.setOnLongClickListener(new AdapterLongClickListener(this, media));
				break;
			case PickChoice:
				holder.itemView.setOnClickListener(new AdapterViewClickListener(this, media));
				break;
		}
	}

	/**
	 * A full rebind also refreshes the section checkboxes, whose state comes from
	 * selector.isGroupSelected.
	 */
	void toggleSelection(View ignored, Media media) {
		selector.toggle(media);
		// TODO: optimize
		notifyDataSetChanged();
	}

	/**
	 * True only when both lists are non-null, have the same size and have equal getKey() at every
	 * index. Two empty lists count as the same.
	 */
	public static boolean isSameMediaList(List<Media> o, List<Media> n) {
		boolean isSame = false;
		if (o != null && n != null) {
			int oSize = o.size();
			int nSize = n.size();
			if (oSize == nSize) {
				int index = 0;
				for (int i = 0; i < oSize; i++) {
					Media oo = o.get(i);
					Media nn = n.get(index++);
					if (!oo.getKey().equals(nn.getKey())) return isSame;
				}

				isSame = true;
			}
		}
		return isSame;
	}

	public List<MosaicSection> getSections() {
		return sections;
	}

}
