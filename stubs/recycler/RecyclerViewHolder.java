// Stand-in for AndroidX RecyclerView.ViewHolder: holds a row's view.
package recycler;

import android.view.View;

public abstract class RecyclerViewHolder {
    public final View itemView;

    public RecyclerViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
