package com.android.launcher3;

public interface SuspendRequestHandler {

    Object handle(
            RequestState state,
            RequestInfo infoTarget,
            RequestTarget target,
            RequestCallbacks callbacks,
            TaskContinuation<? super RequestResult> continuation);

    boolean matches(RequestInfo info, String primaryPkg);
}
