/*
 * Loads privilege items for the home screen and pushes them into the shared PrivilegeHome.
 * OnCreate first puts the view in its unloaded state, then starts the asynchronous request. Only a
 * successful reply changes the list and switches the view to it.
 */
package th.co.zaltefen.aisapp.privilege.ui.home.privilege;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import th.co.zaltefen.aisapp.privilege.model.PrivilegeResponseGson;
import th.co.zaltefen.aisapp.privilege.service.PrivilegeService;

public class PrivilegeHomePresenter implements PrivilegeHomeContact.Action{

    PrivilegeHomeContact.View view;
    PrivilegeHome privilegeHome;

    PrivilegeService service;


    public PrivilegeHomePresenter(PrivilegeHomeContact.View view, PrivilegeHome privilegeHome , PrivilegeService service) {
        this.view = view;
        this.privilegeHome = privilegeHome;
        this.service = service;
    }

    private void getPrivilege(){
        // The request runs asynchronously, and the callback fires later, after OnCreate has
        // returned.
        service.getPrivilege(10, new Callback<PrivilegeResponseGson>() {
            @Override
            public void success(PrivilegeResponseGson privilegeResponseGson, Response response) {
                // Results replace what the shared list held, which outlives the fragment's view.
                // updateList runs after addAll so the adapter count matches the new size.
                privilegeHome.itemsEntities.clear();
                privilegeHome.itemsEntities.addAll(privilegeResponseGson.getItems());
                view.updateList();
                view.displayList();
            }

            // Nothing runs on failure, so the unloaded image shown by OnCreate stays.
            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    @Override
    public void OnCreate() {
        view.displayUnLoad();
        getPrivilege();
    }

}
