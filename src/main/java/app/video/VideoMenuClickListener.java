package app.video;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;

import com.zaltatec.plus.R;
import com.zaltatec.plus.activities.MainActivity;

import sheet.SheetCallback;
import sheet.SheetDialog;

/**
 * Opens the bottom-sheet action menu for one row of MainVideoAdapter.
 */
public final class VideoMenuClickListener implements View.OnClickListener {
    public final MainVideoAdapter adapter;
    public final double duration;
    public final MainVideoViewHolder holder;
    public final int position;
    public final long size;

    @Override // android.view.View.OnClickListener
    public void onClick(View it) {
        // sheetParent is looked up inside the clicked view and may be null; inflate then returns the
        // layout's root.
        ViewGroup sheetParent = it.findViewById(R.id.bottom_sheet);
        MainVideoAdapter mainVideoAdapter = this.adapter;
        MainActivity mainActivity = mainVideoAdapter.activity;
        SheetDialog dialog = new SheetDialog(mainActivity, R.style.BottomSheetTheme);
        dialog.cancelable = true;
        dialog.canceledOnTouchOutside = true;
        dialog.sheetCallback = new SheetCallback(dialog);
        // The title feature must be turned off before content is set.
        dialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Index 0 is the only requested attribute; false is used when the theme does not set it.
        TypedArray attributes = dialog.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge});
        dialog.edgeToEdgeEnabled = attributes.getBoolean(0, false);
        attributes.recycle();
        // Kept on the adapter so the action handlers can reach the dialog.
        mainVideoAdapter.bottomSheet = dialog;
        View sheetView = LayoutInflater.from(mainActivity).inflate(R.layout.video_bs_layout, sheetParent);
        // The second argument picks the action: 0 play, 1 rename, 2 share, 3 delete, 4 properties.
        // Keep it matched to the buttons.
        // 5 opens the folder screen of the file's folder.
        sheetView.findViewById(R.id.bs_play).setOnClickListener(new FileRenameOwner(this, 0));
        sheetView.findViewById(R.id.bs_rename).setOnClickListener(new FileRenameOwner(this, 1));
        sheetView.findViewById(R.id.bs_share).setOnClickListener(new FileRenameOwner(this, 2));
        sheetView.findViewById(R.id.bs_delete).setOnClickListener(new FileRenameOwner(this, 3));
        sheetView.findViewById(R.id.bs_properties).setOnClickListener(new FileRenameOwner(this, 4));
        sheetView.findViewById(R.id.bs_folder).setOnClickListener(new FileRenameOwner(this, 5));
        mainVideoAdapter.bottomSheet.setContentView(sheetView);
        mainVideoAdapter.bottomSheet.show();
    }

    public VideoMenuClickListener(MainVideoAdapter adapter, MainVideoViewHolder holder, int position, long size, double duration) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.size = size;
        this.duration = duration;
    }
}
