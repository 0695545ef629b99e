/*
 * Feeds SliderItem entries to an auto image slider. Each page shows the item's description in
 * white 16-size text over an image loaded with Glide, and a tap passes the page position to the
 * IAdsClickListner given at construction. The item list can be replaced, appended to or shortened,
 * and each change calls notifyDataSetChanged so the slider rebinds; getCount reads the same list.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selbelor.shrigurugranthsahibji.R;
import com.smarteist.IAdsClickListner;
import com.smarteist.imageslider.Model.SliderItem;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapterExample extends
        SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

    private Context context;
    private List<SliderItem> mSliderItems = new ArrayList<>();
    /**
     * Receives the page position on every tap, so it must be non-null by the time a page is
     * clicked.
     */
    IAdsClickListner mAdclickListner;



    public SliderAdapterExample(Context context, IAdsClickListner adsClickListner) {
        this.context = context;
        this.mAdclickListner=adsClickListner;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to it
     * show up here; a null list would make getCount throw.
     */
    public void renewItems(List<SliderItem> sliderItems) {
        mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index of the current list, or the removal throws before any redraw.
     */
    public void deleteItem(int position) {
        mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(SliderItem sliderItem) {
        mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);

    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        // position comes from the slider and must be below getCount, which reads the same list.
        final SliderItem sliderItem = mSliderItems.get(position);

        viewHolder.textViewDescription.setText(sliderItem.getDescription());
        viewHolder.textViewDescription.setTextSize(16);
        viewHolder.textViewDescription.setTextColor(Color.WHITE);

        Glide.with(viewHolder.itemView)
                .load(sliderItem.getImageUrl())
                .into(viewHolder.imageViewBackground);

        // The listener captures the position bound here, so it stays correct only because every
        // list change triggers a rebind through notifyDataSetChanged.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdclickListner.itemClicked(position);

            }
        });
    }


    @Override
    public int getCount() {

        return mSliderItems.size();
    }

    /**
     * Finds the page's views once at creation so that each bind only sets their content.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;
        ImageView imageGifContainer;
        TextView textViewDescription;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
