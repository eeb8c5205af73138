/*
 * Shows a list of media URLs as thumbnails in a RecyclerView and opens one when it is tapped. Each
 * entry is sorted by its file extension through isImage: images load as network pictures, and
 * anything else is treated as a video whose frame is shown under a play badge. Tapping an image
 * starts CheckImgActivity with only the image entries and the index of the tapped one among them.
 * Tapping a video hands its URL to any app that answers ACTION_VIEW.
 */
package com.zenvizo.homefix.service.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.homefix.CheckImgActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.IntentHelp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdapterServiceOrderDetailImg extends RecyclerView.Adapter {

    private List<String> list;
    private Context context;

    public AdapterServiceOrderDetailImg(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(ItemClickListener listener) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.items_serviceorderdetail_img, parent, false);
        RecyclerView.ViewHolder holder = new ImgViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImgViewHolder viewHolder = (ImgViewHolder) holder;
        // Both branches set the videoplay visibility explicitly because holders are recycled, and
        // a holder last used for a video would otherwise keep its badge over an image.
        if(isImage(list.get(position))){
            viewHolder.videoplay.setVisibility(View.GONE);
            ImgLoadHelp.getInstance().loadNetImg(context.getApplicationContext(), viewHolder.icon, list.get(position));
        }else{
            viewHolder.videoplay.setVisibility(View.VISIBLE);
            ImgLoadHelp.getInstance().loadVideoScreenshot(context.getApplicationContext(), viewHolder.icon,list.get(position),100L);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isImage(list.get(position))){
                    // Builds the image-only list and maps the tapped index into it: for [a.jpg,
                    // b.mp4, c.png] and position 2, imgs becomes [a.jpg, c.png] and selectPosition
                    // becomes 1.
                    List<String> imgs = new ArrayList<>();
                    int selectPosition = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (isImage(list.get(i))) {
                            imgs.add(list.get(i));
                            if (i == position) {
                                selectPosition = imgs.size() - 1;
                            }
                        }
                    }
                    IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                    // The list is cast to Serializable for putExtra; ArrayList implements it, so
                    // the extra carries the whole list of image URLs.
                    intentBuild.getIntent().putExtra("img", (Serializable) imgs)
                            .putExtra("selectPosition", selectPosition);
                    intentBuild.toOtherPage(context, CheckImgActivity.class);
                }else{
                    // startActivity throws ActivityNotFoundException when no app handles the URI;
                    // it is caught and printed here, so the tap then does nothing.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(list.get(position)));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The test matches the text from the last dot onward, ignoring case, so ".JPG" and ".Jpeg"
     * both count as images. A name with no dot has no extension, so it is not an image.
     */
    private boolean isImage(String fileName) {
        // substring keeps the dot, so "clip.mp4" yields ".mp4", which matches none of the five
        // formats, and the caller then treats the entry as a video.
        String end = fileName.lastIndexOf(".") == -1 ? "" : fileName.substring(fileName.lastIndexOf("."));
        if (end.toLowerCase().contains("jpg")  || end.toLowerCase().contains("jpeg")
                || end.toLowerCase().contains("png")|| end.toLowerCase().contains("gif")|| end.toLowerCase().contains("webp")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the thumbnail and the play badge; ButterKnife.bind fills both fields from the item
     * view through the matching ViewBinding class.
     */
    static class ImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.videoplay)
        ImageView videoplay;

        public ImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
