/*
 * Lists search keywords, one plain string per row, and opens SpecialOfferActivity for the tapped
 * word. Each bind sets the row text from the list and attaches a listener that builds an intent
 * through IntentHelp with the keyword as both the search term and the page title.
 */
package com.zenvizo.homefix.category.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvizo.homefix.R;
import com.zenvizo.homefix.category.SpecialOfferActivity;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewAdapter;
import com.zenvizo.homefix.commonadapter.BaseRecyclerViewHolder;
import com.zenvizo.utils.IntentHelp;

import java.util.List;

public class AdapterSearchkeywords extends BaseRecyclerViewAdapter {
    public AdapterSearchkeywords(List<?> list, Context context) {
        super(list, context);
    }

    @Override
    public void refreshView(RecyclerView.ViewHolder holder, int position) {
        AdapterSearchkeywords.ViewHolder viewHolder = (AdapterSearchkeywords.ViewHolder) holder;
        // List items must be Strings, and any other element type fails this cast.
        final String keyword = (String) getList().get(position);
        viewHolder.text.setText(keyword);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到活动列表
                IntentHelp.IntentBuild build = IntentHelp.getInstance().getIntentBuild();
                // The same keyword fills both extras, so the opened page is titled with the word
                // it searches for.
                build.getIntent().putExtra("searchWord", keyword).putExtra("title", keyword);
                // Navigation starts from the context the adapter was built with.
                build.toOtherPage(getContext(), SpecialOfferActivity.class);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        return new AdapterSearchkeywords.ViewHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.items_search_keyword;
    }

    static class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.text)
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
