/*
 * Maps the four image-preview layouts, two fragments and two view holders, to their binding
 * classes. A static table turns a layout id into a local number 1 to 4. getDataBinder switches on
 * that number, requires the root view's tag to be the matching "layout/<name>_0" string, and
 * constructs the binding. Unknown ids give null. collectDependencies lists the mappers of the
 * libraries and shared modules this feature relies on.
 */
package com.norterio.android.features.image_preview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import norterio.FragmentImagePreviewBindingImpl;
import norterio.FragmentImageThumbnailsBindingImpl;
import norterio.R;
import norterio.ViewholderImagePreviewBindingImpl;
import norterio.ViewholderImageThumbnailsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The keys are the layout ids and the values are the switch cases in getDataBinder, so the two
     * must stay in step. A put for an existing key replaces its value, and the table grows past 4
     * on its own.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

    static {
        layoutIdMap.put(R.layout.fragment_image_preview, 1);
        layoutIdMap.put(R.layout.fragment_image_thumbnails, 2);
        layoutIdMap.put(R.layout.viewholder_image_preview, 3);
        layoutIdMap.put(R.layout.viewholder_image_thumbnails, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity 7 equals the seven mappers added below. Each call builds new mapper objects
        // and a new list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ethanhua.skeleton.DataBinderMapperImpl());
        result.add(new com.solbeno.androidsecurestorage.DataBinderMapperImpl());
        result.add(new com.norterio.android.common.core.DataBinderMapperImpl());
        result.add(new com.norterio.resource_base.DataBinderMapperImpl());
        result.add(new com.zalvemex.android.library_base.DataBinderMapperImpl());
        result.add(new com.thekhaeng.recyclerviewmargin.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a key that was never put, so 0 means "not listed here"
        // and every real entry must be 1 or more.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Checked before the switch, so a null tag throws even when the later string
            // comparison could never match.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/fragment_image_preview_0".equals(tag)) {
                        return new FragmentImagePreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_preview is invalid. Received: " + tag);
                }
                case  2: {
                    // Example: a thumbnails fragment inflated with tag
                    // "layout/fragment_image_thumbnails_0" builds
                    // FragmentImageThumbnailsBindingImpl. A tag of
                    // "layout/fragment_image_preview_0" with this layout id lands in the throw
                    // below, naming the received tag.
                    if("layout/fragment_image_thumbnails_0".equals(tag)) {
                        return new FragmentImageThumbnailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_thumbnails is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/viewholder_image_preview_0".equals(tag)) {
                        return new ViewholderImagePreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_image_preview is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/viewholder_image_thumbnails_0".equals(tag)) {
                        return new ViewholderImageThumbnailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_image_thumbnails is invalid. Received: " + tag);
                }
            }
        }
        // Also reached if a number is in the map but has no case in the switch.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first element's tag is looked at. The result is null for listed and
            // unlisted layouts alike once the tag is present.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag string is resolved here; the answer is 0 whatever tag is passed.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
