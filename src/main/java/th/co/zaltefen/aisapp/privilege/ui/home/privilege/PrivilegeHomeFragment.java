/*
 * Shows privilege items in a horizontal list, with an image in place of the list until data
 * arrives. onCreateView inflates the layout, finds the views and attaches an adapter that reads
 * straight from the fragment's PrivilegeHome. onViewCreated then builds the service and presenter
 * and starts the presenter. The presenter fills that same PrivilegeHome and calls back through
 * updateList, displayList and displayUnLoad, so the views and adapter must exist before it starts.
 */
package th.co.zaltefen.aisapp.privilege.ui.home.privilege;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cylatra.lib.allforone.util.AISImageLoader;

import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.model.PrivilegeResponseGson;
import th.co.zaltefen.aisapp.privilege.service.PrivilegeService;
import th.co.zaltefen.aisapp.privilege.util.RetrofitHelper;

public class PrivilegeHomeFragment extends Fragment implements PrivilegeHomeContact.View{

    RecyclerView lvPrivilege;
    ImageView ivUnLoad;

    PrivilegeViewAdapter viewAdapter;

    PrivilegeHomeContact.Action presenter;
    /**
     * Passed to every presenter built in onViewCreated; the adapter below reads this same list
     * object.
     */
    PrivilegeHome privilegeHome = new PrivilegeHome();


    PrivilegeService service;

    public PrivilegeHomeFragment() {
        // Required empty public constructor
    }

    public static PrivilegeHomeFragment newInstance() {
        return new PrivilegeHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.privilege_fragment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        service = RetrofitHelper.create(PrivilegeService.class);
        // A new service and presenter are made each time the view is created. OnCreate at once
        // calls displayUnLoad, which needs the views found in onCreateView.
        presenter = new PrivilegeHomePresenter(this,privilegeHome,service);
        presenter.OnCreate();
    }

    private void initView(View view){
        matchView(view);
        initRecyclerView();
    }

    private void initRecyclerView(){

        // Horizontal and not reversed, so item 0 sits at the start edge.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        lvPrivilege.setLayoutManager(layoutManager);

        viewAdapter = new PrivilegeViewAdapter() {
            @Override
            public void onBindViewHolder(PrivilegeViewHolder holder, int position) {

                // Indexes the shared list; positions run from 0 to getItemCount() - 1, which is
                // the list's size.
                PrivilegeResponseGson.ItemsEntity itemsEntity = privilegeHome.itemsEntities.get(position);

                AISImageLoader.getInstance().load(getContext(), itemsEntity.getThumbnail(), holder.ivItem);
                holder.tvTitle.setText(itemsEntity.getTitle());
                holder.tvDescription.setText(itemsEntity.getDetail());
            }

            @Override
            public int getItemCount() {
                return privilegeHome.itemsEntities.size();
            }
        };

        lvPrivilege.setAdapter(viewAdapter);
    }

    private void matchView(View view){
        lvPrivilege = (RecyclerView)view.findViewById(R.id.recyclerView);
        ivUnLoad = (ImageView)view.findViewById(R.id.ivUnLoad);
    }

    @Override
    public void updateList() {
        // Redraws every row from the shared list; the presenter calls this after replacing the
        // list.
        viewAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayList() {
        // After either display call, exactly one of the image and the list is visible.
        ivUnLoad.setVisibility(View.GONE);
        lvPrivilege.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayUnLoad() {
        ivUnLoad.setVisibility(View.VISIBLE);
        lvPrivilege.setVisibility(View.GONE);
    }
}
