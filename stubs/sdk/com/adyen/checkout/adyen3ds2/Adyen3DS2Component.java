// Stand-in for the Adyen SDK: the 3-D Secure 2 action component. No challenge is run; the action ends
// as a cancelled one (error) unless a test set StandIn.setPaid(true).
package com.adyen.checkout.adyen3ds2;

import com.adyen.checkout.components.base.BaseActionComponent;

public class Adyen3DS2Component extends BaseActionComponent {
}
