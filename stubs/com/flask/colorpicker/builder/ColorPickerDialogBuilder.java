// Stand-in for the ColorPicker library's dialog builder (com.flask.colorpicker), which no registry
// here serves. It builds a dialog of colour swatches: `density` hues, each in a light, a full and
// a dark shade, plus a row of greys. A tapped swatch becomes the selected colour and goes to the
// OnColorSelectedListener; the positive button hands the selected colour to its listener.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import java.util.ArrayList;
import java.util.List;

public class ColorPickerDialogBuilder {
    private final Context context;
    private final AlertDialog.Builder builder;
    private final List<OnColorSelectedListener> colorSelectedListeners = new ArrayList<>();
    private int density = 8;
    private int selectedColor = Color.BLACK;
    private final List<View> swatches = new ArrayList<>();

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        // If no swatch has exactly this colour, no swatch gets the ring, yet the positive button
        // still returns this colour until a swatch is tapped; the library shows it on its wheel.
        selectedColor = initialColor;
        return this;
    }

    /** The stand-in always shows swatches, whatever the wheel type. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /** The number of hues offered (at least 2). */
    public ColorPickerDialogBuilder density(int density) {
        this.density = Math.max(2, density);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorSelectedListeners.add(listener);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener onClickListener) {
        builder.setPositiveButton(text, (dialog, which) ->
                onClickListener.onClick(dialog, selectedColor, new Integer[] {selectedColor}));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(text, onClickListener);
        return this;
    }

    public AlertDialog build() {
        float dp = context.getResources().getDisplayMetrics().density;
        int size = Math.round(32 * dp);
        int margin = Math.round(3 * dp);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setPadding(4 * margin, 4 * margin, 4 * margin, 0);
        float[][] shades = {{0.45f, 1f}, {1f, 1f}, {1f, 0.55f}};
        int columns = Math.min(density, 8);
        List<Integer> hues = new ArrayList<>();
        for (float[] shade : shades) {
            for (int hue = 0; hue < density; hue++) {
                hues.add(Color.HSVToColor(new float[] {360f * hue / density, shade[0], shade[1]}));
            }
        }
        List<Integer> greys = new ArrayList<>();
        for (int grey = 0; grey < columns; grey++) {
            int value = Math.round(255f * grey / (columns - 1));
            greys.add(Color.rgb(value, value, value));
        }
        addRows(grid, hues, columns, size, margin);
        addRows(grid, greys, columns, size, margin);
        markSelected();
        builder.setView(grid);
        return builder.create();
    }

    private void addRows(LinearLayout grid, List<Integer> colors, int columns, int size, int margin) {
        LinearLayout row = null;
        for (int i = 0; i < colors.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(context);
                grid.addView(row);
            }
            int color = colors.get(i);
            View swatch = new View(context);
            swatch.setTag(color);
            swatch.setContentDescription(String.format("#%06X", 0xFFFFFF & color));
            swatch.setOnClickListener(v -> select(color));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(swatch, params);
            swatches.add(swatch);
        }
    }

    private void select(int color) {
        selectedColor = color;
        markSelected();
        for (OnColorSelectedListener listener : colorSelectedListeners) {
            listener.onColorSelected(color);
        }
    }

    /** Each swatch is a filled circle; the selected one gets a thick dark ring. */
    private void markSelected() {
        float dp = context.getResources().getDisplayMetrics().density;
        for (View swatch : swatches) {
            int color = (Integer) swatch.getTag();
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            boolean selected = color == selectedColor;
            circle.setStroke(Math.round((selected ? 3 : 1) * dp), selected ? Color.DKGRAY : Color.LTGRAY);
            swatch.setBackground(circle);
            swatch.setSelected(selected);
        }
    }
}
