package app.messages;

public final class FirstNameFailedLog extends pl.l_2 implements ol.a_2 {
    public final String $firstName;

    @Override
    public final Object invoke() {
        // A null first name shows up as the text null here.
        return "Failed to set first name to: " + this.$firstName;
    }

    public FirstNameFailedLog(String firstName) {
        super(0);
        this.$firstName = firstName;
    }
}
