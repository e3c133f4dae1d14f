/*
 * ViewPager that wraps any adapter in a LoopPagerAdapterWrapper and converts between the caller's
 * real page positions and the wrapper's inner positions. Callers set and read real indices while
 * the superclass pages through the wrapper. The pager registers its own LoopPageChangeListener
 * with the superclass and only stores a listener a caller passes in. It also replaces ViewPager's
 * private scroller with MyScroller through reflection.
 */
package th.co.zaltefen.aisfibre.views;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class LoopViewPager extends ViewPager {
    private boolean boundaryCaching = false;
    LoopPagerAdapterWrapper adapterWrapper;
    ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Created by the field initializer, which runs before the constructor body, so it already
     * exists when init registers it.
     */
    private ViewPager.OnPageChangeListener internalPageListener = new LoopPageChangeListener(this);

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Shifts the position back by one and wraps it into range. With count 5, inner 0 gives 4,
     * inner 1 gives 0 and inner 6 gives 0. count must not be zero for positions of 1 or more, or
     * the modulo throws ArithmeticException.
     */
    public static int toRealPosition(int position, int count) {
        position -= 1;
        if(position < 0) {
            position += count;
        } else {
            position = position % count;
        }
        return position;
    }

    /**
     * The flag is kept so that a wrapper created by a later setAdapter receives it too. It is also
     * pushed to the current wrapper when one exists.
     */
    public void setBoundaryCaching(boolean flag) {
        this.boundaryCaching = flag;
        if(this.adapterWrapper != null) {
            this.adapterWrapper.setBoundaryCaching(flag);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Every call builds a fresh wrapper, and the adapter passed in is what getAdapter later
        // returns.
        adapterWrapper = new LoopPagerAdapterWrapper(adapter);
        adapterWrapper.setBoundaryCaching(this.boundaryCaching);
        super.setAdapter(adapterWrapper);
        // Jumps without animation to real page 0 once the wrapper is installed.
        setCurrentItem(0, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        // Returns null when no adapter has been set.
        return (adapterWrapper != null ? adapterWrapper.getRealAdapter() : adapterWrapper);
    }

    @Override
    public int getCurrentItem() {
        // Reports the real position, or 0 when no adapter is set.
        return (adapterWrapper != null ? adapterWrapper.toRealPosition(super.getCurrentItem()) : 0);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Requires an adapter: with none set, adapterWrapper is null and this line throws
        // NullPointerException.
        item = adapterWrapper.toInnerPosition(item);
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Does nothing when the pager is already on that real page. Otherwise it scrolls there
        // smoothly.
        if(getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // The listener is only stored, not handed to ViewPager, so the internal listener remains
        // the one the superclass calls.
        this.pageChangeListener = listener;
    }

    private void init() {
        // Calls the superclass directly, because this class's override would only store the
        // listener.
        super.setOnPageChangeListener(this.internalPageListener);
        replaceScroller();
    }

    // Swaps the pager's private scroller through reflection
    private void replaceScroller() {
        try {
            // Any failure in the lookup or the assignment is printed, and the default scroller
            // stays in place.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            LoopViewPager.MyScroller myScroller = new LoopViewPager.MyScroller(this, getContext());
            scroller.set(this, myScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing to Scroller. The pager argument is not stored.
     */
    static class MyScroller extends Scroller {
        MyScroller(LoopViewPager pager, Context context) {
            super(context);
        }
    }
}
