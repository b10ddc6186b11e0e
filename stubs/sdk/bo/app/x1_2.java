// Stand-in for a Braze SDK internal (bo.app, shrunk in the SDK): a logged SDK event.
package bo.app;

import java.util.Arrays;
import java.util.List;

public class x1_2 {
    public final String type;
    public final List<Object> data;

    public x1_2(String type, Object... data) {
        this.type = type;
        this.data = Arrays.asList(data);
    }
}
