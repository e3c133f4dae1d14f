/*
 * Fragment host that keeps its state in a view model held by the given store, so one store yields
 * one view model instance. Dump and release are forwarded to that view model. toString describes
 * the host by its identity hash and its owner.
 */
package norterio;

import androidx.lifecycle.ViewModelProvider;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import app.strings.NativeStringDecoder;

/**
 * Host whose callbacks live in a view model of the owner's store.
 */
public class ManagedFragmentHost extends BaseFragmentHost
{
    public final LifecycleOwner owner;
    public final HostViewModel viewModel;

    public ManagedFragmentHost(LifecycleOwner owner, ViewModelStore viewModelStore)
    {
        this.owner = owner;
        // Gets the view model already stored for this class, or has FACTORY create one.
        this.viewModel = HostViewModel.obtain(viewModelStore);
    }

    @Override
    public void dump(String query, FileDescriptor fd, PrintWriter writer, String[] args)
    {
        viewModel.dump(query, fd, writer, args);
    }

    @Override
    public void releaseResources()
    {
        viewModel.release();
    }

    @Override
    public String toString()
    {
        // The text is a decoded prefix, this object's identity hash in hex, a decoded separator,
        // the owner's identity and a decoded suffix.
        StringBuilder sb = new StringBuilder(128);
        sb.append(NativeStringDecoder.decrypt("H2kHy"));
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(NativeStringDecoder.decrypt("H2kHn"));
        ObjectDescriber.appendIdentity(owner, sb);
        sb.append(NativeStringDecoder.decrypt("H2kHG"));
        return sb.toString();
    }

    /**
     * View model that keeps the callbacks in the store, so they live as long as the store.
     */
    public static class HostViewModel extends CloseableHolder
    {
        /**
         * Builds a HostViewModel whatever class is requested, which matches the only class obtain
         * asks for.
         */
        public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory()
        {
            @Override
            public CloseableHolder create(Class modelClass)
            {
                return new HostViewModel();
            }
        };
        public CallbackList callbacks = new CallbackList();
        public boolean released = false;

        public HostViewModel()
        {
        }

        public static HostViewModel obtain(ViewModelStore viewModelStore)
        {
            // ViewModelProvider keys the instance by class within the store, so repeated calls
            // with one store return the same view model.
            return (HostViewModel)(new ViewModelProvider(viewModelStore, FACTORY)).get(HostViewModel.class);
        }

        public void dump(String query, FileDescriptor fd, PrintWriter writer, String[] args)
        {
            // Prints nothing while the callback list is empty.
            if (callbacks.count() > 0)
            {
                writer.print(query);
                writer.println(NativeStringDecoder.decrypt("H2arr"));
                StringBuilder innerPrefix = new StringBuilder();
                innerPrefix.append(query);
                innerPrefix.append(NativeStringDecoder.decrypt("H2arg"));
                if (callbacks.count() > 0)
                {
                    // The first callback must be non-null.
                    Checks.checkNotNull(callbacks.get(0));
                    writer.print(query);
                    writer.print(NativeStringDecoder.decrypt("H2arl"));
                    writer.print(callbacks.getTag(0));
                    writer.print(NativeStringDecoder.decrypt("H2ar3"));
                    throw null;
                }
            }
        }

        public void release()
        {
            // Does nothing when no callbacks are held.
            if (callbacks.count() > 0)
            {
                Checks.checkNotNull(callbacks.get(0));
                throw null;
            }
        }

        @Override
        public void onCleared()
        {
            // Called when the store is cleared; the parent's clearing runs before the callbacks
            // are handled.
            super.onCleared();
            if (callbacks.count() > 0)
            {
                Checks.checkNotNull(callbacks.get(0));
                throw null;
            }
            // Empties the list so the cleared model holds no callbacks.
            callbacks.clear();
        }
    }

}
