// Stand-in for the ColorPicker library (com.flask.colorpicker), which no registry here serves. The
// stand-in's dialog shows swatches instead of a wheel; only the wheel type names are kept.
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private ColorPickerView() {
    }
}
