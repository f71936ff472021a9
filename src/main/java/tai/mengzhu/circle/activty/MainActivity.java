/*
 * Home screen that gates ads on privacy consent, builds a three-column menu whose titles drive
 * navigation, and switches between the menu and four tab fragments. The titles from getMenu are
 * also the keys that openMenu matches, so the two must change together. selectTab shows either the
 * menu grid or the fragment container, never both.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.dialog.PrivacyDialog;

import com.fkcnial.xudnfe.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.HomeMenuAdapter;
import tai.mengzhu.circle.entity.DataModel2;
import tai.mengzhu.circle.fragment.Home_2Frament;
import tai.mengzhu.circle.fragment.Home_3Frament;
import tai.mengzhu.circle.fragment.Tab2Frament;
import tai.mengzhu.circle.fragment.Tab4Fragment;

/**
 * The launcher: asks for consent on the first run, then shows the home menu and the bottom tabs.
 * 我的 opens the settings screen.
 */
public class MainActivity extends AdActivity {
    public RecyclerView menu;
    public HomeMenuAdapter menuAdapter;
    public TextView[] tabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        // showIfFirst reports whether the consent dialog was shown. On the first run ads start
        // only after the user agrees, and refusing closes the app.
        boolean first = PrivacyDialog.showIfFirst(this, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onAgree() {
                AdManager.initAds(null);
            }

            @Override
            public void onRefuse() {
                finish();
            }
        });
        // On later runs there is no dialog, so ads are started here directly.
        if (!first) {
            AdManager.initAds(null);
        }

        menu = findViewById(R.id.rv_menu);
        menu.setLayoutManager(new GridLayoutManager(this, 3));
        menuAdapter = new HomeMenuAdapter();
        // A click is routed by the item's title, not its position.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> openMenu(menuAdapter.getItem(position).title));
        menu.setAdapter(menuAdapter);
        menuAdapter.setNewData(getMenu());

        // The array order gives each tab's index in selectTab: 0 home, 1 draw, 2 dream, 3 god, 4
        // almanac.
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_draw), findViewById(R.id.tab_dream),
                findViewById(R.id.tab_god), findViewById(R.id.tab_almanac)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        // The mine tab is kept out of the array, so it is never highlighted and only opens
        // settings.
        findViewById(R.id.tab_mine).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        selectTab(0);
    }

    public static List<DataModel2> getMenu() {
        // All 13 items share one icon. Titles without their own case in openMenu fall through to
        // MoreActivity.
        String[] titles = {"起名", "猜灯谜", "看图猜成语", "电子木鱼", "问真轮盘", "抽福签", "八字排盘", "黄历", "老黄历",
                "排盘知识", "百家姓", "星座运势", "悬疑事件"};
        List<DataModel2> list = new ArrayList<>();
        for (String title : titles) {
            list.add(new DataModel2(title, R.mipmap.ic_theme));
        }
        return list;
    }

    public void openMenu(String title) {
        switch (title) {
            case "起名":
                // The naming screen is opened with the item "姓名".
                startActivity(new Intent(this, NamingActivity.class).putExtra("item", "姓名"));
                break;
            case "猜灯谜":
                GuessActivity.start(this);
                break;
            case "看图猜成语":
                startActivity(new Intent(this, PictureGuessActivity.class));
                break;
            case "电子木鱼":
                startActivity(new Intent(this, MuYuActivity.class));
                break;
            case "问真轮盘":
                startActivity(new Intent(this, CompassActivity.class));
                break;
            case "抽福签":
                startActivity(new Intent(this, CfqActivity.class));
                break;
            case "八字排盘":
                startActivity(new Intent(this, PaiPanInputActivity.class));
                break;
            case "黄历":
                startActivity(new Intent(this, ChCalendarActivity.class));
                break;
            case "老黄历":
                startActivity(new Intent(this, ChineseAlmanacActivity.class));
                break;
            // 排盘知识, 百家姓, 星座运势 and 悬疑事件 reach here, and MoreActivity receives the title itself.
            default:
                MoreActivity.startActivity(this, title);
        }
    }

    /**
     * Tab 0 is the home menu; the others each show their fragment.
     */
    public void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        // Index 0 shows the grid and hides fl_content, and every other index does the reverse.
        menu.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.fl_content).setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        if (index == 0) {
            return;
        }
        // A new fragment is made on each click, so a tab does not keep its state across switches.
        Fragment fragment;
        if (index == 1) {
            fragment = new Home_2Frament();
        } else if (index == 2) {
            fragment = new Home_3Frament();
        } else if (index == 3) {
            fragment = new Tab2Frament();
        } else {
            fragment = new Tab4Fragment();
        }
        // commitNow swaps the fragment synchronously, before selectTab returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitNow();
    }
}
