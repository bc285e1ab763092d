package com.lorreria.stsq.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorreria.stsq.ui.common.OnItemClickListener;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Generic list adapter: every row is one holder class, whose layout is named by its
 * RecyclerItemViewId annotation and which is created through its (View) constructor.
 * The list is kept by reference, so callers can index the same list they passed in.
 */
public class ModelRecyclerAdapter<T> extends RecyclerView.Adapter<ModelRecyclerAdapter.ModelViewHolder> {

    private final Class<? extends ModelViewHolder> holderClass;
    private final int layoutId;
    private final List<T> list;

    private OnItemClickListener mClickListener;

    public ModelRecyclerAdapter(Class<? extends ModelViewHolder> holderClass, List<T> list) {
        this.holderClass = holderClass;
        this.list = list;
        // The annotation is read once here. A holder class without RecyclerItemViewId makes
        // getAnnotation return null, and this constructor then throws NullPointerException.
        this.layoutId = holderClass.getAnnotation(RecyclerItemViewId.class).value();
    }

    /**
     * When set, a tap on a row calls onItemClick(position, view, item) and replaces any click
     * handler the holder put on its row view.
     */
    public void setmClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        try {
            // getConstructor finds only a public constructor taking exactly one View, so every
            // holder must declare one. Any failure, including an exception from the holder's own
            // constructor, becomes an IllegalStateException naming the class.
            Constructor<? extends ModelViewHolder> constructor = holderClass.getConstructor(View.class);
            return constructor.newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create holder " + holderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(ModelViewHolder holder, final int position) {
        // The item and position are fixed when the row is bound. clear and addAll rebind every row
        // through notifyDataSetChanged, so a click reports the current entry.
        final T item = list.get(position);
        holder.convert(item, this, holder.itemView.getContext(), position);
        // 只有设置了监听时才接管整行点击, 否则保留 holder 自己的 @OnClick
        if (mClickListener != null) {
            // A fresh listener is set on every bind, replacing the previous one and any listener
            // the holder set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onItemClick(position, v, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This changes the caller's own list, since the adapter holds it by reference.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Base holder: binds the subclass's @Bind fields and @OnClick methods on construction, and
     * fills the row from its item in convert.
     */
    public static abstract class ModelViewHolder extends RecyclerView.ViewHolder {

        public ModelViewHolder(View itemView) {
            super(itemView);
            // Because binding happens in the base constructor, a subclass's @Bind fields are set
            // before its own constructor body runs.
            ButterKnife.bind(this, itemView);
        }

        public abstract void convert(Object item, ModelRecyclerAdapter adapter, Context context, int position);
    }
}
