package e.b.b.c;

import java.util.LinkedHashMap;

import dagger.internal.DaggerCollections;
import dagger.internal.Preconditions;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Stand-in under a shrunk name: static helpers that hand each call to kotlinx.coroutines, the Kotlin
 * standard library and dagger.internal.
 */
public final class a_2 {
    private a_2() {}

    /** launch(scope, context, start, block) with the defaults that mask 3 leaves out. */
    public static Job e0(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask,
            Object unused) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }

    public static <K, V> LinkedHashMap<K, V> l0(int expectedSize) {
        return DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize);
    }

    public static <T> T q(T reference, String errorMessageTemplate, Object errorMessageArg) {
        return Preconditions.checkNotNull(reference, errorMessageTemplate, errorMessageArg);
    }

    public static <T, R> Flow<R> K0(Flow<? extends T> flow, Function3 transform) {
        return FlowKt.transformLatest(flow, transform);
    }

    public static <T> Flow<T> I(Flow<? extends T> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }

    public static void G0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static <T> int u(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
