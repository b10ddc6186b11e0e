// Stand-in for the Adyen SDK: the await action component (the shopper confirms in another app). It ends
// as a cancelled one (error) unless a test set StandIn.setPaid(true).
package com.adyen.checkout.await;

import com.adyen.checkout.components.base.BaseActionComponent;

public class AwaitComponent extends BaseActionComponent {
}
