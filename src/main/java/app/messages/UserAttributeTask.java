package app.messages;

public final class UserAttributeTask extends pl.l_2 implements ol.a_2 {
    public final bo.app.o1_2 $attributeValue;
    public final k8.f_2 this$0;
    public final String $userId;

    @Override
    public final Object invoke() {
        String str = this.$userId;
        // Needs both a usable id and a non-null value; failing either does nothing and logs
        // nothing.
        if (!(str == null || wl.j_2.F(str)) && this.$attributeValue != null) {
            this.this$0.j().i().b(this.$userId, this.$attributeValue);
        }
        return dl.u_2.a;
    }

    public UserAttributeTask(String userId, bo.app.o1_2 attributeValue, k8.f_2 sdk) {
        super(0);
        this.$userId = userId;
        this.$attributeValue = attributeValue;
        this.this$0 = sdk;
    }
}
