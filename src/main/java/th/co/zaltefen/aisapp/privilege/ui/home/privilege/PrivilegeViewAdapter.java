/*
 * Supplies view holders for privilege rows and leaves binding and item count to subclasses, such
 * as the anonymous one in the fragment. Each holder inflates one grid item and looks up its three
 * views once.
 */
package th.co.zaltefen.aisapp.privilege.ui.home.privilege;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import th.co.zaltefen.aisapp.privilege.R;

public abstract class PrivilegeViewAdapter extends RecyclerView.Adapter<PrivilegeViewAdapter.PrivilegeViewHolder>{


    @Override
    public PrivilegeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.privilege_item_grid, parent, false);
        return new PrivilegeViewHolder(view);
    }

    public static class PrivilegeViewHolder extends RecyclerView.ViewHolder{
        ImageView ivItem;
        TextView tvTitle;
        TextView tvDescription;

        public PrivilegeViewHolder(View itemView) {
            super(itemView);
            // These views are found once here and reused on every later bind of this holder.
            ivItem = (ImageView)itemView.findViewById(R.id.ivList);
            tvTitle = (TextView) itemView.findViewById(R.id.tvList);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDiscountlist);
        }
    }

}
