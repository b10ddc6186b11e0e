// Stand-in for the Adyen SDK: the card component's configuration.
package com.adyen.checkout.card;

import android.content.Context;
import com.adyen.checkout.card.data.CardType;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.core.api.Environment;
import java.util.Arrays;
import java.util.List;

public class CardConfiguration extends Configuration {
    private final List<CardType> supportedCardTypes;
    private final boolean showStorePaymentField;

    CardConfiguration(Builder b) {
        super(b);
        supportedCardTypes = b.types;
        showStorePaymentField = b.showStore;
    }

    public List<CardType> getSupportedCardTypes() { return supportedCardTypes; }
    public boolean isShowStorePaymentFieldEnable() { return showStorePaymentField; }

    public static class Builder extends BaseConfigurationBuilder<CardConfiguration> {
        List<CardType> types = Arrays.asList(CardType.VISA, CardType.MASTERCARD, CardType.AMERICAN_EXPRESS);
        boolean showStore = true;

        public Builder(Context context, String clientKey) { super(context, clientKey); }

        public Builder setSupportedCardTypes(CardType... types) { this.types = Arrays.asList(types); return this; }

        public Builder setShowStorePaymentField(boolean show) { showStore = show; return this; }

        @Override
        public Builder setEnvironment(Environment environment) { super.setEnvironment(environment); return this; }

        @Override
        public CardConfiguration build() { return new CardConfiguration(this); }
    }
}
