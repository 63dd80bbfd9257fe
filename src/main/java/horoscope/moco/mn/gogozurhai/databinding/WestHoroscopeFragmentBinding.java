/*
 * Binds the west_horoscope_fragment layout to typed view fields: a CustomScrollView, a header with
 * an ImageView and two TextViews, a container, and three WesternHoroscopeItemView items. The id
 * table assigns slots 1 to 9. The constructor's mapBindings fills a 10-entry array whose slot 0 is
 * the root LinearLayout, then casts each entry into its field. No variables or observed fields
 * exist, so the single dirty bit only signals a pending full rebind, which executeBindings clears
 * without touching the views. The static inflate and bind factories create instances and check the
 * root's layout tag before binding.
 */
package horoscope.moco.mn.gogozurhai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.customviews.CustomScrollView;
import horoscope.moco.mn.gogozurhai.customviews.WesternHoroscopeItemView;

public class WestHoroscopeFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot. Each cast in the constructor must match the view type
     * found at that slot, or construction fails with a ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds bit 0 for a full invalidation. The -1 set in the constructor means the binding is
     * dirty until the first executeBindings.
     */
    private long mDirtyFlags;
    /**
     * The slot 0 root is kept private for clearing its tag; callers reach the child views through
     * the public fields.
     */
    private final LinearLayout mboundView0;
    public final WesternHoroscopeItemView monthItem;
    public final CustomScrollView scroll;
    public final WesternHoroscopeItemView weekItem;
    public final LinearLayout westernHoroscopeContainerLayout;
    public final LinearLayout westernHoroscopeHeader;
    public final TextView westernHoroscopeNameTv;
    public final TextView westernHoroscopeRangeTv;
    public final ImageView westernHoroscopeZodiacIv;
    public final WesternHoroscopeItemView yearItem;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.western_horoscope_header, 2);
        sViewsWithIds.put(R.id.western_horoscope_zodiac_iv, 3);
        sViewsWithIds.put(R.id.western_horoscope_name_tv, 4);
        sViewsWithIds.put(R.id.western_horoscope_range_tv, 5);
        sViewsWithIds.put(R.id.western_horoscope_container_layout, 6);
        sViewsWithIds.put(R.id.weekItem, 7);
        sViewsWithIds.put(R.id.monthItem, 8);
        sViewsWithIds.put(R.id.yearItem, 9);
    }

    public WestHoroscopeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 declares no observed local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 10 entries: the root at slot 0 plus the nine id-mapped views at slots 1 to 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthItem = (WesternHoroscopeItemView) bindings[8];
        this.scroll = (CustomScrollView) bindings[1];
        this.weekItem = (WesternHoroscopeItemView) bindings[7];
        this.westernHoroscopeContainerLayout = (LinearLayout) bindings[6];
        this.westernHoroscopeHeader = (LinearLayout) bindings[2];
        this.westernHoroscopeNameTv = (TextView) bindings[4];
        this.westernHoroscopeRangeTv = (TextView) bindings[5];
        this.westernHoroscopeZodiacIv = (ImageView) bindings[3];
        this.yearItem = (WesternHoroscopeItemView) bindings[9];
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so a new binding starts with pending work.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from the last invalidateAll until executeBindings resets the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The fragment layout has no variables, so setVariable reports every id as unknown.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 is the whole binding pass here. After it, hasPendingBindings returns
            // false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    public static WestHoroscopeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WestHoroscopeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WestHoroscopeFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.west_horoscope_fragment, root, attachToRoot, bindingComponent);
    }

    public static WestHoroscopeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WestHoroscopeFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation is routed through bind, so the root must carry the
        // west_horoscope_fragment tag.
        return bind(inflater.inflate(R.layout.west_horoscope_fragment, null, false), bindingComponent);
    }

    public static WestHoroscopeFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WestHoroscopeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including a null one, ends in a RuntimeException naming the tag that was
        // found.
        if ("layout/west_horoscope_fragment_0".equals(view.getTag())) {
            return new WestHoroscopeFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
