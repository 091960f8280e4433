/*
 * Turns integer codes from weather data into Android image resources, view updates and labels.
 * Weather codes choose mipmap resources: one method returns the id, and the others set it on an
 * ImageView, in one of four sizes picked by WeatherBG. Air-quality levels 1 to 7 choose icons,
 * labels, background drawables or color strings, and UV indexes 1 to 5 choose labels. Every method
 * is static and keeps no state, apart from cityId and regionName, which are shared static fields
 * written by the setters and read by the getters. Nothing enforces call order, so a getter called
 * before its setter returns null. Codes outside each table are handled differently per method:
 * some return a default, while others leave the view untouched.
 */
package com.dorrivik.guagua.weather.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.wtjs.R;

/**
 * Maps integer weather codes to image resources, and air-quality levels 1 to 7 to icons, colors
 * and labels. It also holds the current city's id and region name in static fields.
 */
public class WeatherUtils {

    /**
     * Returns a mipmap id instead of setting it, so the caller decides where it is shown. Codes
     * with no case, such as 11, 12, 21 to 28 or any negative value, fall to default and get the
     * same resource as code 0. Codes 3, 4 and 33 reach leizhenyu_tiny through two separate cases,
     * and 18 and 32 both give wu_tiny.
     */
    public static int getWeatherTinyIconRes(int weather) {
        switch (weather) {
            case 0:
                return R.mipmap.qingtian_day_tiny;
            case 1:
                return R.mipmap.duoyun_day_tiny;
            case 2:
                return R.mipmap.yin_tiny;
            case 3:
            case 4:
                return R.mipmap.leizhenyu_tiny;
            case 5:
                return R.mipmap.bingbao_tiny;
            case 6:
                return R.mipmap.yujiaxue_tiny;
            case 7:
            case 19:
                return R.mipmap.xiaoyu_tiny;
            case 8:
                return R.mipmap.zhongyu_tiny;
            case 9:
                return R.mipmap.dayu_tiny;
            case 10:
                return R.mipmap.baoyu_tiny;
            case 13:
            case 14:
            case 34:
                return R.mipmap.xiaoxue_tiny;
            case 15:
                return R.mipmap.zhongxue_tiny;
            case 16:
                return R.mipmap.daxue_tiny;
            case 17:
                return R.mipmap.baoxue_tiny;
            case 18:
                return R.mipmap.wu_tiny;
            case 20:
            case 29:
            case 35:
            case 36:
                // Here codes 29 and 35 share shachen_tiny with 20 and 36. The TINY branch of
                // setWeatherBackground sends 29 and 35 to fuchen_tiny instead, so the two tables
                // can give different images for the same code.
                return R.mipmap.shachen_tiny;
            case 30:
                return R.mipmap.qingtian_night_tiny;
            case 31:
                return R.mipmap.duoyun_night_tiny;
            case 33:
                return R.mipmap.leizhenyu_tiny;
            case 45:
            case 46:
                return R.mipmap.mai_tiny;
            case 32:
                return R.mipmap.wu_tiny;
            default:
                return R.mipmap.qingtian_day_tiny;
        }
    }

    /**
     * Only setWeatherBackground reads this. It tests BIG, LARGE and SMALL in turn, and any other
     * value, whether TINY or null, goes to its last branch and picks the tiny resource.
     */
    public enum WeatherBG {
        BIG, LARGE, SMALL, TINY
    }

    /**
     * Public, static and unsynchronized, so any code can assign it directly as well as through
     * setCityId. It stays null until first set and holds one value for the whole process, so
     * setting it for one city replaces the previous one.
     */
    public static String cityId;
    /**
     * Follows the same rules as cityId: public, static, null until set, and written either
     * directly or through setRegionName. Nothing ties it to cityId, so the two can be set out of
     * step.
     */
    public static String regionName;


    public static String getCityId() {
        return cityId;
    }

    public static String getRegionName() {
        return regionName;
    }


    /**
     * 设置空气质量图标和文字
     */
    public static void setAirQualityIconAndText(ImageView img, TextView textView, int quality) {
        // Every branch sets both views, so a reused icon and label pair never keeps an old value
        // in either. Level 7 reuses the level 6 icon with its own text. Any other value, including
        // 0, shows the level 1 icon with the label 其他.
        switch (quality) {
            case 1:
                textView.setText("空气优");
                img.setImageResource(R.mipmap.air_you_icon);
                break;
            case 2:
                img.setImageResource(R.mipmap.air_liang_icon);
                textView.setText("空气良");
                break;
            case 3:
                img.setImageResource(R.mipmap.air_qingdu_icon);
                textView.setText("轻度污染");
                break;
            case 4:
                img.setImageResource(R.mipmap.air_zhongdu_icon);
                textView.setText("中度污染");
                break;
            case 5:
                img.setImageResource(R.mipmap.air_serious_icon);
                textView.setText("重度污染");
                break;
            case 6:
                img.setImageResource(R.mipmap.air_yanzhong_icon);
                textView.setText("严重污染");
                break;
            case 7:
                textView.setText("爆表");
                img.setImageResource(R.mipmap.air_yanzhong_icon);
                break;
            default:
                textView.setText("其他");
                img.setImageResource(R.mipmap.air_you_icon);
                break;
        }

    }

    /**
     * Uses the same eight color strings for the same levels as getAirColorCode, so a change to one
     * needs the same change in the other to keep views and string callers in step.
     * Color.parseColor reads six-digit strings as opaque and eight-digit ones with a leading alpha
     * byte, and it parses the literal again on each call.
     */
    public static void setAirQualityBackgroundColor(View image, int quality) {
        if (1 == quality) {
            image.setBackgroundColor(Color.parseColor("#00e400"));
        } else if (2 == quality) {
            image.setBackgroundColor(Color.parseColor("#ffd59418"));
        } else if (3 == quality) {
            image.setBackgroundColor(Color.parseColor("#ffd07537"));
        } else if (4 == quality) {
            image.setBackgroundColor(Color.parseColor("#f00000"));
        } else if (5 == quality) {
            image.setBackgroundColor(Color.parseColor("#99004c"));
        } else if (6 == quality) {
            image.setBackgroundColor(Color.parseColor("#7e0023"));
        } else if (7 == quality) {
            image.setBackgroundColor(Color.parseColor("#480215"));
        } else {
            // Levels outside 1 to 7 get this fallback string, which getAirColorCode also returns
            // for them.
            image.setBackgroundColor(Color.parseColor("#80ffffff"));
        }
    }

    /**
     * For levels 1 to 7 this sets a drawable and replaces whatever background the view had,
     * including a color set by setAirQualityBackgroundColor. The Context is used only to reach its
     * Resources for the lookup.
     */
    public static void setAirQualityBackground(Context context, View image, int quality) {
        if (1 == quality) {
            image.setBackground(context.getResources().getDrawable(R.drawable.shape_5day_you));
        } else if (2 == quality) {
            image.setBackground(context.getResources().getDrawable(R.drawable.shape_5day_liang));
        } else if (3 == quality) {
            image.setBackground(context.getResources().getDrawable(R.drawable.shape_5day_qingdu));
        } else if (4 == quality) {
            image.setBackground(context.getResources().getDrawable(R.drawable.shape_5day_zdu));
        } else if (5 == quality) {
            image.setBackground(context.getResources().getDrawable(R.drawable.shape_5day_zhongdu));
        } else if (6 == quality) {
            image.setBackground(context.getResources().getDrawable(R.drawable.shape_5day_yanzhong));
        } else if (7 == quality) {
            image.setBackground(context.getResources().getDrawable(R.drawable.shape_5day_baobiao));
        } else {
            // Unlike the other branches, this sets a plain color, the same fallback string that
            // setAirQualityBackgroundColor uses, so out-of-range levels look the same under both
            // methods.
            image.setBackgroundColor(Color.parseColor("#80ffffff"));
        }
    }

    /**
     * Writes the shared static field, and getCityId returns this value to every later caller until
     * it is set again.
     */
    public static void setCityId(String cityId) {
        WeatherUtils.cityId = cityId;
    }

    public static void setRegionName(String regionName) {
        WeatherUtils.regionName = regionName;
    }

    /**
     * 设置天气图片
     */
    public static void setWeatherImage(ImageView imageView, int weather) {
        // There is no default case, so a code outside the listed ones (for example 11 or 40)
        // leaves the ImageView showing its previous image. Several codes share one resource: 3, 4,
        // 7 to 10, 19 and 33 all give rain_day_bg, and 18 and 32 both give fog_bg.
        switch (weather) {
            case 0:
                imageView.setImageResource(R.mipmap.sunny_day_bg);
                break;
            case 30:
                imageView.setImageResource(R.mipmap.sunny_night_bg);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.partly_cloudy_day_bg);
                break;
            case 31:
                imageView.setImageResource(R.mipmap.partly_cloudy_night_bg);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.yin_day_bg);
                break;
            case 3:
            case 4:
            case 7:
            case 8:
            case 9:
            case 10:
            case 19:
                imageView.setImageResource(R.mipmap.rain_day_bg);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.bingbao_bg);
                break;
            case 6:
                imageView.setImageResource(R.mipmap.yujiaxue_bg);
                break;
            case 13:
            case 14:
            case 34:
                imageView.setImageResource(R.mipmap.xiaoxue_bg);
                break;
            case 15:
                imageView.setImageResource(R.mipmap.zhongxue_bg);
                break;
            case 16:
                imageView.setImageResource(R.mipmap.daxue_bg);
                break;
            case 17:
                imageView.setImageResource(R.mipmap.baoxue_bg);
                break;
            case 18:
                imageView.setImageResource(R.mipmap.fog_bg);
                break;
            case 20:
            case 29:
            case 35:
            case 36:
                imageView.setImageResource(R.mipmap.shachen_bg);
                break;
            case 32:
                imageView.setImageResource(R.mipmap.fog_bg);
                break;
            case 33:
                imageView.setImageResource(R.mipmap.rain_day_bg);
                break;
            case 45:
            case 46:
                imageView.setImageResource(R.mipmap.qingduwumai_bg);
                break;
        }
    }

    /**
     * 设置天气背景图片
     */
    public static void setWeatherBackground(WeatherBG bg, ImageView imageView, int weather) {

        // The outer switch picks the resource family from the weather code, and the inner chain
        // picks the size from bg. Unlisted codes reach default and leave the image unchanged, as
        // in setWeatherImage.
        switch (weather) {
            case 0:
                // Enum constants are singletons, so comparing with == is enough here and does not
                // throw when bg is null.
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.qingtian_day_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.qingtian_day_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.qingtian_day_small);
                } else {
                    imageView.setImageResource(R.mipmap.qingtian_day_tiny);
                }
                break;
            case 1:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.duoyun_day_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.duoyun_day_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.duoyun_day_small);
                } else {
                    imageView.setImageResource(R.mipmap.duoyun_day_tiny);
                }
                break;
            case 2:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.yin_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.yin_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.yin_small);
                } else {
                    imageView.setImageResource(R.mipmap.yin_tiny);
                }
                break;
            case 3:
            case 4:
            case 33:
                // Codes 3, 4 and 33 share this chain, in line with getWeatherTinyIconRes, which
                // gives leizhenyu_tiny for all three.
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.leizhenyu_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.leizhenyu_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.leizhenyu_small);
                } else {
                    imageView.setImageResource(R.mipmap.leizhenyu_tiny);
                }
                break;
            case 5:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.bingbao_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.bingbao_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.bingbao_small);
                } else {
                    imageView.setImageResource(R.mipmap.bingbao_tiny);
                }
                break;
            case 6:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.yujiaxue_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.yujiaxue_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.yujiaxue_small);
                } else {
                    imageView.setImageResource(R.mipmap.yujiaxue_tiny);
                }
                break;
            case 7:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.xiaoyu_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.xiaoyu_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.xiaoyu_small);
                } else {
                    imageView.setImageResource(R.mipmap.xiaoyu_tiny);
                }
                break;
            case 8:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.zhongyu_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.zhongyu_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.zhongyu_small);
                } else {
                    imageView.setImageResource(R.mipmap.zhongyu_tiny);
                }
                break;
            case 9:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.dayu_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.dayu_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.dayu_small);
                } else {
                    imageView.setImageResource(R.mipmap.dayu_tiny);
                }
                break;
            case 10:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.baoyu_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.baoyu_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.baoyu_small);
                } else {
                    imageView.setImageResource(R.mipmap.baoyu_tiny);
                }
                break;
            case 13:
            case 14:
            case 34:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.xiaoxue_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.xiaoxue_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.xiaoxue_small);
                } else {
                    imageView.setImageResource(R.mipmap.xiaoxue_tiny);
                }
                break;
            case 15:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.zhongxue_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.zhongxue_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.zhongxue_small);
                } else {
                    imageView.setImageResource(R.mipmap.zhongxue_tiny);
                }
                break;
            case 16:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.daxue_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.daxue_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.daxue_small);
                } else {
                    imageView.setImageResource(R.mipmap.daxue_tiny);
                }
                break;
            case 17:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.baoxue_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.baoxue_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.baoxue_small);
                } else {
                    imageView.setImageResource(R.mipmap.baoxue_tiny);
                }
                break;
            // Case 18 has no body and falls through to case 32. Trace weather 18 with LARGE:
            // nothing runs in case 18, control drops into case 32, the LARGE test passes and
            // wu_large is set.
            case 18:

            case 32:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.wu_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.wu_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.wu_small);
                } else {
                    imageView.setImageResource(R.mipmap.wu_tiny);
                }
                break;
            // Code 19 repeats the case 7 chain, so for each size it sets the same xiaoyu resource
            // as code 7.
            case 19:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.xiaoyu_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.xiaoyu_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.xiaoyu_small);
                } else {
                    imageView.setImageResource(R.mipmap.xiaoyu_tiny);
                }
                break;
            // Codes 29 and 35 use the fuchen family, while 20 and 36 below use shachen.
            // setWeatherImage and getWeatherTinyIconRes put all four codes on shachen.
            case 29:
            case 35:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.fuchen_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.fuchen_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.fuchen_small);
                } else {
                    imageView.setImageResource(R.mipmap.fuchen_tiny);
                }
                break;
            case 20:
            case 36:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.shachen_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.shachen_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.shachen_small);
                } else {
                    imageView.setImageResource(R.mipmap.shachen_tiny);
                }
                break;
            case 30:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.qingtian_night_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.qingtian_night_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.qingtian_night_small);
                } else {
                    imageView.setImageResource(R.mipmap.qingtian_night_tiny);
                }
                break;
            case 31:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.duoyun_night_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.duoyun_night_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.duoyun_night_small);
                } else {
                    imageView.setImageResource(R.mipmap.duoyun_night_tiny);
                }
                break;
            case 45:
            case 46:
                if (bg == WeatherBG.BIG) {
                    imageView.setImageResource(R.mipmap.mai_big);
                } else if (bg == WeatherBG.LARGE) {
                    imageView.setImageResource(R.mipmap.mai_large);
                } else if (bg == WeatherBG.SMALL) {
                    imageView.setImageResource(R.mipmap.mai_small);
                } else {
                    imageView.setImageResource(R.mipmap.mai_tiny);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Returns the raw string rather than a parsed int, so the caller must pass it to
     * Color.parseColor or something similar. For example, quality 4 returns "#f00000", while
     * quality 0 or 8 returns the fallback "#80ffffff".
     */
    public static String getAirColorCode(int quality) {
        if (1 == quality) {
            return "#00e400";
        } else if (2 == quality) {
            return "#ffd59418";
        } else if (3 == quality) {
            return "#ffd07537";
        } else if (4 == quality) {
            return "#f00000";
        } else if (5 == quality) {
            return "#99004c";
        } else if (6 == quality) {
            return "#7e0023";
        } else if (7 == quality) {
            return "#480215";
        } else {
            return "#80ffffff";
        }
    }

    /**
     * 读取空气质量等级
     */
    public static String getAirLevelFullText(int quality) {
        // For levels 3 to 6 this returns the four-character labels that end in "污染".
        // getAirLevelText returns the two-character forms, so this one is the longer of the two.
        switch (quality) {
            case 1:
                return "优";
            case 2:
                return "良";
            case 3:
                return "轻度污染";
            case 4:
                return "中度污染";
            case 5:
                return "重度污染";
            case 6:
                return "严重污染";
            case 7:
                return "爆表";
            // Any level outside 1 to 7, including 0 and negatives, maps to 其他, matching the
            // default label in setAirQualityIconAndText.
            default:
                return "其他";
        }
    }

    /**
     * 读取空气质量等级
     */
    public static String getAirLevelText(int quality) {
        // Levels 1, 2 and 7 and the fallback return the same strings as getAirLevelFullText, so a
        // caller switching between the two methods sees different text only for levels 3 to 6.
        switch (quality) {
            case 1:
                return "优";
            case 2:
                return "良";
            case 3:
                return "轻度";
            case 4:
                return "中度";
            case 5:
                return "重度";
            case 6:
                return "严重";
            case 7:
                return "爆表";
            default:
                return "其他";
        }
    }


    /**
     * 紫外线强度
     */
    public static String getUvLevelText(int index) {
        // Accepts 1 to 5. Any other value, such as 0, 6 or a negative, falls to the last branch
        // and returns the same label as 1, so an unknown index cannot be told apart from the
        // lowest level by its text.
        if (1 == index) {
            return "低";
        } else if (2 == index) {
            return "中等";
        } else if (3 == index) {
            return "高";
        } else if (4 == index) {
            return "甚高";
        } else if (5 == index) {
            return "极高";
        } else {
            return "低";
        }
    }
}
