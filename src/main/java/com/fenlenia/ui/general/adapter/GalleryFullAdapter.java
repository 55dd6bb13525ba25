/*
 * Adapts a list of MediaModel items to fullscreen pages. Image items are loaded with Glide, and
 * every other type gets a video holder backed by Toro's ExoPlayerViewHelper. getItemViewType maps
 * an item to code 0 or 1, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * casts back using the same code. Video holders only record their URI and listener on bind; the
 * player is built when a Toro Container calls initialize. When playback completes, the holder
 * reports its adapter position to StoryListener.
 */
package com.fenlenia.ui.general.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlenia.data.MediaModel;
import com.fenlenia.databinding.ItemGalleryImageBinding;
import com.fenlenia.databinding.ItemGalleryVideoBinding;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.ExoPlayerViewHelper;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.util.List;

public class GalleryFullAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held as passed in, with no copy, so the adapter reads the caller's list
     * directly.
     */
    Context mContext;
    List<MediaModel> mItems;
    StoryListener mStoryListener;

    /**
     * Implemented by the host to learn which position's video finished playing.
     */
    public interface StoryListener {
        void onFinishVideo(int pos);
    }

    public GalleryFullAdapter(Context context, List<MediaModel> items, StoryListener storyListener) {
        mContext = context;
        mItems = items;
        mStoryListener = storyListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than MEDIA_TYPE_IMAGE, including unknown ones, maps to code 1 and is
        // treated as video.
        if (mItems.get(position).type == MediaModel.MEDIA_TYPE_IMAGE) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolderImage(ItemGalleryImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new ViewHolderVideo(ItemGalleryVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Switches on the holder's own view type, which was produced by getItemViewType for this
        // position, so each cast matches the holder actually created.
        switch (holder.getItemViewType()) {
            case 0: {
                ViewHolderImage itemHolder = (ViewHolderImage) holder;
                itemHolder.bind(mContext, Uri.parse(mItems.get(position).url));

                break;
            }
            case 1: {
                ViewHolderVideo itemHolder = (ViewHolderVideo) holder;
                itemHolder.bind(mContext, Uri.parse(mItems.get(position).url), mStoryListener);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ViewHolderImage extends RecyclerView.ViewHolder {

        ItemGalleryImageBinding view;

        ViewHolderImage(ItemGalleryImageBinding itemView) {
            super(itemView.getRoot());
            this.view = itemView;
        }

        void bind(Context context, Uri mediaUri) {

            // Glide scopes the load to the context's lifecycle. Loading into an ImageView that is
            // being recycled replaces the earlier request for that view.
            Glide.with(context).load(mediaUri).into(view.image);

        }
    }

    class ViewHolderVideo extends RecyclerView.ViewHolder implements ToroPlayer {

        Uri mediaUri;
        StoryListener mStoryListener;
        ItemGalleryVideoBinding view;
        ExoPlayerViewHelper helper;

        ViewHolderVideo(ItemGalleryVideoBinding itemView) {
            super(itemView.getRoot());
            this.view = itemView;
        }

        /**
         * Binding starts no playback. It only stores what initialize will need later.
         */
        void bind(Context context, Uri mediaUri, StoryListener storyListener) {
            this.mStoryListener = storyListener;

            // A null URI leaves whatever URI the holder kept from an earlier bind.
            if (mediaUri != null) {
                this.mediaUri = mediaUri;
            }
        }

        @NonNull
        @Override
        public View getPlayerView() {
            return view.videoPlayer;
        }

        @NonNull
        @Override
        public PlaybackInfo getCurrentPlaybackInfo() {
            // Before initialize or after release there is no helper, so a fresh default
            // PlaybackInfo is returned.
            return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
        }

        @Override
        public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {
            // The helper is created only when absent and takes mediaUri at that moment. A holder
            // rebound to a new URI therefore plays it only after release has cleared the helper.
            if (helper == null) {
                helper = new ExoPlayerViewHelper(this, mediaUri);
            }

            // Only onCompleted acts; the other callbacks are empty.
            helper.addPlayerEventListener(new EventListener() {
                @Override
                public void onPlaying() {

                }

                @Override
                public void onPaused() {

                }

                @Override
                public void onBuffering() {

                }

                @Override
                public void onCompleted() {
                    // The position is read when playback completes, so it reflects where the
                    // holder sits at that time rather than when it was bound.
                    mStoryListener.onFinishVideo(getAdapterPosition());
                }

                @Override
                public void onFirstFrameRendered() {

                }
            });

            helper.initialize(container, playbackInfo);
        }

        @Override
        public void release() {
            // Setting the helper to null makes the next initialize build a fresh player with the
            // current mediaUri.
            if (helper != null) {
                helper.release();
                helper = null;
            }
        }

        @Override
        public void play() {
            if (helper != null) helper.play();
        }

        @Override
        public void pause() {
            if (helper != null) helper.pause();
        }

        @Override
        public boolean isPlaying() {
            return helper != null && helper.isPlaying();
        }

        @Override
        public boolean wantsToPlay() {
            // Asks to play only when the visible fraction of the player view within its parent is
            // at least 0.85, so a page partly scrolled in is not chosen.
            return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.85;
        }

        @Override
        public int getPlayerOrder() {
            // Uses adapter position as the player order, so earlier items rank first when several
            // want to play.
            return getAdapterPosition();
        }
    }
}
