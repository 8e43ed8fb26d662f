/*
 * Shows a full-screen three-page welcome pager with one indicator dot per page and a start button
 * on the last page. onCreate calls initIgv before initVpr, because initVpr selects dots 0 to 2 in
 * mTots, which initIgv fills. On each page change the listener selects only the dot at that index,
 * and it shows the start button only at index 2. The button clears the first-launch flag in
 * FirstShared, opens MainAtv and finishes this screen.
 */
package com.drarivan.ys.wisdom.industry.atv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.drarivan.ys.wisdom.industry.R;
import com.drarivan.ys.wisdom.industry.adapter.PagerFragAdp;
import com.drarivan.ys.wisdom.industry.shared.FirstShared;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页
 */
public class WelcomePageActivity extends FragmentActivity {
    private ViewPager mWelcomeVpr;
    /**
     * Pages for the pager, in display order; their indexes match the dots in mTots.
     */
    private List<Fragment> mFragList = new ArrayList<Fragment>();
    private ImageView mOneDotIgv;
    private ImageView mTwoDotIgv;
    private ImageView mThreeDotIgv;
    /**
     * Indicator dots in page order, filled by initIgv; index i belongs to page i.
     */
    private ArrayList<View> mTots;
    private Button startBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.atv_welcome);

        initIgv();
        initVpr();
    }

    /*
        初始化欢迎页ViewPager及标点状态
     */
    void initVpr(){
        mWelcomeVpr = (ViewPager) findViewById(R.id.welcomeVpr);
        // Keeps one page on each side of the current one alive while swiping.
        mWelcomeVpr.setOffscreenPageLimit(1);
        Fragment frag0 = WelcomeFragment.newInstance(R.mipmap.welcome_1);
        Fragment frag1 = WelcomeFragment.newInstance(R.mipmap.welcome_2);
        Fragment frag2 = WelcomeFragment.newInstance(R.mipmap.welcome_3);

        mFragList.add(frag0);
        mFragList.add(frag1);
        mFragList.add(frag2);

        PagerFragAdp adapter = new PagerFragAdp(getSupportFragmentManager(), mFragList);
        mWelcomeVpr.setAdapter(adapter);
        mWelcomeVpr.setCurrentItem(0);
        // onPageSelected isn't called for the starting page, so dot 0 is selected here by hand.
        mTots.get(0).setSelected(true);
        mTots.get(1).setSelected(false);
        mTots.get(2).setSelected(false);
        mWelcomeVpr.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for(int i=0; i<mTots.size(); i++){
                    if(i == position){
                        mTots.get(i).setSelected(true);
                    }else{
                        mTots.get(i).setSelected(false);
                    }
                }
                // Index 2 is the last of the three pages; the start button is hidden on every
                // other page.
                if(position == 2){
                    startBtn.setVisibility(View.VISIBLE);
                }else{
                    startBtn.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /*
        初始化标点图片
     */
    void initIgv(){
        mOneDotIgv = (ImageView) findViewById(R.id.oneDotIgv);
        mTwoDotIgv = (ImageView) findViewById(R.id.twoDotIgv);
        mThreeDotIgv = (ImageView) findViewById(R.id.threeDotIgv);
        mTots = new ArrayList<>();
        mTots.add(mOneDotIgv);
        mTots.add(mTwoDotIgv);
        mTots.add(mThreeDotIgv);

        startBtn = (Button) findViewById(R.id.startTxt);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirstShared firstShared = new FirstShared();
                // Marks the first launch as done before leaving this screen.
                firstShared.setFirstStartUp(false);
                Intent intent = new Intent(WelcomePageActivity.this, MainAtv.class);
                // Tells MainAtv that it was opened from the welcome flow.
                intent.putExtra("is_start", true);
                startActivity(intent);
                // Finishing removes the welcome screen from the back stack, so Back in MainAtv
                // doesn't return here.
                finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the hardware menu key.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
