// Stand-in for RecyclerAdapter of the cn.droidlover.xrecyclerview list library, written from the
// app's calls alone: the base of the app's list adapters.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the rows of a list. getItemCount counts the data rows only; header and footer rows are
 * added by XRecyclerView around this adapter.
 */
public abstract class RecyclerAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {
    protected Context context;
    protected List<T> data = new ArrayList<T>();

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all rows with a copy of the list, so a caller may hand in the list it got from
     * getDataSource, or change its own list later.
     */
    public void setData(List<T> list) {
        data = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        notifyDataSetChanged();
    }

    /**
     * Appends one page of rows.
     */
    public void addData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The live list of rows: changes to its items show after notifyDataSetChanged.
     */
    public List<T> getDataSource() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
