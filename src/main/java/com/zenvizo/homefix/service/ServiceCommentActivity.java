/*
 * Lets the user rate a service order with stars and a text comment, then submits both to the
 * server. init reads the order id and finishes at once if the intent has none; it also loads the
 * optional avatar and restyles the shared toast. The submit button first checks that the comment
 * is not blank, then shows a confirmation dialog whose right button calls sendComment. On a
 * successful response the order id is posted on RxBus under TAG_COMMENT_SUCCESS, RESULT_OK is set
 * and the screen closes. onDestroy returns the toast to its normal style.
 */
package com.zenvizo.homefix.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.RatingBar;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.RxBus;
import com.google.gson.Gson;

public class ServiceCommentActivity extends BaseActivity implements RatingBar.OnRatingChangeListener, HttpResponseListener, DialogShowMessage.RightBtnClickListener {

    private static final String COMMENT_OVER = "repair.serviceorder.commentover";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.commentedit)
    EditText commentedit;
    @BindView(R.id.commitcomment)
    Button commitcomment;
    @BindView(R.id.avatar)
    ImageView avatar;

    /**
     * Star count sent with the comment; it starts at 5, and onRatingChange keeps it at 1 or more.
     */
    private int star = 5;
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Stays -1 only until init reads the intent; init finishes the activity when the id extra is
     * absent.
     */
    private int service_order_id = -1;
    private DialogShowMessage dialogShowMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_comment);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Without an id there is nothing to comment on, so the screen finishes and returns before
        // any view setup or HTTP helper is created.
        if (getIntent().hasExtra("id")) {
            service_order_id = getIntent().getIntExtra("id", -1);
        } else {
            finish();
            return;
        }
        title.setText(getString(R.string.comment));
        if (getIntent().hasExtra("img")) {
            String s = getIntent().getStringExtra("img");
            ImgLoadHelp.getInstance().loadCircleImg(getApplicationContext(), avatar, s, R.mipmap.order_service_img01);
        }

        // Changes the shared ToastUtils instance to a centred style with a dark translucent
        // background and white text; onDestroy calls initNormal so other screens do not keep this
        // style.
        TextView textView = ToastUtils.getInstance().setGravity(Gravity.CENTER).delay(1).getTextView();
        textView.setBackgroundResource(R.drawable.layout_scorner4_harfblack_noborder_shape);
        textView.setTextColor(getResources().getColor(R.color.white));
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        dialogShowMessage = new DialogShowMessage(this);
        dialogShowMessage.setContent(getString(R.string.confirmEvaluate));
        dialogShowMessage.setRightBtnClickListener(this);
        ratingbar.setOnRatingChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.getInstance().initNormal(getApplicationContext());
    }

    @OnClick({R.id.back, R.id.commitcomment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commitcomment:
                // A comment with text goes through the confirmation dialog; sendComment runs only
                // from RightBtnClickEnent.
                if (commentCheck()) {
                    dialogShowMessage.show();
                }
                break;
        }
    }

    private void sendComment() {
        BeanConnectHelp help = new BeanConnectHelp();
        // Request code 1 matches the branch in onSucess. Parameters are the order id, the fixed
        // value "4", the comment text and the star count, all as strings; order 17 with 3 stars
        // sends "17", "4", the text and "3".
        help.setWhat(1)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.changeServiceOrderStateAndComment)
                .setMap(HttpParamsHelp.getInstance().paramsServiceOrderComment(service_order_id + "", "4", commentedit.getText().toString(), star + ""));
        httpProxyStrategy.createNewCall(help);
    }

    private boolean commentCheck() {
        boolean result = true;
        // Rejects both empty text and whitespace-only text; "   " trims to "" and fails, and a
        // toast asks the user to fill in the comment.
        if (TextUtils.isEmpty(commentedit.getText()) || commentedit.getText().toString().trim().equals("")) {
            ToastUtils.getInstance().makeText(getString(R.string.plsFillEvaluation)).show();
            result = false;
        }
        return result;
    }

    @Override
    public void onRatingChange(float ratingCount) {
        // The float rating is truncated, so 3.5 becomes 3. A rating below 1, such as 0.5 or 0, is
        // raised to 1 and the bar is reset to one star, so a comment is never sent with zero
        // stars.
        star = (int) ratingCount;
        if (ratingCount < 1) {
            star = 1;
            ratingbar.setStar(1.0f);
        }
    }

    @Override
    public void onFailure(BeanConnectHelp help) {

    }

    @Override
    public void onSucess(BeanConnectHelp help) {
        switch (help.getWhat()) {
            case 1:
                // On success the order id goes out on RxBus and RESULT_OK is set before finish, so
                // the caller can update that order; otherwise the server message is shown and the
                // user stays on the screen to retry.
                BeanResponseBase result = new Gson().fromJson(help.getResult(), BeanResponseBase.class);
                if (result.isSuccess()) {
                    ToastUtils.getInstance().makeText(getString(R.string.evaluateSuccess)).show();
                    RxBus.get().post("TAG_COMMENT_SUCCESS", service_order_id + "");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.getInstance().makeText(result.getMsg()).show();
                }
                break;
        }
    }

    /**
     * Right button of the confirmation dialog; this is the only path to sendComment.
     */
    @Override
    public void RightBtnClickEnent(View view) {
        sendComment();
    }
}
