/*
 * Fills a RecyclerView from a list of RecycleModel items, each showing its name as text and an
 * image that Ion loads from the item's description field. The holder looks up both views once per
 * inflated layout, and binding only sets their content.
 */
package com.seldaRio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.seldaRio.R;
import com.seldaRio.model.RecycleModel;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyView> {
    ArrayList<RecycleModel> rlist;
    Context context;

    public RecyclerViewAdapter(Context context, ArrayList<RecycleModel> rlist) {
        this.context = context;
        this.rlist = rlist;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item, parent, false);

        return new MyView(v);
    }

    @Override
    public void onBindViewHolder(MyView holder, int position) {

        RecycleModel recycleModel = rlist.get(position);

        holder.r_txt.setText(recycleModel.name);

        // Ion shows the placeholder drawable until the image at the location held in description
        // has loaded.
        Ion.with(holder.r_img)
                .placeholder(R.drawable.thmbsquare)
                .load(recycleModel.description);
    }

    @Override
    public int getItemCount() {
        return rlist.size();
    }

    /**
     * Holds the two child views, so binding a recycled row does not search the layout again.
     */
    public class MyView extends RecyclerView.ViewHolder {
        TextView r_txt;
        ImageView r_img;

        public MyView(View view) {
            super(view);
            r_img = view.findViewById(R.id.r_img);
            r_txt = view.findViewById(R.id.r_txt);
        }
    }
}
