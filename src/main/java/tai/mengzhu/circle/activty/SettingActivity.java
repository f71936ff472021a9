/*
 * Runs the settings screen: sets up the top bar, shows the personalized-ads switch icon from
 * AdManager's stored flag, and shows the switch only for some channel values. It shows the record
 * number when one is configured, and in viewClick it dispatches taps by view id to other screens
 * or flips the ads flag.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.ads.AdConfig2;
import app.ads.AdManager;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;

public class SettingActivity extends AdActivity {

    @BindView(R.id.qib_user_notice)     public ImageView     qib_user_notice;
    @BindView(R.id.topBar)              public QMUITopBarLayout topBar;
    @BindView(R.id.tv_record_number)    public TextView      tvRecordNumber;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    public void init() {

        // 顶栏
        topBar.setTitle("我的");
        // The back image button only finishes this activity.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
              .setOnClickListener(view -> onBackClick(view));

        // 个性化推荐开关初始化
        if (AdManager.isPersonalAdsOpen()) {
            // The icon mirrors the stored flag at open time; viewClick keeps the two in step
            // afterwards.
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // 根据渠道隐藏开关
        String channel = getString(R.string.channel);
        // Constant-first equals means a null channel string gives false, hiding the switch.
        boolean isVisible = "vivo".equals(channel)
                         || "xiaomi".equals(channel)
                         || "baidu".equals(channel);
        qib_user_notice.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        // An empty or null AdConfig2.icpNumber leaves the label with its layout text.
        if (!TextUtils.isEmpty(AdConfig2.icpNumber)) {
            tvRecordNumber.setText(AdConfig2.icpNumber);
        }
    }

    @OnClick
    public void viewClick(View view) {
        // Ids not listed fall through with no action.
        switch (view.getId()) {
            case R.id.feedback:          // 反馈问题
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.layoutAbout:       // 关于
                startActivity(new Intent(mContext, AboutActivity.class));
                break;

            case R.id.layoutPrivacy:     // 隐私政策
                // Both privacy entries open PrivacyActivity and differ only in the int argument, 0
                // here and 1 for policy.
                PrivacyActivity.start(mContext, 0);
                break;

            case R.id.policy:
                PrivacyActivity.start(mContext, 1);
                break;

            case R.id.qib_user_notice:   // 个性化推荐开关
                // The toggle reads the current flag and then writes the opposite, updating icon,
                // stored flag and toast together, so repeated taps alternate.
                if (AdManager.isPersonalAdsOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalAdsOpen(false);
                    Toast.makeText(mContext, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalAdsOpen(true);
                    Toast.makeText(mContext, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
