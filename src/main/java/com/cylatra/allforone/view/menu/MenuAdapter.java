package com.cylatra.allforone.view.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.allforone.R;
import com.cylatra.allforone.view.menu.holder.MenuViewLevelTwoRectangleHolder;
import com.cylatra.allforone.view.menu.model.Menu;
import com.cylatra.lib.allforone.util.AISImageLoader;

import java.util.List;

/**
 * The entries of one menu level: image and name; a tap is handed to the listener.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    public interface OnMenuClickListener {
        void onMenuClick(Menu menu);
    }

    private final List<Menu> menuList;
    private final OnMenuClickListener listener;

    public MenuAdapter(List<Menu> menuList, OnMenuClickListener listener) {
        this.menuList = menuList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return menuList != null ? menuList.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.aisapp_view_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Menu menu = menuList.get(position);
        holder.tvMenuName.setText(MenuUtils.getInstance().getMenuName(menu));
        if (menu.getImageUrl() != null && !menu.getImageUrl().isEmpty()) {
            AISImageLoader.getInstance().load(holder.itemView.getContext(), menu.getImageUrl(), holder.ivMenuImage);
        } else {
            holder.ivMenuImage.setImageResource(R.drawable.aisapp_ic_mobile_contact_ais);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMenuClick(menu);
            }
        });
    }

    static class ViewHolder extends MenuViewLevelTwoRectangleHolder {
        final TextView tvMenuName;

        ViewHolder(View itemView) {
            super(itemView);
            tvMenuName = (TextView) itemView.findViewById(R.id.tv_menu_name);
        }
    }
}
