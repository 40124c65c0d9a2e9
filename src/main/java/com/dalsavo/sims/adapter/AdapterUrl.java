/*
 * Binds the school's link list into cards and passes taps to a listener. The adapter works on the
 * list it was given: insertData appends to it and reports just the new range, and resetListData
 * empties it and redraws everything, so the calling code can clear and refill the same adapter.
 */
package com.dalsavo.sims.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsavo.sims.R;
import com.dalsavo.sims.databinding.UrlItemBinding;
import com.dalsavo.sims.models.Url;

import java.util.List;

/**
 * The school's links: name in the link's colours, a lock on exam links (type 1), the duration on
 * timed ones; a tap hands the link to the listener.
 */
public class AdapterUrl extends RecyclerView.Adapter<AdapterUrl.ViewHolder> {

    private final Context context;
    private final List<Url> items;
    /**
     * Optional. Taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Url obj, int position);
    }

    public AdapterUrl(Context context, RecyclerView view, List<Url> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void insertData(List<Url> data) {
        // The old size is the first new position. For example, 10 items plus 5 new ones reports an
        // insert at positions 10 to 14.
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void resetListData() {
        items.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final UrlItemBinding binding;

        ViewHolder(UrlItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(UrlItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Url url = items.get(position);
        UrlItemBinding b = holder.binding;
        b.urlName.setText(url.url_name);
        // Falls back to colorPrimary for the card and to white for the text.
        b.cardview.setCardBackgroundColor(color(url.color_btn, context.getResources().getColor(R.color.colorPrimary)));
        b.urlName.setTextColor(color(url.color_txt, Color.WHITE));
        b.imgLock.setVisibility(url.url_type == 1 ? View.VISIBLE : View.GONE);
        // timer_stat 1 shows the duration in minutes. Otherwise the row is hidden, which has to be
        // done explicitly because views are recycled.
        if (url.timer_stat == 1) {
            b.lytTimer.setVisibility(View.VISIBLE);
            b.txtTimer.setText(context.getString(R.string.txt_menit, String.valueOf(url.timer)));
        } else {
            b.lytTimer.setVisibility(View.GONE);
        }
        b.lytParent.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when tapped rather than when bound, so it stays correct
                // after items move. It can be NO_POSITION if the holder has just been removed.
                onItemClickListener.onItemClick(v, url, holder.getBindingAdapterPosition());
            }
        });
    }

    /** The colour a link sets, or the fallback when it sets none that parses. */
    private static int color(String value, int fallback) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot read. That case,
        // null and empty all return the fallback.
        try {
            return value == null || value.isEmpty() ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
