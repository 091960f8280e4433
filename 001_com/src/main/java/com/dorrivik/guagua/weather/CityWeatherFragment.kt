/*
 * Shows one city's weather page. It reads the city code, name and position from the fragment
 * arguments, asks its WeatherViewModel for forecast, real-time, rainfall and coin data, and fills
 * the layout as each WeatherListener callback arrives. The loaded beans are kept in fields and
 * handed to the detail activities when their sections are tapped, so a tap before loading passes
 * null or does nothing. Coin data is drawn into four EnergyViews and shared with other subscribers
 * over the default EventBus. Only the page at position 0 reports today's weather through
 * WeatherCallback.
 */
package com.dorrivik.guagua.weather

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.data.Entry
import com.lanxi.base.fragment.MvvmFragment
import com.dorrivik.guagua.databinding.FragmentCityWeatherBinding
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean
import com.dorrivik.guagua.walk.widgets.EnergyType
import com.dorrivik.guagua.walk.widgets.EnergyView
import com.dorrivik.guagua.walk.widgets.EnergyViewViewModel
import com.dorrivik.guagua.weather.bean.AllCityBean
import com.dorrivik.guagua.weather.bean.DayWeatherBean
import com.dorrivik.guagua.weather.bean.ForecastBean
import com.dorrivik.guagua.weather.bean.RainBean
import com.dorrivik.guagua.weather.bean.RealTimeBean
import com.dorrivik.guagua.weather.bean.WeatherBean
import com.dorrivik.guagua.weather.util.WeatherUtils
import com.dorrivik.guagua.weather.view.DottedItemDecoration
import com.dorrivik.guagua.weather.view.LiveAdapter
import com.dorrivik.guagua.weather.view.WeatherItemView
import com.dorrivik.guagua.weather.view.WeatherView
import com.dorrivik.wtjs.R
import com.blankj.utilcode.util.CollectionUtils
import com.dorrivik.guagua.basic.event.LoginEvent
import app.util.DateUtils
import app.city.db.CityDatabase
import app.weather.ui.ChartHelper
import com.scwang.smartrefresh.layout.util.SmartUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives the view model's results through the WeatherListener methods below, which update the
 * views and the cached beans.
 */
class CityWeatherFragment : MvvmFragment<FragmentCityWeatherBinding, WeatherViewModel>(), WeatherViewModel.WeatherListener {

    /**
     * Created in initView; used only to look up the city's coordinates for the rainfall request.
     */
    private lateinit var dbManager: CityDatabase
    /**
     * Page index from the arguments; 0 is the only value for which weatherCallback is notified and
     * cityId is copied into the weather info.
     */
    private var cityPosition: Int = 0
    /**
     * Set each time the refresh listener runs and sent to TodayWeatherActivity; stays 0 until the
     * listener first runs.
     */
    private var lastRefreshTime = 0L

    override fun getViewModel(): WeatherViewModel {
        // NewInstanceFactory with this fragment as owner gives each city page its own
        // WeatherViewModel.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WeatherViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_city_weather
    }

    /**
     * Latitude and longitude stay 0.0 when the city is not found in CityDatabase, and are still
     * passed to RainActivity.
     */
    private var latitude: Double = 0.0
    private var longitude = 0.0
    private var forecastBean: ForecastBean? = null
    private var rainBean: RainBean? = null
    private var realTimeBean: RealTimeBean? = null
    private var hourlyBound = false
    private var skipCoinsEvent = false
    /**
     * Set from outside; may stay null, and every use checks for that.
     */
    private var weatherCallback: WeatherCallback? = null
    /**
     * Public read-only identity of this page, filled from the arguments in initView.
     */
    var cityId = ""
        private set
    var cityName = ""
        private set
    /**
     * -1 until realTimeDataLoaded stores the current condition's icon code.
     */
    var iconCode = -1
        private set

    override fun getFragmentTag(): String {
        return "CityWeatherFrag"
    }

    fun setWeatherCallback(weatherCallback: WeatherCallback?) {
        this.weatherCallback = weatherCallback
    }

    override fun initView() {
        // The guard stops a second register call when initView runs again for a recreated view.
        // Registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The coin area stays hidden until updateCoinViews first runs.
        mViewDataBinding.home1.coins.setVisibility(View.GONE)
        dbManager = CityDatabase(context)
        // Missing arguments fall back to an empty code and name and to position 0.
        cityId = arguments?.getString("CITY_CODE") ?: ""
        cityName = arguments?.getString("CITY_NAME") ?: ""
        cityPosition = arguments?.getInt("CITY_POSITION") ?: 0

        // The main block stays invisible, though still laid out, until realTimeDataLoaded makes it
        // visible.
        mViewDataBinding.home1.root1Ll.setVisibility(View.INVISIBLE)
        // Each pull reloads forecast, real-time data and coins. Rainfall is not part of the
        // refresh and is requested once below.
        mViewDataBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            lastRefreshTime = System.currentTimeMillis()
            mViewModel.loadForecast(cityId)
            mViewModel.loadRealTime(cityId)
            mViewModel.loadCoins()
        }
        // Starts the first load through the same refresh listener, so startup and manual refresh
        // share one path.
        mViewDataBinding.refreshLayout.autoRefresh()

        // Only the first matching city is used. With no match no rainfall is requested, and the
        // rain section keeps its layout state.
        val cities = dbManager.queryCitiesByIds(cityId)
        if (CollectionUtils.isNotEmpty(cities)) {
            val city = cities[0]
            latitude = city.latitude
            longitude = city.longitude
            mViewModel.loadRainfall(city.latitude, city.longitude)
        }
        mViewDataBinding.home1.todaySummaryLl.setOnClickListener {
            // Does nothing until real-time data has arrived. The sunrise and sunset times are
            // written into the cached weatherInfo object itself before it is sent.
            if (realTimeBean?.weatherInfo != null) {
                val weatherBean = realTimeBean!!.weatherInfo
                weatherBean.sunrise = realTimeBean!!.sunrise
                weatherBean.sunset = realTimeBean!!.sunset
                startActivity(
                    Intent(getContext(), TodayWeatherActivity::class.java)
                            .putExtra("cityName", cityName)
                            .putExtra("TOADY_TIME", lastRefreshTime)
                            .putExtra("TOADY_AIR_DATA", weatherBean)
                )
            }
        }
        // Sends whatever beans are cached, which are null if their loads have not finished.
        mViewDataBinding.home1.airLl.setOnClickListener {
            startActivity(
                Intent(getContext(), AirQualityActivity::class.java)
                    .putExtra("cityId", cityId)
                    .putExtra("cityName", cityName)
                    .putExtra("air_data", forecastBean)
                    .putExtra("data", realTimeBean)
            )
        }
        mViewDataBinding.home1.rainLl.setOnClickListener {
            val intent = Intent(getContext(), RainActivity::class.java)
                .putExtra("cityName", cityName)
                .putExtra("lat", latitude)
                .putExtra("lng", longitude)
            // The bean extra is added only after rainfallLoaded has run. Without it RainActivity
            // gets only the name and coordinates.
            if (rainBean != null) {
                intent.putExtra("bean", rainBean)
            }
            startActivity(
                intent
            )
        }
        // POSITION 1 and 2 point at today and tomorrow, because forecastDataLoaded labels index 0
        // of the fifteen-day list as yesterday.
        mViewDataBinding.home1.todayLl.setOnClickListener {
            startActivity(Intent(getContext(), Day15Activity::class.java).putExtra("POSITION", 1).putExtra("CITY_NAME", cityName).putExtra("DATA", forecastBean))
        }
        mViewDataBinding.home1.tomorrowLl.setOnClickListener {
            startActivity(Intent(getContext(), Day15Activity::class.java).putExtra("POSITION", 2).putExtra("CITY_NAME", cityName).putExtra("DATA", forecastBean))
        }

        // The order matters: fixedTime coins fill these views from the first, and videoFixedTime
        // coins fill them from the last. A recreated view replaces the previous view's entries.
        energyViews.clear()
        // energyViews is a property initialised at construction, so it already exists here even
        // though it is declared further down.
        mViewDataBinding.home1.energyView1.let { energyViews.add(it) }
        mViewDataBinding.home1.energyView2.let { energyViews.add(it) }
        mViewDataBinding.home1.energyView3.let { energyViews.add(it) }
        mViewDataBinding.home1.energyView4.let { energyViews.add(it) }
        // Collecting either a video or a plain coin reloads the coin data, which redraws every
        // energy view through coinsLoaded.
        energyViews.forEach { energyItem ->
            energyItem.collectionListener = object : EnergyView.CollectionListener {
                override fun onVideoCollected() {
                    mViewModel.loadCoins()
                }

                override fun onCoinCollected() {
                    mViewModel.loadCoins()
                }
            }
        }
    }

    /**
     * Builds a new three-column layout manager and adapter on every real-time load.
     */
    private fun updateLiveIndexes(liveIndexInfoList: List<RealTimeBean.LiveIndexInfoListBean?>?) {
        val layoutManager = GridLayoutManager(context, 3)
        mViewDataBinding.live.recyclerLiveView.setLayoutManager(layoutManager)
        val adapter = LiveAdapter(liveIndexInfoList)
        mViewDataBinding.live.recyclerLiveView.setAdapter(adapter)
        // Item decorations pile up on a RecyclerView, so the dotted divider is added only while
        // none exists.
        if (mViewDataBinding.live.recyclerLiveView.itemDecorationCount == 0) mViewDataBinding.live.recyclerLiveView.addItemDecoration(DottedItemDecoration(SmartUtil.dp2px(0.5f), resources.getColor(R.color.white_80), SmartUtil.dp2px(1f), SmartUtil.dp2px(1f)))
    }

    /**
     * Not used by this page.
     */
    override fun allCitiesLoaded(map: Map<String, AllCityBean>) {}
    /**
     * Called for the rainfall request made once in initView. The bean is cached even when the
     * section is then hidden.
     */
    override fun rainfallLoaded(rainBean: RainBean) {
        this.rainBean = rainBean
        // An empty or null notice hides the whole rain section and skips the chart.
        if (TextUtils.isEmpty(rainBean.notice)) {
            mViewDataBinding.home1.rainLl.setVisibility(View.GONE)
            return
        }
        mViewDataBinding.home1.rainLl.setVisibility(View.VISIBLE)
        mViewDataBinding.home1.rainDescTv.text = "${rainBean.notice}。"
        // A rain value of 0 keeps the notice text but hides the trend chart.
        if (rainBean.rain == 0) {
            mViewDataBinding.home1.rainTrendLl.setVisibility(View.GONE)
        } else {
            mViewDataBinding.home1.rainTrendLl.setVisibility(View.VISIBLE)
            val percents = rainBean.percent
            val percentList = ArrayList<Entry>()
            val list = ArrayList<String>()
            for (i in percents.indices) {
                // Each point uses its list index as x and its percent as y, e.g. the third entry
                // becomes (2, percent). The label list stays empty.
                percentList.add(Entry(i.toFloat(), percents[i].percent))
            }
            ChartHelper.setupSimpleChart(context, mViewDataBinding.home1.rainChart, percentList, list)
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun forecastDataLoaded(forecastBean: ForecastBean) {
        this.forecastBean = forecastBean
        mViewDataBinding.refreshLayout.finishRefresh()
        val twentyFourHours = forecastBean.twentyFourHours
        val fifteenDays = forecastBean.fifteenDays
        val nowTime = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("MM/dd")
        val weekFormat = SimpleDateFormat("E")
        for (i in fifteenDays.indices) {
            val bean = fifteenDays[i]
            if (i == 0) {
                // Index 0 is yesterday: now minus one day, formatted as month/day.
                val yesterdayDate = Date(nowTime - 24 * 60 * 60 * 1000)
                bean.week = "昨天"
                bean.date = dateFormat.format(yesterdayDate)
            } else {
                // Index i is now plus (i - 1) days. For example, i = 4 is three days ahead and
                // gets the short weekday name, while 1 to 3 get fixed labels.
                val dayDate = Date((i - 1) * 24 * 60 * 60 * 1000 + nowTime)
                if (i == 1) bean.week = "今天" else if (i == 2) bean.week = "明天" else if (i == 3) bean.week = "后天" else bean.week = weekFormat.format(dayDate)
                bean.date = dateFormat.format(dayDate)
            }
        }
        bindFifteenDays(fifteenDays)
        bindHourlyForecast(twentyFourHours)
    }

    /**
     * Throws if twentyFourHours is empty, because Collections.min has no element to return.
     */
    private fun bindHourlyForecast(twentyFourHours: List<DayWeatherBean>) {
        // Bound only once per view (onDestroyView clears the flag), so later refreshes leave the
        // 24-hour chart as it was first drawn.
        if (hourlyBound) {
            return
        }
        val temps: ArrayList<Int> = ArrayList()
        for (dayWeatherBean in twentyFourHours) {
            temps.add(dayWeatherBean.temp)
        }
        val minTemperature = Collections.min(temps)
        mViewDataBinding.item24Hours.today24HourView.setMinTemp(minTemperature)
        mViewDataBinding.item24Hours.minTempTv.text = "" + minTemperature + "°"
        val maxTemperature = Collections.max(temps)
        mViewDataBinding.item24Hours.maxTempTv.text = "" + maxTemperature + "°"
        mViewDataBinding.item24Hours.today24HourView.setMaxTemp(maxTemperature)
        mViewDataBinding.item24Hours.today24HourView.initHour24Beans(twentyFourHours)
        // The scroll view is given the chart view after the chart has its range and beans.
        mViewDataBinding.item24Hours.hourScrollView.setToday24HourView(mViewDataBinding.item24Hours.today24HourView)
        hourlyBound = true
    }

    /**
     * Index 1 is today and 2 is tomorrow. Everything sits in the try block, so a list shorter than
     * three stops binding at the first bad index, and views already set keep their values. The
     * exception is only printed.
     */
    private fun bindFifteenDays(beans: List<WeatherBean>) {
        try {
            if (cityPosition == 0 && weatherCallback != null) {
                // Only the first page passes today's bean to the callback.
                weatherCallback!!.onDayWeather(beans[1])
            }
            mViewDataBinding.home1.todayTempTv.text = "${beans[1].tempNight}°~${beans[1].tempDay}°"
            mViewDataBinding.home1.tomorrowTempTv.text = "${beans[2].tempNight}°~${beans[2].tempDay}°"
            // Today's sunrise and sunset decide whether both today and tomorrow show day or night
            // conditions and icons.
            if (DateUtils.isWithinPeriod(beans[1].sunrise, beans[1].sunset)) { //白天
                mViewDataBinding.home1.todayStateTv.text = beans[1].conditionDay
                mViewDataBinding.home1.tomorrowStateTv.text = beans[2].conditionDay
                WeatherUtils.setWeatherBackground(WeatherUtils.WeatherBG.TINY, mViewDataBinding.home1.todayIconIv, beans[1].iconCodeDay)
                WeatherUtils.setWeatherBackground(WeatherUtils.WeatherBG.TINY, mViewDataBinding.home1.tomorrowIconIv, beans[2].iconCodeDay)
            } else {
                WeatherUtils.setWeatherBackground(WeatherUtils.WeatherBG.TINY, mViewDataBinding.home1.todayIconIv, beans[1].iconCodeNight)
                WeatherUtils.setWeatherBackground(WeatherUtils.WeatherBG.TINY, mViewDataBinding.home1.tomorrowIconIv, beans[2].iconCodeNight)
                mViewDataBinding.home1.todayStateTv.text = beans[1].conditionNight
                mViewDataBinding.home1.tomorrowStateTv.text = beans[2].conditionNight
            }
            WeatherUtils.setAirQualityBackgroundColor(mViewDataBinding.home1.todayAirLl, beans[1].aqiLevel)
            WeatherUtils.setAirQualityBackgroundColor(mViewDataBinding.home1.tomorrowAirLl, beans[2].aqiLevel)
            mViewDataBinding.home1.todayAirTv.text = WeatherUtils.getAirLevelText(beans[1].aqiLevel)
            mViewDataBinding.home1.tomorrowAirTv.text = WeatherUtils.getAirLevelText(beans[2].aqiLevel)
            mViewDataBinding.item15Days.weatherView.setLineType(1)
            mViewDataBinding.item15Days.weatherView.setLineWidth(6f)
            mViewDataBinding.item15Days.weatherView.setDayAndNightLineColor(Color.parseColor("#FDF9B8"), Color.parseColor("#03DAC5"))
            mViewDataBinding.item15Days.weatherView.setColumnNumber(6)
            // The chart receives the same list, so a tapped position matches the indexes
            // Day15Activity expects.
            mViewDataBinding.item15Days.weatherView.setList(beans)
            mViewDataBinding.item15Days.weatherView.setOnWeatherItemClickListener(object : WeatherView.OnWeatherItemClickListener {
                override fun onItemClick(view: WeatherItemView?, position: Int, weatherBean: WeatherBean?) {
                    // Uses the current forecastBean at tap time, not the bean from the load that
                    // set the listener.
                    startActivity(Intent(getContext(), Day15Activity::class.java).putExtra("POSITION", position).putExtra("CITY_NAME", cityName).putExtra("DATA", forecastBean))
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fixed order of the four energy views, filled in initView and indexed by updateCoinViews.
     */
    private val energyViews: MutableList<EnergyView> = ArrayList()

    @SuppressLint("SetTextI18n")
    override fun realTimeDataLoaded(realTimeBean: RealTimeBean) {
        // Caches the bean first so later taps on today's summary and air sections can use it.
        mViewDataBinding.refreshLayout.finishRefresh()
        this.realTimeBean = realTimeBean
        val sdf = SimpleDateFormat("HH:mm")
        mViewDataBinding.home1.sunUpTv.text = sdf.format(realTimeBean.sunrise)
        mViewDataBinding.home1.sunDownTv.text = sdf.format(realTimeBean.sunset)
        val weatherInfo = realTimeBean.weatherInfo
        mViewDataBinding.home1.temperatureTv.text = "${weatherInfo.temp}°"
        mViewDataBinding.home1.weatherStateTv.text = weatherInfo.condition
        iconCode = weatherInfo.iconCode
        mViewDataBinding.home1.windDireTv.text = weatherInfo.windDir
        mViewDataBinding.home1.windLevelTv.text = "${weatherInfo.windLevel}级"
        mViewDataBinding.home1.humidTv.text = "${weatherInfo.humidity}%"
        mViewDataBinding.home1.ultravioletTv.text = WeatherUtils.getUvLevelText(weatherInfo.uvi)
        val aqiInfo = realTimeBean.aqiInfo
        WeatherUtils.setAirQualityIconAndText(mViewDataBinding.home1.airIv, mViewDataBinding.home1.airTv, aqiInfo.level)
        WeatherUtils.setWeatherBackground(WeatherUtils.WeatherBG.LARGE, mViewDataBinding.home1.weatherIconIv, weatherInfo.iconCode)
        val liveIndexInfoList = realTimeBean.liveIndexInfoList
        updateLiveIndexes(liveIndexInfoList)
        // The first real-time load reveals the block that initView made invisible.
        mViewDataBinding.home1.root1Ll.setVisibility(View.VISIBLE)
        // City name and air level are written into the cached weatherInfo, so TodayWeatherActivity
        // later receives them too.
        weatherInfo.cityName = cityName
        weatherInfo.airLevel = aqiInfo.level
        // Only page 0 stamps the city id and reports to the callback.
        if (cityPosition == 0) {
            weatherInfo.cityId = cityId
            if (weatherCallback != null) {
                weatherCallback!!.onWeatherInfo(weatherInfo)
            }
        }
    }

    /**
     * The flag is raised before posting, so this fragment skips its own event when it is delivered
     * back here. Other subscribers still receive the bean.
     */
    override fun coinsLoaded(bean: TotalWalkingInfoBean) {
        skipCoinsEvent = true
        updateCoinViews(bean)
        EventBus.getDefault().post(bean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCoinsEvent(bean: TotalWalkingInfoBean) {
        if (!skipCoinsEvent) {
            updateCoinViews(bean)
        }
        skipCoinsEvent = false
    }

    /**
     * Entries beyond the four energy views are ignored in both lists.
     */
    private fun updateCoinViews(totalCoinsBean: TotalWalkingInfoBean) {
        mViewDataBinding.home1.coins.visibility = View.VISIBLE
        Log.e(getFragmentTag(), "coins: $totalCoinsBean")
        totalCoinsBean.fixedTime?.forEachIndexed { index, coinsBean ->
            if (index < energyViews.size) {
                val energyView = energyViews[index]
                // A null showQuestionMark throws here through the non-null assertion.
                val type = if (coinsBean.showQuestionMark!!) EnergyType.FIXED_TIME_QUESTION_MARK else EnergyType.FIXED_TIME
                // Turns a relative wait into a clock time, e.g. 60000 ms becomes now + 60000. A
                // null wait stays null.
                val valuation = coinsBean.millisUntilAvailable?.plus(System.currentTimeMillis())
                val energyViewViewModel = EnergyViewViewModel(coinsBean.number, type.type, coinsBean.id, coinsBean.needVideo, coinsBean.valuation, coinsBean.totalCoins, coinsBean.thresholdSteps, valuation)
                energyView.setEnergyView(energyViewViewModel)
                energyView.show()
            }
        }
        // Video coins fill the energy views from the last one backwards
        totalCoinsBean.videoFixedTime?.forEachIndexed { index, coinsBean ->
            if (index < energyViews.size) {
                // Video index 0 goes to the last view, index 1 to the third. With three fixed
                // entries and two video entries, video index 1 overwrites the view at index 2.
                val energyView = energyViews[energyViews.size - 1 - index]
                // A video entry with number 0 or less leaves its target view as the fixed-time
                // pass set it.
                if (coinsBean.number > 0) {
                    val energyViewViewModel = EnergyViewViewModel(coinsBean.number, EnergyType.FIXED_VIDEO.type, coinsBean.id, coinsBean.needVideo, coinsBean.valuation,
                        coinsBean.totalCoins, coinsBean.thresholdSteps, coinsBean.availableTime)
                    energyView.setEnergyView(energyViewViewModel)
                    // Shown now when there is no wait. Otherwise it is hidden and EnergyShowTask
                    // shows it after millisUntilAvailable milliseconds.
                    if (coinsBean.millisUntilAvailable == null) {
                        energyView.show()
                    } else {
                        energyView.hide()
                        energyView.postDelayed(EnergyShowTask(energyView), coinsBean.millisUntilAvailable)
                    }
                }
            }
        }
    }

    override fun onReload() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the next view bind the 24-hour chart once more.
        hourlyBound = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in initView and kept until the fragment itself is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    /**
     * Only called while cityPosition is 0; both methods may receive null.
     */
    interface WeatherCallback {
        fun onWeatherInfo(weatherBean: RealTimeBean.WeatherInfoBean?)
        fun onDayWeather(weatherBean: WeatherBean?)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInit(event: LoginEvent) {
        if (mViewModel != null) {
            mViewModel.loadCoins()
        }
    }

}
