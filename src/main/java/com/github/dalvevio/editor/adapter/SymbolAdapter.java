/*
 * RecyclerView adapter that shows one row for each DoubleSymbol in the list set by setListKey.
 * Each row has two text views, and tapping either passes that view and its Symbol to the listener.
 * setListKey must be called before the RecyclerView asks for getItemCount, because the list starts
 * as null.
 */
package com.github.dalvevio.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.dalvevio.editor.R;
import com.github.dalvevio.editor.keyboard.ExtendedKeyboard;

import java.util.List;

public class SymbolAdapter extends RecyclerView.Adapter<SymbolAdapter.ViewHolder> {

    /**
     * The list is kept as given and not copied; after replacing or changing it, callers have to
     * notify the adapter themselves.
     */
    private List<DoubleSymbol> mList;
    private ExtendedKeyboard.OnKeyListener mListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_key, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The symbol is read into a final local so that each click lambda keeps the item bound at
        // this position, even after the holder is reused.
        final DoubleSymbol symbol = mList.get(position);
        holder.topText.setText(symbol.getTopSymbol().getShowText());
        holder.topText.setOnClickListener(v -> {
            // mListener is read when the click happens, not when the row is bound, so a listener
            // set after binding still receives clicks.
            if (mListener != null)
                mListener.onKeyClick(v, symbol.getTopSymbol());
        });
        holder.bottomText.setText(symbol.getBottomSymbol().getShowText());
        holder.bottomText.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onKeyClick(v, symbol.getBottomSymbol());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListKey(List<DoubleSymbol> list) {
        this.mList = list;
    }

    public void setListener(ExtendedKeyboard.OnKeyListener listener) {
        this.mListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView topText, bottomText;

        ViewHolder(View itemView) {
            super(itemView);
            // The top text goes in R.id.text_view and the bottom text in R.id.text_view_2 of the
            // item_list_key layout.
            topText = itemView.findViewById(R.id.text_view);
            bottomText = itemView.findViewById(R.id.text_view_2);
        }
    }
}
