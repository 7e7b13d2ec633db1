// Stand-in for AndroidX RecyclerView: a scrolling list holding one created and bound row per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

public class RecyclerView extends ScrollView {
    public final LinearLayout rows;
    public RecyclerAdapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.rows = new LinearLayout(context);
        this.rows.setOrientation(LinearLayout.VERTICAL);
        addView(this.rows, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(RecyclerAdapter adapter) {
        this.adapter = adapter;
        adapter.list = this;
        rebuild();
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        this.rows.setOrientation(manager.orientation);
    }

    public void rebuild() {
        this.rows.removeAllViews();
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            // A row is created and bound for every item on each rebuild, unlike RecyclerView,
            // which creates only visible rows and reuses them.
            RecyclerViewHolder holder = this.adapter.onCreateViewHolder(this.rows, 0);
            this.adapter.onBindViewHolder(holder, i);
            this.rows.addView(holder.itemView);
        }
    }
}
