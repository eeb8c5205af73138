/*
 * Shows the user's attached problem photos and videos, held as BeanServiceOrderProblemImg entries,
 * and lets the user remove them. The entry type picks the row: the add placeholder shows a fixed
 * image and forwards taps to the ImgAddListener given to setImgAddListener, videos show a frame
 * from getVideoThumb with a play badge, and files show the image itself. Deleting edits the
 * caller's list in place, appends a placeholder when none is last, then redraws every row.
 */
package com.zenvizo.homefix.service.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.bean.service.BeanServiceOrderProblemImg;
import com.zenvizo.homefix.R;
import com.zenvizo.utils.ImgLoadHelp;

import java.io.IOException;
import java.util.List;

public class AdapterServiceOrderProblemImg extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list reference, and the delete handler removes and
     * appends entries in that same list.
     */
    private List<BeanServiceOrderProblemImg> list = null;
    private Context context;
    private ImgAddListener listener;

    public AdapterServiceOrderProblemImg(List<BeanServiceOrderProblemImg> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.items_serviceorder_troubleimg, parent, false);
        RecyclerView.ViewHolder holder = new ProblemViewHolder(v);
        return holder;
    }

    public interface ImgAddListener {
        void ImgAddEvent(int position);
    }


    /**
     * Decodes a frame synchronously on the calling thread. Because it is called from
     * onBindViewHolder, each bind of a video does this work on the UI thread. The retriever is
     * released once the frame is taken.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        Bitmap frame = media.getFrameAtTime();
        // release() declares IOException, hence the try; a failure is only printed, and the frame
        // is still returned.
        try {
            media.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return frame;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProblemViewHolder viewHolder = (ProblemViewHolder) holder;
        // type 3 is the trailing "add" placeholder, type 2 a video, anything else an image file
        if (list.get(position).getType() == 3) {
            ImgLoadHelp.getInstance().loadResourceImg(context.getApplicationContext(), viewHolder.icon, R.mipmap.service_img05);
            // Hiding delete means a placeholder row cannot reach the delete handler below.
            viewHolder.delete.setVisibility(View.GONE);
            viewHolder.videoplay.setVisibility(View.GONE);
            // Only placeholder rows get a tap action on icon; the other branches set it to null so
            // a recycled holder that once showed the placeholder does not keep firing ImgAddEvent.
            viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.ImgAddEvent(position);
                    }
                }
            });
        } else if (list.get(position).getType() == 2) {
            ImgLoadHelp.getInstance().loadBitmap(context.getApplicationContext(), viewHolder.icon, getVideoThumb(list.get(position).getPath()));
            viewHolder.delete.setVisibility(View.VISIBLE);
            viewHolder.videoplay.setVisibility(View.VISIBLE);
            viewHolder.icon.setOnClickListener(null);
        } else {
            ImgLoadHelp.getInstance().loadFileImg(context.getApplicationContext(), viewHolder.icon, list.get(position).getPath());
            viewHolder.delete.setVisibility(View.VISIBLE);
            viewHolder.videoplay.setVisibility(View.GONE);
            viewHolder.icon.setOnClickListener(null);
        }
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a placeholder is already last, removing the tapped entry is enough: [img,
                // img, video, add] with position 1 becomes [img, video, add]. Otherwise the list
                // had no trailing placeholder, so one is appended after the removal: [img, video]
                // with position 0 becomes [video, add].
                if (list.get(list.size() - 1).getType() == 3) {
                    list.remove(position);
                } else {
                    list.remove(position);
                    BeanServiceOrderProblemImg bean = new BeanServiceOrderProblemImg();
                    bean.setType(3);
                    list.add(bean);
                }
                // notifyDataSetChanged rebinds every row, which also gives the click listeners the
                // positions shifted by the removal.
                notifyDataSetChanged();

            }
        });
    }

    public void setImgAddListener(ImgAddListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Row holder for the thumbnail, the delete button and the play badge, filled by
     * ButterKnife.bind from the item view.
     */
    static class ProblemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.videoplay)
        ImageView videoplay;

        public ProblemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
