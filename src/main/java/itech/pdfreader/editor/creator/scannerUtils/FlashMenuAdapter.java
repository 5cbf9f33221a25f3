/*
 * Builds each row of a PowerMenu popup from a FlashMenuItem, putting its icon, its title and its
 * radio-style check icon into the inflated flash_popup_menu layout.
 */
package itech.pdfreader.editor.creator.scannerUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.skydoves.powermenu.MenuBaseAdapter;

import itech.pdfreader.editor.creator.R;

public class FlashMenuAdapter  extends MenuBaseAdapter<FlashMenuItem> {

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();

        // A recycled row is reused as it is, and only a null view is inflated; attachToRoot is
        // false because the list adds the row to its parent.
        if (view == null) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.flash_popup_menu, viewGroup, false);
        }

        FlashMenuItem item = (FlashMenuItem) getItem(index);

        ImageView iconImageView = view.findViewById(R.id.imageView);
        TextView titleTextView = view.findViewById(R.id.textView3);
        ImageView checkIcon = view.findViewById(R.id.autoRadio);

        iconImageView.setImageDrawable(item.getIcon());
        titleTextView.setText(item.getTitle());
        checkIcon.setImageDrawable(item.getRadioIcon());

        // The filled row is passed on to the base adapter's getView, so any row handling it does
        // still applies to what is returned.
        return super.getView(index, view, viewGroup);
    }
}
