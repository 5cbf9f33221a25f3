// Stand-in for the ColorPicker library (com.flask.colorpicker): hears each colour tapped in the
// dialog.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
