/*
 * Lets the user type a new nickname and hands it back to the calling screen. Confirming runs a
 * non-blank check, then asks for confirmation in a dialog. The dialog's right button returns the
 * text as the "name" extra with RESULT_OK. Back finishes without calling setResult, so the caller
 * sees the default cancelled result.
 */
package com.zenvizo.homefix.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.ToastUtils;

public class NickNameEditActivity extends BaseActivity implements DialogShowMessage.RightBtnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.nicknameedit)
    EditText nicknameedit;
    @BindView(R.id.confirm)
    Button confirm;
    private DialogShowMessage dialogShowMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name_edit);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText(getString(R.string.nickname));
        // Built once here and reused for every confirm tap.
        dialogShowMessage=new DialogShowMessage(this);
        dialogShowMessage.setContent("确定修改?");
        dialogShowMessage.setRightBtnClickListener(this);

    }

    @OnClick({R.id.back, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // check shows its own toast on failure, so the dialog opens only for non-blank
                // text.
                if(!check()){
                    return;
                }
                dialogShowMessage.show();
                break;
        }
    }

    private boolean check() {
        // The isEmpty test covers an empty field and the trim test covers whitespace only, so "
        // " is rejected.
        if (TextUtils.isEmpty(nicknameedit.getText()) || nicknameedit.getText().toString().trim().equals("")) {
            ToastUtils.getInstance().makeText("請輸入暱稱").show();
            return false;
        }
        return true;
    }

    @Override
    public void RightBtnClickEnent(View view) {
        Intent intent=new Intent();
        intent.setPackage(getPackageName());
        // The untrimmed text is returned, so "  abc " keeps its spaces.
        intent.putExtra("name",nicknameedit.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }
}
