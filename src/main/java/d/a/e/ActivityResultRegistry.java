package d.a.e;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import d.a.e.f.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Keeps callbacks, request codes and undelivered results, all looked up by key.
 */
public abstract class ActivityResultRegistry {
    public Random a = new Random();

    /**
     * Mapping from request code to keys
     */
    public final Map<Integer, String> b = new HashMap<>();

    /**
     * Mapping from keys to request codes
     */
    public final Map<String, Integer> c = new HashMap<>();

    /**
     * Mapping from keys to their containers
     */
    public final Map<String, LifecycleContainer> d = new HashMap<>();

    /**
     * Keys whose request code is kept until their result arrives
     */
    public ArrayList<String> e = new ArrayList<>();

    /**
     * Currently registered callbacks, by key
     */
    public final transient Map<String, CallbackAndContract<?>> f = new HashMap<>();

    /**
     * Parsed results that wait for a callback to be registered
     */
    public final Map<String, Object> g = new HashMap<>();

    /**
     * Raw results that arrived while no callback was registered for the key
     */
    public final Bundle h = new Bundle();

    /**
     * Returns false for a code this registry never issued, so the caller can handle it elsewhere.
     * The key leaves e first, so a later unregister(key) frees its code.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = b.get(requestCode);
        if(key == null) {
            return false;
        }
        e.remove(key);
        doDispatch(key, resultCode, data, f.get(key));
        return true;
    }

    private <O> void doDispatch(String key, int resultCode, Intent data,
        CallbackAndContract<O> entry) {
        // Without a callback the result is stored raw in h instead of being parsed.
        if(entry != null && entry.a != null) {
            ActivityResultCallback<O> callback = entry.a;
            ActivityResultContract<?, O> contract = entry.b;
            callback.onActivityResult(contract.parseResult(resultCode, data));
        } else {
            // Drop any parsed pending value and keep the raw result
            // for a callback registered later
            g.remove(key);
            h.putParcelable(key, new ActivityResult(resultCode, data));
        }
    }

    /**
     * Registers a callback for the given key and delivers any result that is
     * already waiting for it.
     */
    public final <I, O> ActivityResultLauncher<I> register(String key,
        final ActivityResultContract<I, O> contract,
        final ActivityResultCallback<O> callback) {

        Integer requestCode = c.get(key);
        // An existing key keeps its code, so registering again does not break a request in flight.
        if(requestCode == null) {
            // nextInt yields 0 to MAX_VALUE - 0x10000; adding 0x10000 gives codes from 65536 to
            // MAX_VALUE, never below 0x10000.
            requestCode = a.nextInt(Integer.MAX_VALUE - 0xffff) + 0x10000;
            // Redraw until unused, so each code maps to exactly one key.
            while(b.containsKey(requestCode)) {
                requestCode = a.nextInt(Integer.MAX_VALUE - 0xffff) + 0x10000;
            }
            b.put(requestCode, key);
            c.put(key, requestCode);
        }

        // Replaces any earlier callback for the key.
        f.put(key, new CallbackAndContract<>(callback, contract));

        // Dispatch if there is a pending result
        if(g.containsKey(key)) {

            @SuppressWarnings("unchecked")
            O parsedPendingResult = (O) g.get(key);
            g.remove(key);
            callback.onActivityResult(parsedPendingResult);
        }

        // And if there is a saved raw result
        final ActivityResult
            savedResult = h.getParcelable(key);
        // This can fire after the parsed value above, so the callback may be called twice.
        if(savedResult != null) {
            h.remove(key);
            // The raw result is parsed with the contract given now.
            callback.onActivityResult(contract.parseResult(savedResult.o,
                                  savedResult.p));
        }

        return new ActivityResultLauncher<I>() {
            @Override
            public void unregister() {
                ActivityResultRegistry.this.unregister(key);
            }
        };
    }

    /**
     * Unregisters the key. Its request code survives while the key is in e, so a late result still
     * finds it; callbacks and waiting results are dropped.
     */
    public final void unregister(String key) {
        if(!e.contains(key)) {
            // No result is expected for this key, so its request code can go
            Integer code = c.remove(key);
            if(code != null) {
                b.remove(code);
            }
        }

        f.remove(key);
        if(g.containsKey(key)) {
            Log.w("ActivityResultRegistry",
                  "Dropping pending result for request " + key + ": " +
                  g.get(key));
            g.remove(key);
        }
        if(h.containsKey(key)) {
            Log.w("ActivityResultRegistry",
                  "Dropping pending result for request " + key + ": " +
                  h.getParcelable(key));
            h.remove(key);
        }
        LifecycleContainer lifecycleContainer = d.get(key);
        if(lifecycleContainer != null) {
            throw null;
        }
    }

    public static class LifecycleContainer {}

    /**
     * Pairs a callback with the contract that parses its results.
     */
    public static class CallbackAndContract<O> {
        public final ActivityResultCallback<O> a;
        public final ActivityResultContract<?, O> b;

        public CallbackAndContract(ActivityResultCallback<O> callback, ActivityResultContract<?, O> contract) {
            this.a = callback;
            this.b = contract;
        }
    }
}
