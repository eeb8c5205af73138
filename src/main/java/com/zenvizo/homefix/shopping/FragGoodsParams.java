/*
 * Fragment holding a single X5WebView, inflated from the same frag_goodsdetailimg layout as the
 * detail image page, that loads an address on request. webview exists only between binding in
 * onCreateView and unbinding in onDestroyView; outside that window, and for null or empty input,
 * loadUrl does nothing.
 */
package com.zenvizo.homefix.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvizo.data.HttpUrl;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.X5WebView;

public class FragGoodsParams extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.webview)
    X5WebView webview;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_goodsdetailimg, null, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {


    }

    public void loadUrl(String url) {
        if(url != null && !url.equals("") && webview != null){
            // A substring test: an address containing "http:" or "https:" anywhere loads as is;
            // otherwise it gets HttpUrl.ipName in front, e.g. "p/1" becomes HttpUrl.ipName +
            // "p/1".
            if(url.contains("http:") || url.contains("https:")){
                webview.loadUrl(url);
            }else {
                String newUrl = HttpUrl.ipName + url;
                webview.loadUrl(newUrl);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webview.destroy();
        unbinder.unbind();
    }

}
