/*
 * Holds the given list and RecyclerView without copying them. The list's size is the item count,
 * so a change to the list reaches the picker only after a RecyclerView notify call. Each row's
 * TextView is looked up once, in the holder, and reused on rebinding.
 */
package horoscope.moco.mn.gogozurhai.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import horoscope.moco.mn.gogozurhai.R;

import java.util.List;

/**
 * One picker_item label per string. A tapped label is scrolled to the centre of its picker.
 */
public class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private List<String> dataList;
    private RecyclerView recyclerView;

    public PickerAdapter(Context context, List<String> dataList, RecyclerView recyclerView) {
        this.layoutInflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.picker_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(dataList.get(position));
        // The position is read from the holder at tap time, not the one captured when binding. A
        // row that has moved since then therefore still scrolls to where it now is.
        holder.itemView.setOnClickListener(v -> recyclerView.smoothScrollToPosition(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.picker_item);
        }
    }
}
