package com.android.launcher3;

import java.util.ArrayList;
import java.util.Map;

public final class QueryResult {
    public final ArrayList<Map<String, Object>> rows = new ArrayList<>();

    public static final class Options {
    }
}
