/*
 * Feeds an auto image slider with gallery thumbnails, loading the thumb URL or the full URL when
 * the thumb is empty. Non-image items show a play icon, and taps are reported by position to
 * GallerySliderListener. The item list can be replaced, appended to or shortened, and each change
 * is followed by notifyDataSetChanged.
 */
package com.fenlenia.ui.general.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fenlenia.data.MediaModel;
import com.fenlenia.databinding.ItemGallerySmallBinding;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

public class GallerySliderAdapter extends SliderViewAdapter<GallerySliderAdapter.SliderAdapterVH> {

    private Context mContext;
    private ArrayList<MediaModel> mItems = new ArrayList<>();
    private GallerySliderListener mListener;

    public GallerySliderAdapter(Context context, GallerySliderListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void renewItems(ArrayList<MediaModel> mediaItems) {
        // Takes the caller's list by reference, so later changes the caller makes appear on the
        // next refresh.
        this.mItems = mediaItems;
        notifyDataSetChanged();
    }

    public void deleteItem(int pos) {
        // remove(int) shifts later items down one index, and an out-of-range index throws
        // IndexOutOfBoundsException.
        this.mItems.remove(pos);
        notifyDataSetChanged();
    }

    public void addItem(MediaModel mediaItem) {
        this.mItems.add(mediaItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        return new SliderAdapterVH(ItemGallerySmallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH holder, int position) {
        MediaModel media = mItems.get(position);
        // Any type other than MEDIA_TYPE_IMAGE shows the play icon. Both branches set visibility,
        // so a recycled view never keeps the previous item's state.
        if (media.type == MediaModel.MEDIA_TYPE_IMAGE) {
            holder.view.imgPlay.setVisibility(View.GONE);
        } else {
            holder.view.imgPlay.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty is true for both null and "", and either case falls back to the full
        // media URL.
        Glide.with(mContext).load(TextUtils.isEmpty(media.thumbURL) ? media.url : media.thumbURL).into(holder.view.image);

        // The lambda captures the position at bind time, and that is the index the listener
        // receives on a click.
        holder.itemView.setOnClickListener(v -> mListener.onClickImageGallery(position));
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        ItemGallerySmallBinding view;

        SliderAdapterVH(ItemGallerySmallBinding itemView) {
            super(itemView.getRoot());
            this.view = itemView;
        }

    }

    public interface GallerySliderListener {
        void onClickImageGallery(int position);
    }
}
