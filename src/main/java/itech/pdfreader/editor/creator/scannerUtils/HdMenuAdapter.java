/*
 * Supplies the rows of a PowerMenu whose items are HdPowerMenuItem. The list asks getView for each
 * index and gets back a row, reused when one is passed in.
 */
package itech.pdfreader.editor.creator.scannerUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.skydoves.powermenu.MenuBaseAdapter;
import com.tallator.viewdocuments.convert.compressdocuments.mergefiles.scannerUtils.HdPowerMenuItem;

import itech.pdfreader.editor.creator.R;

/**
 * Binds each HdPowerMenuItem to an hd_list_item row: the icon is the radio mark and the title the
 * resolution text. Both are set on every call so recycled rows show the current item.
 */
public class HdMenuAdapter extends MenuBaseAdapter<HdPowerMenuItem> {

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        // The inflater comes from the parent's context, so rows are inflated with the list's
        // context.
        Context context = viewGroup.getContext();

        // Inflate only when no recycled row is passed in; false leaves attaching the row to the
        // list.
        if (view == null) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.hd_list_item, viewGroup, false);
        }

        // getItem returns the entry at index in the menu's list; the cast assumes every entry is
        // an HdPowerMenuItem.
        HdPowerMenuItem item = (HdPowerMenuItem) getItem(index);

        // Looked up on every call, since no holder is kept on the row.
        ImageView radioImageView = view.findViewById(R.id.imageView2);
        TextView titleTextView = view.findViewById(R.id.sizeStr);

        radioImageView.setImageDrawable(item.getIcon());
        titleTextView.setText(item.getTitle());

        // The filled row is passed to the base adapter's getView, and its result is what the list
        // shows.
        return super.getView(index, view, viewGroup);
    }
}
