/*
 * Collects the naming options for one naming mode: surname, word count, gender, birthday and
 * region. The mode comes from the INT_EXTRA_MODE extra, and Next opens the matching name screen.
 * The values are stored in nameOptionManager. The pickers and the surname text watcher save into
 * it, and onResume reads everything back into the labels each time the screen shows. onCreate runs
 * initUI before initClick because initClick binds the birthday and region pickers that initUI
 * creates. Next checks that every field is filled, and mode 3 also requires a login.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.os.Bundle;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.app.interfaces.IAppManager;
import com.veldalin.yanxin.managers.app.interfaces.IIntentManager;
import com.veldalin.yanxin.managers.decorates.interfaces.INameOptionElementManager;
import com.veldalin.yanxin.managers.decorates.interfaces.ISelectBirthdayManager;
import com.veldalin.yanxin.managers.decorates.interfaces.ISelectRegionManager;
import com.veldalin.yanxin.managers.decorates.interfaces.ISelectSourceManager;
import com.veldalin.yanxin.managers.decorates.listeners.OnSourceSelectedListener;
import com.veldalin.yanxin.managers.source.interfaces.INameManager;
import com.veldalin.yanxin.managers.source.interfaces.INameModeManager;
import com.veldalin.yanxin.managers.source.interfaces.INameOptionManager;
import com.veldalin.yanxin.managers.source.interfaces.ISelectSourceDataManager;
import com.veldalin.yanxin.managers.source.interfaces.ITongjiManager;
import com.veldalin.yanxin.managers.source.interfaces.IUseCountManager;
import com.veldalin.yanxin.managers.source.interfaces.IUserManager;
import com.veldalin.yanxin.models.NameModel;
import com.veldalin.yanxin.models.SelectItemModel;
import com.veldalin.yanxin.models.UserModel;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

public class HomeModeActivity extends BaseActivity {
    public static final String INT_EXTRA_MODE = "INT_EXTRA_MODE";
    /**
     * Defaults to 1 when the extra is absent. It is re-read from the intent both for the nav title
     * and when Next is tapped.
     */
    int mode = 1;
    IAppManager appManager;
    IUserManager userManager;
    INameOptionManager nameOptionManager;
    INameModeManager nameModeManager;
    ISelectSourceDataManager selectSourceDataManager;
    IIntentManager intentManager;
    INameManager nameManager;
    ITongjiManager tongjiManager;
    ISelectSourceManager sexSelectSource;
    ISelectSourceManager wordCountSelectSource;
    ISelectBirthdayManager selectBirthdayManager;
    INameOptionElementManager nameOptionElementManager;
    ISelectRegionManager selectRegionManager;
    IUseCountManager useCountManager;
    @SNInjectElement(id = R.id.viewSex)
    SNElement viewSex;
    @SNInjectElement(id = R.id.viewWordCount)
    SNElement viewWordCount;
    @SNInjectElement(id = R.id.etFristName)
    SNElement etFristName;
    @SNInjectElement(id = R.id.tvDate)
    SNElement tvDate;
    @SNInjectElement(id = R.id.tvCity)
    SNElement tvCity;
    @SNInjectElement(id = R.id.tvSex)
    SNElement tvSex;
    @SNInjectElement(id = R.id.tvWordCount)
    SNElement tvWordCount;
    @SNInjectElement(id = R.id.viewDate)
    SNElement viewDate;
    @SNInjectElement(id = R.id.viewCity)
    SNElement viewCity;
    @SNInjectElement(id = R.id.btNext)
    SNElement btNext;
    NameModel name;

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilds all five displayed values from the stored options on every resume, so the
        // labels match what was last saved.
        etFristName.text(nameOptionManager.getNameOption().getFirstName());

        // The word count and gender are stored as ints. Each is shown by looking up the select
        // item with that value and taking its text.
        tvWordCount.text(selectSourceDataManager.
                getWordCountItemByValue(nameOptionManager.getNameOption().getCount()).getText());
        tvSex.text(selectSourceDataManager.
                getSexItemByValue(nameOptionManager.getNameOption().getGender()).getText());

        // City and birthday formatting is delegated to nameOptionElementManager, which writes
        // straight into the given text views.
        nameOptionElementManager.setCity(tvCity, nameOptionManager.getNameOption().getRegionGroup());
        nameOptionElementManager.setBirthday(tvDate, nameOptionManager.getNameOption());
    }

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavBack();
        mode = getIntent().getIntExtra(INT_EXTRA_MODE, 1);
        navTitleBar.showNavTitle(nameModeManager.getModeName(mode));
    }

    @Override
    public void onInitManager() {
        super.onInitManager();
        appManager = ManagerFactory.instance($).createAppManager();
        userManager = ManagerFactory.instance($).createUserManager();
        nameOptionManager = ManagerFactory.instance($).createNameOptionManager();
        selectSourceDataManager = ManagerFactory.instance($).createSelectSourceDataManager();
        nameManager = ManagerFactory.instance($).createNameManager();
        intentManager = ManagerFactory.instance($).createIntentManager();
        tongjiManager = ManagerFactory.instance($).createTongjiManager();
        // The sex and word-count pickers each get their own createSelectSourceManager call, and
        // initUI gives each a different onSelected listener.
        sexSelectSource = ManagerFactory.instance($).createSelectSourceManager();
        wordCountSelectSource = ManagerFactory.instance($).createSelectSourceManager();
        nameOptionElementManager = ManagerFactory.instance($).createNameOptionElementManager();
        useCountManager = ManagerFactory.instance($).createUseCountManager();
        nameModeManager = ManagerFactory.instance($).createNameModeManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
        initClick();
    }

    private void initUI() {
        name = new NameModel($);
        // A choice updates the label at once and saves the item's int value, which onResume and
        // the next picker opening read back.
        wordCountSelectSource.setOnSelected(new OnSourceSelectedListener() {
            @Override
            public void onSelected(int group, int index, SelectItemModel item) {
                tvWordCount.text(item.getText());
                nameOptionManager.saveCount(item.getValueInt());
            }
        });
        sexSelectSource.setOnSelected(new OnSourceSelectedListener() {
            @Override
            public void onSelected(int group, int index, SelectItemModel item) {
                tvSex.text(item.getText());
                nameOptionManager.saveGender(item.getValueInt());
            }
        });
        // These pickers are built against their text views here and attached to their clickable
        // rows in initClick.
        selectBirthdayManager = nameOptionElementManager.getSelectBirthday(tvDate);
        selectRegionManager = nameOptionElementManager.getSelectCity(tvCity);
    }

    private void initClick() {
        nameOptionElementManager.firstNameTextChange(etFristName);
        viewWordCount.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                // The current stored count is converted to a string and passed in when the source
                // is built. Gender below works the same way.
                wordCountSelectSource.show(0, selectSourceDataManager.getWordCountSource(String.valueOf(nameOptionManager.getNameOption().getCount())));
            }
        });
        viewSex.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                sexSelectSource.show(0, selectSourceDataManager.getSexSource(String.valueOf(nameOptionManager.getNameOption().getGender())));
            }
        });
        nameOptionElementManager.bindBirthday(selectBirthdayManager, viewDate);
        nameOptionElementManager.bindRegion(selectRegionManager, viewCity);
        btNext.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement sn) {
                // Nothing happens unless all five fields have text; judgeIsNullOrNo has already
                // shown the toast for the first empty one.
                if (judgeIsNullOrNo()) {
                    mode = getIntent().getIntExtra(INT_EXTRA_MODE, 1);
                    // Mode 3 goes through the login check. Every other mode opens the name screen
                    // for that mode directly.
                    if (mode == 3) {
                        goZongheQiMing();
                    } else {
                        startActivityAnimate(
                                intentManager.instanceNameActivityIntent(mode)
                        );

                    }
                }
            }
        });
    }

    void goZongheQiMing() {
        // When checkLogin returns false, no screen is opened.
        if (UserModel.checkLogin(this)) {
            startActivityAnimate(intentManager.instanceNameActivityIntent(3));
        }
    }

    /**
     * Checks the fields in a fixed order and toasts only the first empty one. For example, with
     * the surname filled and the word count empty, it shows tools_select_num and returns false
     * without checking gender, date or city. It returns true only when all five have text.
     */
    boolean judgeIsNullOrNo() {
        if (etFristName.text().isEmpty()) {
            toast($.stringResId(R.string.tools_input_firstName));
        } else if (tvWordCount.text().isEmpty()) {
            toast($.stringResId(R.string.tools_select_num));
        } else if (tvSex.text().isEmpty()) {
            toast($.stringResId(R.string.tools_select_sex));
        } else if (tvDate.text().isEmpty()) {
            toast($.stringResId(R.string.tools_select_birthday));
        } else if (tvCity.text().isEmpty()) {
            toast($.stringResId(R.string.tools_select_city));
        } else {
            return true;
        }
        return false;
    }

    @Override
    public int onLayout() {
        return R.layout.activity_home_mode;
    }
}
