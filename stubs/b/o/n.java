// Stand-in for AndroidX MethodCallsLogger: the calls made in one dispatch, by method name.
package b.o;

import java.util.HashMap;
import java.util.Map;

public class n {
    public final Map<String, Integer> a = new HashMap<>();
}
