/*
 * Shows a swipeable pager of per-city weather pages, with a side drawer for listing, adding and
 * deleting cities, and a location-permission flow that decides which city comes first. The city
 * set is held in two parallel comma-separated strings, ids in locationList and names in cityList,
 * mirrored in MMKV under LOCATION_LIST and LOCATION_CITY. cityNames, the pager fragments, the page
 * dots and the drawer items are indexed the same way as those strings. Start-up reads the stored
 * strings, then either locates the user after a permission check or builds the pager from the
 * stored cities; a located or passed-in city is moved to the front by addOrSelectCity.
 * initViewPager builds the pages and asks the ViewModel for all cities so allCitiesLoaded can fill
 * the drawer, and the add-city screen reports back through onActivityResult under request code
 * 1000.
 */
package com.dorrivik.guagua.weather

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.lanxi.base.fragment.MvvmFragment
import com.dorrivik.guagua.AppApplication
import com.dorrivik.guagua.customView.CommonPageAdapter
import com.dorrivik.guagua.databinding.FragmentWeatherBinding
import com.dorrivik.guagua.mine.SettingsActivity
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean
import com.dorrivik.guagua.weather.bean.AllCityBean
import com.dorrivik.guagua.weather.bean.ForecastBean
import com.dorrivik.guagua.weather.bean.RainBean
import com.dorrivik.guagua.weather.bean.RealTimeBean
import com.dorrivik.guagua.weather.bean.WeatherBean
import com.dorrivik.guagua.weather.custom.DepthPageTransformer
import com.dorrivik.guagua.weather.util.WeatherUtils
import com.dorrivik.guagua.weather.view.EditCityAdapter
import com.dorrivik.wtjs.R
import com.tencent.mmkv.MMKV
import com.dorrivik.guagua.basic.event.PermissionEvent
import app.city.db.CityDatabase
import lib.app.main.weather.dialog.LoadingDialog
import app.weather.location.LocatedCity
import app.weather.location.LocationHelper
import app.weather.notify.WeatherNotification
import app.common.AppContext
import app.ui.core.util.screen.DensityUtils
import com.blankj.utilcode.util.CollectionUtils
import lib.base.common.util.ToastHelper
import lib.util.core.common.ViewHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the ViewModel listener so the ViewModel can hand city data back to this screen. Of
 * the listener callbacks, only allCitiesLoaded does any work.
 */
class WeatherFragment : MvvmFragment<FragmentWeatherBinding, WeatherViewModel>(),
    WeatherViewModel.WeatherListener {

    /**
     * Assigned in initData before any lookup runs; searchCities maps a city name to candidate
     * rows, and the first row's cityId is always the one used.
     */
    private lateinit var dbManager: CityDatabase
    /**
     * Created on the first initViewPager call and reused afterwards, with setFragments swapping in
     * a rebuilt page list.
     */
    private var pagerAdapter: CommonPageAdapter? = null

    /**
     * Last page reported to onPageSelected; the wrap-around logic in onPageScrollStateChanged
     * reads it to know whether the pager sits on an end page.
     */
    private var currentPosition = 0
    private var editCityAdapter: EditCityAdapter? = null
    /**
     * Initial edit mode handed to the drawer adapter; it is never reassigned, so the drawer always
     * starts out of edit mode and the edit button toggles the adapter's own flag.
     */
    private var editable = false
    /**
     * Comma-separated city ids in page order, for example "1,2,3". It must hold one entry per
     * cityNames entry, because several loops index it by city position.
     */
    private var locationList = ""
    /**
     * Comma-separated city names in the same order as locationList, for example "A,B,C". An empty
     * string means no city has been saved yet.
     */
    private var cityList: String = ""
    /**
     * Page-order city names. Index i names pager page i, dot i and the i-th id in locationList, so
     * every insert or removal must touch all of them at the same index.
     */
    private var cityNames: MutableList<String?> = mutableListOf()
    private var fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Set false when a scroll starts settling. The wrap-around jump only runs when the pager
     * reaches idle without having settled.
     */
    private var pageIdle = true
    /**
     * Drawer items built in allCitiesLoaded in locationList order. onDelete removes from it by the
     * same position it removes from cityNames.
     */
    private var allCities: MutableList<AllCityBean> = mutableListOf()

    /**
     * Scoped to this fragment. Repeated calls with the same owner return the same stored instance,
     * so requestWeather's call to createViewModel does not create a new ViewModel each time.
     */
    override fun createViewModel(): WeatherViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            WeatherViewModel::class.java
        )
    }

    /**
     * Left empty: this screen ignores real-time, forecast, coin and rainfall results.
     */
    override fun realTimeDataLoaded(realTimeBean: RealTimeBean) {
    }

    override fun forecastDataLoaded(forecastBean: ForecastBean) {

    }

    override fun coinsLoaded(bean: TotalWalkingInfoBean) {

    }

    override fun rainfallLoaded(rainBean: RainBean) {

    }

    override fun getLogTag(): String {
        return "WeatherFrag"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_weather
    }


    override fun initObservers() {

    }

    override fun getVariableId(): Int {
        return 0
    }

    /**
     * Starts location when both fine and coarse location permissions are held. Otherwise, unless
     * isShowAll is set, it shows the location tip bar and then either falls back to saved cities,
     * if the allow button was pressed earlier, or shows the permission dialog. While isShowAll is
     * set and permission is missing, this method changes nothing on screen.
     */
    private fun checkLocationPermission() {
        if (XXPermissions.hasPermission(
                context,
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
        ) {
            startLocation()
        } else {
            if (!AppApplication.getInstance().isShowAll) {
                mViewDataBinding.main.loactionLl.visibility = View.VISIBLE
                if (MMKV.defaultMMKV()
                        .getBoolean("loaction_close", false)
                ) {
                    showCityOrAddCity()
                } else {
                    mViewDataBinding.permission.dialogBottomContainer
                        .visibility = View.VISIBLE
                    // Builds the pager behind the dialog from saved names so the screen is not
                    // blank while the user decides; when nothing is saved it waits for a dialog
                    // button.
                    if (!TextUtils.isEmpty(cityList)) {
                        val split: Array<String?> =
                            cityList.split(",".toRegex()).toTypedArray()
                        cityNames = split.toMutableList()
                        initViewPager(0)
                    }
                }
            }

        }
    }

    /**
     * Sends the whole id string to the ViewModel; allCitiesLoaded later looks each of these ids up
     * in the map it receives.
     */
    private fun requestWeather() {
        createViewModel().loadAllCities(
            locationList
        )
    }

    /**
     * Runs the start-up sequence. The drawer listeners are wired before any pager is built. The
     * path then depends on what is stored: with no saved ids it goes to the permission check, and
     * with saved ids plus a "city" argument that city is moved to the front and shown on page 0.
     */
    override fun initData() {
        ViewHelper.fitStatusBar(mViewDataBinding.main.statusBar)
        // Clears the globally selected city; onPageSelected fills these fields again for whichever
        // page becomes current.
        WeatherUtils.cityId = ""
        WeatherUtils.regionName = ""
        WeatherNotification.getInstance()
            .init(AppContext.get())

        // EventBus throws when a subscriber registers twice, so registration is skipped if this
        // instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        dbManager = CityDatabase(AppContext.get())
        // getString is a platform call that can yield null, so both stored strings fall back to an
        // empty string.
        locationList =
            MMKV.defaultMMKV().getString("LOCATION_LIST", "") ?: ""

        cityList = MMKV.defaultMMKV().getString("LOCATION_CITY", "") ?: ""

        initEditView()
        if (TextUtils.isEmpty(locationList)) {
            checkLocationPermission()
        } else {
            // A "city" argument is only honoured when saved cities exist; on a first run the
            // permission and location flow chooses the first city instead.
            val city = arguments?.getString("city")
            if (TextUtils.isEmpty(city)) {
                checkLocationPermission()
            } else {
                // The non-null assertion holds because TextUtils.isEmpty returns true for null, so
                // this branch only runs with a non-empty name.
                addOrSelectCity(city!!)
                initViewPager(0)
            }
        }
    }

    /**
     * Puts city at the front of both lists. With cityList "A,B,C", locationList "1,2,3" and city
     * "C" (id 3), the result is "C,A,B" and "3,1,2". A new name is prepended only if the database
     * finds it; both strings are written back either way. When the city is already first, nothing
     * is changed or written.
     */
    private fun addOrSelectCity(city: String) {

        val split: Array<String?> =
            cityList.split(",".toRegex()).toTypedArray()
        cityNames = split.toMutableList()

        if (!cityNames.contains(city)) {
            val list = dbManager.searchCities(city)
            if (CollectionUtils.isNotEmpty(list)) {
                val cityId = list[0].cityId
                cityNames.add(0, city)
                cityList = "$city,$cityList"
                locationList = "$cityId,$locationList"
            }
            MMKV.defaultMMKV().encode("LOCATION_LIST", locationList)
            MMKV.defaultMMKV().encode("LOCATION_CITY", cityList)
        } else {
            // Reordering relies on the stored id matching the database id, because the id is
            // removed from mAreaIds by value, not by position.
            if (!TextUtils.equals(city, cityNames[0])) {
                val mAreaIdList: Array<String> =
                    locationList.split(",".toRegex()).toTypedArray()
                val mAreaIds: MutableList<String> = mAreaIdList.toMutableList()
                val list = dbManager.searchCities(city)
                if (CollectionUtils.isNotEmpty(list)) {
                    cityNames.remove(city)
                    val cityId = list[0].cityId
                    mAreaIds.remove(cityId.toString())
                    mAreaIds.add(0, cityId.toString())
                    cityNames.add(0, city)
                    val cityBuilder = java.lang.StringBuilder()
                    val builder = java.lang.StringBuilder()

                    // 将集合按新的顺序添加到 StringBuilder 中
                    for (i in cityNames.indices) {
                        if (i != 0) cityBuilder.append(",")
                        if (i != 0) builder.append(",")
                        cityBuilder.append(cityNames[i])
                        builder.append(mAreaIds[i])
                    }

                    // 将 StringBuilder 转换为字符串
                    cityList = cityBuilder.toString()
                    locationList = builder.toString()
                }
                MMKV.defaultMMKV().encode("LOCATION_LIST", locationList)
                MMKV.defaultMMKV().encode("LOCATION_CITY", cityList)
            }
        }
    }

    /**
     * Wires the drawer's city list and every button on the screen. The adapter starts with no data
     * and is filled later by allCitiesLoaded.
     */
    private fun initEditView() {
        mViewDataBinding.left.editRecyclerView.layoutManager =
            LinearLayoutManager(context)
        editCityAdapter =
            EditCityAdapter(null, editable)
        mViewDataBinding.left.editRecyclerView.adapter = editCityAdapter
        editCityAdapter?.setOnItemActionListener(object : EditCityAdapter.OnItemActionListener {
            // Refuses to remove the last city. Otherwise it rebuilds both strings without the
            // deleted position, persists them, and then removes the same position from the names,
            // the drawer items, the adapter, the pager and the dots, so all of them stay aligned.
            override fun onDelete(position: Int) {
                if (cityNames.size == 1) {
                    ToastHelper.show("最少留一个定位或关注城市！")
                } else {
                    val mAreaIds = locationList.split(",".toRegex()).toTypedArray()
                    val mAreaNames = cityList.split(",".toRegex()).toTypedArray()
                    val mAreaIdBuilder = StringBuilder()
                    val mAreaNameBuilder = StringBuilder()
                    for (index in mAreaIds.indices) {
                        if (index != position) {
                            // A comma is added only once the builder holds text, so deleting
                            // position 0 leaves no leading comma. For example, deleting position 0
                            // from ids "1,2,3" gives "2,3".
                            if (index != 0 && !TextUtils.isEmpty(mAreaIdBuilder)) {
                                mAreaIdBuilder.append(",")
                            }
                            if (index != 0 && !TextUtils.isEmpty(mAreaNameBuilder)) {
                                mAreaNameBuilder.append(",")
                            }
                            mAreaIdBuilder.append(mAreaIds[index])
                            mAreaNameBuilder.append(mAreaNames[index])
                        }
                    }
                    cityList = mAreaNameBuilder.toString()
                    locationList = mAreaIdBuilder.toString()
                    MMKV.defaultMMKV().encode("LOCATION_CITY", cityList)
                    MMKV.defaultMMKV().encode("LOCATION_LIST", mAreaIdBuilder.toString())
                    cityNames.removeAt(position)
                    allCities.removeAt(position)
                    if (editCityAdapter != null) {
                        editCityAdapter!!.removeAt(position)
                    }
                    // The size is read before removeFragment, so the limit equals the page count
                    // including the page being removed.
                    mViewDataBinding.main.viewPager.offscreenPageLimit =
                        pagerAdapter!!.getFragments().size
                    pagerAdapter!!.removeFragment(position)
                    mViewDataBinding.main.pointLayout
                        .removeViewAt(position)
                    // Dots are only shown for two or more cities, which matches initViewPager, so
                    // a single remaining city also loses its last dot.
                    if (cityNames.size == 1) {
                        mViewDataBinding.main.pointLayout.removeAllViews()
                    }
                    mViewDataBinding.main.viewPager.currentItem = 0
                    // Page 0 may already be current, when no selection is reported.
                    pageChangeListener.onPageSelected(0)
                    if (editCityAdapter != null) {
                        editCityAdapter!!.notifyDataSetChanged()
                    }
                }
            }

            // The drawer position is used directly as the pager index. onPageSelected then updates
            // the title, the icon and the dots.
            override fun onItemClick(position: Int) {
                mViewDataBinding.drawerLayout.closeDrawer(Gravity.START)
                mViewDataBinding.main.viewPager.currentItem = position
            }
        })
        // Flips the adapter's edit mode, shows the matching "完成" (done) or "编辑" (edit) label, and
        // redraws every row so delete controls appear or disappear.
        mViewDataBinding.left.editTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (editCityAdapter != null) {
                    editCityAdapter!!.setEditMode(!editCityAdapter!!.isEditMode())
                }
                mViewDataBinding.left.editTv.text =
                    if (editCityAdapter != null && editCityAdapter!!.isEditMode()) "完成" else "编辑"
                if (editCityAdapter != null) {
                    editCityAdapter!!.notifyDataSetChanged()
                }
            }
        })
        mViewDataBinding.left.addCityBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Caps the list at 15 cities. The picked city comes back through onActivityResult
                // under request code 1000.
                if (cityNames.size == 15) {
                    ToastHelper.show("最多添加15个城市!")
                } else {
                    startActivityForResult(
                        Intent(context, AddCityActivity::class.java),
                        1000
                    )
                }
            }
        })

        // Hides the dialog and stores "loaction_close" as true. After that,
        // checkLocationPermission skips the dialog and goes straight to saved cities or the
        // add-city screen.
        mViewDataBinding.permission.allowBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mViewDataBinding.permission.dialogBottomContainer
                    .visibility = View.INVISIBLE
                MMKV.defaultMMKV().encode("loaction_close", true)
                if (TextUtils.isEmpty(cityList)) {
                    showCityOrAddCity()
                }
            }
        })

        // Hides the dialog without storing anything, so the next permission check shows it again.
        mViewDataBinding.permission.laterBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mViewDataBinding.permission.dialogBottomContainer
                    .visibility = View.INVISIBLE
                if (TextUtils.isEmpty(cityList)) {
                    showCityOrAddCity()
                }

            }
        })

        // Hides the dialog and starts the system permission request. The tip bar below triggers
        // the same request.
        mViewDataBinding.permission.agreeBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mViewDataBinding.permission.dialogBottomContainer
                    .setVisibility(View.INVISIBLE)
                requestPermission()
            }
        })

        mViewDataBinding.main.loactionLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mViewDataBinding.permission.dialogBottomContainer
                    .visibility = View.INVISIBLE
                requestPermission()
            }
        })

        // Hides the tip bar for the current view only; nothing is stored, so a later permission
        // check shows it again.
        mViewDataBinding.main.tipClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mViewDataBinding.main.loactionLl.visibility = View.GONE
            }
        })

        // A click listener makes the mask clickable, so taps on it are consumed instead of
        // reaching views underneath.
        mViewDataBinding.left.maskView.setOnClickListener(
            NoOpClickListener()
        )
        mViewDataBinding.left.settingsBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(
                    activity, SettingsActivity::class.java
                ))
            }
        })
        mViewDataBinding.main.menuBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mViewDataBinding.drawerLayout.openDrawer(
                    Gravity.START
                )
            }
        })
        mViewDataBinding.left.closeBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mViewDataBinding.drawerLayout.closeDrawer(
                    Gravity.START
                )
            }
        })
    }

    /**
     * A single shared instance, so initViewPager can remove and re-add it without registering
     * duplicates, and onDelete can call it directly.
     */
    private val pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Every page built here is a CityWeatherFragment, so the cast holds. Stores the page's
            // city as the global selection, sets the title and marks dot `position`. The header
            // icon only changes when the page already has an icon code; otherwise it keeps its
            // current image. With a single city there are no dots, so the dot loop does nothing.
            override fun onPageSelected(position: Int) {
                val fragment =
                    pagerAdapter!!.getFragments()[position] as CityWeatherFragment
                // save selected city
                WeatherUtils.cityId = fragment.cityId
                WeatherUtils.regionName = fragment.cityName
                mViewDataBinding.main.titleTv.text = cityNames[position]
                if (fragment.iconCode != -1) {
                    WeatherUtils.setWeatherImage(
                        mViewDataBinding.main.weatherIcon,
                        fragment.iconCode
                    )
                }
                val count: Int = mViewDataBinding.main.pointLayout.getChildCount()
                for (i in 0 until count) {
                    if (i == position) {
                        (mViewDataBinding.main.pointLayout
                            .getChildAt(i) as ImageView).setImageResource(R.drawable.point_selected)
                    } else {
                        (mViewDataBinding.main.pointLayout
                            .getChildAt(i) as ImageView).setImageResource(R.drawable.point_normal)
                    }
                }
                currentPosition = position
            }

            // A normal swipe goes dragging (pageIdle true), then settling (false), then idle
            // (reset to true, no jump). A drag released without settling goes dragging to idle
            // while pageIdle is still true, which triggers the jump. The target depends only on
            // currentPosition, not on the drag direction: on the last of 3 pages it jumps to page
            // 0, and on page 0 it jumps to page 2.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    pageIdle = false
                } else if (state == ViewPager.SCROLL_STATE_IDLE && pageIdle) {
                    // dragging past the first or last page without settling jumps to the other end
                    if (cityNames.size != 1 && currentPosition == cityNames.size - 1) {
                        mViewDataBinding.main.viewPager.setCurrentItem(0, false)
                    } else if (cityNames.size != 1 && currentPosition == 0) {
                        mViewDataBinding.main.viewPager.setCurrentItem(
                            cityNames.size - 1,  /* smoothScroll = */ false
                        )
                    }
                } else {
                    pageIdle = true
                }
            }
        }

    /**
     * Rebuilds every page from scratch. The id and name strings must hold at least as many entries
     * as cityNames, because page arguments are read from them by the same index. The first dot is
     * always drawn as selected, which matches current use because every caller passes 0.
     */
    private fun initViewPager(position: Int) {
        Log.e("initViewPager", "initViewPager")
        // Also refreshes the drawer, since the ViewModel's city results reach allCitiesLoaded.
        requestWeather()
        mViewDataBinding.main.pointLayout.removeAllViews()
        fragments.clear()
        val mAreaIds =
            locationList.split(",".toRegex()).toTypedArray()
        val mAreaNames =
            cityList.split(",".toRegex()).toTypedArray()
        Log.e("location_list", "$locationList, $mAreaIds, $mAreaNames")
        mViewDataBinding.main.titleTv.text = cityNames[position]
        for (index in cityNames.indices) {
            val iconView = ImageView(context)
            val params =
                LinearLayout.LayoutParams(DensityUtils.dpToPx(5F), DensityUtils.dpToPx(5F))
            if (index != 0) {
                params.leftMargin = DensityUtils.dpToPx(3F)
                iconView.setImageResource(R.drawable.point_normal)
            } else {
                iconView.setImageResource(R.drawable.point_selected)
            }
            if (cityNames.size > 1) {
                iconView.setLayoutParams(params)
                mViewDataBinding.main.pointLayout.addView(iconView)
            }
            val fragment: Fragment =
                CityWeatherFragment()
            val bundle = Bundle()
            bundle.putString("CITY_CODE", mAreaIds[index])
            bundle.putString("CITY_NAME", mAreaNames[index])
            fragment.setArguments(bundle)
            // Only the first city's page gets this callback, so the header icon and the weather
            // notification always follow the front city, not the page being viewed.
            if (index == 0) {
                (fragment as CityWeatherFragment).setWeatherCallback(object : CityWeatherFragment.WeatherCallback{

                    override fun onWeatherInfo(bean: RealTimeBean.WeatherInfoBean?) {
                        // A null result leaves the icon and the notification unchanged.
                        if (bean == null) return
                        WeatherUtils.setWeatherImage(
                            mViewDataBinding.main.weatherIcon,
                            bean.getIconCode()
                        ) // set weather icon
                        WeatherNotification.getInstance()
                            .updateRealTime(bean)
                        WeatherNotification.getInstance().show()
                    }

                    override fun onDayWeather(bean: WeatherBean?) {
                        WeatherNotification.getInstance()
                            .updateDailyRange(bean)
                        WeatherNotification.getInstance().show()
                    }
                })
            }
            fragments.add(fragment)
        }
        if (pagerAdapter == null) {
            pagerAdapter = CommonPageAdapter(
                childFragmentManager, fragments
            )
            mViewDataBinding.main.viewPager.adapter = pagerAdapter
        } else {
            pagerAdapter!!.setFragments(fragments)
        }
        // ViewPager treats any limit below 1 as 1, so one page on each side of the current page
        // stays alive.
        mViewDataBinding.main.viewPager.setOffscreenPageLimit(0)
        mViewDataBinding.main.viewPager
            .setPageTransformer(true, DepthPageTransformer())
        mViewDataBinding.main.viewPager.setCurrentItem(position)
        // Removing before adding keeps exactly one registration across repeated rebuilds.
        mViewDataBinding.main.viewPager
            .removeOnPageChangeListener(pageChangeListener)
        mViewDataBinding.main.viewPager
            .addOnPageChangeListener(pageChangeListener)
    }

    /**
     * With no saved cities it opens the add-city screen, tagged with the "location_fail" type
     * extra, under request code 1000. Otherwise it reloads cityNames from the saved names and
     * builds the pager at page 0.
     */
    private fun showCityOrAddCity() {
        Log.e(getLogTag(), "cityList: $cityList")
        if (TextUtils.isEmpty(cityList)) {
            startActivityForResult(
                Intent(
                    context,
                    AddCityActivity::class.java
                ).putExtra("type", "location_fail"), 1000
            )
        } else {
            val split: Array<String?> =
                cityList.split(",".toRegex()).toTypedArray()
            cityNames = split.toMutableList()
            initViewPager(0)
        }
    }

    /**
     * Walks ids in locationList order and gives each found bean the name at the same index in
     * cityNames; ids missing from the map are skipped. For example, with ids "3,1" and a map
     * holding only "1", the drawer gets one item named cityNames[1].
     */
    override fun allCitiesLoaded(map: Map<String, AllCityBean>) {
        allCities.clear()
        val list =
            listOf(*locationList.split(",".toRegex()).toTypedArray())
        for (i in 0 until list.size) {
            val bean = map[list[i]]
            if (bean != null) {
                bean.setCityName(cityNames[i])
                allCities.add(bean)
            }
        }
        Log.e(getLogTag(), allCities.toString())
        if (editCityAdapter != null) {
            editCityAdapter!!.setNewInstance(allCities)
        }
        editCityAdapter?.notifyDataSetChanged()
    }

    /**
     * Both outcomes that are not a full grant fall back to the saved cities or the add-city
     * screen.
     */
    private fun requestPermission() {
        XXPermissions.with(activity)
            // 申请多个权限
            .permission(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
            .request(object : OnPermission {

                // Location starts only when isAll is true. Otherwise saved cities are shown.
                override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                    // 所有权限申请成功
                    Log.e("startLocation", "hasPermission$isAll")
                    if (isAll) {
                        mViewDataBinding.main.loactionLl.visibility = View.GONE
                        startLocation()
                    } else {
                        showCityOrAddCity()
                    }
                }

                override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                    Log.e("startLocation", "noPermission")
                    showCityOrAddCity()
                }
            })
    }

    /**
     * Shows a loading dialog until the location callback answers. It does nothing if the fragment
     * is not attached to a context.
     */
    private fun startLocation() {
        if (context == null) return
        val loadingDialog = LoadingDialog(requireContext())
        loadingDialog.show()
        val locationHelper = LocationHelper.getInstance()
        locationHelper.requestLocation(
            AppContext.get(),
            object : LocationHelper.LocationCallback {

                override fun onError(permissionError: Boolean) {
                    // An answer that comes after the screen is gone is dropped.
                    if (view == null) return
                    loadingDialog.dismiss()
                    Log.e("startLocation", "onLocationFailed")
                    showCityOrAddCity()
                }

                // On a first run, the located city becomes the only saved city when the database
                // knows it. When saved cities exist, the located city is moved or added to the
                // front. Either way the pager is rebuilt at page 0.
                override fun onSuccess(locatedCity: LocatedCity) {
                    if (view == null) return
                    loadingDialog.dismiss()
                    val cityName = locatedCity.city
                    Log.e("startLocation", "startLocation--$cityName")
                    mViewDataBinding.main.titleTv.text = cityName
                    if (TextUtils.isEmpty(locationList)) {
                        //根据cityName去查询cityId
                        val list = dbManager.searchCities(cityName)
                        if (CollectionUtils.isNotEmpty(list)) {
                            cityNames.add(cityName)
                            val cityId = list[0].cityId
                            locationList = "" + cityId
                            cityList = cityName
                            MMKV.defaultMMKV().encode("LOCATION_LIST", locationList)
                            MMKV.defaultMMKV().encode("LOCATION_CITY", cityList)
                        } else {
                            //没查到城市，按定位失败处理
                            onError(true)
                            return
                        }
                    } else {
                        addOrSelectCity(cityName)
                    }
                    initViewPager(0)
                }
            })
    }

    /**
     * Handles request code 1000 from the add-city screen. Result 10001 resets both lists to one
     * fixed default city. Result 10000 delivers a chosen city by name and id, and the id is looked
     * up by name when the extra is empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == 10001) {
            mViewDataBinding.main.titleTv.text = "北京市"
            cityNames = mutableListOf("北京市")
            locationList = "2"
            cityList = "北京市"
            MMKV.defaultMMKV().encode("LOCATION_LIST", "2")
            MMKV.defaultMMKV().encode("LOCATION_CITY", "北京市")
            initViewPager(0)
        } else if (requestCode == 1000 && resultCode == 10000) {
            val cityName = data!!.getStringExtra("city")
            var cityId: String? = data.getStringExtra("id")
            if (TextUtils.isEmpty(cityId)) {
                val list = dbManager.searchCities(cityName)
                if (CollectionUtils.isNotEmpty(list)) {
                    cityId = "" + list[0].cityId
                }
            }
            mViewDataBinding.drawerLayout.closeDrawer(Gravity.START)
            // An existing city is not added again; the pager jumps to its position, and the last
            // match wins if a name appears more than once.
            if (cityNames.contains(cityName)) {
                var i = 0
                while (i < cityNames.size) {
                    if (cityNames[i] == cityName) {
                        mViewDataBinding.main.viewPager.currentItem = i
                    }
                    i++
                }
            } else {
                // The new city goes to position 1, so the first city keeps its place. With names
                // [A,B], ids "1,2" and new city C with id 9, the names become [A,C,B] and the ids
                // "1,9,2", because position i of 2 or more takes old id i-1.
                if (cityNames.size > 0) {
                    cityNames.add(1, cityName)
                    val mAreaIds =
                        locationList.split(",".toRegex()).toTypedArray()
                    val cityNameBuilder = StringBuilder()
                    val cityIdBuilder = StringBuilder()
                    for (i in cityNames.indices) {
                        if (i != 0 && !TextUtils.isEmpty(cityIdBuilder)) {
                            cityIdBuilder.append(",")
                        }
                        if (i != 0 && !TextUtils.isEmpty(cityNameBuilder)) {
                            cityNameBuilder.append(",")
                        }
                        if (i == 0) {
                            cityIdBuilder.append(mAreaIds[0])
                        } else if (i == 1) {
                            cityIdBuilder.append(cityId)
                        } else {
                            cityIdBuilder.append(mAreaIds[i - 1])
                        }
                        cityNameBuilder.append(cityNames[i])
                    }
                    cityList = cityNameBuilder.toString()
                    Log.e("city_list", cityList)
                    locationList = cityIdBuilder.toString()
                    MMKV.defaultMMKV().encode("LOCATION_CITY", cityList)
                    MMKV.defaultMMKV().encode("LOCATION_LIST", locationList)
                    val fragment: Fragment =
                        CityWeatherFragment()
                    val bundle = Bundle()
                    bundle.putString("CITY_CODE", cityId)
                    bundle.putString("CITY_NAME", cityName)
                    fragment.setArguments(bundle)
                    // Inserts one page at position 1 instead of rebuilding the whole pager, so
                    // existing pages keep their state.
                    pagerAdapter!!.addFragment(1, fragment)
                    mViewDataBinding.main.viewPager.offscreenPageLimit =
                        pagerAdapter!!.getFragments().size
                    mViewDataBinding.main.pointLayout.removeAllViews()
                    var index = 0
                    while (index < cityNames.size) {
                        val iconView = ImageView(context)
                        val params =
                            LinearLayout.LayoutParams(DensityUtils.dpToPx(5F), DensityUtils.dpToPx(5F))
                        if (index != 0) {
                            params.leftMargin = DensityUtils.dpToPx(3F)
                        }
                        iconView.setImageResource(R.drawable.point_normal)
                        if (cityNames.size > 1) {
                            iconView.setLayoutParams(params)
                            mViewDataBinding.main.pointLayout.addView(iconView)
                        }
                        index++
                    }
                    // The list held at least one city before the insert, so there are now two or
                    // more dots and child 1 always exists.
                    val view = mViewDataBinding.main.pointLayout.getChildAt(1)
                    view as ImageView
                    view.setImageResource(R.drawable.point_selected)
                    mViewDataBinding.main.viewPager.currentItem = 1
                    mViewDataBinding.main.titleTv.text = cityName
                    // Refreshes the drawer so it includes the new city.
                    requestWeather()
                } else {
                    // With no cities yet, the chosen city becomes the only entry and the pager is
                    // built from scratch.
                    cityNames.add(cityName)
                    locationList = cityId!!
                    cityList = cityName!!
                    MMKV.defaultMMKV().encode("LOCATION_LIST", locationList)
                    MMKV.defaultMMKV().encode("LOCATION_CITY", cityList)
                    initViewPager(0)
                }
            }
        }
    }

    /**
     * Pairs with the registration in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the permission check can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermission(permissionEvent: PermissionEvent) {
        checkLocationPermission()
    }
}
