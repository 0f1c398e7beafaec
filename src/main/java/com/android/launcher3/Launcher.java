package com.android.launcher3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import projekt.launcher.R;

public class Launcher extends HostActivity {
    public static final int APPWIDGET_HOST_ID = 1024;

    public WidgetHost widgetHost;
    public SizeProvider sizeProvider;
    public OverlayLayout overlayLayout;
    public ViewGroup contentRoot;
    public final EventController eventController = new EventController();

    public static Launcher getLauncher(Context context) {
        return (Launcher) fromContext(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        overlayLayout = findViewById(R.id.overlay);
        contentRoot = overlayLayout;
        contentView = findViewById(R.id.apps_view);
        widgetHost = new WidgetHost(this, APPWIDGET_HOST_ID);
        sizeProvider = new SizeProvider(getResources().getDimensionPixelSize(R.dimen.cell_size));
        HostTracker.getInstance().activeHost = this;
    }

    public boolean startActivitySafely(View v, Intent intent, ItemInfo item) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public static final class SizeProvider {
        public final int cellSize;

        public SizeProvider(int cellSize) {
            this.cellSize = cellSize;
        }

        public int[] getSize(ItemInfo item) {
            return new int[] {item.spanX * cellSize, item.spanY * cellSize};
        }
    }
}
