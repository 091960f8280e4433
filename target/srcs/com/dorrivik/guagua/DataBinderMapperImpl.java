package com.dorrivik.guagua;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.guagua.databinding.ActivityAirQualityBindingImpl;
import com.dorrivik.guagua.databinding.ActivityBodyDataBindingImpl;
import com.dorrivik.guagua.databinding.ActivityBrowserBindingImpl;
import com.dorrivik.guagua.databinding.ActivityBrowserInputBindingImpl;
import com.dorrivik.guagua.databinding.ActivityCheckInRecordBindingImpl;
import com.dorrivik.guagua.databinding.ActivityDay15BindingImpl;
import com.dorrivik.guagua.databinding.ActivityFeedbackBindingImpl;
import com.dorrivik.guagua.databinding.ActivityGuaguakaBindingImpl;
import com.dorrivik.guagua.databinding.ActivityHistoricStepsBindingImpl;
import com.dorrivik.guagua.databinding.ActivityHomeBindingImpl;
import com.dorrivik.guagua.databinding.ActivityImmediatelyWithdrawLogBindingImpl;
import com.dorrivik.guagua.databinding.ActivityLoginMainBindingImpl;
import com.dorrivik.guagua.databinding.ActivityMobileLoginBindingImpl;
import com.dorrivik.guagua.databinding.ActivityMyInfoCenterBindingImpl;
import com.dorrivik.guagua.databinding.ActivitySettingsBindingImpl;
import com.dorrivik.guagua.databinding.ActivityWelcomeBindingImpl;
import com.dorrivik.guagua.databinding.DialogHomePermissionBindingImpl;
import com.dorrivik.guagua.databinding.FragmentBrowserBindingImpl;
import com.dorrivik.guagua.databinding.FragmentCityWeatherBindingImpl;
import com.dorrivik.guagua.databinding.FragmentGameCenterBindingImpl;
import com.dorrivik.guagua.databinding.FragmentGuaguakaBindingImpl;
import com.dorrivik.guagua.databinding.FragmentMineBindingImpl;
import com.dorrivik.guagua.databinding.FragmentMoneyBindingImpl;
import com.dorrivik.guagua.databinding.FragmentNewSportBindingImpl;
import com.dorrivik.guagua.databinding.FragmentSportsBindingImpl;
import com.dorrivik.guagua.databinding.FragmentWalkNewBindingImpl;
import com.dorrivik.guagua.databinding.FragmentWeatherBindingImpl;
import com.dorrivik.guagua.databinding.FragmentWeatherLeftBindingImpl;
import com.dorrivik.guagua.databinding.FragmentWeatherMainBindingImpl;
import com.dorrivik.guagua.databinding.ItemWeatherHom15dayBindingImpl;
import com.dorrivik.guagua.databinding.ItemWeatherHom1BindingImpl;
import com.dorrivik.guagua.databinding.ItemWeatherHom2BindingImpl;
import com.dorrivik.guagua.databinding.ItemWeatherLiveBindingImpl;
import com.dorrivik.guagua.databinding.LayoutChargeBindingImpl;
import com.dorrivik.guagua.databinding.LayoutChargeBindingXhdpiImpl;
import com.dorrivik.guagua.databinding.ViewChargingBindingImpl;
import com.dorrivik.guagua.databinding.ViewEnergyBindingImpl;
import com.dorrivik.guagua.databinding.ViewMakeMoneyHeaderBindingImpl;
import com.dorrivik.wtjs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Routes the layout resources of this module to their generated binding classes. Anything it does
 * not know is left to the mappers returned by collectDependencies. Layout ids here are translated
 * to small local ids so that the dispatch can switch over compile-time constants.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 37 with no gaps, and none may be 0. SparseIntArray.get returns 0 for a
   * missing key, so 0 has to mean "not a layout of this module". Adding a layout means adding a
   * constant, a lookup entry, a switch case and a tag entry together.
   */
  private static final int LAYOUT_ACTIVITYAIRQUALITY = 1;

  private static final int LAYOUT_ACTIVITYBODYDATA = 2;

  private static final int LAYOUT_ACTIVITYBROWSER = 3;

  private static final int LAYOUT_ACTIVITYBROWSERINPUT = 4;

  private static final int LAYOUT_ACTIVITYCHECKINRECORD = 5;

  private static final int LAYOUT_ACTIVITYDAY15 = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYGUAGUAKA = 8;

  private static final int LAYOUT_ACTIVITYHISTORICSTEPS = 9;

  private static final int LAYOUT_ACTIVITYHOME = 10;

  private static final int LAYOUT_ACTIVITYIMMEDIATELYWITHDRAWLOG = 11;

  private static final int LAYOUT_ACTIVITYLOGINMAIN = 12;

  private static final int LAYOUT_ACTIVITYMOBILELOGIN = 13;

  private static final int LAYOUT_ACTIVITYMYINFOCENTER = 14;

  private static final int LAYOUT_ACTIVITYSETTINGS = 15;

  private static final int LAYOUT_ACTIVITYWELCOME = 16;

  private static final int LAYOUT_DIALOGHOMEPERMISSION = 17;

  private static final int LAYOUT_FRAGMENTBROWSER = 18;

  private static final int LAYOUT_FRAGMENTCITYWEATHER = 19;

  private static final int LAYOUT_FRAGMENTGAMECENTER = 20;

  private static final int LAYOUT_FRAGMENTGUAGUAKA = 21;

  private static final int LAYOUT_FRAGMENTMINE = 22;

  private static final int LAYOUT_FRAGMENTMONEY = 23;

  private static final int LAYOUT_FRAGMENTNEWSPORT = 24;

  private static final int LAYOUT_FRAGMENTSPORTS = 25;

  private static final int LAYOUT_FRAGMENTWALKNEW = 26;

  private static final int LAYOUT_FRAGMENTWEATHER = 27;

  private static final int LAYOUT_FRAGMENTWEATHERLEFT = 28;

  private static final int LAYOUT_FRAGMENTWEATHERMAIN = 29;

  private static final int LAYOUT_ITEMWEATHERHOM1 = 30;

  private static final int LAYOUT_ITEMWEATHERHOM2 = 31;

  private static final int LAYOUT_ITEMWEATHERHOM15DAY = 32;

  private static final int LAYOUT_ITEMWEATHERLIVE = 33;

  private static final int LAYOUT_LAYOUTCHARGE = 34;

  private static final int LAYOUT_VIEWCHARGING = 35;

  private static final int LAYOUT_VIEWENERGY = 36;

  private static final int LAYOUT_VIEWMAKEMONEYHEADER = 37;

  /**
   * Maps a layout resource id to the local id above. The capacity of 37 equals the number of
   * layouts with bindings in this module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_air_quality, LAYOUT_ACTIVITYAIRQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_body_data, LAYOUT_ACTIVITYBODYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser_input, LAYOUT_ACTIVITYBROWSERINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_in_record, LAYOUT_ACTIVITYCHECKINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_day15, LAYOUT_ACTIVITYDAY15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guaguaka, LAYOUT_ACTIVITYGUAGUAKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_historic_steps, LAYOUT_ACTIVITYHISTORICSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_immediately_withdraw_log, LAYOUT_ACTIVITYIMMEDIATELYWITHDRAWLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_main, LAYOUT_ACTIVITYLOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_login, LAYOUT_ACTIVITYMOBILELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_info_center, LAYOUT_ACTIVITYMYINFOCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_permission, LAYOUT_DIALOGHOMEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_weather, LAYOUT_FRAGMENTCITYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_center, LAYOUT_FRAGMENTGAMECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guaguaka, LAYOUT_FRAGMENTGUAGUAKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_money, LAYOUT_FRAGMENTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_sport, LAYOUT_FRAGMENTNEWSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sports, LAYOUT_FRAGMENTSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walk_new, LAYOUT_FRAGMENTWALKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_left, LAYOUT_FRAGMENTWEATHERLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_main, LAYOUT_FRAGMENTWEATHERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_hom1, LAYOUT_ITEMWEATHERHOM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_hom2, LAYOUT_ITEMWEATHERHOM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_hom_15day, LAYOUT_ITEMWEATHERHOM15DAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather_live, LAYOUT_ITEMWEATHERLIVE);
    // layout_charge has two variants but one resource id, so it needs only one entry here. The
    // variant is told apart later, by the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_charge, LAYOUT_LAYOUTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_charging, LAYOUT_VIEWCHARGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_energy, LAYOUT_VIEWENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_make_money_header, LAYOUT_VIEWMAKEMONEYHEADER);
  }

  /**
   * Returns the mappers of the library modules, so that layouts declared there can also be
   * resolved. The capacity of 4 matches the entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lanxi.base.DataBinderMapperImpl());
    result.add(new com.lanxi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not one
   * of this module's layouts, which lets a dependency mapper handle it. For a layout it does own,
   * it throws rather than return null when the tag is missing or unexpected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 and skip the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout folder and file that was actually inflated, e.g.
      // "layout/activity_home_0". Only a matching tag leads to a binding.
      final Object tag = view.getTag();
      // A layout of this module whose root view has no tag cannot be matched to a variant, so this
      // is treated as an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case, so
      // a positive local id always either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAIRQUALITY: {
          if ("layout/activity_air_quality_0".equals(tag)) {
            return new ActivityAirQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_air_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBODYDATA: {
          if ("layout/activity_body_data_0".equals(tag)) {
            return new ActivityBodyDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_body_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROWSER: {
          if ("layout/activity_browser_0".equals(tag)) {
            return new ActivityBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROWSERINPUT: {
          if ("layout/activity_browser_input_0".equals(tag)) {
            return new ActivityBrowserInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKINRECORD: {
          if ("layout/activity_check_in_record_0".equals(tag)) {
            return new ActivityCheckInRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAY15: {
          if ("layout/activity_day15_0".equals(tag)) {
            return new ActivityDay15BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_day15 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUAGUAKA: {
          if ("layout/activity_guaguaka_0".equals(tag)) {
            return new ActivityGuaguakaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guaguaka is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORICSTEPS: {
          if ("layout/activity_historic_steps_0".equals(tag)) {
            return new ActivityHistoricStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_historic_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMMEDIATELYWITHDRAWLOG: {
          if ("layout/activity_immediately_withdraw_log_0".equals(tag)) {
            return new ActivityImmediatelyWithdrawLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_immediately_withdraw_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMAIN: {
          if ("layout/activity_login_main_0".equals(tag)) {
            return new ActivityLoginMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILELOGIN: {
          if ("layout/activity_mobile_login_0".equals(tag)) {
            return new ActivityMobileLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINFOCENTER: {
          if ("layout/activity_my_info_center_0".equals(tag)) {
            return new ActivityMyInfoCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_info_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEPERMISSION: {
          if ("layout/dialog_home_permission_0".equals(tag)) {
            return new DialogHomePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSER: {
          if ("layout/fragment_browser_0".equals(tag)) {
            return new FragmentBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCITYWEATHER: {
          if ("layout/fragment_city_weather_0".equals(tag)) {
            return new FragmentCityWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMECENTER: {
          if ("layout/fragment_game_center_0".equals(tag)) {
            return new FragmentGameCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUAGUAKA: {
          if ("layout/fragment_guaguaka_0".equals(tag)) {
            return new FragmentGuaguakaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guaguaka is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONEY: {
          if ("layout/fragment_money_0".equals(tag)) {
            return new FragmentMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSPORT: {
          if ("layout/fragment_new_sport_0".equals(tag)) {
            return new FragmentNewSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPORTS: {
          if ("layout/fragment_sports_0".equals(tag)) {
            return new FragmentSportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALKNEW: {
          if ("layout/fragment_walk_new_0".equals(tag)) {
            return new FragmentWalkNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walk_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERLEFT: {
          if ("layout/fragment_weather_left_0".equals(tag)) {
            return new FragmentWeatherLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_left is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERMAIN: {
          if ("layout/fragment_weather_main_0".equals(tag)) {
            return new FragmentWeatherMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERHOM1: {
          if ("layout/item_weather_hom1_0".equals(tag)) {
            return new ItemWeatherHom1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_hom1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERHOM2: {
          if ("layout/item_weather_hom2_0".equals(tag)) {
            return new ItemWeatherHom2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_hom2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERHOM15DAY: {
          if ("layout/item_weather_hom_15day_0".equals(tag)) {
            return new ItemWeatherHom15dayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_hom_15day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERLIVE: {
          if ("layout/item_weather_live_0".equals(tag)) {
            return new ItemWeatherLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_live is invalid. Received: " + tag);
        }
        // Two inflated variants share this resource id, and each has its own binding class. The
        // tag decides which one is built: "layout/" gives the default class and "layout-xhdpi/"
        // gives the Xhdpi class.
        case  LAYOUT_LAYOUTCHARGE: {
          if ("layout/layout_charge_0".equals(tag)) {
            return new LayoutChargeBindingImpl(component, view);
          }
          if ("layout-xhdpi/layout_charge_0".equals(tag)) {
            return new LayoutChargeBindingXhdpiImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHARGING: {
          if ("layout/view_charging_0".equals(tag)) {
            return new ViewChargingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_charging is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWENERGY: {
          if ("layout/view_energy_0".equals(tag)) {
            return new ViewEnergyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_energy is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAKEMONEYHEADER: {
          if ("layout/view_make_money_header_0".equals(tag)) {
            return new ViewMakeMoneyHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_make_money_header is invalid. Received: " + tag);
        }
      }
    }
    // This point is reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Turns a root view tag back into its layout resource id. A null tag or an unknown tag yields 0,
   * never an exception. Both variant tags of layout_charge give the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A HashMap miss gives null, and null is mapped to 0 below, so an unboxing exception cannot
    // occur.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding property name for a local BR id, or null when the id is unknown, since
   * SparseArray.get returns null on a miss.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Variant for layouts whose inflation yields several root views. Null or empty input returns
   * null. Otherwise only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Apart from the missing-tag exception above, every path returns null, so no binding is ever
    // built from a view array by this mapper.
    return null;
  }

  /**
   * Maps local BR ids to property names, in the order listed below. The capacity of 8 matches the
   * eight entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is "_all" rather than a property of its own. The named properties follow from 1 to 7.
      sKeys.put(0, "_all");
      sKeys.put(1, "bodyData");
      sKeys.put(2, "cardTips");
      sKeys.put(3, "mineInfo");
      sKeys.put(4, "myInfo");
      sKeys.put(5, "phoneLoginData");
      sKeys.put(6, "signTips");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Maps every root view tag to its layout resource id. The capacity of 38 is one more than the 37
   * layouts, because layout_charge is listed under two tags.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      sKeys.put("layout/activity_air_quality_0", R.layout.activity_air_quality);
      sKeys.put("layout/activity_body_data_0", R.layout.activity_body_data);
      sKeys.put("layout/activity_browser_0", R.layout.activity_browser);
      sKeys.put("layout/activity_browser_input_0", R.layout.activity_browser_input);
      sKeys.put("layout/activity_check_in_record_0", R.layout.activity_check_in_record);
      sKeys.put("layout/activity_day15_0", R.layout.activity_day15);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_guaguaka_0", R.layout.activity_guaguaka);
      sKeys.put("layout/activity_historic_steps_0", R.layout.activity_historic_steps);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_immediately_withdraw_log_0", R.layout.activity_immediately_withdraw_log);
      sKeys.put("layout/activity_login_main_0", R.layout.activity_login_main);
      sKeys.put("layout/activity_mobile_login_0", R.layout.activity_mobile_login);
      sKeys.put("layout/activity_my_info_center_0", R.layout.activity_my_info_center);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/dialog_home_permission_0", R.layout.dialog_home_permission);
      sKeys.put("layout/fragment_browser_0", R.layout.fragment_browser);
      sKeys.put("layout/fragment_city_weather_0", R.layout.fragment_city_weather);
      sKeys.put("layout/fragment_game_center_0", R.layout.fragment_game_center);
      sKeys.put("layout/fragment_guaguaka_0", R.layout.fragment_guaguaka);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_money_0", R.layout.fragment_money);
      sKeys.put("layout/fragment_new_sport_0", R.layout.fragment_new_sport);
      sKeys.put("layout/fragment_sports_0", R.layout.fragment_sports);
      sKeys.put("layout/fragment_walk_new_0", R.layout.fragment_walk_new);
      sKeys.put("layout/fragment_weather_0", R.layout.fragment_weather);
      sKeys.put("layout/fragment_weather_left_0", R.layout.fragment_weather_left);
      sKeys.put("layout/fragment_weather_main_0", R.layout.fragment_weather_main);
      sKeys.put("layout/item_weather_hom1_0", R.layout.item_weather_hom1);
      sKeys.put("layout/item_weather_hom2_0", R.layout.item_weather_hom2);
      sKeys.put("layout/item_weather_hom_15day_0", R.layout.item_weather_hom_15day);
      sKeys.put("layout/item_weather_live_0", R.layout.item_weather_live);
      sKeys.put("layout/layout_charge_0", R.layout.layout_charge);
      // The second tag for layout_charge maps to the same resource id as the line above. Removing
      // either entry makes getLayoutId return 0 for views inflated from that variant.
      sKeys.put("layout-xhdpi/layout_charge_0", R.layout.layout_charge);
      sKeys.put("layout/view_charging_0", R.layout.view_charging);
      sKeys.put("layout/view_energy_0", R.layout.view_energy);
      sKeys.put("layout/view_make_money_header_0", R.layout.view_make_money_header);
    }
  }
}
