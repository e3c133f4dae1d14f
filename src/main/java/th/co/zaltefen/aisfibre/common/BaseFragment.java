/*
 * Base fragment with helpers that replace whatever sits in a container with a new fragment and
 * record the swap on the back stack, so back navigation restores the previous fragment. The
 * overloads differ only in animation: a stock fade, a custom enter/exit pair, or enter/exit plus
 * pop animations. getRootView reaches the enclosing fragment's view.
 */
package th.co.zaltefen.aisfibre.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.cylatra.lib.allforone.common.AISFragment;

public abstract class BaseFragment extends AISFragment {


    /**
     * Delegates with a null tag, so the back stack entry is unnamed.
     */
    public void replaceFragmentWithAnimation(int containerViewId, Fragment fragment){
        replaceFragmentWithAnimation(containerViewId, fragment, null);
    }

    /**
     * The tag names the back stack entry so it can be popped by name later. commit only schedules
     * the change, and like any commit it throws if the host has already saved its state.
     */
    protected void replaceFragmentWithAnimation(int containerViewId, Fragment fragment, String tag){
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.replace(containerViewId, fragment);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    protected void replaceFragmentWithAnimation(int containerViewId, Fragment fragment, int inAnim, int outAnim){
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(inAnim, outAnim);
        fragmentTransaction.replace(containerViewId, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * With the four-argument form, the last two animations play when this entry is popped off the
     * back stack.
     */
    protected void replaceFragmentWithAnimation(int containerViewId, Fragment fragment, int inAnim
            , int outAnim, int backInAnim, int backOutAnim){
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(inAnim, outAnim, backInAnim, backOutAnim);
        fragmentTransaction.replace(containerViewId, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Only valid for a fragment nested in a parent fragment whose view exists; for a top-level
     * fragment getParentFragment is null.
     */
    protected View getRootView(){
        return getParentFragment().getView();
    }

}
