/*
 * Lists UserModel entries in a RecyclerView, showing each row's company name, address, category
 * names and profile image. A tapped row's user goes to the ISearchProListener given at
 * construction. The adapter keeps the list it was given by reference.
 */
package com.fenlenia.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.data.UserModel;
import com.fenlenia.databinding.ItemSearchProBinding;
import com.fenlenia.utils.CategoryUtils;
import com.fenlenia.utils.ImageUtils;

import java.util.List;

public class SearchProAdapter extends RecyclerView.Adapter<SearchProAdapter.ViewHolder> {

    private Context mContext;
    private List<UserModel> mItems;
    private ISearchProListener mListener;

    public SearchProAdapter(Context context, List<UserModel> userModels, ISearchProListener listener) {
        mContext = context;
        mItems = userModels;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params;
        // RecyclerView adds the view itself.
        return new ViewHolder(ItemSearchProBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserModel model = mItems.get(position);

        holder.view.txtCompanyName.setText(model.companyName);
        holder.view.txtAddress.setText(model.address);
        holder.view.txtCategory.setText(CategoryUtils.getCategoriesName(model.categories));

        ImageUtils.setImageProfile(holder.view.imgProfile, model.profileURL);
        // The user is looked up by the holder's position at tap time, not the position bound here,
        // so the lookup follows the row after items move.
        holder.itemView.setOnClickListener(v -> mListener.onClickUser(mItems.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItems == null ? 0 : mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemSearchProBinding view;

        ViewHolder(ItemSearchProBinding binding) {
            super(binding.getRoot());
            view = binding;
        }
    }

    public interface ISearchProListener {
        void onClickUser(UserModel userModel);
    }
}
