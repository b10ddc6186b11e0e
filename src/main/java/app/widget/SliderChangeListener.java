package app.widget;

import com.google.android.material.slider.Slider;

/**
 * A slider's value listener that is told only the slider and its new value (whether the user moved
 * it is left out).
 */
public interface SliderChangeListener extends Slider.OnChangeListener {
    void onValueChanged(Object slider, float value);

    @Override
    default void onValueChange(Slider slider, float value, boolean fromUser) {
        onValueChanged(slider, value);
    }
}
