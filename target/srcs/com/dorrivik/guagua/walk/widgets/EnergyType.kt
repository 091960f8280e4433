package com.dorrivik.guagua.walk.widgets

/**
 *Describe: 小气泡类型
 */
enum class EnergyType(val type: Int, val desc: String) {
    /**
     * EnergyView compares these type codes against viewModel.energyType to pick how a bubble
     * behaves.
     */
    FIXED_TIME(1, "定时气泡"),//定时
    FIXED_TIME_QUESTION_MARK(2, "问号定时气泡"),//定时
    FIXED_STEPS(3, "固定步数气泡"),//步数
    FIXED_VIDEO(4, "视频气泡")//视频
}
