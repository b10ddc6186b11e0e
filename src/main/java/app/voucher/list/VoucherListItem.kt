/*
 * Adapts one Voucher into a RecyclerView row. The layout and type ids identify the row,
 * onCreateViewHolder wraps the inflated view in VoucherViewHolder, and onBindViewHolder fills the
 * title, mirrors the selected flag and styles the row by whether the voucher is active.
 */
package app.voucher.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.Voucher
import com.app.tgtg.model.remote.voucher.VoucherState
import zj.BaseItemAdapter

class VoucherListItem(val voucher: Voucher) : BaseItemAdapter() {

    override fun getLayoutId() = R.layout.item_voucher

    override fun getType() = R.id.voucher_list_item_id

    class VoucherViewHolder(voucherItemView: View) : RecyclerView.ViewHolder(voucherItemView) {
        var rootView: View = voucherItemView
        var title: TextView = voucherItemView.findViewById(R.id.tvTitle)
        var favIcon: ImageView = voucherItemView.findViewById(R.id.favIcon)
    }

    override fun onCreateViewHolder(view: View): RecyclerView.ViewHolder {
        return VoucherViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast assumes the holder came from onCreateViewHolder; a holder of any other class
        // throws ClassCastException.
        val holderVoucher = holder as VoucherViewHolder

        holderVoucher.rootView.isSelected = isSelected

        holderVoucher.title.text = voucher.name

        // ACTIVE vouchers tint the icon neutral_80; every other state tints it primary_30.
        ImageViewCompat.setImageTintList(
            holderVoucher.favIcon,
            ContextCompat.getColorStateList(
                holderVoucher.rootView.context,
                if (voucher.state == VoucherState.ACTIVE) R.color.neutral_80 else R.color.primary_30,
            ),
        )

        // Vouchers that are not active are shown dimmed
        holderVoucher.rootView.alpha = if (voucher.state != VoucherState.ACTIVE) 0.7f else 1f
    }
}
