/*
 * A full-width consent dialog with two check boxes and two privacy texts, each with a tappable
 * span that opens a web page. On agree, the app-terms box must be ticked; then the push box's
 * state goes to PushManager and the agree listener is told. Refuse tells its own listener. Both
 * buttons close the dialog, except agree with the required box unticked, which shows a toast and
 * stays open.
 */
package com.zenvizo.homefix.customerview;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.data.HttpUrl;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.WebActivity;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LogUtils;
import com.igexin.sdk.PushManager;

public class DialogLicense extends Dialog {
    @BindView(R.id.appinfo)
    CheckBox appinfo;
    @BindView(R.id.pushinfo)
    CheckBox pushinfo;
    @BindView(R.id.bottomtext)
    TextView bottomtext;
    @BindView(R.id.getuiPrivacy)
    TextView getuiPrivacy;
    @BindView(R.id.refuse)
    TextView refuse;
    @BindView(R.id.agree)
    TextView agree;
    private RefuseBtnClickListener refuseListener;
    private AgreeBtnClickListener agreeListener;
    public DialogLicense(Context context) {
        super(context);
        // This must come before setContentView, because Android refuses window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_license);
        // Binding has to follow setContentView so the ids exist in the window.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // This call runs last, so the back key cannot cancel the dialog whatever the previous line
        // set.
        setCancelable(false);

        Window mWindow = getWindow();
        WindowManager.LayoutParams mWLP = mWindow.getAttributes();
        mWLP.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(mWLP);
        initView();
    }

    private void initView(){
        // Without a link movement method, the ClickableSpan would not receive taps.
        bottomtext.setMovementMethod(LinkMovementMethod.getInstance());
        String referduty = bottomtext.getText().toString();
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                intentBuild.getIntent().putExtra("url", HttpUrl.privacy).putExtra("title",getContext().getString(R.string.dialoglicense_userlicense2));
                intentBuild.toOtherPage(getContext(), WebActivity.class);
            }
        };
        SpannableString spannable = new SpannableString(referduty);
        // The span runs from the first 《 to the first 》 inclusive; for "ab《cd》e" that is 2 to 6,
        // covering "《cd》". Both brackets must be in the text, or a -1 index makes setSpan throw.
        spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary))
                ,referduty.indexOf("《"),referduty.indexOf("》")+1 , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(clickable,referduty.indexOf("《"),referduty.indexOf("》")+1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        bottomtext.setText(spannable);

        getuiPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        String getuiStr = getuiPrivacy.getText().toString();
        SpannableString getuiPrivacyStr = new SpannableString(getuiStr);
        final String clickText = getContext().getResources().getString(R.string.getui_privacy);
        // The link covers the first place the string resource's text appears; if it is absent,
        // startIndex is -1 and setSpan throws.
        int startIndex = getuiStr.indexOf(clickText);
        int endIndex = clickText.length() + startIndex;
        getuiPrivacyStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary))
                ,startIndex,endIndex , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getuiPrivacyStr.setSpan(new ClickableSpan(){

            @Override
            public void onClick(View widget) {
                IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                // The url extra carries the matched text itself, not a value from HttpUrl.
                intentBuild.getIntent().putExtra("url",clickText).putExtra("title",getContext().getString(R.string.gtPrivicy));
                intentBuild.toOtherPage(getContext(), WebActivity.class);
            }
        },startIndex,endIndex,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        getuiPrivacy.setText(getuiPrivacyStr);
    }

    @OnClick({R.id.refuse, R.id.agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agree:
                // With the required box unticked, the toast shows and the dialog stays open.
                if(!licenseSelectCheck()){
                    return;
                }
                if(agreeListener!=null){
                    LogUtils.d("pushinfo.isChecked() = "+pushinfo.isChecked());
                    // This call sits inside the listener check, so without an agree listener the
                    // push choice is not passed on.
                    PushManager.getInstance().setPrivacyPolicyStrategy(getContext(), pushinfo.isChecked());
                    agreeListener.AgreeBtnClick();
                }
                this.dismiss();
                break;
            case R.id.refuse:
                // Refuse needs no ticked box and always closes the dialog.
                if(refuseListener!=null)
                refuseListener.RefuseBtnClick();
                this.dismiss();
                break;
        }
    }

    private boolean licenseSelectCheck(){
        if(!appinfo.isChecked()){
            ToastUtils.getInstance().makeText(getContext().getString(R.string.toast_agreeneccesslicense)).show();
            return false;
        }
    return true;
    }
    public void setRefuseBtnClickListener(RefuseBtnClickListener listener){
        this.refuseListener = listener;
    }
    public void setAgreeBtnClickListener(AgreeBtnClickListener listener){
        this.agreeListener = listener;
    }

    public interface RefuseBtnClickListener{
        void RefuseBtnClick();
    }
    public interface AgreeBtnClickListener{
        void AgreeBtnClick();
    }
}
