// Stand-in for AndroidX RecyclerView.Adapter: makes and binds one holder per item of the list it is set on.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter {
    public RecyclerView list;

    public abstract int getItemCount();

    public abstract void onBindViewHolder(RecyclerViewHolder holder, int position);

    public abstract RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /** Tells the list to rebuild its rows from the items. */
    public final void refreshList() {
        if (this.list != null) {
            this.list.rebuild();
        }
    }
}
