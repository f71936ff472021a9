package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.ads.AdConfig2;
import app.ads.AdManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds the views, runs init(), and offers the loading
 * tip, toasts and the ads. An ad that does not come goes straight on to what follows it.
 */
public abstract class AdActivity extends AppCompatActivity {
    public Context context;
    public Context mContext;
    public Activity activity;
    public Activity mActivity;
    public Activity baseActivity;
    public QMUITipDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = mContext = activity = mActivity = baseActivity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    public void showLoading(String message) {
        hideLoading();
        loadingDialog = showTipDialog(this, QMUITipDialog.Builder.ICON_TYPE_LOADING, message);
    }

    /**
     * Shows a QMUI tip with this icon and message; the screens and the tabs share it.
     */
    public static QMUITipDialog showTipDialog(Context context, int iconType, String message) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(message)
                .create();
        dialog.show();
        return dialog;
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A short tip over the screen, closed after a second by the given view.
     */
    public void showTip(View view, String message) {
        QMUITipDialog tip = showTipDialog(this, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
        view.postDelayed(tip::dismiss, 1000L);
    }

    /**
     * Loads a banner into each container; a container with no ad is hidden.
     */
    public void loadBanners(ViewGroup... containers) {
        TTAdNative adNative = AdManager.getAdManager().createAdNative(this);
        for (ViewGroup container : containers) {
            adNative.loadBannerExpressAd(new AdSlot.Builder().setCodeId(AdConfig2.BANNER_CODE_ID).build(),
                    (code, message) -> container.setVisibility(View.GONE));
        }
    }

    /**
     * Shows a full-screen ad, then refreshOnResume().
     */
    public void showAd() {
        AdManager.getAdManager().createAdNative(this).loadFullScreenVideoAd(
                new AdSlot.Builder().setCodeId(AdConfig2.FULL_SCREEN_CODE_ID).build(),
                (code, message) -> refreshOnResume());
    }

    /**
     * What a screen does once its ad is over.
     */
    public void refreshOnResume() {
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
