package com.android.launcher3;

import kotlin.coroutines.Continuation;

public interface SuspendRequestHandler {

    Object handle(
            RequestState state,
            RequestInfo infoTarget,
            RequestTarget target,
            RequestCallbacks callbacks,
            Continuation<? super RequestResult> continuation);

    boolean matches(RequestInfo info, String primaryPkg);
}
