package com.dorrivik.guagua.walk

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrivik.wtjs.R

class EntryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.entry_list_item) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Empty or unknown codes leave the row unbound; only codes listed in EntryEnum are shown.
        if (!TextUtils.isEmpty(item)) {
            val entryEnum = EntryEnum.getEntry(item)
            if (entryEnum != null) {
                holder.setText(R.id.title, entryEnum.title)
                holder.setImageResource(R.id.cover, entryEnum.imageId)
                // Exactly one of tips and tips_with_coin is visible, chosen by showCoin.
                if (entryEnum.showCoin) {
                    holder.setText(R.id.tips_with_coin, entryEnum.tips)
                    holder.setVisible(R.id.tips_with_coin, true)
                    holder.setVisible(R.id.tips, false)
                } else {
                    holder.setText(R.id.tips, entryEnum.tips)
                    holder.setVisible(R.id.tips, true)
                    holder.setVisible(R.id.tips_with_coin, false)
                }

                // An empty tag, the default, hides the reward badge.
                if (TextUtils.isEmpty(entryEnum.tag)) {
                    holder.setVisible(R.id.reward, false)
                } else {
                    holder.setVisible(R.id.reward, true)
                    holder.setText(R.id.reward, entryEnum.tag)
                }
            }
        }
    }
}
