/*
 * Shared base for tab fragments. onCreateView keeps the host activity in both activity and
 * context, inflates getLayoutId() without attaching it, and binds the ButterKnife fields. It then
 * runs initView and initData in that order, so both hooks see bound views. The ad helpers ask
 * AdManager for an ad native on the stored activity, so they rely on onCreateView having run. At
 * most one loading dialog lives in loadingDialog: showLoading replaces it and onDestroyView
 * dismisses it.
 */
package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import app.ads.AdConfig2;
import app.ads.AdManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the launcher's tabs: inflates the layout, binds the views, then initView() and
 * initData(). showAd() goes on to onViewReady() once the ad is over.
 */
public abstract class AdFragment extends Fragment {
    /**
     * Same object as activity; both stay null until onCreateView sets them.
     */
    public Context context;
    public Activity activity;
    public QMUITipDialog loadingDialog;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void onViewReady() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        activity = requireActivity();
        context = activity;
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    public void showAd() {
        AdManager.getAdManager().createAdNative(activity).loadFullScreenVideoAd(
                new AdSlot.Builder().setCodeId(AdConfig2.FULL_SCREEN_CODE_ID).build(),
                (code, message) -> onViewReady());
    }

    /**
     * Loads a feed ad into the container, which is hidden when no ad comes.
     */
    public void setupAdContainer(FrameLayout container) {
        AdManager.getAdManager().createAdNative(activity).loadBannerExpressAd(
                new AdSlot.Builder().setCodeId(AdConfig2.BANNER_CODE_ID).build(),
                (code, message) -> container.setVisibility(View.GONE));
    }

    public void showLoading(String message) {
        // Dismiss any earlier dialog first, because overwriting the field would leave it on screen
        // with no way to close it.
        hideLoading();
        loadingDialog = AdActivity.showTipDialog(activity, QMUITipDialog.Builder.ICON_TYPE_LOADING, message);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes, so the dialog does not outlive it.
        hideLoading();
        super.onDestroyView();
    }
}
