// Stand-in for the Adyen SDK: the QR code countdown.
package com.adyen.checkout.qrcode;

public class TimerData {
    private final long millisUntilFinished;
    private final int progress;

    public TimerData(long millisUntilFinished, int progress) {
        this.millisUntilFinished = millisUntilFinished;
        this.progress = progress;
    }

    public long getMillisUntilFinished() { return millisUntilFinished; }
    public int getProgress() { return progress; }
}
