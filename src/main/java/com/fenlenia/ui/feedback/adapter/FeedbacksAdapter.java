/*
 * Binds feedback models to rows showing the author, message, star rating, formatted date and
 * profile image. The list handed to the constructor is kept as is and read by position, and a
 * single date formatter is shared by every row of the adapter.
 */
package com.fenlenia.ui.feedback.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.data.FeedbackModel;
import com.fenlenia.databinding.ItemFeedbackBinding;
import com.fenlenia.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FeedbacksAdapter extends RecyclerView.Adapter<FeedbacksAdapter.ViewHolder> {

    private List<FeedbackModel> mItems;
    /**
     * Uses the device's default locale and formats as two-digit day/month/year, then a hyphen,
     * then the 24-hour hour and minute.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault());

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemFeedbackBinding view;

        ViewHolder(ItemFeedbackBinding binding) {
            super(binding.getRoot());
            view = binding;
        }
    }

    public FeedbacksAdapter(List<FeedbackModel> items) {
        this.mItems = items;
    }

    @NonNull
    @Override
    public FeedbacksAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeedbacksAdapter.ViewHolder(ItemFeedbackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbacksAdapter.ViewHolder holder, int position) {
        FeedbackModel feedback = mItems.get(position);
        holder.view.txtUser.setText(feedback.username);
        holder.view.txtMessage.setText(feedback.message);
        holder.view.rbRate.setRating(feedback.rating);
        // Date(long) reads the value as milliseconds since the epoch, so getDate must return
        // milliseconds for the shown date to be right.
        holder.view.txtDate.setText(mSdf.format(new Date(feedback.getDate())));
        // The image loading for the profile URL is left to ImageUtils.
        ImageUtils.setImageProfile(holder.view.imgProfile, feedback.profileURL);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return (mItems == null) ? 0 : mItems.size();
    }
}
