/*
 * Holds one list row's title view and, when the row is tapped, starts the Stories activity. It
 * passes the list length given at construction and the tapped row's adapter position as the
 * "length" and "pos" extras, then calls CaramelIntegration.showAds().
 */
package com.valrinia.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrinia.caramel.CaramelIntegration;
import com.valrinia.shortstories.R;
import com.valrinia.shortstories.Stories;

public class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tv_title;




    public ListViewHolder(View itemView,int len) {
        super(itemView);
        list_length = len;
        itemView.setOnClickListener(this);
        tv_title = itemView.findViewById(R.id.tv_title);

    }

    /**
     * Set once in the constructor, so every tap from this holder sends the same length.
     */
    int list_length;



    @Override
    public void onClick(View v) {



        // Can be RecyclerView.NO_POSITION (-1) while the adapter is updating; it is passed on
        // unchanged.
        int position = getAdapterPosition();
        Intent intent = new Intent(v.getContext(), Stories.class);

        intent.putExtra("length", list_length);

        intent.putExtra("pos", position);
        v.getContext().startActivity(intent);


        CaramelIntegration.showAds();



    }
}
