/*
 * Opens the project detail H5 page for a tapped service in ProjectListFragment. The category id
 * chooses the cate code and the page title. The URL carries the service product id and its program
 * price id, both read from services at the tapped position. A category id that matches none of the
 * listed ids opens nothing.
 */
package com.garvatia.emcs.cczb.custom.fragment;

import android.view.View;
import android.widget.AdapterView;

class ServiceDetailClickListener implements AdapterView.OnItemClickListener {
    final ProjectListFragment listFragment;

    ServiceDetailClickListener(ProjectListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Matching ignores case; the same ids map to the same cate codes in
        // HelperListFragment.getCategoryParam.
        if (listFragment.cat1Id.equalsIgnoreCase("E389AB45-6285-453E-B476-B7FC0AD65280")) {   //维修
            // For a product with id A and price id B, this builds
            // projects/projectDetail.html?cate=wx&id=A&pid=B. The last argument here is an empty
            // string, where HelperItemClickListener passes null.
            String projectUrl = "projects/projectDetail.html?cate=wx&id=" + listFragment.services.get(position).getServiceProductId() + "&pid=" + listFragment.services.get(position).getServiceProgramPriceId();
            listFragment.app.goUrl(listFragment.getActivity(), "维修详情", projectUrl, 0, "");
        } else if (listFragment.cat1Id.equalsIgnoreCase("BD2E20DD-ACC7-4F7B-8C49-65C6466ECE86")) {  //洗车
            String projectUrl = "projects/projectDetail.html?cate=xc&id=" + listFragment.services.get(position).getServiceProductId() + "&pid=" + listFragment.services.get(position).getServiceProgramPriceId();
            listFragment.app.goUrl(listFragment.getActivity(), "洗车详情", projectUrl, 0, "");
        } else if (listFragment.cat1Id.equalsIgnoreCase("33CE7C3F-BE66-41F1-B6E6-CA3FF54A6ABB")) {   //家教
            String projectUrl = "projects/projectDetail.html?cate=jj&id=" + listFragment.services.get(position).getServiceProductId() + "&pid=" + listFragment.services.get(position).getServiceProgramPriceId();
            listFragment.app.goUrl(listFragment.getActivity(), "家教详情", projectUrl, 0, "");
        } else if (listFragment.cat1Id.equalsIgnoreCase("B24C99C0-4734-40D7-946E-1F241DC23649")) { //家政
            String projectUrl = "projects/projectDetail.html?cate=jz&id=" + listFragment.services.get(position).getServiceProductId() + "&pid=" + listFragment.services.get(position).getServiceProgramPriceId();
            listFragment.app.goUrl(listFragment.getActivity(), "家政详情", projectUrl, 0, "");
        } else if (listFragment.cat1Id.equalsIgnoreCase("12B705B6-42FF-4E60-A098-46648044EEAE")) {
            String projectUrl = "projects/projectDetail.html?cate=wx&id=" + listFragment.services.get(position).getServiceProductId() + "&pid=" + listFragment.services.get(position).getServiceProgramPriceId();
            listFragment.app.goUrl(listFragment.getActivity(), "维修详情", projectUrl, 0, "");
        }
    }
}
