/*
 * Hosts the main tabbed screen: four fragments sit in an UnDragViewPager that is kept in step with
 * a custom bottom tab bar, so choosing a tab moves the pager and a page change highlights the
 * matching tab. The starting page comes from the BUNDLE_INDEX intent extra, read both in onCreate
 * and in onNewIntent. Pages can also be switched by an EventBus event. initTabs must run before
 * initViewPager, because initViewPager calls selectPage, and selectPage reads the lateinit
 * mCommonTabManager. The companion flag reports whether an instance currently exists, from
 * onCreate until onDestroy.
 */
package pp.elvodex.credit.index.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sybetro.jmstore.R
import com.elvodex.framework.share.SharedManager
import com.elvodex.framework.utils.system.SystemUtil
import com.elvodex.middlemodule.base.BaseActivity
import com.elvodex.middlemodule.base.BaseFragment
import com.elvodex.middlemodule.eventbus.EventBusManager
import com.elvodex.middlemodule.eventbus.EventBusParams
import com.elvodex.middlemodule.privacy.view.PrivacyProtocolDialog
import com.elvodex.middlemodule.utils.HttpUtils
import com.elvodex.middlemodule.utils.StackManager
import com.elvodex.middlemodule.widget.UnDragViewPager
import pp.elvodex.credit.extension.setViewVisible
import pp.elvodex.credit.h5.view.CommonWebFragment
import pp.elvodex.credit.index.model.IndexPageAdapter
import pp.elvodex.credit.index.view.PPCommonTabManager
import pp.elvodex.credit.index.view.PPTabEntity
import pp.elvodex.credit.index.view.fragment.HomeFragment
import pp.elvodex.credit.index.view.fragment.ShopCarFragment
import pp.elvodex.credit.index.view.fragment.SortFragment
import pp.elvodex.credit.index.view.fragment.UsercenterFragment
import pp.elvodex.credit.update.UpdateManager
import pub.devrel.easypermissions.EasyPermissions

@Route(path = "/app/page_home")
class HomeActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    lateinit var mPagerAdapter: IndexPageAdapter //内容

    lateinit var mViewPage: UnDragViewPager //底层容器

    /**
     * Index of the page being shown. It is set from intents and updated on every page change, so
     * it always matches the last selected page.
     */
    var currentIndex: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun getTitle2(): String? {
        return "首页"
    }

    override fun isAnalysisDisabled(): Boolean {
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, the page stays at the default 0.
        currentIndex = intent.getIntExtra(BUNDLE_INDEX, currentIndex)
        initViews()
        active = true
    }


    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        // The flag is cleared before the base teardown runs, so isActive is already false while
        // the base class cleans up.
        active = false
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let {
            // An intent without the extra keeps the last viewed page, so the selectPage call below
            // simply reselects it.
            currentIndex = it.getIntExtra(BUNDLE_INDEX, currentIndex)
        }

        selectPage(currentIndex)
    }

    override fun initViews() {
        super.initViews()
        getTitleBar().setViewVisible(false) //不需要标题栏
        // This order is required: initViewPager ends with selectPage, which touches
        // mCommonTabManager; if that field were not yet assigned, the access would throw.
        initTabs()
        initViewPager()
    }


    private fun checkUpdate() {
        UpdateManager.checkUpdate()
    }

    private fun showPrivacyDialogIfNeeded() {
        if (TextUtils.isEmpty(SharedManager.getString2("app_first_in_main")) || SharedManager.getString2("app_first_in_main") != SystemUtil.getAppInfo().versionName) {
            val protocalDialog = PrivacyProtocolDialog()
            protocalDialog.show(supportFragmentManager, "protocolDialog")
            SharedManager.putString2("app_first_in_main", SystemUtil.getAppInfo().versionName)
        }
    }

    private fun initViewPager() {
        var fragment2 = CommonWebFragment()
        var bundles2 = Bundle()
        bundles2.putString("web_url", HttpUtils.leadingPreferablyUrl)
        fragment2.arguments = bundles2

        var fragment3 = CommonWebFragment()
        var bundles3 = Bundle()
        bundles3.putString("web_url", HttpUtils.leadingBillsUrl)
        fragment3.arguments = bundles3

        val fragments = arrayListOf<BaseFragment>(HomeFragment(), SortFragment(), ShopCarFragment(), UsercenterFragment())
        mViewPage = findViewById<View>(R.id.home_viewpage) as UnDragViewPager
        mPagerAdapter = IndexPageAdapter(supportFragmentManager)
        mPagerAdapter.addFragments(fragments)
        mViewPage.adapter = mPagerAdapter
        // With four pages, a limit of 3 keeps every page within range of the current one. Once
        // created, no fragment is destroyed when switching tabs.
        mViewPage.offscreenPageLimit = 3
        // This runs before the listener is attached, so the tab is set directly here and not
        // through onPageSelected.
        selectPage(currentIndex)
        mViewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(pageState: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Covers page changes made by tab clicks and by selectPage alike, so the tab bar
                // follows whichever path moved the pager.
                currentIndex = position
                mCommonTabManager.selectTab(position)
            }
        })
    }

    override fun onEventMainThread(event: EventBusParams) {
        super.onEventMainThread(event)
        var eventType: String? = event.key
        // Only the "key_home_repayment" key is handled. It switches to index 1, the second
        // fragment in the list built in initViewPager. All other keys are ignored after the base
        // handling.
        when(eventType) {
            "key_home_repayment" -> {
                selectPage(1)
            }
        }
    }

    lateinit var mCommonTabManager: PPCommonTabManager

    private fun initTabs() {
        val entities: MutableList<PPTabEntity> = ArrayList()
        entities.add(PPTabEntity("首页", R.mipmap.ic_home_press, R.mipmap.ic_home, "", "", "#999999", "#F23030"));
        entities.add(PPTabEntity("分类", R.mipmap.ic_sort_press, R.mipmap.ic_sort, "", "", "#999999", "#F23030"));
        entities.add(PPTabEntity("购物车", R.mipmap.ic_shop_car_press, R.mipmap.ic_shop_car, "", "", "#999999", "#F23030"));
        entities.add(PPTabEntity("我的", R.mipmap.ic_usercenter_press, R.mipmap.ic_usercenter, "", "", "#999999", "#F23030"));

        var linearLayout: ViewGroup = findViewById(R.id.common_tabs)
        mCommonTabManager = PPCommonTabManager(linearLayout, entities)
        mCommonTabManager.setOnTabItemClickListener(object : PPCommonTabManager.OnTabItemClickListen {
            override fun onTabItemClick(position: Int, entity: PPTabEntity) {
                // The jump is instant (no smooth scroll). The pager's onPageSelected callback then
                // records the index and selects the tab.
                mViewPage.setCurrentItem(position, false)
            }
        })
        mCommonTabManager.initTabs()
        // This always highlights the first tab. initViewPager then corrects it through
        // selectPage(currentIndex), for example to tab 2 when the intent carried 2.
        mCommonTabManager.selectTab(0)
    }

    /**
     * This moves the pager and the tab bar together without animation. ViewPager clamps an
     * out-of-range position, but selectTab receives the raw value.
     */
    fun selectPage(position: Int) {
        mViewPage.setCurrentItem(position, false)
        mCommonTabManager.selectTab(position)
    }

    override fun onBackButtonClick() {
        super.onBackButtonClick()
        // After the base back handling, the top entry of the StackManager is removed.
        StackManager.getInstance().removeTop()
    }

    override fun onExceptionButtonClick() {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * Only request code 1102 is relayed, as an EventBus string event, so that other listeners can
     * react to the denial. Denials for other codes are dropped.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (requestCode == 1102) {
            EventBusManager.sendEvent("fragment_calendar_reject")
        }
    }

    override fun onAllPermissionsGranted(requestCode: Int) {
        if (requestCode == 1102) {
            EventBusManager.sendEvent("fragment_calendar_grand")
        }

    }

    /**
     * A static flag shared by the whole process. Other code can read isActive to know whether a
     * HomeActivity is alive, and setActive can override the flag.
     */
    companion object {
        const val BUNDLE_INDEX = "bundle_index"
        private var active = false

        fun setActive(active: Boolean) {
            this.active = active
        }

        val isActive: Boolean
            get() = active
    }
}
