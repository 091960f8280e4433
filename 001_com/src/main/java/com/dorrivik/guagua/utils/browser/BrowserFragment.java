/*
 * Builds the tab's view and requests the site list on every onCreateView; the reply replaces the
 * adapter's rows. Both the address box and each site row start BaseBrowserActivity, the box
 * without a url and a row with the site's.
 */
package com.dorrivik.guagua.utils.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrivik.guagua.databinding.FragmentBrowserBinding;

import java.util.List;

import app.network.base.observer.ApiObserver;
import app.network.base.response.BaseResponse;

/**
 * The BROWSER tab: the address box opens the browser's address screen; the sites from the browser server open in
 * the browser.
 */
public class BrowserFragment extends Fragment {

    /**
     * Created with the fragment, not the view, so a recreated view reuses the same adapter and
     * rows.
     */
    private final BaseQuickAdapter<SiteBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<SiteBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, SiteBean site) {
                    holder.setText(android.R.id.text1, site.title);
                    // A site with a null or empty url opens the address screen, since
                    // BaseBrowserActivity checks the url with TextUtils.isEmpty.
                    holder.itemView.setOnClickListener(v -> startActivity(new Intent(getContext(), BaseBrowserActivity.class)
                            .putExtra("url", site.url)));
                }
            };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBrowserBinding binding = FragmentBrowserBinding.inflate(inflater, container, false);
        binding.tvInput.setOnClickListener(v -> startActivity(new Intent(getContext(), BaseBrowserActivity.class)));
        // A vertical list of one-line rows.
        binding.mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mainList.setAdapter(adapter);
        BrowserApi.getInstance().getSites(new ApiObserver<BaseResponse<List<SiteBean>>>(null) {
            @Override
            public void onNext(BaseResponse<List<SiteBean>> response) {
                // setList replaces rather than appends, so a repeated request does not duplicate
                // rows.
                adapter.setList(response.getData());
            }
        });
        return binding.getRoot();
    }
}
