/*
 * Shows and edits the user's recommendation preferences: an on/off switch, food categories, one
 * diet choice and collection time ranges. onCreate inflates the layout, checks that each needed
 * child view exists, and copies the stored preferences from UserDataManager into the view model.
 * It then builds option views whose clicks change that copy and refresh their own selection. The
 * save button and the back handling compare the copy with the stored preferences to tell whether
 * anything changed. finishWithResult either sends the copy to the API, stores the response and
 * returns RESULT_OK, or returns RESULT_CANCELED without saving.
 */
package com.app.tgtg.activities.recommendation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import bindingutils.ViewBindingLookup
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.customview.BottomFadingScrollView
import com.app.tgtg.model.remote.UserItemPreferences
import com.app.tgtg.activities.recommendation.RecommendationBinding as ContentFormBinding
import app.databinding.ToolbarBinding2
import app.ui.ConfirmPopupBuilder
import app.model.DayPeriod
import app.model.DietaryPreference
import app.model.FoodCategory
import app.util.applyPadding as addPadding
import app.util.isNotNullOrEmpty as hasItems
import app.insets.BaseInsetsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import observers.ConsumerObserver
import app.recommendation.views.BaseActivity
import app.recommendation.views.RecommendationCategoryView
import app.recommendation.views.RecommendationCollectionTimeView
import app.recommendation.views.RecommendationDietPreferenceView
import settings.AppSettings2
import uiutils.SimpleAnimatorListener
import app.util.addBottomMargin
import app.util.dpToPx
import app.util.setStatusBarColor
import app.data.local.UserDataManager

/**
 * Edits are made on viewModel.userItemPreferences; UserDataManager.userItemPreferences is replaced
 * only in finishWithResult, after the API call returns.
 */
class RecommendationActivity : BaseActivity() {
  private val viewModel: RecommendationViewModel by viewModels()
  /**
   * Built by hand in onCreate from the looked-up views; it must be assigned before any method that
   * touches binding runs.
   */
  private lateinit var binding: ContentFormBinding

  /**
   * Read from the IS_FROM_DISCOVER extra, defaulting to false; recommendationOffContent is shown
   * only when this is true and recommendations are off.
   */
  private var isFromDiscover = false

  // 음식 카테고리 버튼들
  private lateinit var mealsButton: RecommendationCategoryView
  private lateinit var breadButton: RecommendationCategoryView
  private lateinit var groceriesButton: RecommendationCategoryView
  private lateinit var otherButton: RecommendationCategoryView

  // 식단 선호 버튼들
  private lateinit var noneDietButton: RecommendationDietPreferenceView
  private lateinit var vegetarianDietButton: RecommendationDietPreferenceView
  private lateinit var veganDietButton: RecommendationDietPreferenceView

  // 수거시간대 버튼들
  private lateinit var morningTimeButton: RecommendationCollectionTimeView
  private lateinit var noonTimeButton: RecommendationCollectionTimeView
  private lateinit var afternoonTimeButton: RecommendationCollectionTimeView
  private lateinit var eveningTimeButton: RecommendationCollectionTimeView
  private lateinit var nightTimeButton: RecommendationCollectionTimeView

  /**
   * Enabled from creation, and reached by both system back and the toolbar back button. Stored
   * preferences and the edited copy are compared with equality. If they are equal there is nothing
   * to save, so the screen closes with RESULT_CANCELED. Otherwise a popup lets the user save with
   * finishWithResult(true) or discard with finishWithResult(false).
   */
  private val backPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      if (UserDataManager.userItemPreferences == viewModel.userItemPreferences) {
        finishWithResult(false)
      } else {
        ConfirmPopupBuilder(this@RecommendationActivity).apply {
          setTitleRes(R.string.recommendations_not_saved_alert_title)
          setDescriptionRes(R.string.recommendations_not_saved_alert_description)
          setPositiveTextRes(R.string.recommendations_not_saved_alert_positive_btn)
          setPositiveAction { finishWithResult(true) }
          setNegativeTextRes(R.string.recommendations_not_saved_alert_negative_btn)
          negativeAction = { finishWithResult(false) }
          show()
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Inflated with no parent, so this root becomes the content view as it is.
    val view = layoutInflater.inflate(R.layout.recommendation_view, null, false)

    // Finds a required child of the inflated layout or fails with the missing view's resource name
    fun <T : View> requireChildView(id: Int): T {
      @Suppress("UNCHECKED_CAST")
      return ViewBindingLookup.findChildViewById(view, id) as T?
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    val bottomNav = requireChildView<LinearLayout>(R.id.bottomNav)
    // The view is not kept, but it is still looked up so that a layout lacking bottomNavLayout
    // fails here at creation.
    requireChildView<LinearLayout>(R.id.bottomNavLayout)
    val bottomNavShadow = requireChildView<ImageView>(R.id.bottomNavShadow)
    val btnPositive = requireChildView<Button>(R.id.btnPositive)
    val categoryContent = requireChildView<LinearLayout>(R.id.categoryContent)
    val categoryTitle = requireChildView<TextView>(R.id.categoryTitle)
    val clearButton = requireChildView<TextView>(R.id.clearButton)
    val collectionTimeContent1 = requireChildView<LinearLayout>(R.id.collectionTimeContent1)
    val collectionTimeContent2 = requireChildView<LinearLayout>(R.id.collectionTimeContent2)
    val collectionTimeContent3 = requireChildView<LinearLayout>(R.id.collectionTimeContent3)
    val collectionTimeTitle = requireChildView<TextView>(R.id.collectionTimeTitle)
    val container = requireChildView<ConstraintLayout>(R.id.container)
    val content = requireChildView<ConstraintLayout>(R.id.content)
    val dietPreferenceContent1 = requireChildView<LinearLayout>(R.id.dietPreferenceContent1)
    val dietPreferenceContent2 = requireChildView<LinearLayout>(R.id.dietPreferenceContent2)
    val dietPreferenceTitle = requireChildView<TextView>(R.id.dietPreferenceTitle)
    val ivRecommendationOff = requireChildView<ImageView>(R.id.ivRecommendationOff)
    val recommendationOffContent = requireChildView<ConstraintLayout>(R.id.recommendationOffContent)
    val recommendationOffDescription = requireChildView<TextView>(R.id.recommendationOffDescription)
    val recommendationSwitch = requireChildView<Switch>(R.id.recommendationSwitch)
    val scrollView = requireChildView<BottomFadingScrollView>(R.id.scrollView)
    // The toolbar is an included layout, so its own binding is built from the root view found
    // here.
    val toolbar = ToolbarBinding2.bind(requireChildView<View>(R.id.toolbar))
    val tvRecommendation = requireChildView<TextView>(R.id.tvRecommendation)
    val view1 = requireChildView<View>(R.id.view1)
    val view2 = requireChildView<View>(R.id.view2)
    // Arguments follow the binding's constructor order; the cast requires the layout's top view to
    // be a ConstraintLayout.
    binding = ContentFormBinding(
      view as ConstraintLayout, bottomNav, bottomNavShadow, btnPositive, categoryContent, categoryTitle,
      clearButton, collectionTimeContent1, collectionTimeContent2, collectionTimeContent3, collectionTimeTitle,
      container, content, dietPreferenceContent1, dietPreferenceContent2, dietPreferenceTitle,
      ivRecommendationOff, recommendationOffContent, recommendationOffDescription, recommendationSwitch,
      scrollView, toolbar, tvRecommendation, view1, view2
    )
    setContentView(binding.root)
    window.setStatusBarColor(this, R.color.neutral_10)

    // Added without a lifecycle owner, so onDestroy removes it explicitly.
    onBackPressedDispatcher.addCallback(backPressedCallback)

    isFromDiscover = intent.getBooleanExtra("IS_FROM_DISCOVER", false)

    // Throws if no preferences are stored. Every control edits this copy, and keeping it apart
    // from the stored object is what lets the back handler and updateSaveButton detect changes by
    // equality.
    viewModel.userItemPreferences = UserDataManager.userItemPreferences!!.copy()
    binding.toolbar.titleText.setText(R.string.recommendations_title)
    // Runs before the switch listener is attached, so setting isChecked here cannot fire it;
    // animate = false puts the content at its final alpha and offset at once.
    bindPreferences(viewModel.userItemPreferences, animate = false)

    // Each toggle replaces the copy with one whose enabled flag changed, then re-lays out the
    // sections with animation and rechecks whether saving is allowed.
    binding.recommendationSwitch.setOnCheckedChangeListener { _, isChecked ->
      viewModel.userItemPreferences = viewModel.userItemPreferences.copy(enabled = isChecked)
      bindPreferences(viewModel.userItemPreferences, animate = true)
      updateSaveButton()
    }

    // Each option view starts selected if its name is in the copied preferences. The click lambda
    // reads mealsButton only when tapped, after this assignment has finished, so it can refer to
    // the field inside its own apply block.
    mealsButton = RecommendationCategoryView(
      context = this,
      category = FoodCategory.MEAL,
      borderColorRes = R.color.category_meal,
      iconRes = R.drawable.egg_dish,
      isSelected = viewModel.userItemPreferences.itemCategories.contains("MEAL")
    ).apply {
      setOnClickListener { toggleCategory(mealsButton) }
    }
    breadButton = RecommendationCategoryView(
      context = this,
      category = FoodCategory.BAKED_GOODS,
      borderColorRes = R.color.red_20,
      iconRes = R.drawable.recommendation_bread,
      isSelected = viewModel.userItemPreferences.itemCategories.contains("BAKED_GOODS")
    ).apply {
      setOnClickListener { toggleCategory(breadButton) }
    }
    groceriesButton = RecommendationCategoryView(
      context = this,
      category = FoodCategory.GROCERIES,
      borderColorRes = R.color.blue_30,
      iconRes = R.drawable.shopping_basket,
      isSelected = viewModel.userItemPreferences.itemCategories.contains("GROCERIES")
    ).apply {
      setOnClickListener { toggleCategory(groceriesButton) }
    }
    otherButton = RecommendationCategoryView(
      context = this,
      category = FoodCategory.OTHER,
      borderColorRes = R.color.category_other,
      iconRes = R.drawable.magic_bag_product_shot_cutout,
      isSelected = viewModel.userItemPreferences.itemCategories.contains("OTHER")
    ).apply {
      setOnClickListener { toggleCategory(otherButton) }
    }
    binding.categoryContent.addView(mealsButton)
    binding.categoryContent.addView(breadButton)
    binding.categoryContent.addView(groceriesButton)
    binding.categoryContent.addView(otherButton)

    // Selected when neither VEGETARIAN nor VEGAN is in the list, so any other diet name still
    // leaves this option selected.
    noneDietButton = RecommendationDietPreferenceView(
      context = this,
      labelRes = R.string.filter_item_diet_preferences_default,
      iconRes = -1,
      isSelected = !viewModel.userItemPreferences.dietCategories.contains("VEGETARIAN") &&
        !viewModel.userItemPreferences.dietCategories.contains("VEGAN")
    ).apply {
      // Passing null empties the diet list, which makes this option the selection.
      setOnClickListener { selectDietCategory(null) }
    }
    vegetarianDietButton = RecommendationDietPreferenceView(
      context = this,
      labelRes = R.string.generic_preference_vegetarian,
      iconRes = R.drawable.ic_filter_vegetarian,
      isSelected = viewModel.userItemPreferences.dietCategories.contains("VEGETARIAN")
    ).apply {
      setOnClickListener { selectDietCategory(DietaryPreference.VEGETARIAN) }
    }
    veganDietButton = RecommendationDietPreferenceView(
      context = this,
      labelRes = R.string.generic_preference_vegan,
      iconRes = R.drawable.ic_filter_vegan,
      isSelected = viewModel.userItemPreferences.dietCategories.contains("VEGAN")
    ).apply {
      setOnClickListener { selectDietCategory(DietaryPreference.VEGAN) }
    }
    binding.dietPreferenceContent1.addView(noneDietButton)
    binding.dietPreferenceContent2.addView(vegetarianDietButton)
    binding.dietPreferenceContent2.addView(veganDietButton)

    morningTimeButton = RecommendationCollectionTimeView(
      context = this,
      collectionTime = DayPeriod.MORNING,
      isSelected = viewModel.userItemPreferences.collectionTimeRanges.contains("MORNING")
    ).apply {
      setOnClickListener { toggleCollectionTime(morningTimeButton) }
    }
    noonTimeButton = RecommendationCollectionTimeView(
      context = this,
      collectionTime = DayPeriod.NOON,
      isSelected = viewModel.userItemPreferences.collectionTimeRanges.contains("NOON")
    ).apply {
      setOnClickListener { toggleCollectionTime(noonTimeButton) }
    }
    afternoonTimeButton = RecommendationCollectionTimeView(
      context = this,
      collectionTime = DayPeriod.AFTERNOON,
      isSelected = viewModel.userItemPreferences.collectionTimeRanges.contains("AFTERNOON")
    ).apply {
      setOnClickListener { toggleCollectionTime(afternoonTimeButton) }
    }
    eveningTimeButton = RecommendationCollectionTimeView(
      context = this,
      collectionTime = DayPeriod.EVENING,
      isSelected = viewModel.userItemPreferences.collectionTimeRanges.contains("EVENING")
    ).apply {
      setOnClickListener { toggleCollectionTime(eveningTimeButton) }
    }
    nightTimeButton = RecommendationCollectionTimeView(
      context = this,
      collectionTime = DayPeriod.NIGHT,
      isSelected = viewModel.userItemPreferences.collectionTimeRanges.contains("NIGHT")
    ).apply {
      setOnClickListener { toggleCollectionTime(nightTimeButton) }
    }
    // The five time views sit in three rows: two, two, then one.
    binding.collectionTimeContent1.addView(morningTimeButton)
    binding.collectionTimeContent1.addView(noonTimeButton)
    binding.collectionTimeContent2.addView(afternoonTimeButton)
    binding.collectionTimeContent2.addView(eveningTimeButton)
    binding.collectionTimeContent3.addView(nightTimeButton)

    // Sets the save button's first enabled state now that the copy is in place.
    updateSaveButton()

    with(viewModel) {
      // Each observer casts the emitted value to UserItemPreferences before handing it to the
      // refresh method named here.
      dietSelection.observe(this@RecommendationActivity) { updateCategoryButtons(it as UserItemPreferences) }
      pendingSelection.observe(this@RecommendationActivity) { updateCollectionTimeButtons(it as UserItemPreferences) }
      collectionSelection.observe(this@RecommendationActivity) { updateDietButtons(it as UserItemPreferences) }
      itemSelection.observe(this@RecommendationActivity) { bindPreferences(it as UserItemPreferences, animate = true) }
    }

    // The button always goes through finishWithResult(true); whether it can be pressed is decided
    // by updateSaveButton.
    binding.btnPositive.setOnClickListener { finishWithResult(true) }
    // Routed through the dispatcher so the toolbar button gets the same unsaved-changes check as
    // system back.
    binding.toolbar.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    binding.clearButton.setOnClickListener { clearPreferences() }

    // Throws if no user is loaded. The flag key is the user id followed by
    // recommendationPreferencesSaved, so each user keeps their own has-saved state, which is sent
    // as the screen event's attribute.
    val userId = UserDataManager.user!!.userId
    EventTrackingManager.trackEventWithAttribute(
      AnalyticsAction.SCREEN_PREFERENCES,
      "Preferences_Set",
      AppSettings2.usersettings.getBoolean(userId + "recommendationPreferencesSaved", false)
    )

    // The top inset pads the toolbar header and the bottom offset becomes margin under the save
    // button; the observer is passed to addDisposable so its lifetime follows that base-class
    // mechanism.
    val insetsSource = requireMarginEmitter()
    val insetsObserver = ConsumerObserver<BaseInsetsActivity.Margins> { insets ->
      binding.toolbar.headerLayout.addPadding(top = insets.rawTop)
      binding.btnPositive.addBottomMargin(insets.bottomOffset)
    }
    insetsSource.subscribe(insetsObserver)
    addDisposable(insetsObserver)
  }

  override fun onDestroy() {
    super.onDestroy()
    backPressedCallback.remove()
  }

  /**
   * Replaces the copy with a fresh copy of the stored preferences, so clearing discards unsaved
   * edits rather than emptying every selection. For example, stored {MEAL} with GROCERIES added
   * gives just MEAL selected again afterwards.
   */
  private fun clearPreferences() {
    viewModel.userItemPreferences = UserDataManager.userItemPreferences!!.copy()
    // The switch listener rebinds only when the enabled state actually changes.
    binding.recommendationSwitch.isChecked = viewModel.userItemPreferences.enabled
    updateCategoryButtons(viewModel.userItemPreferences)
    updateDietButtons(viewModel.userItemPreferences)
    updateCollectionTimeButtons(viewModel.userItemPreferences)
    updateSaveButton()
  }

  /**
   * If this user has saved before, the button is enabled only when the copy differs from the
   * stored preferences. Before the first save it stays enabled, so the initial values can be
   * confirmed unchanged.
   */
  private fun updateSaveButton() {
    val userId = UserDataManager.user!!.userId
    binding.btnPositive.isEnabled =
      if (AppSettings2.usersettings.getBoolean(userId + "recommendationPreferencesSaved", false)) {
        UserDataManager.userItemPreferences != viewModel.userItemPreferences
      } else {
        true
      }
  }

  /**
   * An unselected category is added. For a selected one, the names that would remain are filtered
   * to those matching a FoodCategory constant, leaving out any SHOW_ALL name. Removal happens only
   * if more than one category is selected and at least one known category would remain. Example:
   * {MEAL, BAKED_GOODS}, tap MEAL gives remaining known [BAKED_GOODS] and size 2, so MEAL is
   * removed; {MEAL}, tap MEAL has size 1, so it stays.
   */
  fun toggleCategory(categoryView: RecommendationCategoryView) {
    if (viewModel.userItemPreferences.itemCategories.contains(categoryView.category.name)) {
      val remainingCategories = ArrayList(viewModel.userItemPreferences.itemCategories)
      remainingCategories.remove(categoryView.category.name)
      val remainingKnownCategories = ArrayList<String>()
      val knownCategoryNames = ArrayList<String>()
      for (category in FoodCategory.values()) {
        knownCategoryNames.add(category.name)
      }
      knownCategoryNames.remove("SHOW_ALL")
      // Goes by FoodCategory order; every remaining entry equal to a known name is collected.
      for (name in knownCategoryNames) {
        val matches = remainingCategories.filter { it == name }
        if (hasItems(matches)) {
          remainingKnownCategories.addAll(matches)
        }
      }
      // At least one real category has to stay selected
      if (viewModel.userItemPreferences.itemCategories.size > 1 && remainingKnownCategories.size >= 1) {
        viewModel.userItemPreferences.itemCategories.remove(categoryView.category.name)
      }
    } else {
      viewModel.userItemPreferences.itemCategories.add(categoryView.category.name)
    }
    // The view state is read back from the list, so a blocked removal leaves the view shown as
    // selected.
    categoryView.applySelection(viewModel.userItemPreferences.itemCategories.contains(categoryView.category.name))
    updateSaveButton()
  }

  /**
   * Adds an unselected time, or removes a selected one only if another stays. Example: {NOON,
   * NIGHT}, tap NOON leaves {NIGHT}; tapping NIGHT then changes nothing and the view stays
   * selected.
   */
  fun toggleCollectionTime(timeView: RecommendationCollectionTimeView) {
    if (viewModel.userItemPreferences.collectionTimeRanges.contains(timeView.collectionTime.name)) {
      // At least one collection time has to stay selected
      if (viewModel.userItemPreferences.collectionTimeRanges.size > 1) {
        viewModel.userItemPreferences.collectionTimeRanges.remove(timeView.collectionTime.name)
      }
    } else {
      viewModel.userItemPreferences.collectionTimeRanges.add(timeView.collectionTime.name)
    }
    timeView.applySelection(viewModel.userItemPreferences.collectionTimeRanges.contains(timeView.collectionTime.name))
    updateSaveButton()
  }

  fun finishWithResult(saveChanges: Boolean) {
    val intent = Intent()

    if (saveChanges) {
      // Runs in a coroutine started on the main dispatcher; the steps after the API call run only
      // after it returns.
      launch(Dispatchers.Main) {
        try {
          val preferences = viewModel.userItemPreferences
          // Throws if the user or their id is null; the catch below handles this like any other
          // failure.
          val savedPreferences = viewModel.userRepository.api.updateItemPreferences(
            UserDataManager.user!!.userId!!,
            preferences
          )
          val userId = UserDataManager.user!!.userId
          // Marks this user as having saved, so later visits enable the save button only after a
          // change.
          AppSettings2.usersettings.edit().putBoolean(userId + "recommendationPreferencesSaved", true).apply()

          // The returned preferences, not the local copy, become the stored ones.
          UserDataManager.userItemPreferences = savedPreferences

          EventTrackingManager.trackEventWithProperties(
            AnalyticsAction.ACTION_PREFERENCES_SAVED,
            if (viewModel.userItemPreferences.enabled) {
              mapOf(
                "Category" to viewModel.getItemCategoryLabels(),
                "Diet_Preferences" to viewModel.getDietCategoryLabels(),
                "Collection_Time" to viewModel.getCollectionTimeRangeLabels(),
                "Show_Preferences" to viewModel.userItemPreferences.enabled
              )
            } else {
              mapOf("Show_Preferences" to viewModel.userItemPreferences.enabled)
            }
          )

          setResult(Activity.RESULT_OK, intent)
          finish()
          overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
          MainActivity.reloadRecClear = true
        } catch (ex: Throwable) {
          ex.printStackTrace()
        }
      }
    } else {
      // Discarding leaves UserDataManager untouched.
      setResult(Activity.RESULT_CANCELED, intent)
      finish()
      overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
    }
  }

  /**
   * Diet is single choice: the list is cleared before adding, so VEGETARIAN and VEGAN are never
   * both set from here.
   */
  fun selectDietCategory(category: DietaryPreference?) {
    viewModel.userItemPreferences.dietCategories.clear()
    if (category != null) {
      viewModel.userItemPreferences.dietCategories.add(category.name)
    }
    updateDietButtons(viewModel.userItemPreferences)
    updateSaveButton()
  }

  /**
   * Refreshes each view from the given preferences without changing them.
   */
  fun updateCategoryButtons(item: UserItemPreferences) {
    mealsButton.applySelection(item.itemCategories.contains("MEAL"))
    breadButton.applySelection(item.itemCategories.contains("BAKED_GOODS"))
    groceriesButton.applySelection(item.itemCategories.contains("GROCERIES"))
    otherButton.applySelection(item.itemCategories.contains("OTHER"))
  }

  fun updateCollectionTimeButtons(item: UserItemPreferences) {
    morningTimeButton.applySelection(item.collectionTimeRanges.contains("MORNING"))
    noonTimeButton.applySelection(item.collectionTimeRanges.contains("NOON"))
    afternoonTimeButton.applySelection(item.collectionTimeRanges.contains("AFTERNOON"))
    eveningTimeButton.applySelection(item.collectionTimeRanges.contains("EVENING"))
    nightTimeButton.applySelection(item.collectionTimeRanges.contains("NIGHT"))
  }

  fun updateDietButtons(item: UserItemPreferences) {
    noneDietButton.applySelection(
      !item.dietCategories.contains("VEGETARIAN") &&
        !item.dietCategories.contains("VEGAN")
    )
    vegetarianDietButton.applySelection(item.dietCategories.contains("VEGETARIAN"))
    veganDietButton.applySelection(item.dietCategories.contains("VEGAN"))
  }

  /**
   * The switch mirrors item.enabled and the clear button shows only when enabled. When enabling,
   * the off panel is hidden and the sections are shown before the animation, so the content fades
   * in visibly. When disabling, both change only in onEnd, after the content has faded out.
   */
  fun bindPreferences(item: UserItemPreferences, animate: Boolean = false) {
    binding.recommendationSwitch.isChecked = item.enabled
    binding.clearButton.isVisible = item.enabled

    if (item.enabled) {
      binding.recommendationOffContent.isVisible = false
      setDietSectionVisible(true)
    }

    if (animate) {
      // translationYBy is relative, while the non-animated branch sets absolute offsets. Example:
      // starting enabled at -10 dp, turning off moves to 0, and on again back to -10 dp. Starting
      // disabled at +10 dp, turning on reaches 0. Each animation lasts 300 ms.
      val animator = binding.content.animate()
        .alpha(if (item.enabled) 1f else 0f)
        .translationYBy(if (item.enabled) -10.dpToPx().toFloat() else 10.dpToPx().toFloat())
        .setDuration(300)
      val listener = SimpleAnimatorListener()
      // Reads item from this call, so the visibility applied at the end matches the state that
      // started the animation.
      listener.onEnd = {
        binding.recommendationOffContent.isVisible = isFromDiscover && !item.enabled
        setDietSectionVisible(item.enabled)
      }
      animator.setListener(listener)
    } else {
      binding.recommendationOffContent.isVisible = isFromDiscover && !item.enabled
      binding.content.alpha = if (item.enabled) 1f else 0f
      setDietSectionVisible(item.enabled)
      binding.content.translationY = if (item.enabled) (-10).dpToPx().toFloat() else 10.dpToPx().toFloat()
    }
  }

  /**
   * Covers both diet rows and the three collection time rows; the category row and the switch stay
   * as they are.
   */
  private fun setDietSectionVisible(value: Boolean) {
    binding.dietPreferenceContent1.isVisible = value
    binding.dietPreferenceContent2.isVisible = value
    binding.collectionTimeContent1.isVisible = value
    binding.collectionTimeContent2.isVisible = value
    binding.collectionTimeContent3.isVisible = value
  }

  companion object {
    /** Read by the shared observer classes of app/filter/time; no other meaning. */
    const val DEFAULT_INT = 0
  }
}
