/*
 * Shows the user's saved delivery addresses as list rows and routes two row actions. Edit opens
 * AddAddressActivity with the address bean and the tag "edit". Delete hands the row position to a
 * listener that the host sets. Two check-mark drawables are loaded once in the constructor and
 * shared by every row. On each row, the default-address flag picks the drawable, the text colour
 * and whether the marker shows at all.
 */
package com.zenvizo.homefix.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.mine.BeanResponseAddressManager;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.commonadapter.MyBaseAdapter;
import com.zenvizo.homefix.commonadapter.MyBaseViewHolder;
import com.zenvizo.homefix.shopping.AddAddressActivity;
import com.zenvizo.utils.IntentHelp;

import java.util.List;

public class AdapterAddressManager extends MyBaseAdapter {

    /**
     * This is the callback for the delete button. It only receives the row position, and the
     * adapter itself removes nothing from the list.
     */
    public interface DeletePressListner{

        void DeletePressEvent(int position);
    }

    /**
     * selected marks the default address and noselect marks the others. Both get their bounds in
     * the constructor.
     */
    private Drawable selected,noselect;

    /**
     * This stays null until setDeletePressListner is called, and delete taps are ignored while it
     * is null.
     */
    private DeletePressListner listner;

    public AdapterAddressManager(List<?> list, Context context) {
        super(list, context);

        selected = context.getResources().getDrawable(R.mipmap.cart_img05);
        // Bounds must be set here because setCompoundDrawables draws nothing for a drawable
        // without bounds. The size used is the drawable's minimum width and height.
        selected.setBounds(0,0,selected.getMinimumWidth(),selected.getMinimumHeight());
        noselect = context.getResources().getDrawable(R.mipmap.cart_img04);
        noselect.setBounds(0,0,noselect.getMinimumWidth(),noselect.getMinimumHeight());
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is inflated with no parent, so layout_* attributes on the row's root element are
        // not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.items_addrmanager, null, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder holder, final int position) {
        AddressViewHolder viewHolder = (AddressViewHolder) holder;

        // Every list item must be a BeanResponseAddressManager.DataBean, or this cast throws
        // ClassCastException.
        final BeanResponseAddressManager.DataBean bean = (BeanResponseAddressManager.DataBean)getList().get(position);
        // The three parts are joined with no separator, e.g. province "P", city "C" and info "12
        // Road" give "PC12 Road".
        viewHolder.address.setText(bean.getProvince_name()+bean.getCity_name()+bean.getAddress_info());
        viewHolder.name.setText(bean.getConsignee());
        viewHolder.tel.setText(bean.getTel());

        // Both branches set the drawable, the colour and the visibility, so a reused row never
        // keeps the previous address's state. Non-default rows hide settodefault entirely.
        if (bean.isDefaultAddr()){
            //如果是默认地址
            viewHolder.settodefault.setCompoundDrawables(selected,null,null,null);
            viewHolder.settodefault.setTextColor(getContext().getResources().getColor(R.color.yellow_F0AE14));
            viewHolder.settodefault.setVisibility(View.VISIBLE);
        }else{
            viewHolder.settodefault.setCompoundDrawables(noselect,null,null,null);
            viewHolder.settodefault.setTextColor(getContext().getResources().getColor(R.color.black));
            viewHolder.settodefault.setVisibility(View.GONE);
        }

        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras are put on the builder's own intent before toOtherPage starts
                // AddAddressActivity, with 100 as the extra argument.
                IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                Intent intent = intentBuild.getIntent();
                intent.putExtra("addrInfo",bean);
                intent.putExtra("tag","edit");
                intentBuild.toOtherPage(getContext(), AddAddressActivity.class,100);
            }
        });

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound.
                if (listner!=null)
                    listner.DeletePressEvent(position);
            }
        });
    }

    /**
     * This replaces any earlier listener, and passing null turns delete callbacks off.
     */
    public void setDeletePressListner(DeletePressListner listner){
        this.listner = listner;
    }

    /**
     * ButterKnife fills these package-private fields by id when the holder is constructed.
     */
    static class AddressViewHolder extends MyBaseViewHolder{
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tel)
        TextView tel;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.settodefault)
        TextView settodefault;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.edit)
        TextView edit;

        public AddressViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
