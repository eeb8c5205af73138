/*
 * Shows a three-page first-run guide in a ViewPager. Each page is inflated from its own layout.
 * The button on the last page opens MainActivity, records through SpfHelp that the guide has been
 * shown, and closes the guide.
 */
package com.zenvizo.homefix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.data.SpfHelp;
import com.zenvizo.homefix.commonadapter.ViewPagerAdapterNormal;
import com.zenvizo.utils.IntentHelp;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.viewpager)
	ViewPager viewpager;
	/**
	 * List order is page order, filled by addItemPages before the adapter is built.
	 */
	private List<View> list = new ArrayList<>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		ButterKnife.bind(this);
		ImmersionBar.with(this)
				.autoDarkModeEnable(true)
				.fitsSystemWindows(false)
				.statusBarColor(R.color.colorPrimary)
				.init();
		init();
	}

	private void init() {
		addItemPages();
		ViewPagerAdapterNormal adapter = new ViewPagerAdapterNormal(list);
		viewpager.setCurrentItem(0);
		// With only three pages, a limit of 3 keeps every page alive while swiping.
		viewpager.setOffscreenPageLimit(3);
		viewpager.setAdapter(adapter);
	}


	private void addItemPages() {
		View view = LayoutInflater.from(this).inflate(R.layout.guide_1, null);
		View view2 = LayoutInflater.from(this).inflate(R.layout.guide_2, null);
		View view3 = LayoutInflater.from(this).inflate(R.layout.guide_3, null);
		// Only the third page has a button wired to this activity's onClick.
		Button button = view3.findViewById(R.id.button);
		button.setOnClickListener(this);
		list.add(view);
		list.add(view2);
		list.add(view3);
	}

	@Override
	public void onClick(View view) {
		if (view.getId()==R.id.button){
			IntentHelp.getInstance().getIntentBuild().toOtherPage(this,MainActivity.class);
			// This flag is stored after MainActivity has been started.
			SpfHelp.getInstnce().insertGuideIsShow(true);
			finish();
		}
	}
}
