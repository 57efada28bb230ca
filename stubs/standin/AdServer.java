package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad networks' servers, asked by every ad SDK stand-in under stubs/. A unit
 * fills only after serve(unit, ...); any other unit answers its network's no-fill error. Only
 * README examples and tests call serve.
 */
public final class AdServer {

    private static final Map<String, Object[]> SERVED = new HashMap<>();

    private AdServer() {
    }

    /** Makes the unit fill with these ads. */
    public static synchronized void serve(String unit, Object... ads) {
        SERVED.put(unit, ads);
    }

    /** What was served for the unit, or null when it does not fill. */
    public static synchronized Object[] ads(String unit) {
        return SERVED.get(unit);
    }

    public static synchronized void clear() {
        SERVED.clear();
    }

    /** Posts a network's answer on the main looper, as a network answers later. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * Posts the answer to a load on the main looper: fills when the unit was served at the time
     * of the request, else noFill.
     */
    public static void answer(String unit, Runnable fills, Runnable noFill) {
        final boolean served = ads(unit) != null;
        answer(() -> (served ? fills : noFill).run());
    }
}
