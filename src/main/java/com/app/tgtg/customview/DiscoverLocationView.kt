/*
 * Shows the user's chosen location and search radius as a tappable picker that forwards taps to
 * onChangeLocation. A styled attribute picks a mode at construction. Mode 0 inflates the card
 * layout into binding, while mode 1 inflates either the no-background layout into noBgBinding or
 * the card layout into binding, depending on isMtEnabled. Two preference-backed LiveData sources,
 * observed with this view as lifecycle owner, push the stored city name and radius into
 * updateLocationText and updateDistanceText, which call setLocationIcon. Every update re-evaluates
 * the mode and isMtEnabled to pick a binding, and does nothing when that binding is null.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.app.tgtg.R
import compat.ContextHelper
import app.data.local.UserDataManager
import app.databinding.CardBindingBase
import app.databinding.DiscoverLocationFrameBaseBinding
import enums.EnumOrdinals
import app.util.milesToKm as milesToKilometers
import app.util.setOnSafeClickListener
import app.widget.favourites.FavouritesWidgetHelper
import settings.AppSettings2
import app.ui.HiltConstraintLayout
import app.util.FeatureExperiments
import app.util.LongPreferenceLiveData
import app.util.StringPreferenceLiveData
import javax.inject.Inject

class DiscoverLocationView(
    context: Context,
    attrs: AttributeSet?
) : HiltConstraintLayout(context, attrs, 0, 0), LifecycleOwner {

    @Inject
    lateinit var experimentManager: FeatureExperiments

    val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * The view is its own LifecycleOwner so the LiveData observers registered in init only receive
     * values between onAttachedToWindow and onDetachedFromWindow, when the state is RESUMED.
     */
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * At most one of binding and noBgBinding is set, chosen in init. Both stay null when the view
     * is built without attributes, which turns every update method into a no-op.
     */
    var binding: CardBindingBase? = null
    var noBgBinding: DiscoverLocationFrameBaseBinding? = null
    var onChangeLocation: (() -> Unit)? = null
    /**
     * Holds the value taken from EnumOrdinals.values(2) and is always read back through
     * EnumOrdinals.ordinal, so the branches compare ordinals 0 and 1 rather than this raw value.
     */
    var locationMode = 1

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping to CREATED keeps the observers registered but inactive. Reattaching makes them
        // active again, and LiveData then delivers any value newer than the one each observer last
        // saw.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    init {
        attrs?.let { attributeSet ->
            val ta = context.obtainStyledAttributes(attributeSet, R.styleable.DiscoverLocationView, 0, 0)
            locationMode = EnumOrdinals.values(2)[ta.getInt(0, 0)]
            ta.recycle()

            when (EnumOrdinals.ordinal(locationMode)) {
                0 -> binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getContext()), R.layout.discover_location_view, this, true
                )
                1 -> {
                    // Each update method asks the experiment again, so the binding chosen here is
                    // only found there while isMtEnabled keeps returning the same answer.
                    // Otherwise the other, null binding is picked and the update is skipped.
                    if (experimentManager.isMtEnabled()) {
                        noBgBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(getContext()), R.layout.discover_location_view_no_bg, this, true
                        )
                    } else binding = DataBindingUtil.inflate(
                        LayoutInflater.from(getContext()), R.layout.discover_location_view, this, true
                    )
                }
            }

            // Click handling is attached in a second pass over the same branches so it lands on
            // whichever binding was just inflated. onChangeLocation is read at click time, so it
            // may be assigned after construction.
            when (EnumOrdinals.ordinal(locationMode)) {
                0 -> {
                    binding?.discoverLocationPicker?.setOnSafeClickListener { _ ->
                        onChangeLocation?.invoke()
                    }
                }
                1 -> {
                    if (experimentManager.isMtEnabled()) {
                        noBgBinding?.discoverLocationPicker?.setOnSafeClickListener { _ ->
                            onChangeLocation?.invoke()
                        }
                    } else {
                        binding?.discoverLocationPicker?.setOnSafeClickListener { _ ->
                            onChangeLocation?.invoke()
                        }
                    }
                }
            }

            // The keys are built from the user signed in when this view is created.
            val yourLocationLiveData = StringPreferenceLiveData(
                AppSettings2.usersettings,
                "${UserDataManager.getUser().userId}_yourlocation",
                resources.getString(R.string.location_picker_your_location)
            )
            // Observing from init is allowed because the registry is still INITIALIZED, not
            // DESTROYED. The first city value arrives once onAttachedToWindow moves the state to
            // RESUMED.
            yourLocationLiveData.observe(this) { city ->
                updateLocationText(city)
            }

            // The default is the bit pattern of 0.0, so an unset radius decodes back to exactly
            // 0.0, which formatDistance treats as the default radius.
            val distanceLiveData = LongPreferenceLiveData(
                AppSettings2.usersettings,
                "${UserDataManager.getUser().userId}_customSelectedRadiusLong",
                0.toDouble().toBits()
            )
            // The radius is stored as the raw bits of a double
            distanceLiveData.observe(this) { radiusBits ->
                updateDistanceText(Double.fromBits(radiusBits))
            }
        }
    }

    /**
     * Formats the radius into the toolbar distance string and makes the title visible, using the
     * same mode and experiment branching as init to pick the binding. For example, 0.0 is shown as
     * the default radius from formatDistance.
     */
    fun updateDistanceText(distance: Double) {
        when (EnumOrdinals.ordinal(locationMode)) {
            0 -> {
                binding?.let {
                    it.titleView.visibility = VISIBLE
                    it.titleView.text = String.format(
                        context.getString(R.string.location_picker_distance_toolbar),
                        formatDistance(distance)
                    )
                }
            }
            1 -> {
                if (experimentManager.isMtEnabled()) noBgBinding?.let {
                    it.titleView.visibility = VISIBLE
                    it.titleView.text = String.format(
                        context.getString(R.string.location_picker_distance_toolbar),
                        formatDistance(distance)
                    )
                } else binding?.let {
                    it.titleView.visibility = VISIBLE
                    it.titleView.text = String.format(
                        context.getString(R.string.location_picker_distance_toolbar),
                        formatDistance(distance)
                    )
                }
            }
        }
    }

    /**
     * The picker's content depends on AppSettings2.getLocationType() as well as cityName. The two
     * known location types show the picker with cityName, or with a fallback string when cityName
     * is empty, plus a matching icon. The third type hides the picker. Any other type string
     * matches no branch and leaves the view unchanged.
     */
    fun updateLocationText(cityName: String) {
        when (EnumOrdinals.ordinal(locationMode)) {
            0 -> {
                binding?.let { binding ->
                    when (AppSettings2.getLocationType()) {
                        "Your location" -> {
                            binding.discoverLocationPicker.visibility = VISIBLE
                            binding.subtitleView.text = cityName
                                .takeIf { it.isNotEmpty() }
                                ?: resources.getString(R.string.location_picker_your_location)
                            setLocationIcon(R.drawable.ic_location_arrow_solid)
                        }
                        "Selected location" -> {
                            binding.discoverLocationPicker.visibility = VISIBLE
                            binding.subtitleView.text = cityName
                                .takeIf { it.isNotEmpty() }
                                ?: resources.getString(R.string.location_picker_chosen_location)
                            setLocationIcon(R.drawable.ic_map_marker_green)
                        }
                        "No selected location" -> {
                            binding.discoverLocationPicker.visibility = GONE
                            // Forget the stored location name
                            val userId = UserDataManager.getUser().userId
                            // Passing null to putString removes the key, and apply updates the
                            // in-memory preferences at once while writing to disk later, so
                            // subsequent reads of the "_yourlocation" key return their default.
                            AppSettings2.usersettings.edit()
                                .putString(userId + "_yourlocation", null)
                                .apply()
                        }
                    }
                }
            }
            1 -> {
                if (experimentManager.isMtEnabled()) noBgBinding?.let { binding ->
                    when (AppSettings2.getLocationType()) {
                        "Your location" -> {
                            binding.discoverLocationPicker.visibility = VISIBLE
                            binding.subtitleView.text = cityName
                                .takeIf { it.isNotEmpty() }
                                ?: resources.getString(R.string.location_picker_your_location)
                            setLocationIcon(R.drawable.ic_location_arrow_solid)
                        }
                        "Selected location" -> {
                            binding.discoverLocationPicker.visibility = VISIBLE
                            binding.subtitleView.text = cityName
                                .takeIf { it.isNotEmpty() }
                                ?: resources.getString(R.string.location_picker_chosen_location)
                            setLocationIcon(R.drawable.ic_map_marker_green)
                        }
                        "No selected location" -> {
                            binding.discoverLocationPicker.visibility = GONE
                            val userId = UserDataManager.getUser().userId
                            AppSettings2.usersettings.edit()
                                .putString(userId + "_yourlocation", null)
                                .apply()
                        }
                    }
                } else binding?.let { binding ->
                    when (AppSettings2.getLocationType()) {
                        "Your location" -> {
                            binding.discoverLocationPicker.visibility = VISIBLE
                            binding.subtitleView.text = cityName
                                .takeIf { it.isNotEmpty() }
                                ?: resources.getString(R.string.location_picker_your_location)
                            setLocationIcon(R.drawable.ic_location_arrow_solid)
                        }
                        "Selected location" -> {
                            binding.discoverLocationPicker.visibility = VISIBLE
                            binding.subtitleView.text = cityName
                                .takeIf { it.isNotEmpty() }
                                ?: resources.getString(R.string.location_picker_chosen_location)
                            setLocationIcon(R.drawable.ic_map_marker_green)
                        }
                        "No selected location" -> {
                            binding.discoverLocationPicker.visibility = GONE
                            val userId = UserDataManager.getUser().userId
                            AppSettings2.usersettings.edit()
                                .putString(userId + "_yourlocation", null)
                                .apply()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the same preferences the observers watch and pushes them through directly, without
     * waiting for the lifecycle to become active. For example, with no stored name the "" default
     * reaches updateLocationText as an empty string and the fallback text for the current location
     * type is shown. If that type is "No selected location", the picker is hidden instead.
     */
    fun loadUserLocation() {
        val userId = UserDataManager.getUser().userId
        val location = AppSettings2.usersettings.getString(userId + "_" + "yourlocation", "")
        updateLocationText(location!!)
        // The radius here comes as a Double from AppSettings2.getSelectedRadius(), not from the
        // bits stored under the user's key that the observer decodes.
        updateDistanceText(AppSettings2.getSelectedRadius())
    }

    fun setLocationIcon(drawableRes: Int) {
        when (EnumOrdinals.ordinal(locationMode)) {
            0 -> {
                binding?.let {
                    it.iconView.background = ContextHelper.Api21.getDrawable(context, drawableRes)
                }
            }
            1 -> {
                if (experimentManager.isMtEnabled()) noBgBinding?.let {
                    it.iconView.background = ContextHelper.Api21.getDrawable(context, drawableRes)
                } else binding?.let {
                    it.iconView.background = ContextHelper.Api21.getDrawable(context, drawableRes)
                }
            }
        }
    }

    companion object {
        /**
         * These keys are computed once, when the companion is first initialized, from whichever
         * user UserDataManager returns at that moment. The per-instance keys built in init are
         * computed each time a view is created.
         */
        @JvmField
        val yourLocationKey = "${UserDataManager.getUser().userId}_yourlocation"

        @JvmField
        val customSelectedRadiusKey = "${UserDataManager.getUser().userId}_customSelectedRadiusLong"

        /**
         * Clamps first and then formats, so the unit string always reflects the clamped value. For
         * example, 0.0 becomes 10.0, or 5.0 passed through milesToKilometers when isUsCountry() is
         * true, before clamping. Any other distance is clamped as given.
         */
        @JvmStatic
        fun formatDistance(distance: Double): String {
            // A radius of 0.0 means none was chosen, so the default radius is shown
            return if (distance == 0.0) {
                FavouritesWidgetHelper.formatDistanceUnit(
                    FavouritesWidgetHelper.clampDistance(
                        if (FavouritesWidgetHelper.isUsCountry()) 5.0.milesToKilometers() else 10.0
                    )
                )
            } else {
                FavouritesWidgetHelper.formatDistanceUnit(
                    FavouritesWidgetHelper.clampDistance(distance)
                )
            }
        }
    }
}
