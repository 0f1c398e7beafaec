package com.android.launcher3;

import java.util.ArrayList;

public class EventController {
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public void onEventStart(EventTarget.EventData data, EventOptions options) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onAttach(data, options);
        }
    }

    // A listener may remove itself in onDetach, so a copy is walked.
    public void onEventEnd() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onDetach();
        }
    }

    public interface Listener {
        void onAttach(EventTarget.EventData source, EventOptions options);

        void onDetach();
    }
}
