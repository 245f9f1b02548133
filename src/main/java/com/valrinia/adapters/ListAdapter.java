/*
 * Binds a list of title strings to RecyclerView rows. onCreateViewHolder inflates list_item into a
 * ListViewHolder, and onBindViewHolder writes the string at the row's position into its tv_title.
 * getItemCount reports the list size, so the row count follows the list.
 */
package com.valrinia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrinia.shortstories.R;

import java.util.List;

/**
 * Shows one story title a row; each row opens its story through ListViewHolder.
 */
public class ListAdapter extends RecyclerView.Adapter<ListViewHolder> {

    private List<String> itemList;
    private Context context;

    public ListAdapter(Context context, List<String> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        // The size is read when the holder is made, so a holder keeps the count from its own
        // creation.
        return new ListViewHolder(layoutView, itemList.size());
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        holder.tv_title.setText(itemList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
