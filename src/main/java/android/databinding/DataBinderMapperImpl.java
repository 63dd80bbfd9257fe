/*
 * Turns a layout resource id, or a view's layout tag, into one of three generated bindings:
 * activity_main, drawer_menu and west_horoscope_fragment. A tag first gives its layout id through
 * getLayoutId, and that id then picks the binding whose static bind wraps the inflated view.
 */
package android.databinding;

import android.view.View;

import horoscope.moco.mn.gogozurhai.BR;
import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.databinding.ActivityMainBinding;
import horoscope.moco.mn.gogozurhai.databinding.DrawerMenuBinding;
import horoscope.moco.mn.gogozurhai.databinding.WestHoroscopeFragmentBinding;

/**
 * What a data-binding build generates: DataBindingUtil maps each data-bound layout to its binding
 * class through this.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each branch passes the view and the component to the matching binding's bind. An id
        // outside the three falls through and gives null.
        if (layoutId == R.layout.activity_main) {
            return ActivityMainBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.drawer_menu) {
            return DrawerMenuBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.west_horoscope_fragment) {
            return WestHoroscopeFragmentBinding.bind(view, bindingComponent);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // None of the layouts has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is switched as the empty string, because switching on a null String throws.
        // It then reaches default and gives 0.
        switch (tag == null ? "" : tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/drawer_menu_0":
                return R.layout.drawer_menu;
            case "layout/west_horoscope_fragment_0":
                return R.layout.west_horoscope_fragment;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only the _all id has a name here; every other id gives null.
        return id == BR._all ? "_all" : null;
    }
}
