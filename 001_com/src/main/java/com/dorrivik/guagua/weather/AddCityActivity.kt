/*
 * Lets the user pick a city and returns it to the calling activity. It opens on two tabs, a
 * quick-add page and a precise-find page, driven by a MagicIndicator navigator bound to a
 * ViewPager. Typing non-blank text in the search box hides the tabs and fills a result list from a
 * CityDatabase query, or shows an empty-result panel. Tapping a result finishes with code 10000.
 * When launched with type "location_fail", the close button is hidden and back finishes with code
 * 10001.
 */
package com.dorrivik.guagua.weather

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.city.db.CityDatabase
import app.city.model.CityInfo
import com.blankj.utilcode.util.CollectionUtils
import app.ui.core.util.screen.DensityUtils
import com.dorrivik.guagua.customView.CommonPageAdapter
import com.dorrivik.guagua.weather.view.CitySearchAdapter
import com.dorrivik.wtjs.R
import kotlinx.android.synthetic.main.activity_add_city.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class AddCityActivity : FragmentActivity() {
    /**
     * Assigned at the start of onCreate, before the text watcher that queries it can fire.
     */
    private lateinit var mDBManager: CityDatabase
    private var mTitleDataList: MutableList<String> = mutableListOf()
    /**
     * Launch mode read from the "type" extra; an empty string means a normal launch.
     */
    private var launchType:String = ""
    /**
     * 隐藏虚拟键盘
     */
    fun hideSoftKeyboard(activity: Activity?) {
        // Skips the work when there is no activity or it is finishing, since there is no window
        // left to hide the keyboard from.
        if (activity != null && !activity.isFinishing) {
            val mInputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard can only be hidden through a focused view's window token, so nothing
            // happens when no view has focus.
            if (mInputMethodManager.isActive && activity.currentFocus != null) {
                if (activity.currentFocus!!.windowToken != null) {
                    mInputMethodManager.hideSoftInputFromWindow(
                        activity.currentFocus!!.windowToken,
                        0
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // In "location_fail" mode the caller gets the distinct code 10001 instead of the default
        // back result.
        if (TextUtils.equals("location_fail",launchType)) {
            setResult(10001)
            finish()
        }else{
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view work so the search listener below always has a database to
        // query.
        mDBManager = CityDatabase(this)

        setContentView(R.layout.activity_add_city)
        launchType = intent.getStringExtra("type") ?: ""
        // Hiding close leaves back as the only way out in this mode, so the caller always receives
        // 10001.
        if (TextUtils.equals("location_fail",launchType)){
            home_close_iv.visibility = View.GONE
        }
            // Finishes without calling setResult, so the caller gets the Activity default result,
            // RESULT_CANCELED.
            home_close_iv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    finish()
                }

            })

            // Initial state: tabs visible, search results and the no-match panel hidden.
            city_search_rv.visibility = View.GONE
            no_city_ll.visibility = View.GONE
            content_ll.visibility = View.VISIBLE
            // Title order must match the fragment order added below: index 0 is quick add, index 1
            // is precise find.
            mTitleDataList.add("快速添加")
            mTitleDataList.add("精确查找")

            val commonNavigator = CommonNavigator(this)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mTitleDataList.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val commonPagerTitleView = ColorTransitionPagerTitleView(context)

                    commonPagerTitleView.normalColor = Color.GRAY
                    commonPagerTitleView.selectedColor = resources.getColor(R.color.color_1e9cfd)
                    commonPagerTitleView.textSize = 18f
                    commonPagerTitleView.text = mTitleDataList[index]
                    // Tapping a tab title switches the pager to the page at the same index.
                    commonPagerTitleView.setOnClickListener {
                        view_pager.currentItem = index
                    }
                    return commonPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val linePagerIndicator = LinePagerIndicator(context)
                    linePagerIndicator.setColors(resources.getColor(R.color.color_1e9cfd))
                    linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                    // Gives the indicator a fixed 30dp line, converted to pixels, instead of a
                    // width that tracks the title.
                    linePagerIndicator.lineWidth = DensityUtils.dp2px(30.0f).toFloat()
                    return linePagerIndicator
                }
            }
            magic_indicator.navigator = commonNavigator
            val fmList: MutableList<Fragment> = mutableListOf<Fragment>()
            fmList.add(QuickAddFragment())
            fmList.add(QuickFindFragment())
            val adapter = CommonPageAdapter(supportFragmentManager, fmList)
            view_pager.adapter = adapter
            // Keeps the indicator in sync with pager swipes in both directions.
            ViewPagerHelper.bind(magic_indicator, view_pager)

            city_search_rv.layoutManager = LinearLayoutManager(this)
            // The list starts empty and is filled only by search results.
            val cityAdapter = CitySearchAdapter(null)
            city_search_rv.adapter = cityAdapter

            cityAdapter.setClickListener(object : CitySearchAdapter.CityClickListener{
                override fun onCityClick(cityInfo: CityInfo) {
                    // Result extras are "city" (from getArea) and "id" (the city id converted
                    // to a String).
                    setResult(
                        10000,
                        Intent().putExtra("city", cityInfo.getArea())
                            .putExtra("id", cityInfo.getCityId().toString())
                    )
                    finish()
                }

            })

            search_edit.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(editable: Editable) {
                    // The trim drops every character up to and including the space, so input such
                    // as "   " counts as empty and restores the tabs.
                    if (!TextUtils.isEmpty(editable.toString().trim { it <= ' ' })) {
                        content_ll.visibility = View.GONE
                        // The database is queried again on every text change with the trimmed
                        // text.
                        val cityList = mDBManager.searchCities(editable.toString().trim { it <= ' ' })
                        if (CollectionUtils.isNotEmpty(cityList)) {
                            no_city_ll.visibility = View.GONE
                            city_search_rv.visibility = View.VISIBLE
                            cityAdapter.setNewData(cityList)
                            // Jumps back to the first match so a new result set is not shown from
                            // an old scroll offset.
                            city_search_rv.scrollToPosition(0)
                        } else {
                            //没有搜到结果
                            no_city_ll.visibility = View.VISIBLE
                            city_search_rv.visibility = View.GONE
                        }
                    } else {
                        //请输入内容
                        city_search_rv.visibility = View.GONE
                        no_city_ll.visibility = View.GONE
                        content_ll.visibility = View.VISIBLE
                        // Once the box is cleared, the keyboard is dismissed along with the return
                        // to the tab view.
                        hideSoftKeyboard(this@AddCityActivity)
                    }
                }

            })


    }
}
