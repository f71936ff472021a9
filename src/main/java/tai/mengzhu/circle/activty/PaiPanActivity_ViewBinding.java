/*
 * Binds the views PaiPanActivity declares with @BindView by looking up each id under a root view
 * and storing the typed result in the matching field. Lookups go through Butterknife's
 * findRequiredViewAsType, which throws when an id is absent and names the field in the message.
 * Binding has to run before PaiPanActivity.init touches these fields. unbind does no work, so the
 * fields stay assigned afterwards.
 */
package tai.mengzhu.circle.activty;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Pairs one-to-one with PaiPanActivity's annotated fields; a field added there needs a matching
 * lookup here, or it stays null.
 */
public class PaiPanActivity_ViewBinding implements Unbinder {

    /**
     * The view argument is the root searched for every id. Each third argument is only the
     * description used in the error message, so it should match the field it fills.
     */
    @UiThread
    public PaiPanActivity_ViewBinding(PaiPanActivity activity, View view) {
        // topbar
        activity.topbar = Utils.findRequiredViewAsType(view,
                R.id.topbar, "field 'topbar'",
                QMUITopBarLayout.class);

        // 姓名、性别
        activity.tv_name = Utils.findRequiredViewAsType(view,
                R.id.tv_name, "field 'tv_name'",
                TextView.class);

        // The lookups are independent of each other, so their order does not matter; any one
        // missing id aborts binding at that point.
        activity.tv_sex = Utils.findRequiredViewAsType(view,
                R.id.tv_sex, "field 'tv_sex'",
                TextView.class);

        // 阳历、农历
        activity.tv_yl = Utils.findRequiredViewAsType(view,
                R.id.tv_yl, "field 'tv_yl'",
                TextView.class);

        // tv_nl may be written either by setLunarDate or by the lunar-calendar branch of init.
        activity.tv_nl = Utils.findRequiredViewAsType(view,
                R.id.tv_nl, "field 'tv_nl'",
                TextView.class);

        // zx1 to zx4 form the top grid row, one per column: year, month, day, hour.
        activity.tv_zx1 = Utils.findRequiredViewAsType(view,
                R.id.tv_zx1, "field 'tv_zx1'",
                TextView.class);

        activity.tv_zx2 = Utils.findRequiredViewAsType(view,
                R.id.tv_zx2, "field 'tv_zx2'",
                TextView.class);

        activity.tv_zx3 = Utils.findRequiredViewAsType(view,
                R.id.tv_zx3, "field 'tv_zx3'",
                TextView.class);

        activity.tv_zx4 = Utils.findRequiredViewAsType(view,
                R.id.tv_zx4, "field 'tv_zx4'",
                TextView.class);

        // ---- 八字 干支 ----
        activity.tv_tg1 = Utils.findRequiredViewAsType(view,
                R.id.tv_tg1, "field 'tv_tg1'",
                TextView.class);

        // tg and dz views form the stem and branch rows, with columns matching the zx row above.
        activity.tv_tg2 = Utils.findRequiredViewAsType(view,
                R.id.tv_tg2, "field 'tv_tg2'",
                TextView.class);

        activity.tv_tg3 = Utils.findRequiredViewAsType(view,
                R.id.tv_tg3, "field 'tv_tg3'",
                TextView.class);

        activity.tv_tg4 = Utils.findRequiredViewAsType(view,
                R.id.tv_tg4, "field 'tv_tg4'",
                TextView.class);

        activity.tv_dz1 = Utils.findRequiredViewAsType(view,
                R.id.tv_dz1, "field 'tv_dz1'",
                TextView.class);

        activity.tv_dz2 = Utils.findRequiredViewAsType(view,
                R.id.tv_dz2, "field 'tv_dz2'",
                TextView.class);

        activity.tv_dz3 = Utils.findRequiredViewAsType(view,
                R.id.tv_dz3, "field 'tv_dz3'",
                TextView.class);

        activity.tv_dz4 = Utils.findRequiredViewAsType(view,
                R.id.tv_dz4, "field 'tv_dz4'",
                TextView.class);

        // cg1 to cg4 receive the zang_gan fields for the same four columns.
        activity.tv_cg1 = Utils.findRequiredViewAsType(view,
                R.id.tv_cg1, "field 'tv_cg1'",
                TextView.class);

        activity.tv_cg2 = Utils.findRequiredViewAsType(view,
                R.id.tv_cg2, "field 'tv_cg2'",
                TextView.class);

        activity.tv_cg3 = Utils.findRequiredViewAsType(view,
                R.id.tv_cg3, "field 'tv_cg3'",
                TextView.class);

        activity.tv_cg4 = Utils.findRequiredViewAsType(view,
                R.id.tv_cg4, "field 'tv_cg4'",
                TextView.class);

        // fx1 to fx4 show the di_zhi remark fields, so this row pairs with the dz row.
        activity.tv_fx1 = Utils.findRequiredViewAsType(view,
                R.id.tv_fx1, "field 'tv_fx1'",
                TextView.class);

        activity.tv_fx2 = Utils.findRequiredViewAsType(view,
                R.id.tv_fx2, "field 'tv_fx2'",
                TextView.class);

        activity.tv_fx3 = Utils.findRequiredViewAsType(view,
                R.id.tv_fx3, "field 'tv_fx3'",
                TextView.class);

        activity.tv_fx4 = Utils.findRequiredViewAsType(view,
                R.id.tv_fx4, "field 'tv_fx4'",
                TextView.class);

        // xy1 to xy4 are filled from the di_shi fields.
        activity.tv_xy1 = Utils.findRequiredViewAsType(view,
                R.id.tv_xy1, "field 'tv_xy1'",
                TextView.class);

        activity.tv_xy2 = Utils.findRequiredViewAsType(view,
                R.id.tv_xy2, "field 'tv_xy2'",
                TextView.class);

        activity.tv_xy3 = Utils.findRequiredViewAsType(view,
                R.id.tv_xy3, "field 'tv_xy3'",
                TextView.class);

        activity.tv_xy4 = Utils.findRequiredViewAsType(view,
                R.id.tv_xy4, "field 'tv_xy4'",
                TextView.class);

        // kw1 to kw4 are filled from the xun_kong fields.
        activity.tv_kw1 = Utils.findRequiredViewAsType(view,
                R.id.tv_kw1, "field 'tv_kw1'",
                TextView.class);

        activity.tv_kw2 = Utils.findRequiredViewAsType(view,
                R.id.tv_kw2, "field 'tv_kw2'",
                TextView.class);

        activity.tv_kw3 = Utils.findRequiredViewAsType(view,
                R.id.tv_kw3, "field 'tv_kw3'",
                TextView.class);

        activity.tv_kw4 = Utils.findRequiredViewAsType(view,
                R.id.tv_kw4, "field 'tv_kw4'",
                TextView.class);

        // ny1 to ny4 are the last row and take the na_yin fields.
        activity.tv_ny1 = Utils.findRequiredViewAsType(view,
                R.id.tv_ny1, "field 'tv_ny1'",
                TextView.class);

        activity.tv_ny2 = Utils.findRequiredViewAsType(view,
                R.id.tv_ny2, "field 'tv_ny2'",
                TextView.class);

        activity.tv_ny3 = Utils.findRequiredViewAsType(view,
                R.id.tv_ny3, "field 'tv_ny3'",
                TextView.class);

        activity.tv_ny4 = Utils.findRequiredViewAsType(view,
                R.id.tv_ny4, "field 'tv_ny4'",
                TextView.class);
    }

    /**
     * No references are cleared, so the activity keeps pointing at these views after unbind.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
