/*
 * Binds a list of channel names to rows inflated from channel_item, one row per list entry. The
 * listener takes no position, so every row fires the same action. The holder caches only the name
 * view, and the adapter reads the caller's list itself, with no copy.
 */
package com.ralbedex.spoesrttstvs.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.spoesrttstvs.R;

import java.util.List;

/**
 * Shows each channel name with a placeholder image; a tap on any item calls the listener.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick();
    }

    private final List<String> channels;
    private final OnItemClickListener listener;

    public ImageAdapter(List<String> channels, OnItemClickListener listener) {
        this.channels = channels;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_item, parent, false);
        // Attached once per created view, not on each bind, so a recycled row keeps a single
        // listener.
        view.setOnClickListener(v -> listener.onItemClick());
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, so get stays in range.
        holder.name.setText(channels.get(position));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.channel_name);
        }
    }
}
