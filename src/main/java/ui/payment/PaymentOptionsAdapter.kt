/*
 * Binds a list of payment-method wrappers into a RecyclerView, showing either a section header or
 * a payment row depending on each wrapper's item type. getItemViewType passes getItemType()
 * through, onCreateViewHolder maps 1 to a header and 0 to a payment row, and onBindViewHolder
 * fills in only the payment rows. Expired cards are greyed out, lose their row click and arrow,
 * and show an expired tag, but their delete button stays wired. Click lambdas look the item up by
 * the holder's current position, so the shared items list must stay in step with the adapter's
 * change notifications.
 */
package ui.payment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.databinding.PaymentOptionListItemBinding
import com.app.tgtg.databinding.PaymentOptionSectionHeaderBinding
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper
import com.app.tgtg.model.remote.payment.PaymentType
import com.bumptech.glide.Glide
import app.util.setOnSafeClickListener as setSafeOnClickListener
import res.ColorResolver
import app.util.isLowMemory
import app.util.isNullOrEmpty

/**
 * items is public and is read by position at bind and click time, so any change to it must be
 * followed by a matching notify call.
 */
class PaymentOptionsAdapter(
    activity: FragmentActivity,
    val items: ArrayList<PaymentMethodWrapper>,
    onDeleteClick: (PaymentMethodWrapper) -> Unit,
    onOptionClick: (PaymentMethodWrapper) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val activity: Activity
    private val onDeleteClick: (PaymentMethodWrapper) -> Unit
    private val onOptionClick: (PaymentMethodWrapper) -> Unit

    /**
     * The constructor parameters are copied into private fields; activity is narrowed to Activity,
     * which is all that the Glide load and the isFinishing check need.
     */
    init {
        this.activity = activity
        this.onDeleteClick = onDeleteClick
        this.onOptionClick = onOptionClick
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only 0 and 1 are accepted by onCreateViewHolder; any other value from getItemType makes it
     * throw.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].getItemType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaymentViewHolder) {
            val binding = holder.binding
            items[position].apply {
                // Non-fake-door types use a bundled drawable; the let only skips a null resource
                // id and then reads the id again.
                if (paymentMethods?.paymentType != PaymentType.FAKE_DOOR) {
                    paymentMethods?.paymentType?.iconResId?.let {
                        binding.icon.setImageResource(
                            paymentMethods?.paymentType!!.iconResId
                        )
                    }
                } else {
                    // Fake-door entries load the URL of their first small icon with Glide, but
                    // only while the activity is not finishing and memory is not low; otherwise
                    // the image view is left untouched.
                    paymentMethods?.icons?.smallIcons?.get(0)?.url?.let {
                        if (!isNullOrEmpty(it) && !activity.isFinishing && !isLowMemory(activity)) {
                            Glide.with(activity).load(it).into(binding.icon)
                        }
                    }
                }
                if (paymentMethods?.cardStatus != CardStatus.EXPIRED) {
                    // The position is read when the click happens, not at bind time, so the
                    // callback gets the item that is currently in that slot after inserts or
                    // removals.
                    binding.root.setSafeOnClickListener { onOptionClick.invoke(items[holder.bindingAdapterPosition]) }
                } else {
                    // Holders are recycled, so an expired row must clear the listener that a
                    // previously bound clickable row may have set.
                    binding.root.setOnClickListener(null)
                }

                // A voucher provider with recurring info takes its title from that info; every
                // other row uses the string resource of its payment type.
                val fallbackTitle: String =
                    if (paymentMethods?.recurringInfo != null && paymentMethods?.paymentProvider == "VOUCHER") {
                        paymentMethods!!.recurringInfo?.getDisplayValue(PaymentType.VOUCHER)!!
                    } else {
                        binding.root.context.getString(paymentMethods?.paymentType!!.titleResId)
                    }

                // A non-empty displayValue from the server wins over the fallback title.
                binding.title.text =
                    if (paymentMethods?.displayValue.isNullOrEmpty()) fallbackTitle else paymentMethods?.displayValue

                if (paymentMethods?.cardStatus == CardStatus.EXPIRED) {
                    binding.title.setTextColor(
                        ColorResolver.getColor(binding.root.context, R.color.neutral_60)
                    )
                } else {
                    binding.title.setTextColor(
                        ColorResolver.getColor(binding.root.context, R.color.neutral_80)
                    )
                }

                // Delete stays available for expired cards too, and it resolves the item by
                // current position just like the row click.
                binding.trashCan.setSafeOnClickListener { onDeleteClick.invoke(items[holder.bindingAdapterPosition]) }
                // The arrow and the expired tag are always in opposite states: an expired card
                // hides the arrow and shows the tag.
                binding.arrow.visibility =
                    if (paymentMethods?.cardStatus != CardStatus.EXPIRED) View.VISIBLE else View.GONE
                binding.expiredTag.visibility =
                    if (paymentMethods?.cardStatus != CardStatus.EXPIRED) View.GONE else View.VISIBLE
            }

        } else if (holder is HeaderViewHolder) {
            // section headers have nothing to bind
        }
    }

    /**
     * viewType 1 inflates a section header, 0 inflates a payment row, and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // section header
            1 -> {
                HeaderViewHolder(
                    PaymentOptionSectionHeaderBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ),
                        parent,
                        false
                    )
                )
            }

            // payment option
            0 -> {
                PaymentViewHolder(
                    PaymentOptionListItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ),
                        parent,
                        false
                    )
                )
            }

            else -> throw Exception("There is no match for viewType -> $viewType")
        }
    }

    inner class PaymentViewHolder(val binding: PaymentOptionListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class HeaderViewHolder(binding: PaymentOptionSectionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
