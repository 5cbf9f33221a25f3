// Stand-in for the AndroidPhotoFilters library (com.zomato.photofilters): the ready-made filters,
// built from the colour-matrix steps of this stand-in.
package com.zomato.photofilters;

import android.content.Context;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import java.util.ArrayList;
import java.util.List;

public final class FilterPack {
    private FilterPack() {
    }

    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(filter("Bright", new BrightnessSubFilter(40), new ContrastSubFilter(1.1f)));
        filters.add(filter("Vivid", new SaturationSubfilter(1.6f), new ContrastSubFilter(1.15f)));
        filters.add(filter("Mono", new SaturationSubfilter(0f)));
        filters.add(filter("Noir", new SaturationSubfilter(0f), new ContrastSubFilter(1.6f),
                new BrightnessSubFilter(-20)));
        filters.add(filter("Sepia", new SaturationSubfilter(0f),
                new ColorOverlaySubFilter(90, 0.44f, 0.26f, 0.08f), new BrightnessSubFilter(20)));
        filters.add(filter("Warm", new ColorOverlaySubFilter(40, 1f, 0.6f, 0.2f)));
        filters.add(filter("Cool", new ColorOverlaySubFilter(40, 0.2f, 0.5f, 1f)));
        filters.add(filter("Faded", new ContrastSubFilter(0.7f), new SaturationSubfilter(0.6f),
                new BrightnessSubFilter(25)));
        filters.add(filter("Punch", new ContrastSubFilter(1.4f), new SaturationSubfilter(1.3f)));
        return filters;
    }

    private static Filter filter(String name, SubFilter... steps) {
        Filter filter = new Filter();
        filter.setName(name);
        for (SubFilter step : steps) {
            filter.addSubFilter(step);
        }
        return filter;
    }
}
