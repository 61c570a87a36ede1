package delegates;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the adapter-delegates library: the delegates by view type, and the view type of an
 * item.
 */
public final class ViewTypeDelegates {
    public final Map<Integer, ViewTypeDelegate> delegates = new HashMap<>();

    public int getItemViewType(Object item) {
        for (Map.Entry<Integer, ViewTypeDelegate> entry : delegates.entrySet()) {
            if (entry.getValue().isForViewType(item)) {
                return entry.getKey();
            }
        }
        throw new IllegalArgumentException("No delegate for " + item);
    }
}
