/*
 * Lists search entries by name and greys out the first occurrence of the current search text in
 * each one. setSearchText only stores the text, which later binds use. Rows already on screen keep
 * their old highlight until they are bound again. Every list item must be a
 * BeanSearchList.DataBean.
 */
package com.zenvizo.homefix.mine.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.mainpage.BeanSearchList;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.MyBaseAdapter;
import com.zenvizo.homefix.commonadapter.MyBaseViewHolder;

import java.util.List;

public class AdapterSearch extends MyBaseAdapter {
    private String searchText;
    /**
     * The grey is resolved once in the constructor and reused for every highlight span.
     */
    private int grayColor;

    public AdapterSearch(List<?> list, Context context) {
        super(list, context);

        grayColor = context.getResources().getColor(R.color.gray_9B9B9B);

    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is inflated with no parent, so layout_* attributes on its root element are
        // ignored.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.items_search_history, null, false);
        return new HistoryViewHolder(view);
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;

        String oldText = ((BeanSearchList.DataBean) getList().get(position)).getName();

        // Plain text is shown when the search text is null, empty or absent from the name. The
        // match is case-sensitive.
        if (searchText == null || searchText.equals("") || !oldText.contains(searchText)) {
            viewHolder.text.setText(oldText);
        } else {
            SpannableString ssStr = new SpannableString(oldText);

            // Only the first match is coloured, e.g. name "drill bit" and search "bit" give
            // indexOf 6 and a span from 6 to 9.
            ssStr.setSpan(new ForegroundColorSpan(grayColor), oldText.indexOf(searchText), oldText.indexOf(searchText) + searchText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.text.setText(ssStr);
        }
    }

    static class HistoryViewHolder extends MyBaseViewHolder {
        @BindView(R.id.text)
        TextView text;

        public HistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
