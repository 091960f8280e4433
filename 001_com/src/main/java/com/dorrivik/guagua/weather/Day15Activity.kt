/*
 * Shows a swipeable day-by-day forecast for one city. Each entry of the forecast's fifteenDays
 * list becomes one Day15Fragment page in a ViewPager, with a MagicIndicator tab strip above it
 * that shows a day label and an MM/dd date. The forecast comes from the DATA intent extra or, when
 * that extra is absent, from WeatherViewModel, whose forecastDataLoaded callback passes it to
 * bindForecast. initView must set position before any binding, because bindForecast uses it to
 * choose the first page. While the user pages, the activity pushes sun-arc progress into the
 * yesterday and today pages and resets whichever of the two is not selected.
 */
package com.dorrivik.guagua.weather

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.lanxi.base.activity.MvvMActivity
import com.dorrivik.wtjs.R.id
import com.dorrivik.guagua.customView.CommonPageAdapter
import com.dorrivik.guagua.databinding.ActivityDay15Binding
import com.dorrivik.guagua.walk.api.bean.TotalWalkingInfoBean
import com.dorrivik.guagua.weather.bean.AllCityBean
import com.dorrivik.guagua.weather.bean.ForecastBean
import com.dorrivik.guagua.weather.bean.RainBean
import com.dorrivik.guagua.weather.bean.RealTimeBean
import com.dorrivik.guagua.weather.util.WeatherUtils
import com.dorrivik.guagua.weather.view.Day15Indicator
import com.dorrivik.wtjs.R
import app.ui.core.util.screen.DensityUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class Day15Activity : MvvMActivity<ActivityDay15Binding, WeatherViewModel>(),
    WeatherViewModel.WeatherListener {
    /**
     * Index of the page to open on. It is read from the POSITION extra in initView and applied by
     * bindForecast once the pager has its adapter.
     */
    var position = 0

    companion object {
        const val CITY_NAME = "CITY_NAME"
        const val POSITION = "POSITION"
        const val DATA = "DATA"
    }

    /**
     * Two-digit 24-hour hour. It turns sunrise and sunset times into whole hours for the today
     * page's sun progress.
     */
    val hourFormat = SimpleDateFormat("HH", Locale.getDefault())
    /**
     * Tab titles and subtitles, appended by bindForecast in fifteenDays order so that entry n
     * labels page n. The navigator adapter reads their size and entries.
     */
    val dayLabels = mutableListOf<String>()
    val dateLabels = mutableListOf<String>()

    /**
     * Builds the labels, the tab strip and the pages from one forecast. The loop index i ties
     * together the label, the tab and the fragment, so page order is exactly fifteenDays order.
     */
    fun bindForecast(forecastBean: ForecastBean) {
        val fifteenDays = forecastBean.fifteenDays
        val twentyFourHours = forecastBean.twentyFourHours

        val currentTimeMillis = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())
        val weekFormat = SimpleDateFormat("E", Locale.getDefault())

        // Page 0 is yesterday, and page i is now plus (i - 1) days. For example, i = 4 gives now +
        // 3 days, labelled with the locale's short weekday name because only indices 1 to 3 have
        // fixed labels. The offset is computed in Int before it is added to the Long time, and it
        // stays in range for i up to 25.
        for (i in fifteenDays.indices) {
            when (i) {
                0 -> {
                    // Yesterday is now minus 24 hours. Only MM/dd is shown, so the exact hour does
                    // not matter.
                    val date = Date(currentTimeMillis - 1000 * 60 * 60 * 24)
                    dayLabels.add("昨天")
                    dateLabels.add(dateFormat.format(date))
                }

                else -> {
                    // index 1 is today, so each later page is one more day ahead
                    val date = Date(currentTimeMillis + (i - 1) * 24 * 60 * 60 * 1000)
                    when (i) {
                        1 -> {
                            dayLabels.add("今天")
                        }

                        2 -> {
                            dayLabels.add("明天")
                        }

                        3 -> {
                            dayLabels.add("后天")
                        }

                        else -> {
                            dayLabels.add(weekFormat.format(date))
                        }
                    }
                    dateLabels.add(dateFormat.format(date))
                }
            }

        }

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return dayLabels.size
            }

            // Each tab wraps an inflated item_indicator inside a Day15Indicator. Tapping a tab
            // jumps the pager to that index, while ViewPagerHelper.bind below keeps the tabs
            // following swipes.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val customTabView = Day15Indicator(context)
                val view = View.inflate(this@Day15Activity, R.layout.item_indicator, null)
                customTabView.setContentView(view)
                val titleView = view.findViewById<TextView>(R.id.indicator_title)
                val indicatorSubTitle = view.findViewById<TextView>(R.id.indicator_sub_title)
                titleView.text = dayLabels[index]
                indicatorSubTitle.text = dateLabels[index]
                customTabView.setOnClickListener {
                    val viewPager = this@Day15Activity.findViewById<ViewPager>(id.view_pager)
                    viewPager.currentItem = index
                }
                return customTabView

            }

            // MODE_EXACTLY draws the white underline at the fixed lineWidth of 35dp rather than
            // the title's width, with a height of 1.8dp.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(
                    ContextCompat.getColor(
                        this@Day15Activity,
                        R.color.white
                    )
                )

                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = DensityUtils.dpToPx(1.8F).toFloat()
                indicator.lineWidth = DensityUtils.dpToPx(35F).toFloat()

                return indicator
            }
        }
        val magicIndicator = findViewById<MagicIndicator>(id.indicator)
        magicIndicator.setNavigator(commonNavigator)

        val fragments = ArrayList<Fragment>()
        // Every day gets its own fragment holding its WeatherBean and its index. Only pages 1 and
        // 2 also receive the 24-hour list, and these are the pages where Day15Fragment shows the
        // hourly block.
        for (i in fifteenDays.indices) {
            val day15Fragment = Day15Fragment()
            val bundle = Bundle()
            bundle.putSerializable("DAY_15_DATA", fifteenDays[i])
            if (i == 1 || i == 2) {
                bundle.putSerializable("DAY_24_HOUR", twentyFourHours as ArrayList<*>)
            }
            bundle.putInt("POSITION", i)
            day15Fragment.arguments = bundle
            fragments.add(day15Fragment)
        }
        val commonPageAdapter = CommonPageAdapter(supportFragmentManager, fragments)


        findViewById<ViewPager>(id.view_pager).adapter = commonPageAdapter

        // Forwards pager scroll and selection events to the tab strip, so the underline and the
        // selected tab track swipes.
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(id.indicator),
            findViewById<ViewPager>(id.view_pager)
        )
        // Set after the adapter so the requested page exists. The listener is added afterwards, so
        // this first jump does not reach onPageSelected, and each fragment sets its own starting
        // sun progress in onViewCreated.
        findViewById<ViewPager>(id.view_pager).currentItem = position
        findViewById<ViewPager>(id.view_pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Only yesterday and today show a sun arc. (0, 100) is the value setSunProgress treats
            // as yesterday's state, and (0, 0) means no progress. fragments[0] and fragments[1]
            // are read directly, so this needs at least two pages.
            override fun onPageSelected(position: Int) {
                val day15Fragment = fragments[position] as Day15Fragment
                if (fifteenDays.size > position) {
                    when (position) {
                        0 -> {
                            day15Fragment.setSunProgress(
                                0,
                                100
                            )
                            (fragments[1] as Day15Fragment).setSunProgress(0, 0)
                        }

                        1 -> {
                            // Today's arc uses sunrise and sunset as whole hours. For example,
                            // 06:12 and 18:40 give 6 and 18.
                            day15Fragment.setSunProgress(
                                hourFormat.format(fifteenDays[position].sunrise).toInt(),
                                hourFormat.format(fifteenDays[position].sunset).toInt()
                            )
                            (fragments[0] as Day15Fragment).setSunProgress(0, 0)
                        }

                        else -> {
                            day15Fragment.setSunProgress(
                                0,
                                0
                            )
                            (fragments[1] as Day15Fragment).setSunProgress(0, 0)
                            (fragments[0] as Day15Fragment).setSunProgress(0, 0)
                        }
                    }
                }


            }


        })

    }

    /**
     * The other WeatherListener callbacks have no use on this screen and do nothing.
     */
    override fun realTimeDataLoaded(realTimeBean: RealTimeBean) {
    }

    /**
     * Binds the forecast that initView requested from the view model when no DATA extra was
     * passed.
     */
    override fun forecastDataLoaded(forecastBean: ForecastBean) {
        bindForecast(forecastBean)
    }

    override fun rainfallLoaded(rainBean: RainBean) {
    }

    override fun allCitiesLoaded(map: Map<String, AllCityBean>) {
    }

    fun onLoadFinished() {
    }

    override fun coinsLoaded(bean: TotalWalkingInfoBean) {
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_day15
    }

    /**
     * NewInstanceFactory builds WeatherViewModel through its no-argument constructor, and the
     * provider keeps one instance for this activity.
     */
    override fun getViewModel(): WeatherViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            WeatherViewModel::class.java
        )
    }


    /**
     * Reads the title, the starting page and the optional forecast from the intent. position is
     * assigned before bindForecast can run, because bindForecast selects the initial page from it.
     */
    override fun initView() {
        val cityName = intent.getStringExtra(CITY_NAME)
        findViewById<TextView>(id.top_title_tv).text = cityName
        position = intent.getIntExtra(POSITION, 0)
        // The DATA extra is optional. Without it, the forecast for WeatherUtils.getCityId() is
        // loaded and bound when forecastDataLoaded fires.
        val forecastBean = intent.getSerializableExtra(DATA) as ForecastBean?
        if (forecastBean == null) {
            viewModel.loadForecast(WeatherUtils.getCityId())

        } else {
            bindForecast(forecastBean)
        }
        findViewById<ImageView>(id.close_iv).setOnClickListener {
            finish()
        }

    }

}
