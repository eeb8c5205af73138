/*
 * Fragment that shows one X5WebView and loads an address into it on request. onCreateView inflates
 * frag_goodsdetailimg and binds webview; before that, and after onDestroyView has destroyed and
 * unbound it, loadUrl does nothing because webview is null. Null or empty addresses are ignored.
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

public class FragGoodsDetailImg extends Fragment {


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
            // This is a substring test, so any address containing "http:" or "https:" loads
            // unchanged; anything else is treated as relative, e.g. "a/b.html" loads
            // HttpUrl.ipName + "a/b.html".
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
