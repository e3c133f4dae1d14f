/*
 * Holds one RecyclerView item view and looks up its image view once, at construction, so binding
 * code can set the image without searching the view tree again.
 */
package com.cylatra.allforone.view.menu.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cylatra.allforone.R;

public class MenuViewLevelTwoRectangleHolder extends RecyclerView.ViewHolder {
    public ImageView ivMenuImage;

    public MenuViewLevelTwoRectangleHolder(View itemView) {
        super(itemView);
        this.ivMenuImage = (ImageView) itemView.findViewById(R.id.iv_menu_image);
    }

}
